/*
 * Holds one quick-access entry in final fields: a world or a server, with its name, display text
 * and identifier. For a WORLD the identifier is the level id, and for a SERVER it is the address.
 * serverData is set only through the five-argument constructor.
 */
package lantevel.oneclickplay.client;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

public class WorldServerEntry {
    private final String name;
    private final Component displayName;
    private final EntryType type;
    private final String identifier;
    private final ServerData serverData;

    public enum EntryType {
        WORLD, SERVER
    }

    public WorldServerEntry(String name, Component displayName, EntryType type, String identifier) {
        // This constructor leaves serverData null, which the pinging and rendering code check
        // before use.
        this(name, displayName, type, identifier, null);
    }

    public WorldServerEntry(String name, Component displayName, EntryType type, String identifier, ServerData serverData) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.identifier = identifier;
        this.serverData = serverData;
    }

    public String getName() { return name; }
    public Component getDisplayName() { return displayName; }
    public EntryType getType() { return type; }
    public String getIdentifier() { return identifier; }
    public ServerData getServerData() { return serverData; }
}
