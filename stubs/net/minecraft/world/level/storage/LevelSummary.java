// Stand-in for Minecraft's LevelSummary.
package net.minecraft.world.level.storage;

public class LevelSummary {
    private final String levelId;
    private final String levelName;
    private final long lastPlayed;

    LevelSummary(String levelId, String levelName, long lastPlayed) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.lastPlayed = lastPlayed;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        // Empty stays empty; Minecraft falls back to the id.
        return levelName;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }
}
