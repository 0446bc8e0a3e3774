/*
 * Searches for a working server domain by walking a chain of fallbacks and reporting progress
 * through onUpdate. A saved domain list is tried first. After that come the stored or built-in OSS
 * sources: each one is fetched, its response is RSA-decrypted into a domain list, and each domain
 * gets an init request until one succeeds. When everything runs out, the built-in default domain
 * is tried, and after that onAllOSSFailed is called. OssUrlObserver, UrlInitObserver and
 * DnsCallback call back into the retrieval methods, so the counters and flags below carry the
 * position in the walk from one callback to the next. When a DNS id and key are set, hosts are
 * resolved through HTTP DNS first. A set isOssUsingDns or isUrlUsingDns flag makes the next call
 * request the same entry directly instead of advancing.
 */
package com.quanelin.myframe.base;

import android.util.Base64;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.MSDKDnsResolver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import app.api.MainService;

import app.model.InitParams;

import check.BaseView;
import check.DnsCallback;
import check.UrlCallable;

import crypto.RsaUtil;

import dns.DnsReporter;
import dns.DnsState;

import entity.UpdateResult;
import entity.YumingConfig;

import network.RetrofitHolder;

import rx.SchedulerTransformers;

import storage.LocalStorage;

import task.DnsResolveTask;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;


/** Handles HTTP requests to retrieve the final domain. */
public abstract class BaseCheckPresenter {
    private static final String TAG = "BaseCheckPresenter";
    private static final int maxProgressJump = 120;

    /**
     * Collects every request started by initUrlQueue and fetchOssUrl so disposeRequests can cancel
     * them together. Because disposeRequests nulls the field, resetUrl and testUrlList assign a
     * new container before issuing more requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseView mView;
    /** Current oss. */
    private final ArrayList<String> oss = new ArrayList<>();
    /** List of all domains to request. */
    final ArrayList<String> urlList = new ArrayList<>();
    /** Progress interval from 0 - maxinterval. */
    int progressJump = 0;
    /** Index used for oss. */
    private int ossCounter = -1;
    /** Index used for urls. */
    private int urlCounter = -1;
    /** Whether OSS entries and domains are requested without HTTP DNS. */
    boolean isUsingRawMethod = false;
    /** Whether the current OSS entry was tried through HTTP DNS. */
    public boolean isOssUsingDns = false;
    /** Whether the current domain was tried through HTTP DNS. */
    public boolean isUrlUsingDns = false;
    /** Whether to try to use the last saved domain. */
    private boolean useSaveYuming = true;
    /** Set once a domain request fails; later domains are requested without HTTP DNS. */
    boolean useDefaultUrl = false;
    /** Parameters for the init request. */
    private final InitParams initParams = new InitParams();
    /** Host in use before the last reset. */
    private String lastHost = "";
    /** Header in use before the last reset. */
    private String lastHeader = "";
    /** List of current delivery domains. */
    String yumingString = "";

    public void attachView(BaseView mView) {
        this.mView = mView;
    }

    /**
     * Pending requests are cancelled before the view is dropped, and the callbacks check mView, so
     * the walk stops once it is null.
     */
    public void detachView() {
        disposeRequests();
        this.mView = null;
    }

    public boolean isViewAttached() {
        return this.mView != null;
    }

    /**
     * Hook for subclasses, called with progressJump or a share of it as steps start or fail. On
     * success UrlInitObserver calls it with 120 and the init result.
     */
    public void onUpdate(int progress, UpdateResult result) {
    }

    /**
     * Reached from processFailure only after a domain request has failed, useDefaultUrl is set and
     * the view is still attached.
     */
    public void onAllOSSFailed() {
    }

