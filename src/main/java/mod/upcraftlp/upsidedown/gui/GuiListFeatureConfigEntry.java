/*
 * Draws one row of the feature settings list for a single Feature: an icon, a translated name, a
 * wrapped description, an on/off switch and a small settings button. A click on the switch area
 * toggles the feature's state and recomputes whether the settings button is enabled. A click on
 * that button opens the screen returned by the feature's getConfigScreen. Any click on the row
 * also stores the slot index as the parent's selectedIndex unless func_148131_a returns true for
 * it. The button's coordinates are set anew on every draw, so the row can be drawn at any
 * position.
 */
package mod.upcraftlp.upsidedown.gui;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.api.util.FeatureUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiButtonExt;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiListFeatureConfigEntry implements GuiListExtended.IGuiListEntry {

    /**
     * Each title and description colour has a dimmer variant used while the feature is disabled.
     */
    private static final int COLOR_TITLE = 0xFFFFFF;
    private static final int COLOR_TITLE_DISABLED = 0x7A7A7A;
    private static final int COLOR_DESCRIPTION = 0x959595;
    private static final int COLOR_DESCRIPTION_DISABLED = 0x555555;
    /**
     * Used instead of the location from loadIcon when that location is TextureMap.field_174945_f.
     */
    private static final ResourceLocation ICON_MISSING = new ResourceLocation("textures/map/map_background.png");
    private static final ResourceLocation SWITCH = new ResourceLocation("upsidedown", "textures/gui/switch.png");
    private static final ResourceLocation BUTTON_IMAGE = new ResourceLocation("upsidedown", "textures/gui/feature_settings.png");
    private final Feature feature;
    /**
     * A single client instance, fetched once when the class loads and shared by all rows.
     */
    private static final Minecraft client = Minecraft.func_71410_x();
    private final ResourceLocation imageLocation;
    private GuiListFeatureConfig parent;
    private GuiButton btnExtended;

    public GuiListFeatureConfigEntry(GuiListFeatureConfig parent, Feature featureIn) {
        this.feature = featureIn;
        ResourceLocation location = FeatureUtil.loadIcon(featureIn);
        this.imageLocation = location == TextureMap.field_174945_f ? ICON_MISSING : location;
        this.parent = parent;
        // The coordinates given here are replaced in func_192634_a before the button is drawn.
        this.btnExtended = new SettingsButton(0, 218, 20);
        // The same rule is applied again after a toggle, so the button is usable only for an
        // enabled feature that has custom properties.
        this.btnExtended.field_146124_l = featureIn.hasCustomProperties() && featureIn.isEnabled();
        this.btnExtended.field_146125_m = true;
    }

    @Override
    public void func_192633_a(int entryID, int insideLeft, int yPos, float partialTicks) {
        //NOOP
    }

    @Override
    public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
        FontRenderer fontRenderer = client.field_71466_p;
        TextureManager textureManager = client.func_110434_K();
        boolean enabled = this.feature.isEnabled();

        String formattedName = I18n.func_135052_a("feature." + this.feature.getName() + ".name");
        // Text starts at x + 35, to the right of the 32-pixel icon with a 3-pixel gap.
        fontRenderer.func_78276_b(formattedName, x + 32 + 3, y + 1, enabled ? COLOR_TITLE : COLOR_TITLE_DISABLED);
        String desc = this.feature.getDescription();
        // The description goes one font line plus 3 pixels below the title and wraps at 60% of the
        // list width, e.g. 132 pixels for a 220-pixel list.
        if(desc != null) fontRenderer.func_78279_b(desc, x + 32 + 3, y + fontRenderer.field_78288_b + 3, (int)(listWidth * 0.6F), enabled ? COLOR_DESCRIPTION : COLOR_DESCRIPTION_DISABLED);

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        textureManager.func_110577_a(this.imageLocation);
        GlStateManager.func_179147_l();
        Gui.func_146110_a(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);

        textureManager.func_110577_a(SWITCH);
        // The switch texture holds two 8-pixel rows: the top for an enabled feature, the bottom
        // for a disabled one.
        int offsetY = this.feature.isEnabled() ? 0 : 8;
        Gui.func_146110_a(x + 200, y + 20, 0.0F, offsetY, 16, 8, 16.0F, 16.0F); //x, y: positions, 0.0F: textureX, offsetY: textureY, 16: width, 8: height, 16.0F: textureWidth, 16.0F: textureHeight

        GlStateManager.func_179084_k();
        // Placing the button relative to the row each frame keeps it with the row as the list
        // scrolls, and gives the hit test in func_148278_a current coordinates.
        this.btnExtended.field_146128_h = x + 218;
        this.btnExtended.field_146129_i = y + 20;
        this.btnExtended.func_191745_a(client, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        // The switch is checked in coordinates relative to the row, inclusive at both ends, around
        // where it is drawn at x + 200, y + 20.
        if(relativeX >= 200 && relativeX <= 216 && relativeY >= 20 && relativeY <= 28) {
            if(this.feature.isEnabled()) this.feature.setState(Feature.State.DISABLED);
            else this.feature.setState(Feature.State.ENABLED);
            this.btnExtended.field_146124_l = this.feature.isEnabled() && this.feature.hasCustomProperties();
        }
        else if(this.btnExtended.func_146116_c(client, mouseX, mouseY)) {
            client.func_147108_a(this.feature.getConfigScreen(client.field_71462_r));
        }
        // This runs after either action and returns true for every click, so the row always
        // reports the click as handled.
        if(!this.parent.func_148131_a(slotIndex)) this.parent.selectedIndex = slotIndex;
        return true;
    }

    @Override
    public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        //NOOP
    }

    /**
     * Draws a 16x16 region of a 16x48 texture scaled down to the button's 8x8 size.
     */
    private static class SettingsButton extends GuiButtonExt {

        public SettingsButton(int buttonId, int x, int y) {
            super(buttonId, x, y, 8, 8, "");
        }

        @Override
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
            if(this.field_146125_m) {
                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                int state = this.func_146114_a(this.field_146123_n);
                mc.func_110434_K().func_110577_a(BUTTON_IMAGE);
                // state * 16 picks one 16-pixel row, e.g. a state of 2 reads rows 32 to 47.
                Gui.func_152125_a(this.field_146128_h, this.field_146129_i, 0.0F, state * 16, 16, 16, this.field_146120_f, this.field_146121_g, 16.0F, 48.0F);
                this.func_146119_b(mc, mouseX, mouseY);
            }
        }
    }
}
