/*
 * Pings each server entry once on a single background daemon thread. Only one pinger and one
 * thread are kept, in static fields, and every start stops the previous run first. The pinger
 * fills in fields such as motd on the shared ServerData objects, which QuickAccessButton then
 * reads when it draws. The callbacks only log the result.
 */
package lantevel.oneclickplay.client;

import java.util.List;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerStatusPinger;

import lantevel.oneclickplay.Constants;

public class ServerPingHelper {
    private static ServerStatusPinger pinger;
    private static Thread pingThread;

    public static void startPingingServers(List<WorldServerEntry> servers) {
        // The previous thread and pinger are dropped before the static fields are overwritten.
        stopPinging();

        // An empty list leaves both fields null, because stopPinging has already cleared them.
        if (servers.isEmpty()) {
            return;
        }

        pinger = new ServerStatusPinger();

        pingThread = new Thread(() -> {
            for (WorldServerEntry entry : servers) {
                // The flag is checked before each entry, so an interrupt from stopPinging ends the
                // loop between pings.
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }

                if (entry.getType() != WorldServerEntry.EntryType.SERVER || entry.getServerData() == null) {
                    continue;
                }

                try {
                    ServerData serverData = entry.getServerData();

                    // Ping the server in background thread
                    pinger.pingServer(
                        serverData,
                        () -> {
                            Constants.LOG.debug("Pinged server: {} - MOTD: {}", serverData.ip,
                                serverData.motd != null ? serverData.motd.getString() : "null");
                        },
                        () -> {
                            Constants.LOG.debug("Failed to ping server: {}", serverData.ip);
                        }
                    );

                    // Short pause between pings
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep clears the flag, so it is set again before
                    // breaking out of the loop.
                    Thread.currentThread().interrupt();
                    break;
                } catch (Exception e) {
                    // Other errors are logged for that entry only, and the loop moves on to the
                    // next server.
                    Constants.LOG.error("Error pinging server", e);
                }
            }
        }, "OneClickPlay-ServerPinger");

        // A daemon thread does not keep the JVM alive when the game exits.
        pingThread.setDaemon(true);
        pingThread.start();
    }

    public static void stopPinging() {
        // interrupt() only asks the thread to stop. The field is cleared at once without waiting
        // for the thread to finish.
        if (pingThread != null && pingThread.isAlive()) {
            pingThread.interrupt();
            pingThread = null;
        }

        if (pinger != null) {
            // removeAll drops the pinger's open connections before the reference is released.
            pinger.removeAll();
            pinger = null;
        }
    }
}
