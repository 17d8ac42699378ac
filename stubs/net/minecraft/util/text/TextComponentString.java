// Plain stand-in for Minecraft's TextComponentString, which the game supplies.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();

    public TextComponentString(String text) {
        this.text = text;
    }

    /**
     * The style is ignored here, unlike Minecraft, which stores it on the component.
     */
    @Override
    public ITextComponent func_150255_a(Style style) {
        return this;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public String func_150260_c() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.func_150260_c()));
        return builder.toString();
    }
}
