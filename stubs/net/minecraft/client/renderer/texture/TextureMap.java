// Plain stand-in for Minecraft's TextureMap, which the game supplies.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_174945_f = new ResourceLocation("missingno");
}
