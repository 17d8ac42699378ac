/*
 * Sets up the client-only mod during Forge pre-initialization. It reads the general config,
 * registers the six features with FeatureConfig, and lets FeatureConfig finish its own pre-init
 * with the same event. It adds the config key binding to ClientUtil's list. It then hands one
 * shared FeatureConfig instance to both the Forge event bus and the game's reloadable resource
 * manager, and puts an UpdateChecker on the bus. All of this happens once, in preInit.
 */
package mod.upcraftlp.upsidedown;

import mod.upcraftlp.upsidedown.api.util.ClientUtil;
import mod.upcraftlp.upsidedown.config.FeatureConfig;
import mod.upcraftlp.upsidedown.config.UpdateChecker;
import mod.upcraftlp.upsidedown.config.UpsideDownConfig;
import mod.upcraftlp.upsidedown.feature.FeatureCommandShortcuts;
import mod.upcraftlp.upsidedown.feature.FeatureFreeCam;
import mod.upcraftlp.upsidedown.feature.FeatureGlowingEntities;
import mod.upcraftlp.upsidedown.feature.FeatureIngameInfo;
import mod.upcraftlp.upsidedown.feature.FeatureMovementControl;
import mod.upcraftlp.upsidedown.feature.FeatureServerSearch;
import mod.upcraftlp.upsidedown.handler.KeyInputHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.message.StringFormatterMessageFactory;

/**
 * guiFactory names a class in a plain string, so moving or renaming that factory class must change
 * this string too; StartTest loads the class from this annotation with Class.forName.
 */
@Mod(modid = Main.MODID, name = "Upside Down", version = Main.VERSION, clientSideOnly = true, guiFactory = "mod.upcraftlp.upsidedown.config.UpsideDownConfigGuiFactory")
public class Main {

    public static final String MODID = "upsidedown";
    public static final String VERSION = "1.0.0";

    /**
     * Created with the class, so the coremod's setup can log before the mod is constructed. Messages
     * are String.format patterns.
     */
    private static final Logger LOGGER = LogManager.getLogger(MODID, StringFormatterMessageFactory.INSTANCE);

    /**
     * Forge fills this with the mod's instance; StartTest passes it to findContainerFor to reach
     * this mod's update-check result.
     */
    @Mod.Instance(MODID)
    public static Main INSTACE;

    public static Logger getLogger() {
        return LOGGER;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The general config is read before any feature is registered.
        UpsideDownConfig.init(event);
        // All six features are registered before FeatureConfig.handlePreInit is called with the
        // same event.
        FeatureConfig.register(new FeatureGlowingEntities());
        FeatureConfig.register(new FeatureIngameInfo());
        FeatureConfig.register(new FeatureMovementControl());
        FeatureConfig.register(new FeatureCommandShortcuts());
        FeatureConfig.register(new FeatureServerSearch());
        FeatureConfig.register(new FeatureFreeCam());
        FeatureConfig.handlePreInit(event);
        // Adding the binding to ClientUtil.key_bindings is what makes KeyInputHandler fire a
        // KeyEvent when it is pressed.
        ClientUtil.registerKeyBinding(KeyInputHandler.CONFIG);
        // One instance goes to both the event bus and the resource manager, so both paths act on
        // the same object.
        FeatureConfig featureConfig = new FeatureConfig();
        MinecraftForge.EVENT_BUS.register(featureConfig);
        ((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(featureConfig);
        MinecraftForge.EVENT_BUS.register(new UpdateChecker());
    }
}
