/*
 * Gathers thin static wrappers over Android view, window-insets, accessibility, notification,
 * storage, media, tracing and SSL APIs, each forwarding to a single platform call. The insets
 * helpers work as a group: create Insets, set them on a WindowInsets.Builder, then build. The SSL
 * helpers act on a socket or parameter object that the caller configures before the handshake and
 * reads after it.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Environment;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** Static wrappers around platform view, insets, notification, media and SSL APIs. */
public abstract class PlatformViewHelper {
    /**
     * Values from the two setters below reach the result only if they are applied to the builder
     * before this call.
     */
    public static WindowInsets buildWindowInsets(WindowInsets.Builder b) { return b.build(); }
    public static void setSystemWindowInsets(WindowInsets.Builder b, Insets i) { b.setSystemWindowInsets(i); }
    public static void setStableInsets(WindowInsets.Builder b, Insets i) { b.setStableInsets(i); }
    /**
     * Arguments run left, top, right, bottom, so Insets.of(0, 24, 0, 48) reserves 24 pixels at the
     * top and 48 at the bottom.
     */
    public static Insets createInsets(int l, int t, int r, int bt) { return Insets.of(l, t, r, bt); }
    /**
     * Returns new insets reduced by the given amounts. WindowInsets is immutable, so w keeps its
     * values.
     */
    public static WindowInsets inset(WindowInsets w, int l, int t, int r, int bt) { return w.inset(l, t, r, bt); }
    public static Insets getMandatorySystemGestureInsets(WindowInsets w) { return w.getMandatorySystemGestureInsets(); }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View v) { return v.getAccessibilityDelegate(); }
    /**
     * Sets all four bounds at once without a layout pass.
     */
    public static void setLeftTopRightBottom(View v, int l, int t, int r, int bt) { v.setLeftTopRightBottom(l, t, r, bt); }
    public static void setTransitionAlpha(View v, float a) { v.setTransitionAlpha(a); }
    public static float getTransitionAlpha(View v) { return v.getTransitionAlpha(); }
    /**
     * The visibility comes first here, reversing the platform call's order of receiver, then
     * value.
     */
    public static void setTransitionVisibility(int vis, View v) { v.setTransitionVisibility(vis); }
    public static void saveAttributeDataForStyleable(View v, Context c, int[] styleable, AttributeSet atts, TypedArray t, int def, int defRes) {
        v.saveAttributeDataForStyleable(c, styleable, atts, t, def, defRes);
    }
    public static void transformMatrixToLocal(View v, Matrix m) { v.transformMatrixToLocal(m); }
    public static void transformMatrixToGlobal(View v, Matrix m) { v.transformMatrixToGlobal(m); }

    /**
     * While s is true, layout requests on the group are deferred. Passing false afterwards runs
     * any layout requested in the meantime.
     */
    public static void suppressLayout(ViewGroup vg, boolean s) { vg.suppressLayout(s); }
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageLeft() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT; }
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageUp() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP; }
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageDown() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN; }
    public static AccessibilityNodeInfo.AccessibilityAction getActionPageRight() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT; }

    /**
     * Passing null removes any bubble metadata set earlier on the builder.
     */
    public static void clearBubbleMetadata(Notification.Builder b) { b.setBubbleMetadata(null); }
    public static void setContextual(Notification.Action.Builder b, boolean v) { b.setContextual(v); }
    public static void setAllowSystemGeneratedContextualActions(Notification.Builder b, boolean v) {
        b.setAllowSystemGeneratedContextualActions(v);
    }
    public static boolean isExternalStorageLegacy() { return Environment.isExternalStorageLegacy(); }
    public static Uri setRequireOriginal(Uri u) { return MediaStore.setRequireOriginal(u); }
    public static void closeRetriever(MediaMetadataRetriever r) throws IOException { r.close(); }
    public static boolean isTraceEnabled() { return Trace.isEnabled(); }

    public static boolean isSupportedSocket(SSLSocket s) { return SSLSockets.isSupportedSocket(s); }
    /**
     * Always enables tickets; this helper cannot turn them off. The platform rejects sockets for
     * which isSupportedSocket reports false, so check that first.
     */
    public static void setUseSessionTickets(SSLSocket s) { SSLSockets.setUseSessionTickets(s, true); }
    public static void setApplicationProtocols(SSLParameters p, String[] protos) { p.setApplicationProtocols(protos); }
    /**
     * Null before the handshake decides a protocol, and an empty string when none was negotiated.
     */
    public static String getApplicationProtocol(SSLSocket s) { return s.getApplicationProtocol(); }

}
