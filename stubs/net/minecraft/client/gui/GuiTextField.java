// Plain stand-in for Minecraft's GuiTextField, which the game supplies: it takes keys only while
// focused; Backspace deletes and printable characters are added.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146180_a(String text) {
        this.text = text;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    /**
     * There is no cursor, selection, clipboard keys or length limit: Backspace drops the last
     * character, and text is appended.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
            text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    public void func_146194_f() {
        font.func_175063_a(text, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
