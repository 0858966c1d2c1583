// Stand-in for Minecraft's LevelStorageSource: worlds are saves/<id>/level.dat, properties LevelName and LastPlayed.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) {
        this.baseDir = baseDir;
    }

    public Path getBaseDir() {
        return baseDir;
    }

    public List<Path> findLevelCandidates() {
        File[] folders = baseDir.toFile().listFiles(folder -> new File(folder, "level.dat").exists());
        return folders == null ? List.of() : Arrays.stream(folders).map(File::toPath).toList();
    }

    public CompletableFuture<List<LevelSummary>> loadLevelSummaries(List<Path> candidates) {
        List<LevelSummary> summaries = new ArrayList<>();
        for (Path folder : candidates) {
            Properties levelDat = new Properties();
            try (Reader reader = Files.newBufferedReader(folder.resolve("level.dat"))) {
                levelDat.load(reader);
            } catch (IOException e) {
                // One unreadable level.dat fails the whole result, where Minecraft still lists the
                // other worlds.
                return CompletableFuture.failedFuture(e);
            }
            String levelId = folder.getFileName().toString();
            summaries.add(new LevelSummary(levelId, levelDat.getProperty("LevelName", levelId),
                Long.parseLong(levelDat.getProperty("LastPlayed", "0"))));
        }
        // Completes at once, where Minecraft loads summaries on a background executor.
        return CompletableFuture.completedFuture(List.copyOf(summaries));
    }
}
