/*
 * A callback with one hook, called when the download fails.
 */
package download;

/** Follows the update download. */
public interface DownloadListener {
    void onDownloadFailed();
}
