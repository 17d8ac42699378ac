/*
 * Frame for a feature's own settings screen. Subclasses build their controls from an NBT snapshot,
 * draw, take keys and clicks, and finally turn their controls back into NBT through
 * readScrenState. The base class owns the order of events. init snapshots the feature through
 * writeToNBT. Escape reads the screen back, applies it with readFromNBT, calls handleSave and
 * shows the parent.
 */
package mod.upcraftlp.upsidedown.gui;

import java.io.IOException;

import mod.upcraftlp.upsidedown.Main;
import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;

import org.lwjgl.input.Keyboard;

/**
 * A feature's own settings screen. It starts from the feature's saved settings; Escape applies what
 * the screen holds, saves and goes back to the parent.
 */
public abstract class GuiFeatureConfigExtended extends GuiScreen {

    private final GuiScreen parent;
    private final Feature feature;

    public GuiFeatureConfigExtended(GuiScreen parent, Feature feature) {
        this.parent = parent;
        this.feature = feature;
    }

    @Override
    public void func_73866_w_() {
        // A fresh compound on each init, so the screen always starts from the feature's present
        // settings, not from earlier unsaved edits.
        NBTTagCompound nbt = new NBTTagCompound();
        this.feature.writeToNBT(nbt);
        this.init(nbt);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.draw(mouseX, mouseY, partialTicks);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Only Escape leaves through here; super's key handling is never called, so no other key
        // closes the screen.
        if(keyCode == Keyboard.KEY_ESCAPE) {
            try {
                // If readScrenState throws, readFromNBT and handleSave are both skipped and the
                // whole screen is dropped. In GlowingEntitiesTest, a radius that is not a number
                // also discards a toggle clicked on the same visit.
                this.feature.readFromNBT(this.readScrenState());
                FeatureConfig.handleSave();
            } catch (Exception e) {
                // A screen state that can't be read leaves the feature as it was.
                Main.getLogger().catching(e);
            }
            // The parent is shown whether or not the settings were applied.
            this.field_146297_k.func_147108_a(this.parent);
        }
        else this.key(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The base screen handles its buttons first, then the subclass sees the same click.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.mouse(mouseX, mouseY, mouseButton);
    }

    protected String getTranslatedString(String key) {
        // For feature "glowing_entities" and key "radius" this looks up
        // "feature.glowing_entities.radius".
        return I18n.func_135052_a("feature." + this.feature.getName() + "." + key);
    }

    protected String getStringfor(boolean value) {
        return I18n.func_135052_a(value ? "gui.upsidedown.on" : "gui.upsidedown.off");
    }

    /**
     * Adds the screen's buttons, from id 0 up, and its other controls.
     *
     * @param nbt the feature's settings, as its writeToNBT writes them
     */
    protected abstract void init(NBTTagCompound nbt);

    protected abstract void draw(int mouseX, int mouseY, float partialTicks);

    protected abstract void key(char typedChar, int keyCode);

    protected abstract void mouse(int mouseX, int mouseY, int mouseButton);

    /**
     * @return the settings that the screen holds, for the feature's readFromNBT
     * @throws Exception where they can't be read
     */
    protected abstract NBTTagCompound readScrenState() throws Exception;
}
