/*
 * Tests the mod's screens by driving them through Host's click and key helpers and reading what
 * they print. The tests cover the replaced main menu and its layout, the feature list's switches
 * and settings buttons, the key that opens the list over any screen, and the per-player save of
 * feature states. Features and the mod flag are static state shared by the tests of the class, so
 * each test puts back what it changed.
 */
package mod.upcraftlp.upsidedown.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;
import mod.upcraftlp.upsidedown.config.UpsideDownConfig;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.Host;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ScreensTest extends Host {

    /** Where row i of the feature list draws its switch and its settings button (the list is 230 wide). */
    private static final int SWITCH_X = 854 / 2 - 115 + 2 + 205, SETTINGS_X = SWITCH_X + 15, ROW_Y = 36 + 24;

    private static File saveFile() {
        return new File(gameDir, "config/craftdevmods/upsidedown_save");
    }

    @Test
    void mainMenuIsReplacedWhileTheModIsEnabled() throws Exception {
        GuiMainMenu menu = (GuiMainMenu) mc.field_71462_r;
        assertTrue(menu instanceof GuiCustomMainMenu);
        // The replaced menu never sets up the realms notification screen.
        assertNull(menu.field_183503_M);
        // GuiMainMenu's own layout at height 480 puts Singleplayer at 168, Multiplayer at 192,
        // Mods and Realms at 216, and Options and Quit at 252. The custom menu moves the first
        // four and adds button 100 at y 200, which the click at 205 hits.
        assertEquals("1@156 2@178 6@222 14@222 0@252 4@252 100@200", menu.field_146292_n.stream().map(b -> b.field_146127_k + "@" + b.field_146129_i).collect(Collectors.joining(" ")));
        click(427, 205);
        assertTrue(mc.field_71462_r instanceof GuiFeatureConfig);
        UpsideDownConfig.isModEnabled = false;
        // With no player, showing null falls back to a new GuiMainMenu, which must stay the plain
        // class while the mod is off.
        mc.func_147108_a(null);
        assertSame(GuiMainMenu.class, mc.field_71462_r.getClass());
        // Turns the mod back on so the other tests of the class see the custom menu.
        UpsideDownConfig.isModEnabled = true;
    }

    @Test
    void featureListTogglesFeaturesAndOpensTheirSettings() throws Exception {
        mc.func_147108_a(new GuiFeatureConfig(null));
        // Discards earlier prints, so only this drawing is searched.
        output();
        mc.field_71462_r.func_73863_a(0, 0, 0);
        String screen = output();
        String[] names = {"Command Shortcuts", "Free Cam", "Glowing Entities", "In-Game Info", "Movement Control", "Server Search"};
        int[] at = Arrays.stream(names).mapToInt(screen::indexOf).toArray();
        // Each name must be printed, in this order. The last name is covered too, because its
        // index must be above the one before it.
        for (int i = 1; i < at.length; i++) assertTrue(at[i - 1] >= 0 && at[i - 1] < at[i], names[i]);

        Feature glowing = FeatureConfig.getFeature("glowing_entities");
        EntityPlayer other = new EntityPlayer();
        // A player is set for the rest of the test and cleared at the end. While one is set,
        // showing a null screen no longer falls back to the main menu.
        mc.field_71439_g = new net.minecraft.client.entity.EntityPlayerSP();
        // Row 2 is Glowing Entities, clicked at SETTINGS_X 534 (SWITCH_X is 427 - 115 + 2 + 205 =
        // 519) and y 60 + 2 * 36 = 132.
        click(SETTINGS_X, ROW_Y + 2 * 36);
        assertTrue(mc.field_71462_r instanceof GuiFeatureConfig, "no settings while disabled");
        click(SWITCH_X, ROW_Y + 2 * 36);
        assertTrue(glowing.isEnabled());
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other));
        assertTrue(other.func_184202_aL(), "on the event bus");
        click(SETTINGS_X, ROW_Y + 2 * 36);
        assertTrue(mc.field_71462_r instanceof GuiFeatureConfigExtended);
        // Some step since the list was drawn must have printed the save of all six features.
        assertTrue(output().contains("saved configuration of 6 features."));

        type(Keyboard.KEY_ESCAPE, '\0');
        click(SWITCH_X, ROW_Y + 2 * 36);
        // Both must be false: switching the feature off also takes the glow off the player it lit,
        // with no new render event posted.
        assertFalse(glowing.isEnabled() || other.func_184202_aL(), "off the event bus");
        click(SWITCH_X, ROW_Y + 36);
        click(SETTINGS_X, ROW_Y + 36);
        // Free cam is switched on first, so its settings button is live, yet the list must stay
        // open.
        assertTrue(FeatureConfig.getFeature("free_cam").isEnabled() && mc.field_71462_r instanceof GuiFeatureConfig, "free cam has no settings");
        mc.field_71439_g = null;
    }

    @Test
    void settingsKeyOpensTheFeatureListOverTheCurrentScreen() throws Exception {
        GuiScreen current = new GuiScreen();
        mc.func_147108_a(current);
        pressKey(Keyboard.KEY_O);
        assertTrue(mc.field_71462_r instanceof GuiFeatureConfig);
        // This click must bring back the very GuiScreen instance the list opened over.
        click(427, 460);
        assertSame(current, mc.field_71462_r);
    }

    @Test
    void featuresAreSavedUnderThePlayerAndRestored() throws Exception {
        // The save must already exist before this test saves anything.
        assertTrue(saveFile().exists());
        Feature freeCam = FeatureConfig.getFeature("free_cam");
        freeCam.setState(Feature.State.ENABLED);
        FeatureConfig.handleSave();
        // The save holds a list of six compounds, one per feature, under the session's
        // func_148255_b value.
        assertEquals(6, CompressedStreamTools.func_74797_a(saveFile()).func_150295_c(mc.func_110432_I().func_148255_b(), Constants.NBT.TAG_COMPOUND).func_74745_c());
        freeCam.setState(Feature.State.DISABLED);
        FeatureConfig.handlePreInit(new FMLPreInitializationEvent(new File(gameDir, "config")));
        assertTrue(freeCam.isEnabled());

        // a save that can't be read leaves every feature as it is
        new java.io.FileOutputStream(saveFile()).close();
        // Discards earlier prints, so the search below sees only what the reload logs.
        output();
        FeatureConfig.handlePreInit(new FMLPreInitializationEvent(new File(gameDir, "config")));
        assertTrue(freeCam.isEnabled() && output().contains("ERROR upsidedown Catching"));
        // Free cam goes back off so other tests of the class start with it disabled.
        freeCam.setState(Feature.State.DISABLED);
    }
}
