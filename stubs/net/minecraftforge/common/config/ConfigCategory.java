// Plain stand-in for Forge's ConfigCategory, which the game supplies: the options of one category.
package net.minecraftforge.common.config;

import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory {
    final String name;
    final Map<String, String> values = new TreeMap<>();
    boolean changed;

    ConfigCategory(String name) {
        this.name = name;
    }
}
