/*
 * Swaps the client player's movement input for MovementInputSpecial.INSTANCE while the feature is
 * enabled and puts the earlier input back when it is not. onClientTick does the swap each tick,
 * remembering the replaced input in cache; unsubscribe calls it once directly, passing null since
 * the event is not read. subscribe and unsubscribe also register and unregister a key binding,
 * defaulting to R, whose presses flip MovementInputSpecial.shouldSneak.
 */
package mod.upcraftlp.upsidedown.feature;

import javax.annotation.Nullable;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.api.util.ClientUtil;
import mod.upcraftlp.upsidedown.api.util.KeyEvent;
import mod.upcraftlp.upsidedown.util.MovementInputSpecial;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

public class FeatureMovementControl extends Feature {

    private static final Minecraft mc = Minecraft.func_71410_x();
    private static final KeyBinding KEY_SNEAK_TOGGLE = ClientUtil.getKeyBinding("sneak_toggle", Keyboard.KEY_R);
    /**
     * The input that was replaced, restored when the feature is turned off.
     */
    private MovementInput cache;
    public static boolean shouldSprintSneak = true;

    public FeatureMovementControl() {
        super("movement_control", State.DISABLED);
        this.setEventBusSubscriber();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        ClientUtil.registerKeyBinding(KEY_SNEAK_TOGGLE);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        ClientUtil.unregisterKeyBinding(KEY_SNEAK_TOGGLE);
        // Off the bus the tick handler no longer runs, so the player's input is given back now.
        this.onClientTick(null);
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {

    }

    @Nullable
    @Override
    public GuiScreen getConfigScreen(GuiScreen parent) {
        return null;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if(mc.field_71439_g != null) {
            // Replacing only when the input is not already the special one keeps cache holding the
            // earlier input rather than the special instance.
            if(this.isEnabled() && mc.field_71439_g.field_71158_b != MovementInputSpecial.INSTANCE) {
                this.cache = mc.field_71439_g.field_71158_b;
                mc.field_71439_g.field_71158_b = MovementInputSpecial.INSTANCE;
            } else if(!this.isEnabled() && mc.field_71439_g.field_71158_b == MovementInputSpecial.INSTANCE) {
                // Without a cached input, a fresh MovementInputFromOptions is built from the game
                // settings instead.
                mc.field_71439_g.field_71158_b = (this.cache != null) ? this.cache : new MovementInputFromOptions(mc.field_71474_y);
            }
        }
    }

    @SubscribeEvent
    public void onKeyPressed(KeyEvent event) {
        if(event.getKeyBinding() == KEY_SNEAK_TOGGLE) {
            // Each press of the toggle binding flips shouldSneak.
            MovementInputSpecial.shouldSneak =! MovementInputSpecial.shouldSneak;
        }
    }
}
