// Plain stand-in for Minecraft's GlStateManager, which the game supplies: the stand-in renders
// nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }
}
