/*
 * Answers IPlatformHelper from NeoForge: a fixed platform name, whether a mod id is in the loaded
 * mod list, and development mode as the opposite of FMLEnvironment.production.
 */
package lantevel.oneclickplay.platform;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;

import lantevel.oneclickplay.platform.services.IPlatformHelper;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLEnvironment.production;
    }
}
