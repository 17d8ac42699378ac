/*
 * Replaces each multiplayer screen with a subclass that adds a text box and a mode button and
 * filters the server entries as the user types. The static searchState picks which fields a query
 * is matched against; it is saved to and read from NBT by constant name and cycled by button 16.
 * The screen copies all entries into a backup at its first init, and each keystroke clears the
 * live list and re-adds the matching backup entries. Both func_146281_b and func_73878_a put the
 * full backup back before the superclass works with the list.
 */
package mod.upcraftlp.upsidedown.feature;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.gui.GuiCustomMainMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Keyboard;

public class FeatureServerSearch extends Feature {

    /**
     * Static, so the mode is shared by every screen instance and survives closing and reopening
     * the screen; NAME until readFromNBT sets another.
     */
    private static Search searchState = Search.NAME;

    public FeatureServerSearch() {
        super("server_search");
        this.setEventBusSubscriber();
    }

    @Override
    @Nullable
    public GuiScreen getConfigScreen(GuiScreen parent) {
       return null;
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        // Stores the constant's name, which readFromNBT turns back into the constant with valueOf.
        nbt.func_74778_a("mode", searchState.name());
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // A missing key keeps the current mode; a stored string that is no constant name makes
        // valueOf throw IllegalArgumentException.
        if(nbt.func_74764_b("mode")) searchState = Search.valueOf(nbt.func_74779_i("mode"));
    }

    @SubscribeEvent
    public void onOpenGui(GuiOpenEvent event) {
        if (event.getGui() instanceof GuiMultiplayer) event.setGui(new GuiServerListSearchBar(Minecraft.func_71410_x().field_71462_r));
    }

    private static class GuiServerListSearchBar extends GuiMultiplayer {

        /**
         * The texture is 32x48: column 0 or 16 by hover, and one 16-pixel row per Search constant,
         * picked by ordinal.
         */
        private static final ResourceLocation SEARCH_BUTTONS = new ResourceLocation("upsidedown", "textures/gui/search_buttons.png");

        private GuiTextField textBox;
        /**
         * Final and filled only while empty, so it holds the full list from the first init of this
         * instance.
         */
        private final List<ServerData> serverListBackup = Lists.newArrayList();

        public GuiServerListSearchBar(GuiScreen parentScreen) {
            super(parentScreen);
        }

        @Override
        public void func_73866_w_() {
            super.func_73866_w_();
            this.textBox = new GuiTextField(15, this.field_146289_q, this.field_146294_l / 2 +44, 18, 80, 12);
            // Sits just right of the text box (width / 2 + 44 + 80 + 4); id 16 is what
            // func_146284_a matches to cycle the mode.
            this.func_189646_b(new GuiButton(16, this.field_146294_l / 2 + 44 + 80 + 4, 16, 16, 16, "") {
                public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
                    boolean hovered = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    mc.func_110434_K().func_110577_a(SEARCH_BUTTONS);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    // The row is 16 times the ordinal, e.g. MIXED with the mouse over it draws
                    // from u = 16, v = 32.
                    func_146110_a(this.field_146128_h, this.field_146129_i, hovered? 16 : 0, 16 * FeatureServerSearch.searchState.ordinal(), this.field_146120_f, this.field_146121_g, 32.0F, 48.0F);
                }
            });
            ServerList list = this.func_146795_p();
            // Copies every entry before any filtering, so hidden servers can be put back later. A
            // rebuilt screen keeps its copy, as its list may be filtered.
            if (this.serverListBackup.isEmpty()) for (int i = 0; i < list.func_78856_c(); i++) this.serverListBackup.add(i, list.func_78850_a(i));
        }

