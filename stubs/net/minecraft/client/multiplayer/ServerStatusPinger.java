// Stand-in for Minecraft's ServerStatusPinger: the server's plain UTF-8 reply is the MOTD.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft, which pings through the game's status protocol and returns at once, this
 * blocks until the server closes the connection.
 */
public class ServerStatusPinger {
    private final List<Socket> connections = new CopyOnWriteArrayList<>();

    public void pingServer(ServerData data, Runnable onChange, Runnable onFailed) {
        ServerAddress address = ServerAddress.parseString(data.ip);
        try (Socket socket = new Socket()) {
            connections.add(socket);
            socket.connect(new InetSocketAddress(address.getHost(), address.getPort()));
            data.motd = Component.literal(new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            onChange.run();
        } catch (IOException e) {
            onFailed.run();
        }
    }

    public void removeAll() {
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        connections.clear();
    }
}
