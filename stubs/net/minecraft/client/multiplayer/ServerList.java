// Stand-in for Minecraft's ServerList: servers.dat lines name<TAB>address[<TAB>base64 PNG icon].
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ServerList {
    private final Path file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) {
        this.file = minecraft.gameDirectory.toPath().resolve("servers.dat");
    }

    public void load() {
        servers.clear();
        if (!Files.exists(file)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file)) {
                String[] fields = line.split("\t");
                ServerData server = new ServerData(fields[0], fields[1], ServerData.Type.OTHER);
                if (fields.length > 2) {
                    server.iconBytes = Base64.getDecoder().decode(fields[2]);
                }
                servers.add(server);
            }
        } catch (IOException e) {
            // Throws on a read failure, where Minecraft's ServerList logs the error instead.
            throw new UncheckedIOException(e);
        }
    }

    public int size() {
        return servers.size();
    }

    public ServerData get(int index) {
        return servers.get(index);
    }
}
