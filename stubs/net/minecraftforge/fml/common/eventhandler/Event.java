// Plain stand-in for Forge's Event, which the game supplies.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Empty here, while Forge's Event also carries cancellation and result state.
 */
public class Event {
}
