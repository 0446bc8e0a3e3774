/*
 * Walks the network interfaces in the order the platform gives them and returns the text form of
 * the first IPv4 address that is not loopback.
 */
package config;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** This phone's own IPv4 address. */
public final class NetworkInfo {
    private NetworkInfo() {
    }

    public static String getAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Returned when no address qualifies, and also when enumeration throws, for example if the
        // interface list is null.
        return "127.0.0.1";
    }
}
