/*
 * Keeps a registry of named features and loads and saves their states in an NBT file under the mod
 * configuration directory. It also swaps the vanilla main menu for the custom one and reloads
 * feature icons on resource reload. Features must be registered before handlePreInit, which sets
 * saveFile and applies saved data to matching features; handleSave later writes all of them back
 * to that same file. Loading and saving lock the same class monitor, so they never run at the same
 * time.
 */
package mod.upcraftlp.upsidedown.config;

import com.google.common.collect.Maps;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import mod.upcraftlp.upsidedown.Main;
import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.api.util.FeatureUtil;
import mod.upcraftlp.upsidedown.gui.GuiCustomMainMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class FeatureConfig implements IResourceManagerReloadListener {

    private static final Map<String, Feature> features = Maps.newConcurrentMap();

    private static File saveFile;

    public static void register(Feature feature) {
        // Keyed by name, so registering a second feature with an existing name replaces the first.
        features.put(feature.getName(), feature);
    }

    public static List<String> getSortedFeatureList() {
        // Copies the keys before sorting, so the caller gets a snapshot in natural string order
        // that it may modify.
        List<String> featureList = new ArrayList<>(features.keySet());
        Collections.sort(featureList);
        return featureList;
    }

    @Nullable
    public static Feature getFeature(String key) {
        return features.get(key);
    }

    public static boolean isFeatureEnabled(@Nullable Feature feature) {
        return feature != null && feature.getState() == Feature.State.ENABLED;
    }

    public static void handlePreInit(FMLPreInitializationEvent event) {
        synchronized (FeatureConfig.class) {
            saveFile = new File(event.getModConfigurationDirectory(), "craftdevmods/upsidedown_save");
            try {
                if(saveFile.exists()) {
                    NBTTagCompound save = CompressedStreamTools.func_74797_a(saveFile);
                    assert save != null: "Error reading savefile";
                    // Saved states are grouped under a key obtained from the Minecraft instance
                    // chain, and only compound entries of that list are read.
                    NBTTagList tagList = save.func_150295_c(Minecraft.func_71410_x().func_110432_I().func_148255_b(), Constants.NBT.TAG_COMPOUND);
                    for (int i = 0; i < tagList.func_74745_c(); i++) {
                        NBTTagCompound nbt = tagList.func_150305_b(i);
                        Feature f = FeatureConfig.features.get(nbt.func_74779_i("name"));
                        // Entries naming no registered feature are skipped silently.
                        if(f != null) f.deserializeNBT(nbt);
                    }
                } else {
                    // On the first run the directories and an empty file are created, so later
                    // saves have a target.
                    saveFile.getParentFile().mkdirs();
                    //noinspection ResultOfMethodCallIgnored
                    saveFile.createNewFile();
                }
            } catch (Exception e) {
                Main.getLogger().catching(e);
            }
        }
    }

    public static synchronized void handleSave() {
        NBTTagList save = new NBTTagList();
        int count = 0;
        for(Feature f : features.values()) {
            save.func_74742_a(f.serializeNBT());
            count++;
        }
        NBTTagCompound nbt = new NBTTagCompound();
        // Written under the same key that handlePreInit reads from, and the file then holds only
        // this one key.
        nbt.func_74782_a(Minecraft.func_71410_x().func_110432_I().func_148255_b(), save);
        try {
            CompressedStreamTools.func_74793_a(nbt, saveFile);
            Main.getLogger().info("saved configuration of " + count + " features.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // The GuiCustomMainMenu exclusion stops an already replaced menu from being swapped again.
        if(UpsideDownConfig.isModEnabled && event.getGui() instanceof GuiMainMenu && !(event.getGui() instanceof GuiCustomMainMenu)) {
            event.setGui(new GuiCustomMainMenu());
        }
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        Main.getLogger().info("reloading feature icons...");
        int count = FeatureUtil.reload();
        Main.getLogger().info("Successfully reloaded %,d icons.", count);
    }
}
