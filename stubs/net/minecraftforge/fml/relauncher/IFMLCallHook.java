// Plain stand-in for Forge's IFMLCallHook, which the game supplies.
package net.minecraftforge.fml.relauncher;

import java.util.Map;
import java.util.concurrent.Callable;

public interface IFMLCallHook extends Callable<Void> {
    void injectData(Map<String, Object> data);
}
