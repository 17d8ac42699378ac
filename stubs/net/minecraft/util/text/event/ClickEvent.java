// Plain stand-in for Minecraft's ClickEvent, which the game supplies.
package net.minecraft.util.text.event;

public class ClickEvent {
    public ClickEvent(Action action, String value) {
    }

    public enum Action {
        OPEN_URL
    }
}
