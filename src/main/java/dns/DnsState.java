/*
 * Static fields shared by the whole process. They stay false and null until something assigns
 * them.
 */
package dns;

import com.tencent.msdk.dns.DnsConfig;

/** Whether HTTP DNS is on, and the configuration the resolver was set up with. */
public final class DnsState {
    public static boolean enabled;
    public static DnsConfig config;

    private DnsState() {
    }
}
