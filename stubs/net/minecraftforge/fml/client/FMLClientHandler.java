// Plain stand-in for Forge's FMLClientHandler, which the game supplies: the class that the
// coremod's transformer rewrites.
package net.minecraftforge.fml.client;

public class FMLClientHandler {
    public void beginMinecraftLoading() {
        SplashProgress.start();
    }
}
