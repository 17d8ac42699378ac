// Plain stand-in for Minecraft's ITextComponent, which the game supplies.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);

    ITextComponent func_150257_a(ITextComponent component);

    String func_150260_c();
}
