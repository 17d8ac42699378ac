/*
 * Finds which registered features ship an icon texture and answers icon lookups from that cache.
 * reload clears the cache and probes each name from FeatureConfig.getSortedFeatureList. loadIcon
 * only reads the cache and falls back to TextureMap.field_174945_f for any name with no found
 * icon, including all names before the first reload.
 */
package mod.upcraftlp.upsidedown.api.util;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Map;

import mod.upcraftlp.upsidedown.Main;
import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class FeatureUtil {

    /**
     * The icons found at the last reload, by feature name.
     */
    private static final Map<String, ResourceLocation> icons = Maps.newConcurrentMap();

    public static ResourceLocation loadIcon(Feature feature) {
        return icons.getOrDefault(feature.getName(), TextureMap.field_174945_f);
    }

    /**
     * Looks up textures/features/&lt;name&gt;.png of every registered feature again.
     *
     * @return how many icons were found
     */
    public static int reload() {
        IResourceManager resourceManager = Minecraft.func_71410_x().func_110442_L();
        icons.clear();
        for(String name : FeatureConfig.getSortedFeatureList()) {
            // For feature "glowing_entities" this is
            // upsidedown:textures/features/glowing_entities.png.
            ResourceLocation location = new ResourceLocation(Main.MODID, "textures/features/" + name + ".png");
            try {
                // The resource is opened only to learn that it exists and is closed at once; an
                // IOException means no icon.
                resourceManager.func_110536_a(location).close();
                icons.put(name, location);
            } catch (IOException e) {
                // no icon: the entry shows the map background
            }
        }
        // Names without a file are not counted: StartTest registers a seventh feature with no
        // texture and still expects 6.
        return icons.size();
    }
}
