// Plain stand-in for Minecraft's multiplayer screen, which the game supplies. The game's servers are
// not rebuilt: joining one prints its address. It has no Delete button: a test shows another screen,
// as its question would, and answers through confirmClicked.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.multiplayer.ServerList;

public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen parentScreen;
    /** The list on screen; the access transformer opens it. */
    public ServerSelectionList field_146803_h;
    private ServerList savedServerList;

    public GuiMultiplayer(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void func_73866_w_() {
        if (savedServerList == null) {
            savedServerList = new ServerList(field_146297_k);
            field_146803_h = new ServerSelectionList();
        }
        field_146803_h.func_148195_a(savedServerList);
        // Two buttons only, whereas the game's screen also has Edit, Delete, Direct Connect, Add
        // Server and Refresh.
        func_189646_b(new GuiButton(1, field_146294_l / 2 - 154, field_146295_m - 52, 100, 20, "Join Server"));
        func_189646_b(new GuiButton(0, field_146294_l / 2 + 4, field_146295_m - 52, 100, 20, "Cancel"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        field_146803_h.draw(field_146289_q, field_146294_l);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0) field_146297_k.func_147108_a(parentScreen);
        if (button.field_146127_k == 1) func_146796_h();
    }

    public ServerList func_146795_p() {
        return savedServerList;
    }

    public void func_146790_a(int index) {
        field_146803_h.func_148192_c(index);
    }

    public void func_146796_h() {
        int selected = field_146803_h.func_148193_k();
        if (selected >= 0) System.out.println("connecting to " + savedServerList.func_78850_a(selected).field_78845_b);
    }

    /**
     * The answer to whether to delete the selected server: yes removes it and saves the list. The
     * screen is shown again, and its initGui hands the list to the selection list.
     */
    @Override
    public void func_73878_a(boolean result, int id) {
        // Treats every id as the delete question; the game also answers the add, edit and
        // direct-connect questions here.
        int selected = field_146803_h.func_148193_k();
        if (result && selected >= 0) {
            savedServerList.func_78851_b(selected);
            savedServerList.func_78855_b();
            func_146790_a(-1);
        }
        field_146297_k.func_147108_a(this);
    }
}
