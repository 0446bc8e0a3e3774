/*
 * Holds one Observable and subscribes the given observer to it on each call, so a cold source runs
 * again for every subscribe.
 */
package subscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;

/** A request bound to its screen, waiting for its observer. */
public final class ObservableSubscriber<T> {
    private final Observable<T> observable;

    public ObservableSubscriber(Observable<T> observable) {
        this.observable = observable;
    }

    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
