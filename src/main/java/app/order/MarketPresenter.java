/*
 * Presenter for a market screen that makes two calls through the shared Retrofit instance: a paged
 * gold list and a gold lock order. Each request builds the MainService call, moves the work to io
 * and delivers results on main, binds the stream to the current view with RxBinder, and subscribes
 * a PageCallback. The kind passed to the callback, 0 for the list and 1 for the lock, picks how
 * the result reaches the view. PageCallback reads the view through the static getView accessors.
 */
package app.order;

import io.reactivex.Observable;

import app.model.PageRequest;
import app.model.OrderRequest;
import app.api.MainService;

import app.net.RetrofitHolder;

import app.entity.UpdateResult;

import app.mvp.BaseView;

import app.view.BaseMvpView;

import app.rx.SchedulerTransformers;

import app.bind.RxBinder;

import app.request.ObservableRequest;

import com.quanelin.myframe.base.BaseCheckPresenter;

public final class MarketPresenter extends BaseCheckPresenter {

    /**
     * This presenter ignores update results.
     */
    @Override
    public void onUpdate(int result, UpdateResult updateResult) {
    }

    public void requestGoldList(PageRequest pageRequest) {
        // Without a Retrofit instance the request is dropped silently, so the view gets neither a
        // result nor an error.
        if (RetrofitHolder.getInstance() == null) {
            return;
        }
        Observable observable = RetrofitHolder.getInstance().create(MainService.class).getGoldList(pageRequest).compose(SchedulerTransformers.ioToMain);
        ((ObservableRequest) RxBinder.bind((BaseMvpView) this.mView, observable)).subscribe(new PageCallback(this, 0));
    }

    public void requestLockGold(OrderRequest orderRequest) {
        if (RetrofitHolder.getInstance() == null) {
            return;
        }
        Observable observable = RetrofitHolder.getInstance().create(MainService.class).lockGold(orderRequest).compose(SchedulerTransformers.ioToMain);
        ((ObservableRequest) RxBinder.bind((BaseMvpView) this.mView, observable)).subscribe(new PageCallback(this, 1));
    }

    /**
     * Every one of these accessors returns mView unchanged; the ordinal in the name has no meaning
     * of its own.
     */
    public static BaseView getViewEighth(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFifth(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFirst(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFourth(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSecond(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSeventh(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSixth(MarketPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewThird(MarketPresenter presenter) {
        return presenter.mView;
    }
}
