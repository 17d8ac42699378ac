// Plain stand-in for LaunchWrapper's IClassTransformer, which the game supplies.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
