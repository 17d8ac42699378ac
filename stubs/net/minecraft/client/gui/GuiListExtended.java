// Plain stand-in for Minecraft's GuiListExtended, which the game supplies: a list of rows that
// does not scroll. A row is drawn at x = width/2 - listWidth/2 + 2, y = top + 4 + index * slotHeight,
// and a click inside the list goes to the row under it.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiListExtended {
    private final int width;
    private final int top;
    private final int bottom;
    private final int slotHeight;

    public GuiListExtended(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < func_148127_b(); i++) {
            func_148180_b(i).func_192634_a(i, rowX(), rowY(i), func_148139_c(), slotHeight - 4, mouseX, mouseY, func_148131_a(i), partialTicks);
        }
    }

    public boolean func_148179_a(int mouseX, int mouseY, int mouseEvent) {
        int index = slotAt(mouseX, mouseY);
        return index >= 0 && func_148180_b(index).func_148278_a(index, mouseX, mouseY, mouseEvent, mouseX - rowX(), mouseY - rowY(index));
    }

    public boolean func_148181_b(int mouseX, int mouseY, int mouseEvent) {
        int index = slotAt(mouseX, mouseY);
        if (index >= 0) func_148180_b(index).func_148277_b(index, mouseX, mouseY, mouseEvent, mouseX - rowX(), mouseY - rowY(index));
        return index >= 0;
    }

    /**
     * Empty, so wheel and drag input do nothing, whereas the game's list scrolls.
     */
    public void func_178039_p() {
    }

    public int func_148139_c() {
        return 220;
    }

    protected boolean func_148131_a(int slotIndex) {
        return false;
    }

    public abstract IGuiListEntry func_148180_b(int index);

    protected abstract int func_148127_b();

    private int rowX() {
        return width / 2 - func_148139_c() / 2 + 2;
    }

    private int rowY(int index) {
        return top + 4 + index * slotHeight;
    }

    private int slotAt(int mouseX, int mouseY) {
        int left = width / 2 - func_148139_c() / 2;
        if (mouseX < left || mouseX > left + func_148139_c() || mouseY < top + 4 || mouseY >= bottom) return -1;
        // Ignores the scroll offset and header padding, which the game subtracts before dividing
        // by the slot height.
        int index = (mouseY - top - 4) / slotHeight;
        return index < func_148127_b() ? index : -1;
    }

    public interface IGuiListEntry {
        void func_192633_a(int entryID, int insideLeft, int yPos, float partialTicks);

        void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);

        boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

        void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
    }
}
