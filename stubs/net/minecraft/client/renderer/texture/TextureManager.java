// Plain stand-in for Minecraft's TextureManager, which the game supplies: the stand-in renders
// nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
    }
}
