/*
 * Settings screen that edits the shared ModConfig instance in place and saves after every change.
 * Two buttons cycle the world and server entry counts, and two sliders set the button widths
 * between 100 and 300 pixels. Both Done and onClose return to the parent screen.
 */
package lantevel.oneclickplay.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import lantevel.oneclickplay.config.ModConfig;

public class ModConfigScreen extends Screen {
    private final Screen parent;
    private final ModConfig config;

    public ModConfigScreen(Screen parent) {
        super(Component.literal("OneClickPlay Settings"));
        this.parent = parent;
        // The shared instance is kept, so QuickAccessManager and QuickAccessButton see the new
        // values the next time they read them.
        this.config = ModConfig.getInstance();
    }

    @Override
    protected void init() {
        super.init();

        // Rows start a quarter of the way down the screen and are spaced 24 pixels apart, which
        // gives 20-pixel widgets with 4-pixel gaps.
        int centerX = this.width / 2;
        int startY = this.height / 4;
        int buttonWidth = 310;
        int enumButtonWidth = 155;
        // With a button width of 310 this gives (int)186.0 = 186 pixels.
        int sliderWidth = (int)(buttonWidth * 0.6);

        // Max Worlds Button
        this.addRenderableWidget(Button.builder(
            Component.translatable("oneclickplay.config.maxWorlds", config.maxWorlds.getDisplayName()),
            btn -> {
                // next() advances the option. The label is rebuilt by hand because the button text
                // is not tied to the config.
                config.maxWorlds = config.maxWorlds.next();
                btn.setMessage(Component.translatable("oneclickplay.config.maxWorlds", config.maxWorlds.getDisplayName()));
                config.save();
            })
            .bounds(centerX - enumButtonWidth / 2, startY, enumButtonWidth, 20)
            .build());

        // Max Servers Button
        this.addRenderableWidget(Button.builder(
            Component.translatable("oneclickplay.config.maxServers", config.maxServers.getDisplayName()),
            btn -> {
                config.maxServers = config.maxServers.next();
                // Same cycle, rebuild and save as the worlds button, applied to the server count.
                btn.setMessage(Component.translatable("oneclickplay.config.maxServers", config.maxServers.getDisplayName()));
                config.save();
            })
            .bounds(centerX - enumButtonWidth / 2, startY + 24, enumButtonWidth, 20)
            .build());

        // World Button Width Slider
        this.addRenderableWidget(new AbstractSliderButton(centerX - sliderWidth / 2, startY + 48, sliderWidth, 20,
            Component.translatable("oneclickplay.config.worldWidth", config.worldButtonWidth),
            (config.worldButtonWidth - 100) / 200.0) {
            @Override
            protected void updateMessage() {
                // The label reads the config field, so after applyValue it shows the width just
                // stored.
                this.setMessage(Component.translatable("oneclickplay.config.worldWidth", config.worldButtonWidth));
            }

            @Override
            protected void applyValue() {
                // The slider's 0 to 1 value maps linearly onto 100 to 300 pixels, with the cast
                // truncating; for example, 0.5 gives 200 and 0.999 gives 299. The initial value
                // inverts this, so a width of 200 gives (200 - 100) / 200.0 = 0.5.
                config.worldButtonWidth = (int)(100 + this.value * 200);
                // Saving on every value change means a single drag can write the config many
                // times.
                config.save();
            }
        });

        // Server Button Width Slider
        this.addRenderableWidget(new AbstractSliderButton(centerX - sliderWidth / 2, startY + 72, sliderWidth, 20,
            Component.translatable("oneclickplay.config.serverWidth", config.serverButtonWidth),
            (config.serverButtonWidth - 100) / 200.0) {
            @Override
            protected void updateMessage() {
                this.setMessage(Component.translatable("oneclickplay.config.serverWidth", config.serverButtonWidth));
            }

            @Override
            protected void applyValue() {
                // Same mapping as the world slider: 100 + value * 200, truncated.
                config.serverButtonWidth = (int)(100 + this.value * 200);
                config.save();
            }
        });

        // Done button
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> {
            // Nothing is saved here because each control has already saved its own change.
            this.minecraft.setScreen(parent);
        })
        .bounds(centerX - 100, this.height - 28, 200, 20)
        .build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawing the background and widgets first keeps the title text on top of them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, Component.translatable("oneclickplay.config.title"),
            this.width / 2, 20, 0xFFFFFF);
        // The subtitle is drawn 20 pixels below the title in grey, 0xAAAAAA.
        guiGraphics.drawCenteredString(this.font, Component.translatable("oneclickplay.config.subtitle"),
            this.width / 2, 40, 0xAAAAAA);
    }

    @Override
    public void onClose() {
        // Escape also returns to the parent screen instead of closing all screens.
        this.minecraft.setScreen(parent);
    }
}
