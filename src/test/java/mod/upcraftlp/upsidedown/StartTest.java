/*
 * Tests the mod inside a started client from Host, which supplies mc, gameDir, click, pressKey and
 * output. output() returns the text printed since its last call, so tests call it once to drain
 * old text before the step they check. The tests cover the launch log, the loading plugin's data,
 * the general config file and screen, icon reloads, and the update notice in chat.
 */
package mod.upcraftlp.upsidedown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.api.util.FeatureUtil;
import mod.upcraftlp.upsidedown.asm.UpsideDownTransform;
import mod.upcraftlp.upsidedown.asm.UpsideLoadingPlugin;
import mod.upcraftlp.upsidedown.config.FeatureConfig;
import mod.upcraftlp.upsidedown.config.UpsideDownConfig;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.Host;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.common.ForgeVersion.CheckResult;
import net.minecraftforge.common.ForgeVersion.Status;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.jupiter.api.Test;

class StartTest extends Host {

    /**
     * Read once when the class loads, so it holds the launch log before any test drains output.
     */
    private static String launchOutput = output();

    @Test
    void coremodKeepsTheLoadingScreenFromStarting() {
        assertTrue(launchOutput.contains("successfully transformed \"net.minecraftforge.fml.client.FMLClientHandler\"!"));
        assertTrue(launchOutput.contains("WARN upsidedown Hello Minecraft"));
        assertFalse(launchOutput.contains("Forge loading screen started"));
        // For a class name other than the one it rewrites, transform must hand back the very same
        // array, not a copy.
        byte[] other = {1, 2, 3};
        assertSame(other, new UpsideDownTransform().transform("bsu", "net.minecraft.client.Minecraft", other));
    }

    @Test
    void injectDataReadsTheDeobfuscationFlag() {
        // Drains earlier text so only injectData's own output is checked.
        output();
        new UpsideLoadingPlugin().injectData(Collections.singletonMap("runtimeDeobfuscationEnabled", false));
        assertTrue(output().contains("Running in an unobfuscated environment!"));
        // With the flag true, nothing is logged.
        new UpsideLoadingPlugin().injectData(Collections.singletonMap("runtimeDeobfuscationEnabled", true));
        assertEquals("", output());
    }

    @Test
    void configFileIsWrittenWithDefaultsAndReadBack() throws Exception {
        File file = new File(gameDir, "config/craftdevmods/upsidedown.cfg");
        String text = new String(Files.readAllBytes(file.toPath()));
        // After launch the file holds the three general options at their defaults.
        assertTrue(text.contains("general.enabled=true") && text.contains("general.announceUpdates=true") && text.contains("general.announceBetaUpdates=false"));
        Files.write(file.toPath(), text.replace("announceBetaUpdates=false", "announceBetaUpdates=true").getBytes());
        // Initializing again from the edited file must pick up the changed value.
        UpsideDownConfig.init(new FMLPreInitializationEvent(new File(gameDir, "config")));
        assertTrue(UpsideDownConfig.betaUpdates);
    }

    @Test
    void configScreenChangesAndSyncsTheOptions() throws Exception {
        GuiScreen menu = mc.field_71462_r;
        // The factory is loaded from the @Mod annotation's guiFactory string, so that string must
        // name a real class.
        IModGuiFactory factory = (IModGuiFactory) Class.forName(Main.class.getAnnotation(Mod.class).guiFactory()).newInstance();
        assertTrue(factory.hasConfigGui());
        mc.func_147108_a(factory.createConfigGui(menu));
        assertTrue(mc.field_71462_r instanceof GuiConfig);
        GuiButton enabled = mc.field_71462_r.field_146292_n.stream().filter(b -> b.field_146126_j.equals("enabled: true")).findFirst().get();
        // Clicking the toggle alone doesn't apply it: isModEnabled stays true until Done is
        // clicked.
        click(enabled.field_146128_h + 1, enabled.field_146129_i + 1);
        assertTrue(UpsideDownConfig.isModEnabled);
        // Done, at the bottom centre, applies the value, returns to the menu that was open and
        // writes the file.
        click(mc.field_71462_r.field_146294_l / 2, mc.field_71462_r.field_146295_m - 20);
        assertFalse(UpsideDownConfig.isModEnabled);
        assertSame(menu, mc.field_71462_r);
        assertTrue(new String(Files.readAllBytes(new File(gameDir, "config/craftdevmods/upsidedown.cfg").toPath())).contains("general.enabled=false"));
        // another mod's config change leaves these options alone
        UpsideDownConfig.getEntries().forEach(element -> element.set(true));
        // A change event for another mod id must not copy the entries, which were all just set
        // true, into the fields.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertFalse(UpsideDownConfig.isModEnabled);
        UpsideDownConfig.syncConfig();
    }

