// Plain stand-in for Forge's RenderGameOverlayEvent, which the game supplies.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Stub omits Forge's element type and partial ticks.
 */
public class RenderGameOverlayEvent extends Event {
    private final ScaledResolution resolution;

    public RenderGameOverlayEvent(ScaledResolution resolution) {
        this.resolution = resolution;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }
}
