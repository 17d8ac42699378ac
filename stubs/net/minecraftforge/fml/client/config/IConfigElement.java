// Plain stand-in for Forge's IConfigElement, which the game supplies.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
    String getName();

    Object get();

    void set(Object value);
}
