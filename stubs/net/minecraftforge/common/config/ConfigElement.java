// Plain stand-in for Forge's ConfigElement, which the game supplies: one element per option.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement {
    private final ConfigCategory category;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
    }

    public List<IConfigElement> getChildElements() {
        List<IConfigElement> elements = new ArrayList<>();
        for (String name : category.values.keySet()) {
            elements.add(new IConfigElement() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public Object get() {
                    // Every value is read as a boolean here; the game's elements keep each
                    // property's own type.
                    return Boolean.valueOf(category.values.get(name));
                }

                @Override
                public void set(Object value) {
                    category.values.put(name, value.toString());
                    category.changed = true;
                }
            });
        }
        return elements;
    }
}
