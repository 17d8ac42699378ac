// Plain stand-in for Minecraft's Minecraft class, which the game supplies: the one client, with its
// screen, player, settings and resources. It renders nothing.
package net.minecraft.client;

import java.io.File;
import java.util.UUID;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The game folder, which the launcher sets. */
    public File field_71412_D = new File(".");
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameSettings field_71474_y = new GameSettings();
    private final TextureManager textureManager = new TextureManager();
    private final Session session = new Session(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()).toString().replace("-", ""));
    private final LanguageManager languageManager = new LanguageManager();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    /** Frames drawn in the last second: the stand-in draws none. */
    private static int debugFPS;

    private Minecraft() {
        func_110436_a();
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(GuiScreen screen) {
        // This checks the player where the game checks the world, and it never opens the death
        // screen that the game shows for a dead player.
        if (screen == null && field_71439_g == null) screen = new GuiMainMenu();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        // A cancelled GuiOpenEvent still goes ahead here, whereas the game keeps the current
        // screen.
        MinecraftForge.EVENT_BUS.post(event);
        screen = event.getGui();
        // Runs onGuiClosed even when the same screen is shown again; the game skips that case.
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /** One client tick: the tick event, then the player's movement input. */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        if (field_71439_g != null) field_71439_g.field_71158_b.func_78898_a();
    }

    /** Reloads the resources: the lang files, then every reload listener. */
    public void func_110436_a() {
        resourceManager.reload();
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public Session func_110432_I() {
        return session;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public boolean func_189648_am() {
        return field_71474_y.reducedDebugInfo;
    }

    public static int func_175610_ah() {
        return debugFPS;
    }
}
