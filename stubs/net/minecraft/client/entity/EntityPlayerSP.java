// Plain stand-in for Minecraft's EntityPlayerSP, which the game supplies: the player in a world.
// The game's server is not rebuilt: a chat message for it is printed, as are the chat lines shown.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer {
    public MovementInput field_71158_b = new MovementInputFromOptions(Minecraft.func_71410_x().field_71474_y);

    /**
     * Sends no packet; the game's client sends this line to the server.
     */
    public void func_71165_d(String message) {
        System.out.println("[to server] " + message);
    }

    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat] " + component.func_150260_c());
    }
}
