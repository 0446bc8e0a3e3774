/*
 * Loads VIP gift info through the shared Retrofit MainService and passes the response to a
 * PresenterObserver tagged 5. It makes no request while no Retrofit instance is available.
 * Otherwise it applies the IO_MAIN scheduling transformer and binds the stream to the lifecycle of
 * mView. The static getters expose mView to outside classes.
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

public final class ListPresenter extends BaseCheckPresenter {
    public static BaseView getViewGamma(ListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(ListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(ListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(ListPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    public final void loadList() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        // This is the same endpoint as AmountPresenter.loadTransactions, but a different observer
        // type and tag handle the result.
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getVipGiftInfo().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new PresenterObserver(this, 5));
    }
}
