/*
 * A 36-pixel-high button for one world or server entry, whose width is taken from ModConfig by
 * entry type. It draws its own translucent background, a one-pixel border, an optional 32x32 icon
 * and text. Worlds show their name on one line. Servers show up to two lines of their wrapped
 * MOTD, or their grey address when there is no MOTD. A server icon that is not yet available is
 * looked up again on every frame. The static joinWorld and joinServer helpers start play from a
 * level id or an address string.
 */
package lantevel.oneclickplay.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import lantevel.oneclickplay.client.QuickAccessManager;
import lantevel.oneclickplay.client.WorldServerEntry;
import lantevel.oneclickplay.config.ModConfig;

public class QuickAccessButton extends Button {
    private static final int BUTTON_HEIGHT = 36;
    private final WorldServerEntry entry;
    private ResourceLocation icon;

    public QuickAccessButton(int x, int y, WorldServerEntry entry, OnPress onPress) {
        // The width is read once here, so config changes only affect buttons created afterwards.
        super(x, y, entry.getType() == WorldServerEntry.EntryType.SERVER
                ? ModConfig.getInstance().serverButtonWidth
                : ModConfig.getInstance().worldButtonWidth,
              BUTTON_HEIGHT, entry.getDisplayName(), onPress, DEFAULT_NARRATION);
        this.entry = entry;
        // entry must be assigned before loadIcon runs, because loadIcon reads it.
        this.loadIcon();

        // Add tooltip
        this.setTooltip(Tooltip.create(Component.translatable(
            entry.getType() == WorldServerEntry.EntryType.WORLD
                ? "oneclickplay.quickaccess.world.tooltip"
                : "oneclickplay.quickaccess.server.tooltip",
            entry.getName()
        )));
    }

    /**
     * A SERVER entry without ServerData keeps a null icon.
     */
    private void loadIcon() {
        if (entry.getType() == WorldServerEntry.EntryType.WORLD) {
            icon = QuickAccessManager.loadWorldIcon(entry.getIdentifier());
        } else if (entry.getType() == WorldServerEntry.EntryType.SERVER && entry.getServerData() != null) {
            icon = QuickAccessManager.loadServerIcon(entry.getServerData());
        }
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();

        // Load icon if needed (retry for servers that might finish loading)
        if (icon == null && entry.getType() == WorldServerEntry.EntryType.SERVER) {
            // While the icon is null, this runs on every frame until the ping supplies icon bytes.
            // World icons are not retried because the file check happens only once.
            this.loadIcon();
        }

        // Background
        int color = this.isHovered ? 0x80FFFFFF : 0x60000000;
        // Colours are ARGB: translucent white on hover, translucent black otherwise.
        guiGraphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, color);