    /**
     * Restarts the whole search. It saves the current global host and header in lastHost and
     * lastHeader so processFailure can restore them if everything fails, then clears them with the
     * stored base URL and init params. Setting useSaveYuming back to true makes setupOss try the
     * saved domain list first.
     */
    public void resetUrl() {
        disposeRequests();
        this.compositeDisposable = new CompositeDisposable();
        this.urlList.clear();
        this.oss.clear();
        this.progressJump = 0;
        this.urlCounter = -1;
        this.ossCounter = -1;
        this.useDefaultUrl = false;
        this.isUsingRawMethod = false;
        this.isOssUsingDns = false;
        this.isUrlUsingDns = false;
        this.useSaveYuming = true;
        this.lastHost = MyApplication.currentHost;
        this.lastHeader = MyApplication.currentHeader;
        MyApplication.currentHeader = "";
        MyApplication.currentHost = "";
        LocalStorage.getInstance().put("BASE_URL_KEY", "");
        this.initParams.reset();
        this.initParams.clearExtras();
        setupOss();
    }

    /** Disposes of all active RxJava requests. */
    public final void disposeRequests() {
        // Disposes only a live container and then nulls the field.
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
            this.compositeDisposable = null;
        }
    }

    /**
     * Sends the init request for one candidate domain, after recording it in initParams and as
     * BASE_URL_KEY. UrlInitObserver then either saves the list or moves to the next domain.
     * Without a Retrofit instance or an attached view it returns and the walk stops there.
     */
    public final void initUrlQueue(String url) {
        if (RetrofitHolder.getRetrofit() == null || this.mView == null) {
            Log.e(TAG, "initUrlQue: mView or retrofit is null");
            return;
        }
        this.initParams.setHost(url);
        LocalStorage.getInstance().put("BASE_URL_KEY", url);
        Disposable disposable = RetrofitHolder.getRetrofit().create(MainService.class)
                .initPlatform(this.initParams).compose(SchedulerTransformers.ioToMain())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UrlInitObserver(this));
        this.compositeDisposable.add(disposable);
    }

    public final void setupOss() {
        // Raw mode is used when either default DNS credential is empty, the same test setupDns
        // applies before it resolves anything.
        this.isUsingRawMethod = MyApplication.defaultDnsId.isEmpty() || MyApplication.defaultDnsKey.isEmpty();
        this.oss.clear();
        String ossConfig = LocalStorage.getInstance().getString("DEFAULT_OSS_KEY");
        // A stored OSS list takes precedence; otherwise the built-in list is used with null and
        // empty entries dropped.
        if (ossConfig.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String entry : CheckActivity.stringConfig()) {
                if (entry != null && !entry.isEmpty()) {
                    arrayList.add(entry);
                }
            }
            this.oss.addAll(arrayList);
            Log.d(TAG, "ossSetup: Used original OSS");
        } else {
            this.oss.addAll(ossConfig.contains(",")
                    ? Arrays.asList(ossConfig.split(","))
                    : Collections.singletonList(ossConfig));
            Log.d(TAG, "ossSetup: Use saved OSS");
        }
        // Spreads 90 progress points over the sources with integer division, e.g. 4 sources give
        // 22 each; with no sources the full 90 is used.
        if (this.oss.isEmpty()) {
            this.progressJump = 90;
        } else {
            this.progressJump = 90 / this.oss.size();
        }
        Log.d(TAG, "ossSetup: Finished: " + this.oss.size());
        // On the first pass the saved domain list is tried before any OSS source. Each exit that
        // finds no saved domain clears useSaveYuming and calls setupOss again, and that second
        // pass reloads the sources and goes straight to OSS retrieval.
        if (this.useSaveYuming) {
            String retrieveYuming = LocalStorage.getInstance().getString("BASE_URL_LIST");
            if (retrieveYuming.isEmpty()) {
                Log.d(TAG, "saveYumingProcess: No url saved proceed with oss process");
                this.useSaveYuming = false;
                setupOss();
                return;
            }
            // A single saved entry is added as it is; split entries are kept only if not blank,
            // but they are not trimmed.
            if (!retrieveYuming.contains(",")) {
                this.urlList.add(retrieveYuming);
            } else {
                for (String item : retrieveYuming.split(",")) {
                    if (!item.trim().isEmpty()) {
                        this.urlList.add(item);
                    }
                }
            }
            if (!this.urlList.isEmpty()) {
                Log.d(TAG, "saveYumingProcess: Using saved yuming process");
                if (this.mView == null) {
                    return;
                }
                onUpdate(this.progressJump, null);
                this.useSaveYuming = true;
                // In raw mode the domain is not marked as DNS-tried, so testUrlList advances its
                // counter normally.
                if (this.isUsingRawMethod) {
                    this.isUrlUsingDns = false;
                }
                testUrlList();
                return;
            }
            Log.d(TAG, "saveYumingProcess: retrieveYuming is empty prceed with oss process");
            this.useSaveYuming = false;
            setupOss();
            return;
        }
        if (this.mView == null) {
            return;
        }
        onUpdate(this.progressJump, null);
        if (this.isUsingRawMethod) {
            rawOssRetrieval();
        } else {
            encryptedOssRetrieval();
        }
    }

    /** Fetches OSS config url without DNS. */
    public final void rawOssRetrieval() {
        if (this.oss.isEmpty()) {
            processFailure();
            Log.d(TAG, "rawOssRetrieval: oss is empty");
            return;
        }
        this.ossCounter++;
        if (this.ossCounter < this.oss.size()) {
            Log.d(TAG, "rawOssRetrieval: " + (this.oss.size() - 1) + ":" + this.ossCounter);
            fetchOssUrl(this.oss.get(this.ossCounter));
            return;
        }
        processFailure();
    }

    public final void encryptedOssRetrieval() {
        if (this.oss.isEmpty()) {
            Log.d(TAG, "urlEncryptorMethod: oss is empty");
            processFailure();
            return;
        }
        // The counter advances only when the last attempt was not through DNS, so an entry that
        // was tried through DNS is retried once directly. E.g. counter 0 with isOssUsingDns true
        // stays 0 and takes the direct branch below.
        this.ossCounter += !this.isOssUsingDns ? 1 : 0;
        if (this.ossCounter < this.oss.size()) {
            Log.d(TAG, "encryptedOssRetrieval: " + (this.oss.size() - 1) +
                    ":" + this.ossCounter +
                    ": isOssUsingDns: " + this.isOssUsingDns);
            String currentUrl = this.oss.get(this.ossCounter);
            // Stays null when the URL cannot be parsed.
            HttpUrl parsedUrl = null;
            try {
                parsedUrl = HttpUrl.get(currentUrl);
            } catch (IllegalArgumentException e) {
            }
            // The request goes direct when DNS was already tried, or the URL does not parse, or its
            // host or scheme is empty. The global host and header are cleared for that request.
            if (this.isOssUsingDns || parsedUrl == null || parsedUrl.host().isEmpty() ||
                    parsedUrl.scheme().isEmpty()) {
                Log.d(TAG, "encryptedOssRetrieval: Direct No DNS");
                MyApplication.currentHost = "";
                MyApplication.currentHeader = "";
                this.isOssUsingDns = false;
                fetchOssUrl(currentUrl);
                return;
            }
            // setupDns starts the resolution on a new thread and reports to the DnsCallback, which
            // carries both the parsed URL and the raw one.
            setupDns(parsedUrl.host(), new DnsCallback(this, parsedUrl, currentUrl, 0));
            return;
        }
        processFailure();
    }

    /**
     * Stores the source as BASE_URL_KEY, then runs UrlCallable on the io scheduler. OssUrlObserver
     * receives the Response on the main thread and either decrypts it or tries the next source.
     */
    public final void fetchOssUrl(String url) {
        LocalStorage.getInstance().put("BASE_URL_KEY", url);
        Disposable request = Observable.fromCallable(new UrlCallable(url, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new OssUrlObserver(this, url));
        this.compositeDisposable.add(request);
    }

    /** Decrypts the OSS response and tests the domains it lists. */
    public static void yumingExtraction(BaseCheckPresenter presenter, Response response) {
        YumingConfig config = new YumingConfig();
        try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            String encrypted = body.string();
            // The body is decrypted with the PKCS#8 RSA private key held Base64-encoded in
            // MyApplication.rsaPrivateKey.
            byte[] keyBytes = Base64.decode(MyApplication.rsaPrivateKey, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            String json = RsaUtil.decrypt(encrypted, KeyFactory.getInstance("RSA").generatePrivate(keySpec));
            config = new com.google.gson.Gson().fromJson(json, YumingConfig.class);
            Log.d(TAG, "yumingExtraction: Completed: " + json);
        } catch (Exception e) {
            Log.d(TAG, "yumingExtraction: Error: " + e);
            if (presenter.isUsingRawMethod) {
                presenter.rawOssRetrieval();
                return;
            }
            presenter.encryptedOssRetrieval();
            return;
        }
        // The config's default URL and OSS list are stored; setupOss reads the stored OSS list on
        // later searches.
        if (config.getDefaulturl() != null) {
            LocalStorage.getInstance().put("BASE_URL_KEY", config.getDefaulturl());
        }
        if (config.getDefaultoss() != null) {
            LocalStorage.getInstance().put("DEFAULT_OSS_KEY", config.getDefaultoss());
        }
        // The domain string replaces urlList and is kept in yumingString, which UrlInitObserver
        // saves only after one of these domains succeeds.
        if (config.getYuming() != null && !config.getYuming().isEmpty()) {
            presenter.urlList.clear();
            for (String host : config.getYuming().split(",")) {
                if (!host.trim().isEmpty()) {
                    presenter.urlList.add(host);
                }
            }
            if (!presenter.urlList.isEmpty()) {
                presenter.yumingString = config.getYuming();
                if (presenter.mView == null) {
                    return;
                }
                presenter.onUpdate(presenter.progressJump, null);
                if (presenter.isUsingRawMethod) {
                    presenter.isUrlUsingDns = false;
                }
                presenter.testUrlList();
                return;
            }
        }
        // A config with no usable domains is treated like a failed source.
        if (presenter.isUsingRawMethod) {
            presenter.rawOssRetrieval();
        } else {
            presenter.encryptedOssRetrieval();
        }
    }

    /**
     * While no domain request has failed, the built-in default domain becomes the only candidate.
     * Once useDefaultUrl is set, the host and header saved by resetUrl are restored and total
     * failure is reported.
     */
    public final void processFailure() {
        if (!this.useDefaultUrl) {
            Log.w(TAG, "processFailedBeforeFrontEnd: UsingDefaultURL");
            if (this.isUsingRawMethod) {
                this.isUrlUsingDns = false;
            }
            this.urlCounter = -1;
            this.urlList.clear();
            this.urlList.add(CheckActivity.stringDefaultUrl());
            testUrlList();
            return;
        }
        MyApplication.currentHeader = this.lastHeader;
        MyApplication.currentHost = this.lastHost;
        if (this.mView == null) {
            return;
        }
        onAllOSSFailed();
    }

    /** Tries to fetch each domain from the config domains. */
    public final void testUrlList() {
        // Advances unless the last attempt went through DNS, so a domain tried through DNS is
        // retried directly, while -1 always advances to 0. E.g. counter 2 with isUrlUsingDns true
        // stays 2.
        this.urlCounter += (!this.isUrlUsingDns || this.urlCounter == -1) ? 1 : 0;
        if (this.isUrlUsingDns) {
            this.isUrlUsingDns = false;
        }
        if (this.urlCounter < this.urlList.size()) {
            Log.d(TAG, "urlListTestPhase: " + (this.urlList.size() - 1) + ":" + this.urlCounter);
            String currentUrl = this.urlList.get(this.urlCounter);
            // Stays null when the URL cannot be parsed.
            HttpUrl parsedUrl = null;
            try {
                parsedUrl = HttpUrl.get(currentUrl);
            } catch (IllegalArgumentException e) {
            }
            // The request goes direct when DNS is off, a domain request has already failed, or the
            // URL does not parse or has an empty host.
            if (this.useDefaultUrl || this.isUsingRawMethod || this.isUrlUsingDns ||
                    parsedUrl == null || parsedUrl.host().isEmpty()) {
                Log.d(TAG, "urlListTestPhase: Direct NO DNS ");
                MyApplication.currentHost = "";
                MyApplication.currentHeader = "";
                this.isUrlUsingDns = false;
                initUrlQueue(currentUrl);
                return;
            }
            setupDns(parsedUrl.host(), new DnsCallback(this, parsedUrl, currentUrl, 1));
            return;
        }
        // When every saved domain has failed, the saved list is wiped and the search restarts from
        // the OSS sources. With useSaveYuming now false, this branch does not run again until
        // resetUrl.
        if (this.useSaveYuming) {
            Log.e(TAG, "urlListTestPhase: useSaveYuming: ALL FAILED");
            disposeRequests();
            // A new container is required because disposeRequests just set the field to null.
            this.compositeDisposable = new CompositeDisposable();
            this.urlList.clear();
            this.oss.clear();
            this.urlCounter = -1;
            this.ossCounter = -1;
            this.isOssUsingDns = false;
            this.isUrlUsingDns = false;
            LocalStorage.getInstance().put("BASE_URL_LIST", "");
            this.useSaveYuming = false;
            setupOss();
            return;
        }
        processFailure();
    }

    /**
     * Resolves host with HTTP DNS and reports to callback. Without a default id and key, or with a
     * null host, callback.onFailed runs on the calling thread.
     */
    public static void setupDns(String host, DnsCallback callback) {
        String defaultDnsId = MyApplication.defaultDnsId;
        String defaultDnsKey = MyApplication.defaultDnsKey;
        // The enabled flag is recomputed from the default credentials on every call, even after
        // the resolver has been configured.
        DnsState.enabled = !defaultDnsId.isEmpty() && !defaultDnsKey.isEmpty();
        if (!DnsState.enabled) {
            callback.onFailed();
            return;
        }
        // The resolver is configured once under a lock on DnsState, and later calls reuse
        // DnsState.config. Credentials saved in storage override the defaults for that one-time
        // setup.
        synchronized (DnsState.class) {
            Log.d("DNS_LOGIC", "DNS ENABLED: " + DnsState.enabled);
            if (DnsState.config == null && DnsState.enabled) {
                String savedDnsId = LocalStorage.getInstance().getValue("DNS_ID_KEY");
                String savedDnsKey = LocalStorage.getInstance().getValue("DNS_KEY");
                Log.d("DNS_LOGIC", "SAVED DNS CONFIG: = DNS_ID: " + savedDnsId + " DNS_KEY: "
                        + (savedDnsKey.isEmpty() ? "" : "***"));
                Log.d("DNS_LOGIC", "DEFAULT DNS CONFIG: = DNS_ID: " + defaultDnsId + " DNS_KEY: "
                        + (defaultDnsKey.isEmpty() ? "" : "***"));
                DnsState.config = new DnsConfig.Builder()
                        .dnsId(savedDnsId.isEmpty() ? defaultDnsId : savedDnsId)
                        .dnsKey(savedDnsKey.isEmpty() ? defaultDnsKey : savedDnsKey)
                        .desHttp()
                        .reporter(new DnsReporter())
                        .logLevel(Log.ERROR)
                        .build();
                MSDKDnsResolver.getInstance().init(MyApplication.appContext, DnsState.config);
            }
        }
        if (host == null) {
            callback.onFailed();
        } else {
            // Resolution runs on a newly started thread, and the DnsResolveTask reports the
            // outcome to the callback.
            new Thread(new DnsResolveTask(23, host, callback)).start();
        }
    }
}
