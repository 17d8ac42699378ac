// Plain stand-in for Minecraft's ServerData, which the game supplies.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a;
    public String field_78845_b;
    private final boolean lan;

    public ServerData(String name, String ip, boolean lan) {
        this.field_78847_a = name;
        this.field_78845_b = ip;
        this.lan = lan;
    }

    public boolean func_181041_d() {
        return lan;
    }
}
