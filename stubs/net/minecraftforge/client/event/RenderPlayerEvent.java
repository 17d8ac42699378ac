// Plain stand-in for Forge's RenderPlayerEvent, which the game supplies.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderPlayerEvent extends Event {
    private final EntityPlayer player;

    public RenderPlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    /**
     * Not cancelable here, unlike Forge's Pre event.
     */
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player) {
            super(player);
        }
    }
}
