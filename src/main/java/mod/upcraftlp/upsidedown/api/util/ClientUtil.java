/*
 * Keeps the list of active key bindings and builds new bindings with the mod's naming scheme: for
 * a name n the key is "key.upsidedown.n" in category "key.categories.upsidedown".
 */
package mod.upcraftlp.upsidedown.api.util;

import com.google.common.collect.Lists;

import java.util.List;

import mod.upcraftlp.upsidedown.Main;

import net.minecraft.client.settings.KeyBinding;

public class ClientUtil {

    /**
     * The key bindings registered now; KeyInputHandler fires a KeyEvent for each press of one.
     */
    public static final List<KeyBinding> key_bindings = Lists.newCopyOnWriteArrayList();

    public static KeyBinding getKeyBinding(String name, int keyCode) {
        return new KeyBinding("key." + Main.MODID + "." + name, keyCode, "key.categories." + Main.MODID);
    }

    public static void registerKeyBinding(KeyBinding keyBinding) {
        // The contains check keeps a binding from being listed twice, so a second registration
        // adds nothing.
        if(!key_bindings.contains(keyBinding)) key_bindings.add(keyBinding);
    }

    public static void unregisterKeyBinding(KeyBinding keyBinding) {
        key_bindings.remove(keyBinding);
    }
}
