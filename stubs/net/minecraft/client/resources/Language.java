// Plain stand-in for Minecraft's Language, which the game supplies: English only.
package net.minecraft.client.resources;

import java.util.Locale;

public class Language {
    public Locale getJavaLocale() {
        return Locale.US;
    }
}