    @Test
    void eachResourceReloadLooksTheIconsUpAgain() {
        // Six icons at launch, one for each feature registered in Main.preInit.
        assertTrue(launchOutput.contains("INFO upsidedown Successfully reloaded 6 icons."));
        Feature noIcon = new Feature("no_icon") {
            public GuiScreen getConfigScreen(GuiScreen parent) { return null; }
            public void writeToNBT(NBTTagCompound nbt) {}
            public void readFromNBT(NBTTagCompound nbt) {}
        };
        // A seventh feature with no texture file. After the reload the call on mc starts, the
        // count is still 6 and this feature's lookup falls back to the map background.
        FeatureConfig.register(noIcon);
        mc.func_110436_a();
        assertTrue(output().contains("Successfully reloaded 6 icons."));
        assertSame(TextureMap.field_174945_f, FeatureUtil.loadIcon(noIcon));
    }

    @Test
    void updateNoticeFollowsTheResultAndTheOptions() {
        // An OUTDATED result for this mod, with version 2.0.0 and a link.
        ForgeVersion.results.put(FMLCommonHandler.instance().findContainerFor(Main.INSTACE), new CheckResult(Status.OUTDATED, "2.0.0", "https://example.com/upsidedown"));
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        // A tick with no player shows nothing; the notice waits for one.
        mc.func_71407_l();
        assertFalse(output().contains("[chat]"), "waits for the player");
        mc.field_71439_g = new EntityPlayerSP();
        // Two ticks once a player exists, then exactly one chat line naming the version.
        mc.func_71407_l();
        mc.func_71407_l();
        assertEquals("[chat] Update available for Upside Down, download v2.0.0 here\n", output());
        // BETA_OUTDATED shows only with betaUpdates on, UP_TO_DATE never shows, and
        // announceUpdates off hides even OUTDATED.
        assertNotice(Status.BETA_OUTDATED, false, true, false);
        assertNotice(Status.BETA_OUTDATED, true, true, true);
        assertNotice(Status.UP_TO_DATE, true, true, false);
        assertNotice(Status.OUTDATED, false, false, false);
        // With no result, the checker sees PENDING and logs a warning instead of chatting.
        ForgeVersion.results.clear();
        UpsideDownConfig.announceUpdates = true;
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        mc.func_71407_l();
        assertTrue(output().contains("WARN upsidedown Cannot check for updates, found status: PENDING!"));
        // The player is removed so later tests start without one.
        mc.field_71439_g = null;
    }

    /**
     * Relies on a player already being set, so one tick is enough for the notice; it is only
     * called after one exists.
     */
    private static void assertNotice(Status status, boolean beta, boolean announce, boolean shown) {
        ForgeVersion.results.put(FMLCommonHandler.instance().findContainerFor(Main.INSTACE), new CheckResult(status, "2.0.0", "https://example.com/upsidedown"));
        UpsideDownConfig.betaUpdates = beta;
        UpsideDownConfig.announceUpdates = announce;
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        mc.func_71407_l();
        assertEquals(shown, output().contains("[chat] Update available"), status + " beta " + beta + " announce " + announce);
    }
}
