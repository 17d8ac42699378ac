/*
 * Carries the one key binding that was pressed on the Forge event bus; subscribers get it back
 * from getKeyBinding, and the event holds nothing else.
 */
package mod.upcraftlp.upsidedown.api.util;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Fired on the Forge bus for each press of a registered key binding.
 */
public class KeyEvent extends Event {

    private final KeyBinding keyBinding;

    public KeyEvent(KeyBinding keyBinding) {
        this.keyBinding = keyBinding;
    }

    public KeyBinding getKeyBinding() {
        return this.keyBinding;
    }
}
