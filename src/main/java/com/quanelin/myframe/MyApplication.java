/*
 * Fills app-wide static fields when the process starts: the context, the package name, keys and
 * agent read from system properties, and the download directory. Screens and callbacks then read
 * and overwrite these statics directly, for example the host and Host-header pair that DnsCallback
 * sets.
 */
package com.quanelin.myframe;

import android.app.Application;
import android.content.Context;

import download.DownloadUtil;
import entity.UpdateResult;
import entity.VersionResponse;
import im.ImManager;
import startup.AppInitializer;
import storage.LocalStorage;

/**
 * The application: global fields that the screens read. The RSA private key, HTTP DNS id and key
 * and the agent come from settings (system properties app.rsaPrivateKey, app.dnsId, app.dnsKey,
 * app.agent, app.channelId), which the start command and the tests point at the stand-in server.
 */
public class MyApplication extends Application {
    public static Context appContext;
    public static String packageNameStr = "";
    public static String rsaPrivateKey = "";
    public static String defaultDnsId = "";
    public static String defaultDnsKey = "";
    public static String agent = "";
    public static String afChannelId = "";
    /**
     * Both stay empty until a DNS answer fills them, and are set back to empty when the lookup
     * fails.
     */
    public static String currentHost = "";
    public static String currentHeader = "";
    public static String invitationCode = "";
    public static String inviteCode = "";
    public static String promoteCode = "";
    public static String ipAddress = "";
    public static VersionResponse versionInfo;
    public static UpdateResult updateResult;
    public static ImManager imManager;
    public static AppInitializer appInitializer;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        LocalStorage.reset();
        packageNameStr = getPackageName();
        // Each property falls back to an empty string when it is not set, so these fields are
        // never null after start-up.
        rsaPrivateKey = System.getProperty("app.rsaPrivateKey", "");
        defaultDnsId = System.getProperty("app.dnsId", "");
        defaultDnsKey = System.getProperty("app.dnsKey", "");
        agent = System.getProperty("app.agent", "");
        afChannelId = System.getProperty("app.channelId", "");
        // A trailing slash is added so that file names can be appended directly.
        DownloadUtil.downloadDir = getExternalFilesDir(null) + "/";
    }
}
