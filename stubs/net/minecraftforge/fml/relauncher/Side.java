// Plain stand-in for Forge's Side, which the game supplies.
package net.minecraftforge.fml.relauncher;

/**
 * Has no isClient or isServer methods, unlike Forge's.
 */
public enum Side {
    CLIENT, SERVER
}
