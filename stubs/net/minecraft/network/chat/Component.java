// Stand-in for Minecraft's Component: a missing translation key shows as the key.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Component {
    // The loaded language: translation key to English text
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent empty() {
        return literal("");
    }

    String getString();

    List<Component> getSiblings();

    Style getStyle();

    MutableComponent plainCopy();
}
