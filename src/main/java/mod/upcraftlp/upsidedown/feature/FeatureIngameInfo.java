/*
 * Draws two lines of text from the screen centre on every game overlay render event: frames per
 * second with the display size, and the current time. The showSeconds flag picks between
 * hour-minute and hour-minute-second time and is saved under the "seconds" key; no config screen
 * is returned.
 */
package mod.upcraftlp.upsidedown.feature;

import com.google.common.annotations.Beta;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mod.upcraftlp.upsidedown.api.feature.Feature;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.Display;

@Beta
public class FeatureIngameInfo extends Feature {

    /**
     * One static formatter shared by all instances, with its pattern reapplied on every event
     * before formatting.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat();
    private boolean showSeconds = false;

    public FeatureIngameInfo() {
        super("ingame_info", State.DISABLED);
        this.setEventBusSubscriber();
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if(mc.func_189648_am()) return;
        mc.func_135016_M().func_135041_c().getJavaLocale();
        ScaledResolution res = event.getResolution();
        FontRenderer renderer = mc.field_71466_p;
        int centerX = res.func_78326_a()/2;
        int centerY = res.func_78328_b()/2;

        // applyLocalizedPattern reads the pattern letters in the formatter's locale symbols, and
        // it runs on every render event.
        if(this.showSeconds) formatter.applyLocalizedPattern("HH:mm:ss");
        else formatter.applyLocalizedPattern("HH:mm");

        // Produces lines such as "60FPS@1920x1080px" and "14:05", or "14:05:09" with seconds on.
        List<String> values = Lists.newArrayList(
                Minecraft.func_175610_ah() + "FPS@" + Display.getWidth() + "x" + Display.getHeight() + "px",
                formatter.format(new Date())
        );
        for(int i = 0; i < values.size(); i++) {
            // Each line is drawn one font height below the previous one, with its left edge at the
            // horizontal centre.
            renderer.func_78276_b(values.get(i), centerX, centerY + i*renderer.field_78288_b, 0xFFFFFF);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("seconds", this.showSeconds);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        this.showSeconds = nbt.func_74767_n("seconds");
    }

    @Override
    public GuiScreen getConfigScreen(GuiScreen parent) {
        return null;
    }

    /**
     * Integer division twice by 1024, so 3,145,727 bytes gives 2 and anything under 1,048,576
     * gives 0.
     */
    public static long toMB(long bytes) {
        return bytes/1024/1024;
    }
}
