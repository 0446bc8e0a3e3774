/*
 * Wraps many small adapters in one class: the constructor sets an integer kind and a target
 * object, and each method casts target to the type it needs. Several constructors choose the
 * target's implementation by SDK level. The methods forward menu selection events, post and cancel
 * delayed menu dispatches on a Broadcaster's handler, pass window insets to CoordinatorLayout
 * children, merge resolved IPs into a DNS cache, hand IME content to a View, and build text or
 * config warnings. A method called on a wrapper whose target has a different type throws
 * ClassCastException. A static helper decodes base64 image data URLs into a stream.
 */
package app.content;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;
import com.tencent.msdk.dns.core.stat.AbsStatistics;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import transport.Connector;
import transport.ResponseCallback;
import transport.Pipeline;
import transport.Formatter;

import input.InputContentInfoLegacy;

import listener.ContentListener;

import adapter.ItemChildClickListener;

import recycler.Callback;
import recycler.Dispatcher;
import recycler.RecyclerAdapter;
import recycler.Host;
import recycler.Task;

import compat.ClipDataPayload;
import compat.Impl29;
import compat.WindowInsetsCompat;
import compat.Impl30;
import compat.Impl21;
import compat.DisplayCutout;
import compat.ViewCompat;
import compat.ViewCompatCallback;

import menu.Broadcaster;
import menu.Entry;
import menu.MenuBuilder;
import menu.Selection;
import menu.SelectionListener;
import menu.MenuItemCallback;
import menu.SubMenuBuilder;

import config.Logger;
import config.ServiceConfig;

import holder.ContentInfoHolder;
import holder.Source;

import auth.Credential;

import presenter.Dispatchable;
import presenter.Params;
import presenter.Presenter;
import presenter.Sender;

import tracking.DispatchRunnable;
import tracking.Registry;
import tracking.Tracker;

import inputcontent.InputContentCompat;
import inputcontent.InputContentInfoApi25;

import descriptor.Descriptor;

import provider.InstanceSource;

import digest.DigestWrapper;

import tab.TabItem;

import layout.CoordinatorParams;

import dns.DnsResolver;

import address.IpValidator;

import cache.DnsCache;

/**
 * 轻量封装与适配层，将项目中各组件的薄适配器聚合为单一类。
 * 通过 kind 字段区分不同职责。
 */
public final class Wrapper implements Tracker, Dispatchable, SelectionListener, MenuItemCallback, Sender, ViewCompatCallback, ItemChildClickListener, ContentListener, RecyclerAdapter, Callback {

    public static Wrapper instance;

    // kind 取值：
    // 1  无操作占位  2  Tracker 委托  11  ContentInfo 封装  12  WindowInsetsCompat 构建器
    // 13 InputContentInfo 封装  15  ViewOverlay 封装  19  服务配置
    // 20 StringBuilder 委托  22、23  实例创建  29  嵌套包装（kind 28）
    public final int kind;
    /**
     * The wrapped object, whose type depends on kind; each method casts it without checking, so
     * callers must pair methods with a wrapper built for them.
     */
    public Object target;

