// Plain stand-in for Minecraft's FontRenderer, which the game supplies. It is the stand-in's
// screen: each string drawn is printed as one line with its position.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175063_a(text, x, y, color);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        System.out.println("[screen " + (int) x + "," + (int) y + "] " + text);
        // Returns x itself; the game returns the text's end x.
        return (int) x;
    }

    public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
        func_175063_a(text, x, y, color);
    }
}
