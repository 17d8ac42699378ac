// Plain stand-in for Minecraft's MovementInput, which the game supplies.
package net.minecraft.util;

public class MovementInput {
    public boolean field_78899_d;

    public void func_78898_a() {
    }
}
