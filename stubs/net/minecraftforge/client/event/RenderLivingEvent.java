// Plain stand-in for Forge's RenderLivingEvent, which the game supplies.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event {
    private final EntityLivingBase entity;

    public RenderLivingEvent(EntityLivingBase entity) {
        this.entity = entity;
    }

    public EntityLivingBase getEntity() {
        return entity;
    }

    /**
     * Not cancelable here, unlike Forge's Pre event.
     */
    public static class Pre extends RenderLivingEvent {
        public Pre(EntityLivingBase entity) {
            super(entity);
        }
    }
}
