/*
 * Sends a GameTypeTimeRequest to the reportGame endpoint and routes the result to a
 * PresenterObserver tagged 1. The load is skipped when Retrofit is not yet built and also when no
 * view is attached, since the stream is bound to mView's lifecycle. The two static getters return
 * mView.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.lifecycle.LifecycleBinder;
import app.model.GameTypeTimeRequest;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class OrderDetailPresenter extends BaseCheckPresenter {
    public static BaseView getViewZeta(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    public final void loadOrder(GameTypeTimeRequest request) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        // The request is forwarded as the caller built it, with no checks.
        obs = RetrofitHolder.getRetrofit().create(MainService.class).reportGame(request).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new PresenterObserver(this, 1));
    }
}
