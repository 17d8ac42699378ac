// Plain stand-in for Minecraft's GuiButton, which the game supplies: drawing prints its text.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = text;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (field_146125_m) {
            field_146123_n = func_146116_c(mc, mouseX, mouseY);
            // Prints the bracketed label at the centre point, whereas the game draws the button
            // texture and centres the label.
            func_73732_a(mc.field_71466_p, "[" + field_146126_j + "]", field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 0xE0E0E0);
        }
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    protected int func_146114_a(boolean mouseOver) {
        return !field_146124_l ? 0 : mouseOver ? 2 : 1;
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
    }
}
