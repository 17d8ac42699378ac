// Plain stand-in for Minecraft's HoverEvent, which the game supplies.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    public HoverEvent(Action action, ITextComponent value) {
    }

    public enum Action {
        SHOW_TEXT
    }
}
