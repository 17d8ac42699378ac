// Plain stand-in for Minecraft's I18n, which the game supplies: a key without a translation is
// shown as it is.
package net.minecraft.client.resources;

import java.util.Properties;

public class I18n {
    static final Properties TRANSLATIONS = new Properties();

    public static String func_135052_a(String key, Object... args) {
        String translation = TRANSLATIONS.getProperty(key);
        // A broken format string throws here, unlike the game, which returns an error text
        // instead.
        return translation == null ? key : String.format(translation, args);
    }
}
