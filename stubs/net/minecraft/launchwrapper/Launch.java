// Plain stand-in for the game's launcher: it does the part of the game and of Forge that starts
// the mod, and no more. Run it in a game folder: Launch [gameFolder], "run" by default.
package net.minecraft.launchwrapper;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import mod.upcraftlp.upsidedown.Main;
import mod.upcraftlp.upsidedown.config.UpsideDownConfig;
import mod.upcraftlp.upsidedown.handler.KeyInputHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.IFMLCallHook;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Launch {
    /** The coremod, as the jar's manifest names it in FMLCorePlugin. */
    private static final String CORE_PLUGIN = "mod.upcraftlp.upsidedown.asm.UpsideLoadingPlugin";
    private static final String CLIENT_HANDLER = "net.minecraftforge.fml.client.FMLClientHandler";

    public static void main(String[] args) throws Exception {
        launch(new File(args.length > 0 ? args[0] : "run"));
        Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
    }

    /** Starts the mod in the given game folder and opens the main menu. */
    public static void launch(File gameDir) throws Exception {
        // The game logs through Log4j; this host uses Log4j's simple logger on standard output.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        System.setProperty("org.apache.logging.log4j.simplelog.logFile", "system.out");
        gameDir.mkdirs();
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71412_D = gameDir;

        // FML with a coremod: its data, its transformers over FMLClientHandler, then its setup class.
        Map<String, Object> data = Collections.singletonMap("runtimeDeobfuscationEnabled", true);
        IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(CORE_PLUGIN).newInstance();
        // Only this one entry is passed here; FML also hands the coremod keys such as mcLocation
        // and coremodLocation.
        plugin.injectData(data);
        byte[] bytes;
        try (InputStream in = Launch.class.getClassLoader().getResourceAsStream(CLIENT_HANDLER.replace('.', '/') + ".class")) {
            bytes = ByteStreams.toByteArray(in);
        }
        // Only FMLClientHandler goes through the coremod's transformers here; the game's launcher
        // passes every class it loads through them.
        for (String transformer : plugin.getASMTransformerClass()) {
            bytes = ((IClassTransformer) Class.forName(transformer).newInstance()).transform(CLIENT_HANDLER, CLIENT_HANDLER, bytes);
        }
        Class<?> handler = new TransformedClassLoader().define(CLIENT_HANDLER, bytes);
        handler.getMethod("beginMinecraftLoading").invoke(handler.newInstance());
        IFMLCallHook setup = (IFMLCallHook) Class.forName(plugin.getSetupClass()).newInstance();
        setup.injectData(data);
        setup.call();

        // FML with the mod: its instance, its pre-init, its event bus subscribers.
        Main mod = new Main();
        for (Field field : Main.class.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        for (Method method : Main.class.getMethods()) {
            // Only pre-init handlers are called here; FML goes on to call the mod's init and
            // post-init handlers as well.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                method.invoke(mod, new FMLPreInitializationEvent(new File(gameDir, "config")));
            }
        }
        MinecraftForge.EVENT_BUS.register(KeyInputHandler.class);
        MinecraftForge.EVENT_BUS.register(UpsideDownConfig.Handler.class);

        // The game: the main menu.
        mc.func_147108_a(null);
    }

    private static class TransformedClassLoader extends ClassLoader {
        TransformedClassLoader() {
            super(Launch.class.getClassLoader());
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
