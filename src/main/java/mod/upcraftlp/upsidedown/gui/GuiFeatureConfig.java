/*
 * Shows the feature list from GuiListFeatureConfig between a title at the top and a Done button,
 * id 0, at the bottom. Drawing, mouse input and clicks go to the list after the screen's own
 * handling. The close hook saves every feature through FeatureConfig.handleSave, so leaving the
 * screen by any route stores the switches.
 */
package mod.upcraftlp.upsidedown.gui;

import java.io.IOException;

import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/**
 * Lists every feature with its switch and settings button; closing it saves the features.
 */
public class GuiFeatureConfig extends GuiScreen {

    private final GuiScreen parent;
    private GuiListFeatureConfig list;

    public GuiFeatureConfig(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // The list runs from y 32 to height minus 32 with rows 36 high, so on a 240-high screen it
        // spans y 32 to 208. It is rebuilt on each init, so the selection resets to none.
        this.list = new GuiListFeatureConfig(this.field_146297_k, this.field_146294_l, this.field_146295_m, 32, this.field_146295_m - 32, 36);
        this.func_189646_b(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m - 26, I18n.func_135052_a("gui.upsidedown.done")));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        this.list.func_148128_a(mouseX, mouseY, partialTicks);
        this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.upsidedown.features"), this.field_146294_l / 2, 12, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Showing the parent closes this screen, which is what runs the save in the close hook.
        if(button.field_146127_k == 0) this.field_146297_k.func_147108_a(this.parent);
    }

    @Override
    public void func_146274_d() throws IOException {
        // Super first, so the screen's own input is handled, then the list gets its turn.
        super.func_146274_d();
        this.list.func_178039_p();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Buttons see the click before the list entries do.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.list.func_148179_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        this.list.func_148181_b(mouseX, mouseY, state);
    }

    @Override
    public void func_146281_b() {
        FeatureConfig.handleSave();
    }
}
