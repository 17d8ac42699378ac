// Plain stand-in for Minecraft's ServerSelectionList, which the game supplies: it draws the
// servers that it was last given and keeps the selected row.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;

public class ServerSelectionList {
    private final List<ServerData> servers = new ArrayList<>();
    private int selected = -1;

    public void func_148192_c(int index) {
        selected = index;
    }

    public int func_148193_k() {
        return selected;
    }

    public void func_148195_a(ServerList list) {
        servers.clear();
        // Keeps the ServerData themselves; the game wraps each in a list row.
        for (int i = 0; i < list.func_78856_c(); i++) servers.add(list.func_78850_a(i));
    }

    void draw(FontRenderer font, int width) {
        for (int i = 0; i < servers.size(); i++) font.func_78276_b(servers.get(i).field_78847_a, width / 2 - 100, 36 + i * 36, 0xFFFFFF);
    }
}
