/*
 * Gives every test class one launched game in a JUnit temporary folder, a record of all printed
 * text, and helpers that hand input to the current screen. Lying in net.minecraft.client.gui lets
 * it call GuiScreen's protected keyTyped and mouseClicked directly.
 */
package net.minecraft.client.gui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * The host's part in the tests: the game is started once per test class (each runs in a JVM of its
 * own), keys and clicks reach screens as the game's input handling hands them on, and what the
 * stand-in prints is recorded.
 */
public abstract class Host {
    /**
     * Shared by all tests of the class; output() empties it after each read.
     */
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected static final Minecraft mc = Minecraft.func_71410_x();
    @TempDir
    protected static File gameDir;

    @BeforeAll
    static void start() throws Exception {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                // Every byte still reaches the old console, so prints stay visible while they are
                // recorded.
                console.write(b);
                output.write(b);
            }
        }, true));
        Launch.launch(gameDir);
    }

    /** What was printed since the last call. */
    protected static synchronized String output() {
        String text = output.toString();
        output.reset();
        return text;
    }

    protected static void pressKey(int keyCode) {
        // Marks the bindings on this key as pressed, then posts the input event that key handlers
        // check them on.
        KeyBinding.func_74507_a(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    protected static void type(int keyCode, char typedChar) throws IOException {
        mc.field_71462_r.func_73869_a(typedChar, keyCode);
    }

    protected static void type(String text) throws IOException {
        // Key code 0 carries characters only; Backspace and Escape need the other overload with
        // their codes.
        for (char c : text.toCharArray()) type(0, c);
    }

    /** Draws the current screen with the mouse at (x, y), then clicks there. */
    protected static void click(int x, int y) throws IOException {
        GuiScreen screen = mc.field_71462_r;
        // Drawing first at the same point lets buttons record hover and screens lay out as on a
        // real frame. The click always uses button 0, the one GuiScreen acts on.
        screen.func_73863_a(x, y, 0);
        screen.func_73864_a(x, y, 0);
    }
}
