// Plain stand-in for Minecraft's Style, which the game supplies: the stand-in shows chat as plain
// text, so it keeps no style.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    public Style func_150238_a(TextFormatting color) {
        return this;
    }

    public Style func_150241_a(ClickEvent event) {
        return this;
    }

    public Style func_150209_a(HoverEvent event) {
        return this;
    }

    public Style func_150217_b(boolean underlined) {
        return this;
    }
}
