/*
 * Registers a disabled-by-default feature named free_cam on the event bus that saves and loads
 * nothing and returns no config screen.
 */
package mod.upcraftlp.upsidedown.feature;

import javax.annotation.Nullable;

import mod.upcraftlp.upsidedown.api.feature.Feature;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;

public class FeatureFreeCam extends Feature {

    public FeatureFreeCam() {
        super("free_cam", State.DISABLED);
        this.setEventBusSubscriber();
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {}

    @Override
    public void readFromNBT(NBTTagCompound nbt) {}

    @Nullable
    @Override
    public GuiScreen getConfigScreen(GuiScreen parent) {
        return null;
    }
}
