/*
 * Loads the system notice and passes it to a PresenterObserver tagged 0. It makes no request when
 * Retrofit is not built or no view is attached. Otherwise it applies IO_MAIN and binds the stream
 * to mView's lifecycle. The two static getters return mView.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.lifecycle.LifecycleBinder;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class SummaryPresenter extends BaseCheckPresenter {
    public static BaseView getViewZeta(SummaryPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(SummaryPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    public final void loadSummary() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        // PresenterObserver is also used with tags 1, 5 and 6 by other presenters, so tag 0 is
        // what marks this result as the notice.
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getSystemNotice().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new PresenterObserver(this, 0));
    }
}
