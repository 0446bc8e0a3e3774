/*
 * Resolves a host through MSDKDnsResolver and passes the outcome to callback.post, which receives
 * either onResolved with the IPv4 part or onFailed.
 */
package task;

import com.tencent.msdk.dns.MSDKDnsResolver;

import check.DnsCallback;

/** Resolves a host through HTTP DNS off the main thread and reports the first IPv4 address. */
public final class DnsResolveTask implements Runnable {
    public final int kind;
    public final String host;
    public final DnsCallback callback;

    public DnsResolveTask(int kind, String host, DnsCallback callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The answer is "ipv4;ipv6", each part "0" when there is none.
        String answer = MSDKDnsResolver.getInstance().getAddrByName(host);
        // Only the text before the first semicolon is used: x;0 gives x, and 0;0 gives 0, which
        // fails. A null answer becomes empty and fails, and an empty answer splits to a single
        // empty part, which also fails.
        String ip = answer == null ? "" : answer.split(";")[0];
        if (ip.isEmpty() || ip.equals("0")) {
            callback.post(callback::onFailed);
        } else {
            callback.post(() -> callback.onResolved(ip));
        }
    }
}
