/*
 * Supplies Forge's config screen for the mod: createConfigGui builds a GuiConfig listing
 * UpsideDownConfig.getEntries(), so UpsideDownConfig.init must have run first.
 */
package mod.upcraftlp.upsidedown.config;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class UpsideDownConfigGuiFactory implements IModGuiFactory {


    @Override
    @Deprecated
    public void initialize(Minecraft minecraftInstance) { }

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new UpsideDownConfigGui(parentScreen);
    }

    @Override
    @Deprecated
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }

    @SideOnly(Side.CLIENT)
    public static class UpsideDownConfigGui extends GuiConfig {
        public UpsideDownConfigGui(GuiScreen parent) {
            // Both restart flags are false, so edits are not marked as needing a world or game
            // restart; the title comes from the key config.upsidedown.name.
            super(parent, UpsideDownConfig.getEntries(), "upsidedown", false, false, I18n.func_135052_a("config.upsidedown.name"));
        }
    }
}
