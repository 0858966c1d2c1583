// Stand-in for Minecraft's ConnectScreen: names the server; no game server, so no connection.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.TransferState;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen(ServerAddress address) {
        super(Component.literal("Connecting to " + address.getHost() + ":" + address.getPort()));
    }

    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data,
                                       boolean quickPlay, TransferState transferState) {
        // The parent, the server data and both flags are ignored.
        minecraft.setScreen(new ConnectScreen(address));
    }
}
