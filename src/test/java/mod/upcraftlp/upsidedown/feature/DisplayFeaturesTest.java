/*
 * Exercises the in-game info overlay and command shortcuts against a real LWJGL window made in
 * createDisplay, with a held key sent through xdotool. Both tests enable their feature with
 * setState, drive it with posted events or Host's key helpers, and check what output() captured.
 */
package mod.upcraftlp.upsidedown.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import mod.upcraftlp.upsidedown.api.feature.Feature;
import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.Host;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * The features that read LWJGL's Display and keyboard: the game's window is created here, as the
 * game would, under an X server (xvfb-run); a held key comes from xdotool.
 */
class DisplayFeaturesTest extends Host {

    @BeforeAll
    static void createDisplay() throws Exception {
        // A LinkageError here makes the assumption fail, so every test in the class is skipped
        // rather than failed.
        try {
            Sys.getVersion();
        } catch (LinkageError e) {
            assumeTrue(false, "LWJGL's natives don't load here: " + e);
        }
        // 320 by 240 is what the overlay later reports as 320x240px.
        Display.setDisplayMode(new DisplayMode(320, 240));
        Display.setTitle("upsidedown test");
        Display.create();
    }

    private static void xdotool(String... args) throws Exception {
        // Puts "xdotool" in front of the arguments, so ("keyup", "l") runs xdotool keyup l.
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        // A non-zero exit status fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        // The pause and processMessages give the window time to take the X event, so LWJGL's key
        // state shows it before the next check.
        Thread.sleep(200);
        Display.processMessages();
    }

    @Test
    void ingameInfoDrawsFpsScreenSizeAndTime() {
        Feature info = FeatureConfig.getFeature("ingame_info");
        info.setState(Feature.State.ENABLED);
        output();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(new ScaledResolution(mc)));
        assertTrue(output().matches("\\[screen 427,240] 0FPS@320x240px\n\\[screen 427,249] \\d\\d:\\d\\d\n"));
        NBTTagCompound nbt = new NBTTagCompound();
        // "seconds" true adds a seconds part to the clock.
        nbt.func_74757_a("seconds", true);
        info.readFromNBT(nbt);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(new ScaledResolution(mc)));
        assertTrue(output().matches("(?s).*] \\d\\d:\\d\\d:\\d\\d\n"));
        // With reducedDebugInfo on, the overlay draws nothing.
        mc.field_71474_y.reducedDebugInfo = true;
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(new ScaledResolution(mc)));
        assertEquals("", output());
    }

    @Test
    void commandShortcutsRunWhileTheirKeyIsHeld() throws Exception {
        Feature shortcuts = FeatureConfig.getFeature("command_shortcuts");
        shortcuts.setState(Feature.State.ENABLED);
        FeatureCommandShortcuts.addKey(Keyboard.KEY_L, "/me waves");
        mc.field_71439_g = new EntityPlayerSP();
        mc.func_147108_a(null);
        // Focuses the test window and holds L down, waiting for each step, so the game sees the
        // key as held.
        xdotool("search", "--sync", "--name", "^upsidedown test$", "windowfocus", "--sync", "keydown", "l");
        output();
        // With no screen open and L held, one press sends the command to the server once.
        pressKey(Keyboard.KEY_L);
        assertEquals("[to server] /me waves\n", output());
        GuiScreen parent = new GuiScreen();
        mc.func_147108_a(parent);
        // Nothing is sent while a screen is open, nor after L is released.
        pressKey(Keyboard.KEY_L);
        mc.func_147108_a(null);
        xdotool("keyup", "l");
        pressKey(Keyboard.KEY_L);
        assertEquals("", output(), "a screen is open or no key is held");

        NBTTagCompound saved = shortcuts.serializeNBT();
        // The key is saved by its name, "L", in the first compound of the keyMap list.
        assertEquals("L", saved.func_150295_c("keyMap", Constants.NBT.TAG_COMPOUND).func_150305_b(0).func_74779_i("key"));
        // Reading an empty compound and then the saved one means the later checks see only what
        // readFromNBT restored.
        shortcuts.readFromNBT(new NBTTagCompound());
        shortcuts.readFromNBT(saved);
        mc.func_147108_a(shortcuts.getConfigScreen(parent));
        mc.field_71462_r.func_73863_a(0, 0, 0);
        // Escape on the settings screen applies, saves and shows the parent, and the command is
        // still stored afterwards.
        type(Keyboard.KEY_ESCAPE, '\0');
        assertSame(parent, mc.field_71462_r);
        assertEquals("/me waves", shortcuts.serializeNBT().func_150295_c("keyMap", Constants.NBT.TAG_COMPOUND).func_150305_b(0).func_74779_i("command"));
    }
}
