/*
 * Holds the mod's three boolean settings in static fields loaded from a Forge Configuration file,
 * and exposes every category's entries for the config screen. init must run first, because config
 * stays null until then. syncConfig copies file values into the fields, and the Handler reruns it
 * whenever the config GUI reports changes for this mod id.
 */
package mod.upcraftlp.upsidedown.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class UpsideDownConfig {

    public static boolean isModEnabled, betaUpdates, announceUpdates;

    public static Configuration config;

    public static void syncConfig() {
        //general
        isModEnabled = config.getBoolean("enabled", Configuration.CATEGORY_GENERAL, true, "en/disable the mod");
        announceUpdates = config.getBoolean("announceUpdates", Configuration.CATEGORY_GENERAL, true, "en/disable update checker notification");
        // Defaults are enabled and announceUpdates true, announceBetaUpdates false.
        betaUpdates = config.getBoolean("announceBetaUpdates", Configuration.CATEGORY_GENERAL, false, "show notification when there's a new beta version of the mod");


        //save only when something changed
        if(config.hasChanged()) {
            config.save();
        }
    }

    public static void init(FMLPreInitializationEvent event) {
        config = new Configuration(new File(event.getModConfigurationDirectory(), "craftdevmods/upsidedown.cfg"));
        config.load();
        syncConfig();
    }

    public static List<IConfigElement> getEntries() {
        List<IConfigElement> entries = new ArrayList<>();
        Set<String> categories = config.getCategoryNames();
        for (Iterator<String> i = categories.iterator(); i.hasNext();) {
            String categoryName = i.next();
            ConfigCategory category = config.getCategory(categoryName);
            // Child elements of all categories are merged into one flat list, so category
            // boundaries are lost in the result.
            entries.addAll(new ConfigElement(category).getChildElements());
        }
        return entries;
    }

    @Mod.EventBusSubscriber(modid = "upsidedown")
    public static class Handler {
        @SubscribeEvent
        public static void configChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // Events for other mod ids are ignored; this keeps the static fields in step with
            // edits made in the GUI.
            if(event.getModID().equals("upsidedown")) {
               UpsideDownConfig.syncConfig();
            }
        }
    }
}
