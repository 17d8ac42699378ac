// Plain stand-in for Minecraft's LanguageManager, which the game supplies: English only.
package net.minecraft.client.resources;

public class LanguageManager {
    private final Language current = new Language();

    public Language func_135041_c() {
        return current;
    }
}
