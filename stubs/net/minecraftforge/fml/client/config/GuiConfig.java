// Plain stand-in for Forge's GuiConfig, which the game supplies: one toggle button per element
// (every option here is a boolean) and a Done button that posts the config change and shows the parent.
package net.minecraftforge.fml.client.config;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {
    private final GuiScreen parentScreen;
    private final List<IConfigElement> configElements;
    private final String modID;
    private final String title;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    @Override
    public void func_73866_w_() {
        for (int i = 0; i < configElements.size(); i++) {
            func_189646_b(new GuiButton(i, field_146294_l / 2 - 100, 40 + i * 24, label(configElements.get(i))));
        }
        func_189646_b(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, "Done"));
    }

    private static String label(IConfigElement element) {
        return element.getName() + ": " + element.get();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, title, field_146294_l / 2, 15, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 2000) {
            // Only OnConfigChangedEvent is posted here; the game also posts PostConfigChangedEvent
            // after it.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
            field_146297_k.func_147108_a(parentScreen);
        } else {
            IConfigElement element = configElements.get(button.field_146127_k);
            // The value is written at once on each click; the game's config screen keeps edits
            // pending until Done is pressed.
            element.set(!(Boolean) element.get());
            button.field_146126_j = label(element);
        }
    }
}
