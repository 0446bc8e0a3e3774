/*
 * Loads on-site messages through the shared Retrofit MainService and passes the result to a
 * ResultObserver tagged 29, which identifies this request to that observer. The call does nothing
 * while Retrofit is not set up. Otherwise it runs the request through the IO_MAIN transformer and
 * binds it to the lifecycle of mView. The static getters give outside classes access to mView.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.callback.ResultObserver;
import app.lifecycle.LifecycleBinder;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class BalancePresenter extends BaseCheckPresenter {
    public static BaseView getViewGamma(BalancePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(BalancePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(BalancePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(BalancePresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    public final void loadData() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getOnSiteMessages().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new ResultObserver(this, 29));
    }
}
