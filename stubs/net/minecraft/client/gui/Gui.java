// Plain stand-in for Minecraft's Gui, which the game supplies: textures are not drawn, strings go
// to the FontRenderer.
package net.minecraft.client.gui;

public class Gui {
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        // Prints at x; the game centres text on x.
        font.func_175063_a(text, x, y, color);
    }
}
