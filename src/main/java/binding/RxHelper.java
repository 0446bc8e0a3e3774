/*
 * Wraps an observable in an ObservableSubscriber behind a filter that checks the view as each item
 * arrives. Items emitted once isDestroyed is true never reach the subscriber.
 */
package binding;

import io.reactivex.Observable;

import lifecycle.LifecycleView;

import subscriber.ObservableSubscriber;

/** Binds a request to its screen: an answer that comes after the screen is gone is dropped. */
public final class RxHelper {
    private RxHelper() {
    }

    public static <T> ObservableSubscriber<T> bindToView(LifecycleView view, Observable<T> observable) {
        return new ObservableSubscriber<>(observable.filter(item -> !view.isDestroyed()));
    }
}
