/*
 * Finds the first IPlatformHelper registered through ServiceLoader and logs its platform and
 * environment names; orElseThrow throws if none is registered.
 */
package lantevel.oneclickplay;

import java.util.ServiceLoader;

import lantevel.oneclickplay.platform.services.IPlatformHelper;

public class CommonClass {
    public static void init() {
        IPlatformHelper platform = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();
        Constants.LOG.info("Hello from {} in a {} environment!", platform.getPlatformName(), platform.getEnvironmentName());
    }
}
