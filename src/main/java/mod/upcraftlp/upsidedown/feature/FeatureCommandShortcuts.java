/*
 * Maps keyboard key codes to command strings and sends the mapped commands when keys are pressed.
 * The mapping sits in one static map shared by every instance; addKey writes to it, onKeyPress
 * reads it, and writeToNBT/readFromNBT persist it with each key saved by its LWJGL name rather
 * than its code. The config screen reads the saved "keyMap" list and builds a scrolling
 * GuiCommandMappingsList whose rows are GuiCommandMapping entries, with the list's selectedIndex
 * shared between them.
 */
package mod.upcraftlp.upsidedown.feature;

import com.google.common.annotations.Beta;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.gui.GuiFeatureConfigExtended;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;

/**
 * script your hotkeys! quickly execute commands on keybindings or keydowns
 */
@Beta
public class FeatureCommandShortcuts extends Feature {

    /**
     * Static and concurrent, so every instance sees the same bindings, and each key code holds at
     * most one command.
     */
    private static final Map<Integer, String> shortcuts = Maps.newConcurrentMap();

    public FeatureCommandShortcuts() {
        super("command_shortcuts", State.DISABLED);
        this.setEventBusSubscriber();
    }

    public static void addKey(int keycode, String command) {
        // A later call for the same key replaces the earlier command, so the last command added
        // for a key wins.
        if(shortcuts.containsKey(keycode)) shortcuts.remove(keycode);
        shortcuts.put(keycode, command);
    }

    private static final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent event) {
        // Runs only while the screen field is null and the player field is set; otherwise nothing
        // is sent.
        if(mc.field_71462_r == null && mc.field_71439_g != null) {
            for(int keyCode : shortcuts.keySet()) {
                // Every mapped key that is held when the event fires sends its command, not only
                // the key behind this event, so two held mapped keys send two commands.
                if(Keyboard.isKeyDown(keyCode)) {
                    mc.field_71439_g.func_71165_d(shortcuts.get(keyCode));
                }
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagList tagList = new NBTTagList();
        for(int keycode : shortcuts.keySet()) {
            NBTTagCompound keyMap = new NBTTagCompound();
            // The key is written by name from Keyboard.getKeyName, so Keyboard.KEY_R is stored as
            // its name, and readFromNBT turns that name back into a code with
            // Keyboard.getKeyIndex.
            keyMap.func_74778_a("key", Keyboard.getKeyName(keycode));
            keyMap.func_74778_a("command", shortcuts.get(keycode));
            tagList.func_74742_a(keyMap);
        }
        nbt.func_74782_a("keyMap", tagList);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Clearing first means bindings absent from the tag do not survive a load; with no
        // "keyMap" tag the map stays empty.
        shortcuts.clear();
        if(!nbt.func_74764_b("keyMap")) return;
        // Only compound tags are returned, so entries of any other type are skipped.
        NBTTagList tagList = nbt.func_150295_c("keyMap", Constants.NBT.TAG_COMPOUND);
        for(int i = 0; i < tagList.func_74745_c(); i++) {
            NBTTagCompound compound = tagList.func_150305_b(i);
            //keys are stored by name
            shortcuts.put(Keyboard.getKeyIndex(compound.func_74779_i("key")), compound.func_74779_i("command"));
        }
    }

    @Override
    public GuiScreen getConfigScreen(GuiScreen parent) {
        // The anonymous screen gets the feature's saved tag in init and lays out its widgets from
        // it.
        return new GuiFeatureConfigExtended(parent, this) {

            private GuiListExtended list;


            @Override
            protected void init(NBTTagCompound nbt) {
                int baseX = this.field_146294_l / 2;
                int baseY = this.field_146295_m / 4;
                // The list spans the full width from y 32 down to 64 pixels above the bottom, with
                // 24-pixel rows.
                this.list = new GuiCommandMappingsList(field_146297_k, field_146294_l, field_146295_m, 32, field_146295_m - 64, 24);
                NBTTagList tagList = nbt.func_150295_c("keyMap", Constants.NBT.TAG_COMPOUND);
                // Two 100-wide buttons sit 50 pixels above the bottom edge, one at baseX - 50 and
                // one at baseX + 50.
                this.field_146292_n.add(new GuiButton(0, baseX - 50, field_146295_m - 50, 100, 20, this.getTranslatedString("addMapping")));
                this.field_146292_n.add(new GuiButton(0, baseX + 50, field_146295_m - 50, 100, 20, this.getTranslatedString("addMapping")));
                for(int i = 0; i < tagList.func_74745_c(); i++) {
                    NBTTagCompound compound = tagList.func_150305_b(i);
                    // One text field per saved mapping, with ids starting at 2 and y at baseY * (i
                    // - 2), filled with that mapping's command.
                    GuiTextField text = new GuiTextField(i + 2, this.field_146289_q, baseX, baseY * (i - 2), 200, 20);
                    text.func_146180_a(compound.func_74779_i("command"));
                }

            }

            @Override
            protected void draw(int mouseX, int mouseY, float partialTicks) {
                // All drawing goes through the list, which asks func_148127_b for its row count
                // and func_148180_b for each row.
                this.list.func_148128_a(mouseX, mouseY, partialTicks);
            }

            @Override
            protected void key(char typedChar, int keyCode) {

            }

            @Override
            protected void mouse(int mouseX, int mouseY, int mouseButton) {

            }

            @Override
            protected NBTTagCompound readScrenState() throws Exception {
                throw new Exception();
            }
        };
    }

    @Override
    public boolean hasCustomProperties() {
        return true;
    }

    /**
     * Scrolling list backed by the entries list; selectedIndex is -1 until a row sets it.
     */
    private static class GuiCommandMappingsList extends GuiListExtended {

        int selectedIndex = -1;
        private final List<GuiCommandMapping> entries = Lists.newArrayList();

        public GuiCommandMappingsList(Minecraft mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
            super(mcIn, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
        }

        @Override
        protected boolean func_148131_a(int slotIndex) {
            // A slot counts as selected only when its index equals selectedIndex, so at most one
            // row is selected at a time.
            return slotIndex == this.selectedIndex;
        }

        @Override
        public IGuiListEntry func_148180_b(int index) {
            return this.entries.get(index);
        }

        @Override
        protected int func_148127_b() {
            return this.entries.size();
        }
    }

    /**
     * One row of the list, holding the mapping tag it shows and the list whose selectedIndex it
     * writes.
     */
    private static class GuiCommandMapping implements GuiListExtended.IGuiListEntry {

        private GuiCommandMappingsList list;
        private NBTTagCompound mapping;

        GuiCommandMapping(GuiCommandMappingsList list, NBTTagCompound mapping) {
            this.list = list;
            this.mapping = mapping;
        }

        @Override
        public void func_192633_a(int entryID, int insideLeft, int yPos, float partialTicks) {
            // Writes this entry's id into the owning list's selectedIndex, which func_148131_a
            // then compares slot indices against.
            this.list.selectedIndex = entryID;
        }

        //TODO draw
        @Override
        public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {

        }

        @Override
        public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
            // Returns false, reporting a mouse press on the row as not handled.
            return false;
        }

        @Override
        public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {

        }
    }
}
