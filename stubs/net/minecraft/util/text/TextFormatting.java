// Plain stand-in for Minecraft's TextFormatting, which the game supplies.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Only three of the game's colors are defined here.
     */
    DARK_AQUA('3'), BLUE('9'), AQUA('b');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
