// Plain stand-in for Forge's Configuration, which the game supplies. The file is a properties file
// of "category.option=value" lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        Properties properties = new Properties();
        try (Reader reader = new FileReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : properties.stringPropertyNames()) {
            int dot = key.indexOf('.');
            getCategory(key.substring(0, dot)).values.put(key.substring(dot + 1), properties.getProperty(key));
        }
    }

    public void save() {
        Properties properties = new Properties();
        for (ConfigCategory category : categories.values()) {
            category.values.forEach((name, value) -> properties.setProperty(category.name + "." + name, value));
            category.changed = false;
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasChanged() {
        return categories.values().stream().anyMatch(category -> category.changed);
    }

    /**
     * The comment argument is ignored here; the game writes it above the option in the file.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        ConfigCategory cat = getCategory(category);
        if (!cat.values.containsKey(name)) {
            cat.values.put(name, Boolean.toString(defaultValue));
            cat.changed = true;
        }
        return Boolean.parseBoolean(cat.values.get(name));
    }

    public Set<String> getCategoryNames() {
        return categories.keySet();
    }

    public ConfigCategory getCategory(String category) {
        return categories.computeIfAbsent(category, ConfigCategory::new);
    }
}
