// Stand-in for Minecraft's LevelStorageSource: the worlds under saves/, each a folder with level.dat
// (a properties file with LevelName and LastPlayed, epoch ms).
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) {
        this.baseDir = baseDir;
    }

    public Path getBaseDir() {
        return baseDir;
    }

    public List<Path> findLevelCandidates() {
        if (!Files.isDirectory(baseDir)) {
            return List.of();
        }
        try (Stream<Path> folders = Files.list(baseDir)) {
            return folders.filter(folder -> Files.exists(folder.resolve("level.dat"))).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompletableFuture<List<LevelSummary>> loadLevelSummaries(List<Path> candidates) {
        List<LevelSummary> summaries = new ArrayList<>();
        for (Path folder : candidates) {
            Properties levelDat = new Properties();
            try (Reader reader = Files.newBufferedReader(folder.resolve("level.dat"))) {
                levelDat.load(reader);
            } catch (IOException e) {
                return CompletableFuture.failedFuture(e);
            }
            String levelId = folder.getFileName().toString();
            summaries.add(new LevelSummary(levelId, levelDat.getProperty("LevelName", levelId),
                Long.parseLong(levelDat.getProperty("LastPlayed", "0"))));
        }
        return CompletableFuture.completedFuture(List.copyOf(summaries));
    }
}
