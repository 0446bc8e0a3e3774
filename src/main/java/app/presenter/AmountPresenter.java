/*
 * Fetches VIP gift data through the shared Retrofit MainService and hands each response to an
 * AmountObserver built with this presenter and a tag. Tag 1 marks the check of a given request and
 * tag 0 marks the info load. Each call returns without a request while RetrofitHolder has no
 * Retrofit instance. Otherwise it applies the IO_MAIN scheduling transformer and binds the stream
 * to the view's lifecycle before subscribing. The static getters return the protected mView so
 * outside classes can reach the current view.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.lifecycle.LifecycleBinder;
import app.model.VipGiftRequest;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class AmountPresenter extends BaseCheckPresenter {
    public static BaseView getViewGamma(AmountPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(AmountPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(AmountPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(AmountPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    /**
     * The second AmountObserver argument, 1 here, keeps this response apart from the info load,
     * which uses 0.
     */
    public final void loadAmount(VipGiftRequest req) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).checkVipGift(req).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new AmountObserver(this, 1));
    }

    public final void loadTransactions() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        // Returns before binding, because the lifecycle binding casts mView to LifecycleHolder and
        // needs an attached view.
        if (mView == null) {
            return;
        }

        obs = RetrofitHolder.getRetrofit().create(MainService.class).getVipGiftInfo().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new AmountObserver(this, 0));
    }
}
