// Plain stand-in for Forge's SideOnly, which the game supplies.
package net.minecraftforge.fml.relauncher;

/**
 * Unlike Forge's SideOnly, this has no RUNTIME retention, so reflection cannot see it.
 */
public @interface SideOnly {
    Side value();
}
