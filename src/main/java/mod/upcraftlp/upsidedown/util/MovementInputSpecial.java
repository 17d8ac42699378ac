/*
 * Stands in for the player's movement input while movement control is enabled, and forces sneaking
 * on every update while the static flag shouldSneak is true. Other code flips the flag and swaps
 * the instance in or out.
 */
package mod.upcraftlp.upsidedown.util;

import net.minecraft.client.Minecraft;
import net.minecraft.util.MovementInputFromOptions;

/**
 * The player's movement input while movement control is enabled: the game's own, and sneaking
 * while shouldSneak is on.
 */
public class MovementInputSpecial extends MovementInputFromOptions {

    /**
     * Built once, when the class is first used, from the game's settings, so that use must come
     * after the game instance exists.
     */
    public static final MovementInputSpecial INSTANCE = new MovementInputSpecial();
    public static boolean shouldSneak = false;

    private MovementInputSpecial() {
        super(Minecraft.func_71410_x().field_71474_y);
    }

    @Override
    public void func_78898_a() {
        super.func_78898_a();
        // Set after super has read the keys, so the forced sneak wins; with shouldSneak false the
        // key state stands.
        if(shouldSneak) this.field_78899_d = true;
    }
}
