// Stand-in for Minecraft's ServerData.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ServerData {
    public String name;
    public String ip;
    public Component motd;
    byte[] iconBytes;

    public enum Type {
        OTHER
    }

    /**
     * The type is ignored here.
     */
    public ServerData(String name, String ip, Type type) {
        this.name = name;
        this.ip = ip;
    }

    public byte[] getIconBytes() {
        return iconBytes;
    }
}
