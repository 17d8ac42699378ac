// Plain stand-in for Forge's FMLNetworkEvent, which the game supplies.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    /**
     * Carries no connection details here, unlike Forge.
     */
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }
}
