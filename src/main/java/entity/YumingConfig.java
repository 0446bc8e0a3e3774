/*
 * The fields are private and have getters only, so they are filled by reflection, as in Gson
 * parsing. Each field stays null when the text lacks its key.
 */
package entity;

/** What an OSS config file holds once decrypted: the domains and the default URL and OSS. */
public final class YumingConfig {
    private String yuming;
    private String defaulturl;
    private String defaultoss;

    public String getYuming() {
        return yuming;
    }

    public String getDefaulturl() {
        return defaulturl;
    }

    public String getDefaultoss() {
        return defaultoss;
    }
}
