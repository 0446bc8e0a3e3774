/*
 * Adapts RxJava's Observer to two callbacks: each item goes to onSuccess and the error goes to
 * onFailure. Subscription and completion are ignored, so no Disposable is kept here.
 */
package network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of one request: its answer goes to onSuccess, its error to onFailure. */
public abstract class BaseCallback implements Observer<Object> {
    public abstract void onSuccess(Object data);

    public abstract void onFailure(Throwable t, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so onFailure may receive a null msg.
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
