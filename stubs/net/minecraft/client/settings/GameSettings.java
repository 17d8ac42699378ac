// Plain stand-in for Minecraft's GameSettings, which the game supplies.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean reducedDebugInfo;
}