        @Override
        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
            super.func_73863_a(mouseX, mouseY, partialTicks);
            // Drawn after super so the text box appears over the rest of the screen.
            this.textBox.func_146194_f();
        }

        @Override
        public void func_146281_b() {
            super.func_146281_b();
            // All entries are restored before func_78855_b, so servers hidden by the filter are
            // not dropped from it. The selected server is selected again at its index in the full
            // list, which a parent's question screen answers against through func_73878_a.
            int index = this.field_146803_h.func_148193_k();
            // The range check turns a -1 or out-of-range index into no selection instead of an
            // exception.
            ServerData selected = index >= 0 && index < this.func_146795_p().func_78856_c() ? this.func_146795_p().func_78850_a(index) : null;
            this.clearList();
            this.serverListBackup.forEach((data) -> this.func_146795_p().func_78849_a(data));
            this.field_146803_h.func_148195_a(this.func_146795_p());
            // indexOf finds the first backup entry equal to the selected one, giving its position
            // in the restored full list.
            if (selected != null) this.func_146790_a(this.serverListBackup.indexOf(selected));
            this.func_146795_p().func_78855_b();
        }

        @Override
        public void func_73878_a(boolean result, int id) {
            // Unlike func_146281_b, the selection is not mapped to a new index; only the full list
            // is handed to field_146803_h before super runs.
            this.clearList();
            this.serverListBackup.forEach((data) -> this.func_146795_p().func_78849_a(data));
            this.field_146803_h.func_148195_a(this.func_146795_p());
            super.func_73878_a(result, id);
        }

        @Override
        protected void func_146284_a(GuiButton button) throws IOException {
            // Buttons that are disabled or hidden do nothing.
            if(button.field_146124_l && button.field_146125_m) switch(button.field_146127_k) {
                case 0: this.field_146297_k.func_147108_a(new GuiCustomMainMenu()); break;
                case 1: this.func_146796_h(); break;
                // Only the mode changes; the shown list is filtered again on the next keystroke in
                // the text box.
                case 16: FeatureServerSearch.searchState = FeatureServerSearch.searchState.next(); break;
                default:
                    // The query is read before super and written back after, so the text box keeps
                    // its text whatever super does.
                    this.textBox.func_146195_b(false);
                    String query = this.textBox.func_146179_b();
                    super.func_146284_a(button);
                    this.textBox.func_146180_a(query);
            }
        }

        @Override
        protected void func_73869_a(char typedChar, int keyCode) throws IOException {
            super.func_73869_a(typedChar, keyCode);
            // Return and Escape are left to super alone and never reach the text box or the
            // filter.
            if(keyCode != Keyboard.KEY_RETURN && keyCode != Keyboard.KEY_ESCAPE) {
                this.textBox.func_146201_a(typedChar, keyCode);
                // The list is rebuilt only while the text box is focused, so keys typed elsewhere
                // leave the filter as it was.
                if(this.textBox.func_146206_l()) {
                    this.clearList();
                    this.serverListBackup.forEach((serverData) -> {
                        // An empty query keeps every entry, and entries for which func_181041_d
                        // returns true are kept for any query.
                        boolean listed = this.textBox.func_146179_b().isEmpty() || serverData.func_181041_d();
                        if(!listed) {
                            String search = this.textBox.func_146179_b().toLowerCase(Locale.ROOT);
                            // Names match by prefix, ignoring case: "sky" keeps "Skyblock" but not
                            // "My Sky".
                            if(FeatureServerSearch.searchState != Search.IP) listed = serverData.field_78847_a.toLowerCase(Locale.ROOT).startsWith(search);
                            // Addresses match anywhere in the string; in MIXED an entry passes if
                            // either its name or its address matches.
                            if(FeatureServerSearch.searchState != Search.NAME) listed = listed || serverData.field_78845_b.toLowerCase(Locale.ROOT).contains(search);
                        }
                        if(listed) this.func_146795_p().func_78849_a(serverData);
                    });
                    this.field_146803_h.func_148195_a(this.func_146795_p());
                    // The selection is cleared because the rebuilt list shifts the indices.
                    this.func_146790_a(-1);
                }
            }
        }

        private void clearList() {
            // Removing from the last index down keeps the indices of the entries not yet removed
            // valid.
            for(int i = this.func_146795_p().func_78856_c() -1; i >= 0; i--) this.func_146795_p().func_78851_b(i);
        }

        @Override
        protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
            // The box is unfocused first, so a click outside it leaves it unfocused; a click
            // inside refocuses it and clears the selection.
            this.textBox.func_146195_b(false);
            this.textBox.func_146192_a(mouseX, mouseY, mouseButton);
            if(this.textBox.func_146206_l()) this.func_146790_a(-1);
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * NAME: only search list by names
     * IP: only search list by IPs
     * MIXED: search list by names and IPs
     */
    public enum Search {
        NAME,
        IP,
        MIXED;
        public Search next() {
            int ord = this.ordinal()+1;
            // Wraps past the last constant: MIXED has ordinal 2, 2 + 1 equals the three values, so
            // NAME comes next.
            if(ord == values().length) ord = 0;
            return values()[ord];
        }
    }
}
