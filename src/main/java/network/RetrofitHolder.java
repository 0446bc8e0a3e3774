/*
 * getRetrofit reads the stored address on every call and compares it with the address it last
 * built for. Writing BASE_URL_KEY is therefore enough to redirect later requests. Every instance
 * shares one lazily built OkHttp client. Both methods lock on the class.
 */
package network;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import storage.LocalStorage;

/**
 * Retrofit for the server in use: the domain stored under BASE_URL_KEY, else the default URL.
 * Rebuilt whenever that address changes; null when there is no usable address. While a domain is
 * reached through HTTP DNS, requests carry its name in the Host header.
 */
public final class RetrofitHolder {
    private static Retrofit retrofit;
    /**
     * The normalised URL that the cached instance was built with. It is empty until the first
     * build.
     */
    private static String baseUrl = "";
    private static OkHttpClient client;

    private RetrofitHolder() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // currentHeader is read for each request, not when the client is built, so
                        // a change affects every request sent after it without a rebuild.
                        String host = MyApplication.currentHeader;
                        if (host != null && !host.isEmpty()) {
                            request = request.newBuilder().header("Host", host).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    public static synchronized Retrofit getRetrofit() {
        String url = LocalStorage.getInstance().getString("BASE_URL_KEY");
        if (url.isEmpty()) {
            url = CheckActivity.stringDefaultUrl();
        }
        // Retrofit rejects a base URL that has no trailing slash, so a path of /api becomes /api/.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        // HttpUrl.parse returns null for text that is not an http or https URL. A bad stored value
        // therefore gives callers null rather than an exception from the builder, and they must
        // check for it.
        if (HttpUrl.parse(url) == null) {
            return null;
        }
        // Rebuilds only when the address changes. The comparison happens after the slash is added,
        // so "x" and "x/" count as the same address.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
