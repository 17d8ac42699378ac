/*
 * Base for a switchable feature with a fixed name and an ENABLED or DISABLED state. A subclass
 * that calls setEventBusSubscriber has its Forge bus membership kept in step with that state by
 * setState. Persistence wraps the subclass's writeToNBT and readFromNBT. serializeNBT adds name
 * and state around the subclass's data. deserializeNBT restores the state through setState first,
 * then hands the compound on. The name also builds the description's translation key.
 */
package mod.upcraftlp.upsidedown.api.feature;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

public abstract class Feature {

    private final String name;
    private State state;
    private boolean eventBusSubscriber = false;

    /**
     * A feature built with only a name starts enabled.
     */
    public Feature(String name) {
        this(name, State.ENABLED);
    }

    public Feature(String name, State state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return this.name;
    }

    public State getState() {
        return this.state;
    }

    public boolean isEnabled() {
        return this.state == State.ENABLED;
    }

    /**
     * A feature that is an event bus subscriber joins the bus when it is enabled and leaves it when
     * it is disabled.
     */
    public void setState(State state) {
        // Returning on an unchanged state means repeated calls with the same value never subscribe
        // or unsubscribe a second time.
        if(this.state == state) return;
        this.state = state;
        if(this.eventBusSubscriber) {
            if(this.isEnabled()) this.subscribe();
            else this.unsubscribe();
        }
    }

    /**
     * Keeps this feature on the event bus exactly while it is enabled.
     */
    protected void setEventBusSubscriber() {
        // A disabled feature is only flagged here; it joins the bus when a later setState enables
        // it.
        this.eventBusSubscriber = true;
        if(this.isEnabled()) this.subscribe();
    }

    public void subscribe() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    public void unsubscribe() {
        MinecraftForge.EVENT_BUS.unregister(this);
    }

    /**
     * @return the translated description, or null where the lang file has none
     */
    @Nullable
    public String getDescription() {
        // For name "glowing_entities" the key is "feature.glowing_entities.desc"; a translation
        // equal to the key itself is taken to mean the lang file has no entry.
        String key = "feature." + this.name + ".desc";
        String description = I18n.func_135052_a(key);
        return description.equals(key) ? null : description;
    }

    public boolean hasCustomProperties() {
        return false;
    }

    @Nullable
    public abstract GuiScreen getConfigScreen(GuiScreen parent);

    public abstract void writeToNBT(NBTTagCompound nbt);

    public abstract void readFromNBT(NBTTagCompound nbt);

    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        // "name" and "state" are written before writeToNBT, so a subclass writing the same keys
        // would overwrite them.
        nbt.func_74778_a("name", this.name);
        nbt.func_74778_a("state", this.state.name());
        this.writeToNBT(nbt);
        return nbt;
    }

    public void deserializeNBT(NBTTagCompound nbt) {
        // A state string that names no constant makes valueOf throw IllegalArgumentException
        // before readFromNBT runs; the stored name is never read back.
        this.setState(State.valueOf(nbt.func_74779_i("state")));
        this.readFromNBT(nbt);
    }

    public enum State {
        ENABLED,
        DISABLED
    }
}
