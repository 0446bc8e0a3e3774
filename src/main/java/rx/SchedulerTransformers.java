/*
 * Supplies a transformer that subscribes upstream on the IO scheduler and delivers results on the
 * Android main thread. The raw static field is one shared instance for callers that compose
 * without a type, and the private constructor prevents instances.
 */
package rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Requests run on the IO scheduler and answer on the main thread. */
public final class SchedulerTransformers {
    @SuppressWarnings("rawtypes")
    public static final ObservableTransformer ioToMain = ioToMain();

    private SchedulerTransformers() {
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
