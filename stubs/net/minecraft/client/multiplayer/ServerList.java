// Plain stand-in for Minecraft's ServerList, which the game supplies: the servers kept in
// servers.dat of the game folder, read on creation.
package net.minecraft.client.multiplayer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ServerList {
    private final File file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft mc) {
        file = new File(mc.field_71412_D, "servers.dat");
        try {
            NBTTagCompound nbt = CompressedStreamTools.func_74797_a(file);
            if (nbt == null) return;
            NBTTagList list = nbt.func_150295_c("servers", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound server = list.func_150305_b(i);
                servers.add(new ServerData(server.func_74779_i("name"), server.func_74779_i("ip"), server.func_74767_n("lan")));
            }
        } catch (IOException e) {
            // Throws, whereas the game's list logs the failure and keeps what it read.
            throw new UncheckedIOException(e);
        }
    }

    public ServerData func_78850_a(int index) {
        return servers.get(index);
    }

    public void func_78851_b(int index) {
        servers.remove(index);
    }

    public void func_78849_a(ServerData server) {
        servers.add(server);
    }

    public int func_78856_c() {
        return servers.size();
    }

    public void func_78855_b() {
        NBTTagList list = new NBTTagList();
        for (ServerData server : servers) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74778_a("name", server.field_78847_a);
            nbt.func_74778_a("ip", server.field_78845_b);
            // The game stores no LAN flag here, but stores icon and texture settings.
            nbt.func_74757_a("lan", server.func_181041_d());
            list.func_74742_a(nbt);
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("servers", list);
        try {
            CompressedStreamTools.func_74793_a(nbt, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
