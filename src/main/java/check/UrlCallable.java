/*
 * A Callable that makes one blocking GET of url with the shared client and returns the raw
 * response. Network errors come out of call as exceptions, and the caller owns the response and
 * must close it.
 */
package check;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import network.RetrofitHolder;

/** Fetches one OSS config file; the response is handed on whatever its status. */
public final class UrlCallable implements Callable<Response> {
    public final String url;
    public final int kind;

    public UrlCallable(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Response call() throws Exception {
        return RetrofitHolder.getClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
