/*
 * Drives the withdrawal flow through the shared Retrofit MainService: listing bound cards, binding
 * a card, checking whether withdrawal is open, and submitting a withdrawal or a withdrawal
 * password. Every response goes to an OrderObserver created with this presenter and a tag from 0
 * to 4 that identifies which call produced it. All five methods return early when Retrofit is not
 * built. Only setBoundCard and loadBoundCards also require an attached view, and setBoundCard
 * additionally requires a stored token. The ten static getters all return mView.
 */
package app.presenter;

import android.text.TextUtils;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.bean.UsdtRequest;
import app.lifecycle.LifecycleBinder;
import app.model.BindCardRequest;
import app.model.WithdrawalRequest;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.util.LocalStorage;
import app.view.BaseView;

public final class OrderPresenter extends BaseCheckPresenter {
    public static BaseView getViewAlpha(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewBeta(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewGamma(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewDelta(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEpsilon(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewTheta(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewIota(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(OrderPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    /**
     * Tag 3 marks the withdrawal submission result.
     */
    public final void submitWithdrawal(WithdrawalRequest request) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).submitWithdrawal(request).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new OrderObserver(this, 3));
    }

    /**
     * A missing or empty token in LocalStorage stops the call before any request is made, so a
     * signed-out user gets no request and no callback.
     */
    public final void setBoundCard(BindCardRequest request) {
        Observable obs;
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null||mView == null|| TextUtils.isEmpty(token)) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).setBoundCard(request).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new OrderObserver(this, 4));
    }

    /**
     * Tag 0 marks the bound-card list result.
     */
    public final void loadBoundCards() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getBoundCardList().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new OrderObserver(this, 0));
    }

    /**
     * Despite the parameter type, this posts to submitWithdrawalPassword, and tag 2 marks its
     * result.
     */
    public final void submitWithdrawalPassword(UsdtRequest usdtRequest) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).submitWithdrawalPassword(usdtRequest).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new OrderObserver(this, 2));
    }

    /**
     * Tag 1 marks the open-or-closed check, so its result reaches OrderObserver apart from the
     * submission results.
     */
    public final void checkWithdrawalOpen() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).isWithdrawalOpen().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new OrderObserver(this, 1));
    }
}
