// Stand-in for NeoForge's ModContainer: made by the host for a mod id; loads its lang/en_us.json, holds its extensions.
package net.neoforged.fml;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.chat.Component;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) {
        ModList.get().modIds.add(modId);
        InputStream language = ModContainer.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (language == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(language, StandardCharsets.UTF_8)) {
            // Keys go straight into the shared map, a later container overwriting equal keys;
            // Minecraft reads languages on resource reload.
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensions.get(point)));
    }
}
