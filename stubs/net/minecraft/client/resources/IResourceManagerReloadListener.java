// Plain stand-in for Minecraft's IResourceManagerReloadListener, which the game supplies.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager resourceManager);
}
