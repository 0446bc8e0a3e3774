/*
 * Fetches the waiters list for a TypeRequest and hands the response to a ResultObserver tagged 26.
 * This is the same observer type that BalancePresenter uses with tag 29. The call is skipped when
 * RetrofitHolder has no instance. Otherwise the request runs through IO_MAIN and is bound to
 * mView's lifecycle. The four static getters return mView.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.callback.ResultObserver;
import app.lifecycle.LifecycleBinder;
import app.model.TypeRequest;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class ReportPresenter extends BaseCheckPresenter {
    public static BaseView getViewGamma(ReportPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(ReportPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(ReportPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(ReportPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    /**
     * The type argument goes straight to getWaiters without any checks.
     */
    public final void loadDetails(TypeRequest type) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getWaiters(type).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new ResultObserver(this, 26));
    }
}
