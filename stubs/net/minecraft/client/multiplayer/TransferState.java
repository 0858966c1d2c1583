// Stand-in for Minecraft's TransferState: the state carried over a server transfer; none here.
package net.minecraft.client.multiplayer;

public class TransferState {
}
