package mod.upcraftlp.upsidedown.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;

public class GuiCustomMainMenu extends GuiMainMenu {

    /**
     * Must differ from every id the parent menu uses, or that button would open the settings
     * screen instead.
     */
    private static final int ID_SETTINGS_BUTTON = 100;

    @Override
    public void func_73866_w_() {
        super.field_183503_M = null; //override so we don't get the realms notification
        super.field_183502_L = true;
        // Both fields are set before super.func_73866_w_, so they are already in place when it
        // runs.
        super.func_73866_w_();
        this.func_189646_b(new GuiButton(ID_SETTINGS_BUTTON, this.field_146294_l / 2 - 100, this.field_146295_m / 4 +80, TextFormatting.DARK_AQUA + I18n.func_135052_a("gui.upsidedown.buttonMainMenu")));
        for(GuiButton button : this.field_146292_n) {
            switch(button.field_146127_k) {
                // Case 2 falls through to case 1, so id 2 moves up 14 pixels and id 1 moves up 12.
                // Ids 6 and 14 move down 6.
                case 2: button.field_146129_i -= 2;
                case 1: button.field_146129_i -= 12; break;
                case 6:
                case 14: button.field_146129_i += 6; break;
            }
        }
    }

    /*
     * Called when a button is pressed, opens the settings menu if its the id matches with the settings button
     * @param button   the button that is clicked. We check if the button ID matches our settings button ID and delegate the event to the parent class.
     */
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if(button.field_146127_k == ID_SETTINGS_BUTTON) this.field_146297_k.func_147108_a(new GuiFeatureConfig(this));
        else super.func_146284_a(button);
    }
}
