package mod.upcraftlp.upsidedown.asm;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The plugin is loaded only for this game version.
 */
@IFMLLoadingPlugin.MCVersion("1.12.2")
public class UpsideLoadingPlugin implements IFMLLoadingPlugin {

    private static final Map<String, String> OBFUSCATED_NAMES = Maps.newHashMap();

    /**
     * gets the obfuscated name for the field/method
     *
     * @param fieldIn the field/method to get the name for
     * @return the obfuscated name
     */
    public static String getObfName(String fieldIn) {
        // With the flag set the name is returned as given; otherwise the map is consulted,
        // yielding null for names without an entry.
        return runtimeDeobfuscation ? fieldIn : OBFUSCATED_NAMES.get(fieldIn); //optimization so obfuscated names only need to be looked up in unobfuscated environments (dev)
    }

    private static boolean runtimeDeobfuscation = false;

    /**
     * Fully qualified names; renaming or moving the transformer class without updating this string
     * breaks it.
     */
    private static final String[] TRANSFORMERS = new String[]{
            "mod.upcraftlp.upsidedown.asm.UpsideDownTransform"
    };

    private static final String SETUP_CLASS = "mod.upcraftlp.upsidedown.asm.UpsideDownSetup";

    @Override
    public String[] getASMTransformerClass() {
        return  TRANSFORMERS;
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Nullable
    @Override
    public String getSetupClass() {
        return SETUP_CLASS;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        // The key must be present: unboxing a missing value throws.
        runtimeDeobfuscation = (Boolean) data.get("runtimeDeobfuscationEnabled");
        if(!runtimeDeobfuscation) UpsideDownTransform.println("Running in an unobfuscated environment!");
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
