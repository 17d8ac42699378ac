// Plain stand-in for Minecraft's main menu, which the game supplies: the game's buttons, and the
// realms notification that it sets up once.
package net.minecraft.client.gui;

import java.io.IOException;

public class GuiMainMenu extends GuiScreen {
    /** The realms notification screen; the access transformer opens it. */
    public GuiScreen field_183503_M;
    /** Whether the realms notification was set up; the access transformer opens it. */
    public boolean field_183502_L;

    @Override
    public void func_73866_w_() {
        if (!field_183502_L) {
            field_183502_L = true;
            field_183503_M = new GuiScreen();
        }
        int j = field_146295_m / 4 + 48;
        func_189646_b(new GuiButton(1, field_146294_l / 2 - 100, j, "Singleplayer"));
        func_189646_b(new GuiButton(2, field_146294_l / 2 - 100, j + 24, "Multiplayer"));
        func_189646_b(new GuiButton(6, field_146294_l / 2 - 100, j + 48, 98, 20, "Mods"));
        func_189646_b(new GuiButton(14, field_146294_l / 2 + 2, j + 48, 98, 20, "Minecraft Realms"));
        func_189646_b(new GuiButton(0, field_146294_l / 2 - 100, j + 84, 98, 20, "Options..."));
        func_189646_b(new GuiButton(4, field_146294_l / 2 + 2, j + 84, 98, 20, "Quit Game"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Only Multiplayer acts; the game's menu also acts on its other buttons.
        if (button.field_146127_k == 2) field_146297_k.func_147108_a(new GuiMultiplayer(this));
    }
}
