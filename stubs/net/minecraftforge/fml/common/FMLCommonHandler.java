// Plain stand-in for Forge's FMLCommonHandler, which the game supplies.
package net.minecraftforge.fml.common;

import java.util.HashMap;
import java.util.Map;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final Map<Object, ModContainer> containers = new HashMap<>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * Any object gets a new, empty container here, while Forge returns null for objects that are
     * not registered mods.
     */
    public ModContainer findContainerFor(Object mod) {
        return containers.computeIfAbsent(mod, m -> new ModContainer());
    }
}
