/*
 * Holds the mod id, display name and a logger named after the display name, which the other
 * classes share.
 */
package lantevel.oneclickplay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "oneclickplay";
    public static final String MOD_NAME = "OneClickPlay";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
