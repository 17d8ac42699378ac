// Plain stand-in for Forge's ModContainer, which the game supplies: one per mod.
package net.minecraftforge.fml.common;

/**
 * An empty class here, while Forge's ModContainer is an interface.
 */
public class ModContainer {
}
