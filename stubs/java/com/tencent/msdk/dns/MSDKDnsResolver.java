/*
 * Stand-in for the Tencent HTTP DNS SDK: resolves through this machine's resolver instead of the
 * HTTP DNS service. Answers "ipv4;ipv6" with "0" for a part that has no address.
 */
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

public final class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();
    private DnsConfig config;

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        this.config = config;
    }

    public String getAddrByName(String host) {
        if (config == null || config.dnsId.isEmpty() || config.dnsKey.isEmpty()) {
            return "0;0";
        }
        String ipv4 = "0";
        String ipv6 = "0";
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address && ipv4.equals("0")) {
                    ipv4 = address.getHostAddress();
                } else if (address instanceof Inet6Address && ipv6.equals("0")) {
                    ipv6 = address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        if (config.reporter instanceof dns.DnsReporter) {
            ((dns.DnsReporter) config.reporter).report(host, ipv4 + ";" + ipv6);
        }
        return ipv4 + ";" + ipv6;
    }
}
