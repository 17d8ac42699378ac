// Plain stand-in for Minecraft's CompressedStreamTools, which the game supplies: a compound is
// kept in its file by Java serialization, not in the game's NBT format.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CompressedStreamTools {
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (NBTTagCompound) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public static void func_74793_a(NBTTagCompound nbt, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(nbt);
        }
    }
}
