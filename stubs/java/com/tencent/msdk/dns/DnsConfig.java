/* Stand-in for the Tencent HTTP DNS SDK: the resolver's configuration. */
package com.tencent.msdk.dns;

public final class DnsConfig {
    public final String dnsId;
    public final String dnsKey;
    public final Object reporter;

    private DnsConfig(String dnsId, String dnsKey, Object reporter) {
        this.dnsId = dnsId;
        this.dnsKey = dnsKey;
        this.reporter = reporter;
    }

    public static final class Builder {
        private String dnsId = "";
        private String dnsKey = "";
        private Object reporter;

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            this.dnsKey = dnsKey;
            return this;
        }

        /** The stand-in has one channel, this machine's resolver. */
        public Builder desHttp() {
            return this;
        }

        public Builder reporter(Object reporter) {
            this.reporter = reporter;
            return this;
        }

        /**
         * The level is ignored here, whereas the SDK's builder sets its log level with it.
         */
        public Builder logLevel(int level) {
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(dnsId, dnsKey, reporter);
        }
    }
}
