/*
 * Holds the key alias and public key for the selected environment as mutable statics, and stores
 * the chosen environment number in the "Debug" preference store under "ipStatus".
 * ApiConfig.switchEnvironment calls applyEnvironmentKeys. getIpStatus returns the last stored
 * number, or 0 if none was stored.
 */
package app.config;

import app.prefs.PreferenceStore;

public abstract class AppEnvKeys {

    /**
     * These defaults equal the default branch, so they match the production API defaults in
     * ApiConfig.
     */
    public static String keyAlias = "YOUR_PROD_APP_ID";

    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTXAUCEqm3pB7YCFXUNZuB2oyGTGDREA4qcQdtVUDGbmXUBLROOcOc7dKiY1FZgW0OdbYZ/EY3VOUc6sp94pfF60WTshdHqXRsAN4R2gVyT+S7Glj5W1h9iFntx4o4FYooNk0jzOn2pUsBNHEte9etT3ROIIvxPQVGqWtUKipRmwIDAQAB";

    public static int getIpStatus() {
        return PreferenceStore.get("Debug").getInt("ipStatus", 0);
    }

    /**
     * Codes 2, 6, 7, 8 and 9 share one alias and key, code 1 has its own, and every other value,
     * including 0 and 11, gets the default pair. The raw number is stored after the keys change,
     * even when it hit the default, so getIpStatus returns exactly what was passed in.
     */
    public static void applyEnvironmentKeys(int environment) {
        switch (environment) {
            case 1:
                keyAlias = "YOUR_DEV_APP_ID";
                publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC++jQgqEk08Y9DHgRzauLozkx0fqEG7Nfcj1awEfAeA23MNxm+lv7w7C9ltUYn7R6ycACJJ9NwG2A67PcA51fWCkhaM1UroLWSA9OYTKGlEO/XDeKHc7yecwEvTGwTa5nv6kBhBHQjFjqxxJrdfKJO0I19yjIM5ATTpAEp/j5I7QIDAQAB";
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                keyAlias = "YOUR_FAT_APP_ID";
                publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBaK82/ZVAy67R1asa8yCKIyo5xaoD9FWt4kUj4znWYBR8+oiMCjWrNBrQBeLK8DnIakNMC8n75B6x8gUuWg+pPvzyTzDPPG4oCjEeVzh52fLH3AoJ+KmIHJzcjlEALQe/vDrPTky+Tl0gpQwU3vlrhj7pbd3MA0nGGYkL34sawwIDAQAB";
                break;
            case 2:
                keyAlias = "YOUR_FAT_APP_ID";
                publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBaK82/ZVAy67R1asa8yCKIyo5xaoD9FWt4kUj4znWYBR8+oiMCjWrNBrQBeLK8DnIakNMC8n75B6x8gUuWg+pPvzyTzDPPG4oCjEeVzh52fLH3AoJ+KmIHJzcjlEALQe/vDrPTky+Tl0gpQwU3vlrhj7pbd3MA0nGGYkL34sawwIDAQAB";
                break;
            default:
                keyAlias = "YOUR_PROD_APP_ID";
                publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTXAUCEqm3pB7YCFXUNZuB2oyGTGDREA4qcQdtVUDGbmXUBLROOcOc7dKiY1FZgW0OdbYZ/EY3VOUc6sp94pfF60WTshdHqXRsAN4R2gVyT+S7Glj5W1h9iFntx4o4FYooNk0jzOn2pUsBNHEte9etT3ROIIvxPQVGqWtUKipRmwIDAQAB";
        }
        PreferenceStore.get("Debug").putInt("ipStatus", environment);
    }
}
