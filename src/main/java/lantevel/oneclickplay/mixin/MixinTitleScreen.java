/*
 * Adds quick-access buttons to the title screen for recent servers and recent worlds, which
 * QuickAccessManager supplies. The buttons are added after the screen's own init. Servers sit in a
 * column to the right of centre and worlds in a column to the left, each within three fixed
 * 40-pixel slots. Server pinging starts once the buttons exist and stops when the screen is
 * removed.
 */
package lantevel.oneclickplay.mixin;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lantevel.oneclickplay.client.QuickAccessManager;
import lantevel.oneclickplay.client.ServerPingHelper;
import lantevel.oneclickplay.client.WorldServerEntry;
import lantevel.oneclickplay.client.gui.QuickAccessButton;
import lantevel.oneclickplay.config.ModConfig;

@Mixin(TitleScreen.class)
public abstract class MixinTitleScreen extends Screen {
    protected MixinTitleScreen(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        oneClickPlay$addQuickAccessButtons();
    }

    /**
     * Stops the pinging that the button setup started, when the title screen is removed.
     */
    @Inject(method = "removed", at = @At("HEAD"))
    private void onRemoved(CallbackInfo ci) {
        ServerPingHelper.stopPinging();
    }

    @Unique
    private void oneClickPlay$addQuickAccessButtons() {
        List<WorldServerEntry> recentWorlds = QuickAccessManager.getRecentWorlds();
        List<WorldServerEntry> recentServers = QuickAccessManager.getRecentServers();

        int centerX = this.width / 2;
        int startY = this.height / 4 + 5;
        int buttonSpacing = 40;
        int maxSlots = 3; // 固定3个显示槽位

        // 右侧显示服务器
        int serverX = centerX + 105;
        // Bottom-aligns the entries within the three slots. With 2 servers the offset is (3-2)*40
        // = 40, so they sit at startY+40 and startY+80 and the top slot stays empty.
        int serverOffset = (maxSlots - recentServers.size()) * buttonSpacing;

        for (int i = 0; i < recentServers.size(); i++) {
            WorldServerEntry server = recentServers.get(i);
            int y = startY + serverOffset + i * buttonSpacing;
            // The lambda captures this iteration's entry, so each button joins its own server.
            QuickAccessButton button = new QuickAccessButton(
                    serverX, y, server,
                    btn -> QuickAccessButton.joinServer(server.getIdentifier())
            );
            addRenderableWidget(button);
        }

        // 左侧显示存档 - 从右边缘开始计算
        int worldButtonWidth = ModConfig.getInstance().worldButtonWidth;
        int worldRightEdge = centerX - 105; // 右边缘位置
        int worldX = worldRightEdge - worldButtonWidth; // 存档按钮的起始位置
        int worldOffset = (maxSlots - recentWorlds.size()) * buttonSpacing;

        for (int i = 0; i < recentWorlds.size(); i++) {
            WorldServerEntry world = recentWorlds.get(i);
            int y = startY + worldOffset + i * buttonSpacing;
            QuickAccessButton button = new QuickAccessButton(
                    worldX, y, world,
                    btn -> QuickAccessButton.joinWorld(world.getIdentifier())
            );
            addRenderableWidget(button);
        }

        // 启动服务器ping功能
        ServerPingHelper.startPingingServers(recentServers);
    }
}
