// Plain stand-in for Minecraft's IReloadableResourceManager, which the game supplies.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
