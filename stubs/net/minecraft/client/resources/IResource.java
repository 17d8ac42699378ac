// Plain stand-in for Minecraft's IResource, which the game supplies.
package net.minecraft.client.resources;

import java.io.Closeable;

public interface IResource extends Closeable {
}
