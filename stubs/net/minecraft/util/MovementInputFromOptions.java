// Plain stand-in for Minecraft's MovementInputFromOptions, which the game supplies: the stand-in
// host holds no movement key, so the player does not sneak.
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {
    public MovementInputFromOptions(GameSettings gameSettings) {
    }

    @Override
    public void func_78898_a() {
        field_78899_d = false;
    }
}
