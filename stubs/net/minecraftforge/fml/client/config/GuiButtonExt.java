// Plain stand-in for Forge's GuiButtonExt, which the game supplies.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonExt extends GuiButton {
    public GuiButtonExt(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }
}
