/*
 * Drives server search through the multiplayer screen. Four servers are written to servers.dat, a
 * query is typed into the search field, and the names left in the screen's ServerList are checked
 * in each mode. The test then checks that the mode comes back from the config save, that leaving
 * the screen keeps servers.dat whole, and that deleting a filtered row removes just that server.
 */
package mod.upcraftlp.upsidedown.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import mod.upcraftlp.upsidedown.config.FeatureConfig;
import mod.upcraftlp.upsidedown.gui.GuiCustomMainMenu;

import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.Host;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ServerSearchTest extends Host {

    /**
     * Joins the names with a ';' after each, so servers A and B give "A;B;" and an empty list
     * gives "".
     */
    private static String shown(ServerList list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.func_78856_c(); i++) names.append(list.func_78850_a(i).field_78847_a).append(';');
        return names.toString();
    }

    /** Cycles the mode, then types the query's last letter again so that the list is filtered anew. */
    private static String nextMode() throws Exception {
        click(560, 20);
        // The click at (480, 22) is the one the test makes before typing at all, so the keys reach
        // the search field. Backspace (code 14) then "c" turns the earlier "mC" into "mc", which
        // changes the text without changing the query.
        click(480, 22);
        type(Keyboard.KEY_BACK, '\b');
        type("c");
        return shown(((GuiMultiplayer) mc.field_71462_r).func_146795_p());
    }

    private static String mode() {
        // Reads the mode from the feature's serialized NBT rather than from the screen.
        return FeatureConfig.getFeature("server_search").serializeNBT().func_74779_i("mode");
    }

    @Test
    void searchBoxFiltersTheServerListByMode() throws Exception {
        ServerList saved = new ServerList(mc);
        saved.func_78849_a(new ServerData("MC Hub", "hub.example.net", false));
        saved.func_78849_a(new ServerData("Play mc", "play.example.org", false));
        saved.func_78849_a(new ServerData("Creative", "MC.creative.example", false));
        saved.func_78849_a(new ServerData("LAN World", "lan.local:25565", true));
        saved.func_78855_b();
        // The custom menu puts Multiplayer (id 2) at y 178, as ScreensTest asserts, so y 185 falls
        // on it. The screen it opens must be a subclass, since it is cast to GuiMultiplayer below.
        click(430, 185);
        assertNotSame(GuiMultiplayer.class, mc.field_71462_r.getClass());

        click(480, 22);
        type("mC");
        // "Play mc" holds the query but not at its start and is left out, while the LAN world is
        // kept in every mode.
        assertEquals("MC Hub;LAN World;", shown(((GuiMultiplayer) mc.field_71462_r).func_146795_p()), "NAME");
        assertEquals("Creative;LAN World;", nextMode(), "IP");
        assertEquals("MC Hub;Creative;LAN World;", nextMode(), "MIXED");

        FeatureConfig.handleSave();
        // After the save, one more cycle goes from MIXED back to NAME, so the reload must restore
        // MIXED from the save rather than keep the live value.
        click(560, 20);
        assertEquals("NAME", mode());
        FeatureConfig.handlePreInit(new FMLPreInitializationEvent(new File(gameDir, "config")));
        assertEquals("MIXED", mode(), "kept in the save");

        // GuiMultiplayer puts Cancel at x 431 to 530, y 428 to 447 on the 854x480 screen, so this
        // click lands on it.
        click(440, 435);
        assertTrue(mc.field_71462_r instanceof GuiCustomMainMenu);
        // A new ServerList reads servers.dat afresh, so filtering must not have dropped any saved
        // server.
        assertEquals("MC Hub;Play mc;Creative;LAN World;", shown(new ServerList(mc)));

        click(430, 185);
        click(480, 22);
        type("c");
        GuiMultiplayer screen = (GuiMultiplayer) mc.field_71462_r;
        assertEquals("Creative;LAN World;", shown(screen.func_146795_p()));
        // Runs setWorldAndResolution again so that initGui runs a second time on the open screen.
        // The final count of each server once covers this.
        screen.func_146280_a(mc, screen.field_146294_l, screen.field_146295_m);
        // Row 0 of the filtered list is Creative.
        screen.func_146790_a(0);
        // Another screen takes over, as the delete question would, before the answer comes back
        // through confirmClicked.
        mc.func_147108_a(new GuiScreen());
        screen.func_73878_a(true, 0);
        click(440, 435);
        assertEquals("MC Hub;Play mc;LAN World;", shown(new ServerList(mc)), "the filtered selection deleted, each server once");
    }
}
