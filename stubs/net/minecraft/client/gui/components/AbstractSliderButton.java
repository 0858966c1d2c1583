// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from the mouse x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    @Override
    protected void onClick(double mouseX) {
        // Uses the full width; Minecraft leaves 4 pixels at each end.
        value = Math.min(1.0, Math.max(0.0, (mouseX - getX()) / width));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