    /**
     * Only kinds 1, 12, 20 and 29 get a target here; any other kind leaves target null until it is
     * assigned. For kind 29 the target is a kind 28 wrapper holding a back reference to this one.
     */
    public Wrapper(int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.target = null;
        } else if (kind == 12) {
            // R (API 30) and above uses Impl30, Q (API 29) uses Impl29, and anything older falls
            // back to Impl21.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.R) {
                this.target = new Impl30();
            } else if (sdk >= Build.VERSION_CODES.Q) {
                this.target = new Impl29();
            } else {
                this.target = new Impl21();
            }
        } else if (kind == 20) {
            this.target = new StringBuilder();
        } else if (kind == 29) {
            this.target = new Wrapper(28, this);
        }
    }

    /**
     * Stores the target as given, with no check that its type fits the kind.
     */
    public Wrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Wrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 13;
        // API 25 (N_MR1) and above uses InputContentInfoApi25; older levels use the legacy holder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new InputContentInfoLegacy(contentUri, description, linkUri, 6, 0);
        }
    }

    public Wrapper(ViewGroup group) {
        this.kind = 15;
        // The group must be non-null, since its overlay is read at construction.
        this.target = group.getOverlay();
    }

    public Wrapper(String name) {
        this.kind = 19;
        // Kind 19 backs getTitle, getConfig, reportInvalidValue and setLaunchDurationMillis, which
        // all read the ServiceConfig.
        this.target = new ServiceConfig(name);
    }

    public Wrapper(Wrapper inner) {
        // Kind 2 makes updateDnsIps forward to the inner wrapper after clearing the host from the
        // pending set.
        this.kind = 2;
        this.target = inner;
    }

    public Wrapper(WindowInsetsCompat insets) {
        this.kind = 12;
        // Uses the same SDK split as the kind 12 no-argument constructor, but seeds the
        // implementation with existing insets.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.R) {
            this.target = new Impl30(insets);
        } else if (sdk >= Build.VERSION_CODES.Q) {
            this.target = new Impl29(insets);
        } else {
            this.target = new Impl21(insets);
        }
    }

    public Wrapper(ContentInfoHolder holder) {
        this.kind = 11;
        this.target = holder;
    }

    /**
     * Only the text before the first comma is checked. For "data:image/png;base64,..." the
     * metadata "data:image/png;base64" passes both checks, and everything after that comma is
     * decoded. Input that is not valid base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String metadata = dataUrl.substring(0, commaIndex);
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String content = dataUrl.substring(commaIndex + 1);
        byte[] decodedBytes = Base64.decode(content, Base64.DEFAULT);

        return new ByteArrayInputStream(decodedBytes);
    }

    @Override
    public Object create() {
        // Kind 22 builds a Pipeline from a Source and kind 23 a Connector from Params. Any other
        // kind returns a fresh SHA-256 digest wrapper, and a missing algorithm is rethrown
        // unchecked.
        switch (kind) {
            case 22:
                Source source = (Source) target;
                return new Pipeline((Descriptor) source.target, (Credential) source.instance);
            case 23:
                Params params = (Params) target;
                return new Connector((InstanceSource) params.hostRef, (InstanceSource) params.portRef, (InstanceSource) params.timeoutRef, (InstanceSource) params.retryRef, (Formatter) params.formatter, (ResponseCallback) params.responseCallback, (Credential) params.pipeline);
            default:

                try {
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public String toString() {
        // Kind 20 returns the text collected by appendLine; other kinds use Object's default.
        switch (kind) {
            case 20:
                // 委托 StringBuilder 的 toString
                return ((StringBuilder) target).toString();
        }
        return super.toString();
    }

    @Override
    public void onSelectionChanged(MenuBuilder menu, boolean selected) {
        // A submenu's presenter is deactivated before the event is forwarded. A null listener
        // drops the event.
        if (menu instanceof SubMenuBuilder) {
            menu.getPresenter().setActive(false);
        }
        SelectionListener listener = ((Presenter) target).listener;
        if (listener != null) {
            listener.onSelectionChanged(menu, selected);
        }
    }

    public void reportInvalidValue(String key) {
        // With key "apiKey" this logs "Invalid null value supplied to config.apiKey, ignoring". It
        // needs a kind 19 target.
        getConfig().warn("Invalid null value supplied to config." + key + ", ignoring");
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The click listener must be a Wrapper whose target is a Toolbar. The method returns false
        // whatever it finds, so the event is reported as unhandled.
        Object clickListener = ((ActionMenuView) target).mOnMenuItemClickListener;
        if (clickListener != null) {
            Toolbar toolbar = (Toolbar) ((Wrapper) clickListener).target;
            toolbar.getClass();
        }
        return false;
    }

    public void setLaunchDurationMillis(long millis) {
        // Zero and above are stored. A negative value such as -5 keeps the previous setting and
        // logs a warning ending "Supplied value is -5".
        if (millis >= 0L) {
            ((ServiceConfig) target).launchDurationMillis = millis;
        } else {
            getConfig().warn("Invalid configuration value detected. Option launchDurationMillis should be a positive long value." + "Supplied value is " + millis);
        }
    }

    public Logger getConfig() {
        return ((ServiceConfig) target).logger;
    }

    @Override
    public Task createCallback(Host host) {
        // The host is ignored, and the target must itself be a Wrapper.
        Wrapper inner = (Wrapper) target;
        return new Dispatcher(1, inner);
    }

    @Override
    public void scheduleDispatch(MenuBuilder menu, Selection selection) {
        Broadcaster broadcaster = (Broadcaster) target;
        // A null token clears every pending message, so only one delayed dispatch is queued at a
        // time.
        broadcaster.handler.removeCallbacksAndMessages(null);
        int index = -1;
        for (int i = 0; i < broadcaster.entries.size(); i++) {
            // Entries are matched by identity. If the menu is not listed, nothing is posted, and
            // the queue has already been cleared.
            if (menu == ((Entry) broadcaster.entries.get(i)).item) {
                index = i;
                break;
            }
        }
        if (index == -1) return;
        // With entries [A, B] and menu A, next is B; with menu B, next is null.
        Entry next = (index + 1 < broadcaster.entries.size()) ? (Entry) broadcaster.entries.get(index + 1) : null;
        DispatchRunnable command = new DispatchRunnable(this, next, selection, menu, 1);
        long at = SystemClock.uptimeMillis() + 200L;
        // The menu is the message token, so removePendingCallbacks(menu) can cancel this post
        // within the 200 ms delay.
        broadcaster.handler.postAtTime(command, menu, at);
    }

    @Override
    public void scrollToTab(Wrapper wrapper) {
        ((XTabLayout) target).scrollTo(((TabItem) wrapper.target).getScrollX(), 0);
    }

    /**
     * Work happens only when the insets differ from the last ones applied. Each child that fits
     * system windows and has a behavior gets the insets in turn, until one consumes them; the
     * insets are returned as the behaviors left them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        // Objects.equals also handles a null mLastInsets, so the first insets always pass.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground;
            // Drawing is skipped only when there is neither a status bar background nor a
            // background drawable.
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);
            DisplayCutout displayCutout = insets.displayCutout;
            // If the cutout is already consumed, no child behavior sees the insets.
            if (!displayCutout.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = coordinatorLayout.getChildAt(index);
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorParams) child.getLayoutParams()).behavior != null) {
                        insets = ((CoordinatorParams) child.getLayoutParams()).behavior
                                .onApplyWindowInsets(coordinatorLayout, child, insets);
                        if (insets.displayCutout.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested whenever the insets change, even if no behavior ran.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void removePendingCallbacks(MenuBuilder menu, MenuItem item) {
        Broadcaster broadcaster = (Broadcaster) target;
        // This removes only messages posted with this menu as token, which are those from
        // scheduleDispatch.
        broadcaster.handler.removeCallbacksAndMessages(menu);
    }

    public void updateDnsIps(String host, String[] oldIps) {
        switch (this.kind) {
            case 2:
                // Kind 2 forwards only when an inner wrapper exists; otherwise the call does
                // nothing.
                if ((Tracker) this.target != null) {
                    // 从待处理集合中移除该域名
                    Registry.pending.remove(host);
                    ((Wrapper) this.target).updateDnsIps(host, oldIps);
                }
                break;
            default:
                LookupResult dnsResult = ((DnsResolver) target).lookup(host);
                // No lookup result leaves the cache unchanged.
                if (dnsResult == null) return;
                ((DnsResolver) target).statistics.getClass();
                // 合并传入的 IP 与解析结果中的有效 IP
                String[] ips = dnsResult.ipSet.ips;
                // The passed IPs keep their order, and valid resolved ones are appended without
                // removing duplicates. Old ["a"] with resolved ["b", "bad"], where "bad" fails
                // validation, gives ["a", "b"]. A null oldIps throws.
                ArrayList<String> list = new ArrayList<>(Arrays.asList(oldIps));
                for (String ip : ips) {
                    if (IpValidator.isValid(ip)) {
                        list.add(ip);
                    }
                }
                String[] merged = list.toArray(new String[list.size()]);
                AbsStatistics stat = (AbsRestDns.Statistics) dnsResult.stat;
                // The statistics object is updated in place, so the old result's stat also shows
                // the merged list.
                stat.ips = merged;
                LookupResult rebuilt = new LookupResult<>(merged, stat);
                // 重建本地 DNS 缓存条目：先移除旧记录再插入更新后的结果
                DnsResolver resolver = (DnsResolver) this.target;
                resolver.getClass();
                // The empty-host check runs only after the lookup and merge.
                if (TextUtils.isEmpty(host)) {
                    throw new IllegalArgumentException("hostname can not be empty");
                }
                DnsCache dnsCache = resolver.cache;
                // The old entry is removed before the rebuilt result is inserted under the same
                // host.
                dnsCache.remove(host);
                dnsCache.put(host, rebuilt);
                break;
        }
    }

    /**
     * The view argument must hold an InputContentCompat (kind 13), and this wrapper's target must
     * be a View.
     */
    public boolean receiveContent(Wrapper view, int flags, Bundle extras) {
        // Permission is requested only on API 25 and above when bit 0 of flags is set; a failure
        // logs and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                ((InputContentCompat) view.target).requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentCompat) view.target).getInputContentInfo();
            if (extras == null) {
                extras = new Bundle();
            } else {
                // Extras are copied so the caller's Bundle is not changed by the added entry.
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds one item, the content URI, under the content's description.
        final ClipData receiveContent = new ClipData(((InputContentCompat) view.target).getDescription(), new ClipData.Item(((InputContentCompat) view.target).getContentUri()));
        final ClipDataPayload entry = new ClipDataPayload(receiveContent, 2);
        entry.linkUri = ((InputContentCompat) view.target).getLinkUri();
        entry.extras = extras;
        final ClipDataPayload payload = new ClipDataPayload(entry);
        // Returns true only when performReceiveContent gives back null.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public void dispatchSelected(MenuBuilder menu) {
        ActionMenuView actionMenuView = (ActionMenuView) target;
        MenuItemCallback menuItemCallback = actionMenuView.mMenuBuilderCallback;
        // Without a builder callback the selection is dropped.
        if (menuItemCallback != null) {
            menuItemCallback.dispatchSelected(menu);
        }
    }

    /**
     * appendLine(5, "port") adds "port=5" and a newline; toString on the same kind 20 wrapper
     * returns every line collected.
     */
    public void appendLine(Object value, String key) {
        ((StringBuilder) target).append(key + "=" + value);
        ((StringBuilder) target).append("\n");
    }

    public String getTitle() {
        // Returns the name given to the kind 19 constructor.
        return ((ServiceConfig) target).name;
    }

    @Override
    public boolean isValidSelection(MenuBuilder menu) {
        MenuBuilder activeMenu = ((Presenter) target).selected;
        // Reselecting the already selected menu is rejected.
        if (menu == activeMenu) {
            return false;
        }
        ((SubMenuBuilder) menu).presenter.getClass();
        ((Presenter) target).getClass();
        // The menu must be a SubMenuBuilder or the earlier cast throws. With no listener the
        // selection is rejected.
        SelectionListener listener = ((Presenter) target).listener;
        if (listener != null) {
            return listener.isValidSelection(menu);
        }
        return false;
    }
}
