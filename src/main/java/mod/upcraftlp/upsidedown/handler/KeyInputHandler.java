/*
 * Turns key input into KeyEvents posted on the Forge event bus, then opens a GuiFeatureConfig when
 * the CONFIG binding's event arrives.
 */
package mod.upcraftlp.upsidedown.handler;

import mod.upcraftlp.upsidedown.api.util.ClientUtil;
import mod.upcraftlp.upsidedown.api.util.KeyEvent;
import mod.upcraftlp.upsidedown.gui.GuiFeatureConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.lwjgl.input.Keyboard;

@Mod.EventBusSubscriber
public class KeyInputHandler {

    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * onKeyEvent matches this exact instance, so it must stay this one object.
     */
    public static final KeyBinding CONFIG = ClientUtil.getKeyBinding("config", Keyboard.KEY_O);

    @SubscribeEvent
    public static void onKeyPressed(InputEvent.KeyInputEvent event) {
        // One input can post several KeyEvents, one per binding whose check passes.
        for (KeyBinding keyBinding: ClientUtil.key_bindings) {
            if (keyBinding.func_151468_f()) {
                MinecraftForge.EVENT_BUS.post(new KeyEvent(keyBinding));
            }
        }
    }

    @SubscribeEvent
    public static void onKeyEvent(KeyEvent event) {
        // Identity comparison, so another binding on the same key does not match.
        if (event.getKeyBinding() == CONFIG) {
            mc.func_147108_a(new GuiFeatureConfig(mc.field_71462_r));
        }
    }
}
