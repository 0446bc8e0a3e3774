/*
 * Turns one HTTP DNS result into the next step of the start check on the presenter. Both outcomes
 * first stop if the view is gone. They then set the app-wide currentHost and currentHeader and
 * record on the presenter whether DNS was used. Finally they pass a URL on to fetchOssUrl for kind
 * 0, or to initUrlQueue for any other kind.
 */
package check;

import android.os.Handler;
import android.os.Looper;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseCheckPresenter;

import okhttp3.HttpUrl;

/**
 * The HTTP DNS answer for one OSS entry (kind 0) or domain (kind 1). Resolved: the request goes to
 * the address with the domain in the Host header, and the entry is marked as tried through DNS, so
 * a failure retries it directly. Not resolved: the request goes directly.
 */
public final class DnsCallback {
    public final BaseCheckPresenter presenter;
    public final HttpUrl parsedUrl;
    public final String url;
    public final int kind;

    public DnsCallback(BaseCheckPresenter presenter, HttpUrl parsedUrl, String url, int kind) {
        this.presenter = presenter;
        this.parsedUrl = parsedUrl;
        this.url = url;
        this.kind = kind;
    }

    /**
     * Posts to the main thread through a new Handler on each call.
     */
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onResolved(String ip) {
        if (presenter.mView == null) {
            return;
        }
        MyApplication.currentHost = ip;
        MyApplication.currentHeader = parsedUrl.host();
        // Only the host part is swapped for the resolved address; the scheme, port, path and query
        // stay as parsed.
        String viaIp = parsedUrl.newBuilder().host(ip).build().toString();
        if (kind == 0) {
            presenter.isOssUsingDns = true;
            presenter.fetchOssUrl(viaIp);
        } else {
            presenter.isUrlUsingDns = true;
            presenter.initUrlQueue(viaIp);
        }
    }

    public void onFailed() {
        if (presenter.mView == null) {
            return;
        }
        // Empty values clear the host pair that an earlier resolved answer may have left behind.
        MyApplication.currentHost = "";
        MyApplication.currentHeader = "";
        if (kind == 0) {
            presenter.isOssUsingDns = false;
            presenter.fetchOssUrl(url);
        } else {
            presenter.isUrlUsingDns = false;
            presenter.initUrlQueue(url);
        }
    }
}
