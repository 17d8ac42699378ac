// Plain stand-in for Forge's loading screen, which the game supplies.
package net.minecraftforge.fml.client;

public class SplashProgress {
    public static void start() {
        System.out.println("Forge loading screen started");
    }
}
