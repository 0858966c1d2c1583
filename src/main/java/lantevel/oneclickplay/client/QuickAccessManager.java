/*
 * Builds quick-access entries for the most recently played single-player worlds and the saved
 * multiplayer servers, each list capped by a count from ModConfig. It also turns a world's icon
 * file or a server's stored icon bytes into a registered dynamic texture for QuickAccessButton.
 * The two list loaders catch any exception and return whatever entries were collected before it.
 * The icon loaders return null when there is no usable icon.
 */
package lantevel.oneclickplay.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;

import lantevel.oneclickplay.Constants;
import lantevel.oneclickplay.config.ModConfig;

public class QuickAccessManager {

    public static List<WorldServerEntry> getRecentWorlds() {
        List<WorldServerEntry> worlds = new ArrayList<>();

        try {
            Minecraft minecraft = Minecraft.getInstance();
            LevelStorageSource levelSource = minecraft.getLevelSource();

            // join() blocks the calling thread until the summaries are loaded. The result is
            // copied into an ArrayList so that it can be sorted.
            List<LevelSummary> summaries = new ArrayList<>(levelSource.loadLevelSummaries(levelSource.findLevelCandidates()).join());
            // This sorts by last-played time, newest first, so index 0 is the most recent world;
            // for example, times 300, 100 and 200 become 300, 200, 100.
            summaries.sort(Comparator.comparingLong(LevelSummary::getLastPlayed).reversed());

            int maxEntries = ModConfig.getInstance().maxWorlds.getCount();
            // The cap is the smaller of the configured count and the number of worlds; for
            // example, a count of 5 with 3 worlds adds 3 entries, and a count of 0 adds none.
            for (int i = 0; i < Math.min(maxEntries, summaries.size()); i++) {
                LevelSummary summary = summaries.get(i);
                // The identifier is the level id, which loadWorldIcon uses as the save folder name
                // and joinWorld uses to open the world.
                worlds.add(new WorldServerEntry(
                    summary.getLevelName(),
                    Component.literal(summary.getLevelName()),
                    WorldServerEntry.EntryType.WORLD,
                    summary.getLevelId()
                ));
            }
        } catch (Exception e) {
            // Entries added before the failure are still returned.
            Constants.LOG.error("Failed to load recent worlds", e);
        }

        return worlds;
    }

    public static List<WorldServerEntry> getRecentServers() {
        List<WorldServerEntry> servers = new ArrayList<>();

        try {
            Minecraft minecraft = Minecraft.getInstance();
            // A fresh ServerList is read on each call, so entries follow the stored list order
            // rather than any play time.
            ServerList serverList = new ServerList(minecraft);
            serverList.load();

            int maxEntries = ModConfig.getInstance().maxServers.getCount();
            for (int i = 0; i < Math.min(maxEntries, serverList.size()); i++) {
                ServerData serverData = serverList.get(i);
                // The identifier is the stored address, and the ServerData object is kept so the
                // pinger and the icon loader can work on it.
                servers.add(new WorldServerEntry(
                    serverData.name,
                    Component.literal(serverData.name),
                    WorldServerEntry.EntryType.SERVER,
                    serverData.ip,
                    serverData
                ));
            }
        } catch (Exception e) {
            Constants.LOG.error("Failed to load recent servers", e);
        }

        return servers;
    }

    /**
     * Each successful call registers a new texture. The name comes from levelId.hashCode(), so
     * different ids with equal hashes share one location, and a negative hash puts a minus sign in
     * the path.
     */
    public static ResourceLocation loadWorldIcon(String levelId) {
        try {
            Minecraft minecraft = Minecraft.getInstance();
            Path iconPath = minecraft.getLevelSource().getBaseDir()
                .resolve(levelId)
                .resolve("icon.png");

            // A missing icon file returns null without logging.
            if (!Files.exists(iconPath)) {
                return null;
            }

            // try-with-resources closes the stream once NativeImage.read has consumed it.
            try (InputStream inputStream = Files.newInputStream(iconPath)) {
                NativeImage nativeImage = NativeImage.read(inputStream);
                DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
                ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, "world_icon_" + levelId.hashCode());
                minecraft.getTextureManager().register(resourceLocation, dynamicTexture);
                return resourceLocation;
            }
        } catch (IOException e) {
            // Only IOException is caught here, so a read or decode error gives null, while other
            // runtime exceptions propagate to the caller.
            Constants.LOG.debug("No icon found for world: {}", levelId);
            return null;
        }
    }

    /**
     * The icon bytes stay null until a ping has supplied them, and returning null lets
     * QuickAccessButton try again on later frames.
     */
    public static ResourceLocation loadServerIcon(ServerData serverData) {
        if (serverData.getIconBytes() == null) {
            return null;
        }

        try {
            Minecraft minecraft = Minecraft.getInstance();
            NativeImage nativeImage = NativeImage.read(serverData.getIconBytes());
            DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
            // The texture name is keyed by the address hash, so buttons for the same address map
            // to the same location.
            ResourceLocation resourceLocation = ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, "server_icon_" + serverData.ip.hashCode());
            minecraft.getTextureManager().register(resourceLocation, dynamicTexture);
            return resourceLocation;
        } catch (Exception e) {
            Constants.LOG.debug("Failed to load server icon for: {}", serverData.ip);
            return null;
        }
    }
}
