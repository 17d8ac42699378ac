// Plain stand-in for Minecraft's NBTTagCompound, which the game supplies: named values, where a
// missing or other-typed value reads as false, 0, "" or an empty list.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Serializable {
    private final Map<String, Object> tags = new HashMap<>();

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74782_a(String key, NBTTagList value) {
        tags.put(key, value);
    }

    /**
     * The type argument is ignored here; the game returns an empty list when the stored list holds
     * another tag type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = tags.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }
}
