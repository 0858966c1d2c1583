/*
 * Mod entry point that logs a greeting, runs the shared initialisation, then registers a config
 * screen factory so NeoForge can open ModConfigScreen on top of the calling parent screen.
 */
package lantevel.oneclickplay;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import lantevel.oneclickplay.client.gui.ModConfigScreen;

@Mod(Constants.MOD_ID)
public class Oneclickplay {

    public Oneclickplay(IEventBus eventBus, ModContainer container) {
        Constants.LOG.info("Hello NeoForge world!");
        CommonClass.init();
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new ModConfigScreen(parent));
    }
}
