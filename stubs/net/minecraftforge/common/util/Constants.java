// Plain stand-in for Forge's Constants, which the game supplies.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_COMPOUND = 10;
    }
}
