// Plain stand-in for Minecraft's ScaledResolution, which the game supplies: the stand-in's screen
// is 854x480 at scale 1.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public ScaledResolution(Minecraft mc) {
    }

    public int func_78326_a() {
        // Fixed; the game's follows the window.
        return 854;
    }

    public int func_78328_b() {
        return 480;
    }
}
