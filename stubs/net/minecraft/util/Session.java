// Plain stand-in for Minecraft's Session, which the game supplies: an offline player's id.
package net.minecraft.util;

public class Session {
    private final String playerID;

    public Session(String playerID) {
        this.playerID = playerID;
    }

    public String func_148255_b() {
        return playerID;
    }
}
