/*
 * Writes each lookup's host and result to the debug log under the tag DNS_LOGIC.
 */
package dns;

import android.util.Log;

/** Logs each HTTP DNS lookup. */
public final class DnsReporter {
    public void report(String host, String result) {
        Log.d("DNS_LOGIC", "lookup " + host + " -> " + result);
    }
}
