/*
 * Pairs an integer mode with an enabled flag, ranks such pairs through isPreferableTo, and turns a
 * pair into a codec adapter. createAdapter needs SDK 23 or later for the asynchronous factory and
 * then uses it only for mode 1, or for mode 0 on SDK 31 and up; every other case builds a
 * synchronous factory with argument 16. The static constants and VALUES are shared instances, and
 * both fields stay public and writable.
 */
package app.compat;

import java.io.IOException;

import asynccodec.AsyncAdapterFactory;

import util.Logger;
import util.MimeTypeUtils;
import util.Util;

/** Ordered mode constants that also serve as a MediaCodec adapter factory. */
public final class CodecAdapterMode implements codec.AdapterFactory {
    public CodecAdapterMode(int modeIn, boolean enabledIn) {
        this.mode = modeIn;
        this.enabled = enabledIn;
    }

    /**
     * Kind 1 gives mode 1, unflagged. Kind 2 sets only the mode, to 0. Any other kind leaves both
     * fields at their Java defaults, mode 0 and enabled false, so kind 2 and unknown kinds build
     * the same pair.
     */
    public CodecAdapterMode(int kind) {

        switch (kind) {

            case 1 ->  {
                this.mode = 1;
                this.enabled = false;
            }
            case 2 ->  {
                this.mode = 0;
            }
        }
    }

    /** Lower mode wins; on equal modes only an unflagged entry (or MODE_9_ENABLED) counts. */
    public boolean isPreferableTo(CodecAdapterMode other) {
        // Example: (10,false) against (10,true) gives true, but (10,true) against (10,false) gives
        // false. (3,true) against (4,false) gives true on mode alone.
        return this.mode < other.mode || (!this.enabled || MODE_9_ENABLED == this) && this.mode == other.mode;
    }

    @Override
    public codec.CodecAdapter createAdapter(codec.AdapterConfig configuration) throws IOException {
        // Example: DEFAULT is synchronous on SDK 30 and asynchronous on SDK 31. Modes 2 and above
        // are synchronous on every SDK.
        if (Util.SDK_INT >= 23 && (this.mode == 1 || this.mode == 0 && Util.SDK_INT >= 31)) {
            int trackType = MimeTypeUtils.getTrackType(configuration.format.sampleMimeType);
            Logger.warn("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type "
                    + Util.getTrackTypeString(trackType));
            return new AsyncAdapterFactory(trackType, this.enabled).create(configuration);
        }
        return new synccodec.SyncAdapterFactory(16).create(configuration);
    }

    public int mode;
    public boolean enabled;
    public static final CodecAdapterMode DEFAULT = new CodecAdapterMode(0, false);
    public static final CodecAdapterMode ASYNC = new CodecAdapterMode(2, false);
    public static final CodecAdapterMode ASYNC_FALLBACK = new CodecAdapterMode(4, false);
    public static final CodecAdapterMode MODE_6_DISABLED = new CodecAdapterMode(6, false);
    public static final CodecAdapterMode MODE_9_ENABLED = new CodecAdapterMode(9, true);
    public static final CodecAdapterMode[] VALUES = {DEFAULT, new CodecAdapterMode(1, true), ASYNC, new CodecAdapterMode(3, true), ASYNC_FALLBACK, new CodecAdapterMode(5, true), MODE_6_DISABLED, new CodecAdapterMode(7, true), new CodecAdapterMode(8, false), MODE_9_ENABLED, new CodecAdapterMode(10, false), new CodecAdapterMode(10, true)};
}
