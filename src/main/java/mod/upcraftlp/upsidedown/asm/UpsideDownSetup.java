/*
 * Setup hook named by the loading plugin's setup class; it ignores the injected data and, when
 * called, only logs a warning greeting and returns null.
 */
package mod.upcraftlp.upsidedown.asm;

import java.util.Map;

import mod.upcraftlp.upsidedown.Main;

import net.minecraftforge.fml.relauncher.IFMLCallHook;

public class UpsideDownSetup implements IFMLCallHook {
    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public Void call() throws Exception {
        Main.getLogger().warn("Hello Minecraft, let's turn u\u00ca\ufffdop \u00c7\ufffdp\u00e1\u00b4\u2030sdn!");
        return null;
    }
}