        // Border
        int borderColor = this.isHovered ? 0xFFFFFFFF : 0xFF808080;
        // The top, bottom, left and right one-pixel strips together form the border.
        guiGraphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + 1, borderColor);
        guiGraphics.fill(this.getX(), this.getY() + this.height - 1, this.getX() + this.width, this.getY() + this.height, borderColor);
        guiGraphics.fill(this.getX(), this.getY(), this.getX() + 1, this.getY() + this.height, borderColor);
        guiGraphics.fill(this.getX() + this.width - 1, this.getY(), this.getX() + this.width, this.getY() + this.height, borderColor);

        // Icon
        if (icon != null) {
            RenderSystem.enableBlend();
            // The icon is drawn 2 pixels in from the corner, at 32x32, so it fits the 36-pixel
            // height with a 2-pixel margin on each side.
            guiGraphics.blit(icon, this.getX() + 2, this.getY() + 2, 0.0F, 0.0F, 32, 32, 32, 32);
            RenderSystem.disableBlend();
        }

        // Text rendering (up to 2 lines for servers, 1 line for worlds)
        if (entry.getType() == WorldServerEntry.EntryType.SERVER) {
            renderServerText(guiGraphics, minecraft);
        } else {
            renderWorldText(guiGraphics, minecraft);
        }
    }

    private void renderWorldText(GuiGraphics guiGraphics, Minecraft minecraft) {
        // Text starts at 38 pixels when there is an icon (2 margin + 32 icon + 4 gap), otherwise
        // at 6.
        int textX = this.getX() + (icon != null ? 38 : 6);
        // 9 is the font line height, so the text starts (36 - 9) / 2 = 13 pixels down.
        int textY = this.getY() + (this.height - 9) / 2; // Center vertically

        String displayText = entry.getName();
        // The reserved width covers the left offset plus a 6-pixel right margin; for example, a
        // 200-pixel button with an icon leaves 156 pixels for text.
        int maxTextWidth = this.width - (icon != null ? 44 : 12);
        if (minecraft.font.width(displayText) > maxTextWidth) {
            // The text is cut to the space left after the width of the "..." and then the "..." is
            // appended, so the result stays within maxTextWidth.
            displayText = minecraft.font.plainSubstrByWidth(displayText, maxTextWidth - minecraft.font.width("...")) + "...";
        }

        int textColor = this.active ? 0xFFFFFFFF : 0xFF808080;
        guiGraphics.drawString(minecraft.font, displayText, textX, textY, textColor);
    }

    private void renderServerText(GuiGraphics guiGraphics, Minecraft minecraft) {
        ServerData serverData = entry.getServerData();
        // Without ServerData no text is drawn.
        if (serverData == null) return;

        int textX = this.getX() + (icon != null ? 38 : 6);
        int maxTextWidth = this.width - (icon != null ? 44 : 12);

        // Try to get MOTD from server status
        Component motd = serverData.motd;
        // An empty MOTD string is treated the same as a missing one and falls back to the address.
        if (motd != null && !motd.getString().isEmpty()) {
            Component cleanedMotd = cleanMotdSpaces(motd);

            // Wrap the MOTD to the available width, keeping its formatting
            List<FormattedCharSequence> lines = minecraft.font.split(cleanedMotd, maxTextWidth);

            // The two lines sit at 6 and 16 pixels, a 10-pixel step for 9-pixel glyphs. Any lines
            // beyond the second are dropped without an ellipsis.
            if (lines.size() >= 2) {
                // Two or more lines - show the first two
                int line1Y = this.getY() + 6;
                int line2Y = this.getY() + 6 + 10;

                guiGraphics.drawString(minecraft.font, lines.get(0), textX, line1Y, 0xFFFFFFFF);
                guiGraphics.drawString(minecraft.font, lines.get(1), textX, line2Y, 0xFFFFFFFF);
            } else if (lines.size() == 1) {
                // Single line - center it
                int textY = this.getY() + (this.height - 9) / 2;
                // If the split produces no lines at all, nothing is drawn.
                guiGraphics.drawString(minecraft.font, lines.get(0), textX, textY, 0xFFFFFFFF);
            }
        } else {
            // Fallback to IP if no MOTD
            int textY = this.getY() + (this.height - 9) / 2;
            // The address is truncated with "..." using the same width rule as world names, and
            // drawn in grey.
            String ip = serverData.ip;
            if (minecraft.font.width(ip) > maxTextWidth) {
                ip = minecraft.font.plainSubstrByWidth(ip, maxTextWidth - minecraft.font.width("...")) + "...";
            }
            guiGraphics.drawString(minecraft.font, ip, textX, textY, 0xFF808080);
        }
    }

    /**
     * Recursively replaces runs of three or more spaces with a single space while keeping the
     * styles; for example, "A    B" becomes "A B", and two spaces are left alone. Runs that are
     * split across siblings are not merged. An unchanged leaf is returned as the same object.
     */
    private Component cleanMotdSpaces(Component component) {
        // If component has no siblings (simple component), just clean its string
        if (component.getSiblings().isEmpty()) {
            String text = component.getString();
            String cleanedText = text.replaceAll(" {3,}", " ");
            if (!cleanedText.equals(text)) {
                // Building a new literal from getString also resolves any translatable content
                // into fixed text.
                return Component.literal(cleanedText).setStyle(component.getStyle());
            }
            return component;
        }

        // Component has siblings - need to process each piece
        MutableComponent result = Component.empty().setStyle(component.getStyle());

        // The component's own content comes before its siblings
        result.getSiblings().add(cleanMotdSpaces(component.plainCopy()));

        for (Component sibling : component.getSiblings()) {
            // Each sibling is cleaned on its own and appended in its original order.
            result.getSiblings().add(cleanMotdSpaces(sibling));
        }

        return result;
    }

    public static void joinWorld(String levelId) {
        Minecraft minecraft = Minecraft.getInstance();
        // The world is opened by the same level id that QuickAccessManager stores as the
        // identifier.
        minecraft.createWorldOpenFlows().openWorld(levelId, () -> {
            minecraft.setScreen(null);
        });
    }

    public static void joinServer(String address) {
        Minecraft minecraft = Minecraft.getInstance();
        ServerAddress serverAddress = ServerAddress.parseString(address);
        // A new ServerData is built from the raw address and used as both name and address, so the
        // saved list entry is not used. The current screen is passed as the parent screen of the
        // connection screen.
        ServerData serverData = new ServerData(address, address, ServerData.Type.OTHER);
        ConnectScreen.startConnecting(minecraft.screen, minecraft, serverAddress, serverData, false, null);
    }
}
