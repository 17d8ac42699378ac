/*
 * Builds one entry per feature name from FeatureConfig.getSortedFeatureList once, in the
 * constructor, and serves the entries by index. A feature registered later shows only in a list
 * built after it. Selection is a single index that entries in this package may set.
 */
package mod.upcraftlp.upsidedown.gui;

import com.google.common.collect.Lists;

import java.util.List;

import mod.upcraftlp.upsidedown.config.FeatureConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;

/**
 * One row per registered feature, sorted by name. selectedIndex -1 means no row is selected.
 */
public class GuiListFeatureConfig extends GuiListExtended {

    /**
     * Package-private so GuiListFeatureConfigEntry can change it; -1 matches no slot index, so
     * nothing is highlighted.
     */
    int selectedIndex = -1;
    private final List<GuiListFeatureConfigEntry> entries = Lists.newArrayList();

    public GuiListFeatureConfig(Minecraft mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
        super(mcIn, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
        for(String name : FeatureConfig.getSortedFeatureList()) {
            this.entries.add(new GuiListFeatureConfigEntry(this, FeatureConfig.getFeature(name)));
        }
    }

    @Override
    protected boolean func_148131_a(int slotIndex) {
        // At most one row is ever selected, the one whose index equals selectedIndex.
        return slotIndex == this.selectedIndex;
    }

    @Override
    public IGuiListEntry func_148180_b(int index) {
        return this.entries.get(index);
    }

    @Override
    protected int func_148127_b() {
        return this.entries.size();
    }

    /**
     * Wide enough for the settings button, which an entry draws at x + 218 to x + 226.
     */
    @Override
    public int func_148139_c() {
        return 230;
    }
}
