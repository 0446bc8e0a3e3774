/*
 * A static folder path shared by the app. It is empty until it is assigned.
 */
package download;

/** Where the update download is written (set by MyApplication). */
public final class DownloadUtil {
    public static String downloadDir = "";

    private DownloadUtil() {
    }
}
