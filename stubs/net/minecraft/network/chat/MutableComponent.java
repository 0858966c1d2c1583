// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    // A literal when args is null, else a translation key with its arguments
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        // String.format throws on a bad pattern or too few arguments, where Minecraft shows the
        // raw key instead.
        StringBuilder string = new StringBuilder(args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args));
        for (Component sibling : siblings) {
            string.append(sibling.getString());
        }
        return string.toString();
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public MutableComponent plainCopy() {
        return new MutableComponent(text, args);
    }
}
