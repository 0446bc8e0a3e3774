/*
 * Presenter for the order list screen that makes three calls through the shared Retrofit instance:
 * a paged order list, a gold receipt, and a gold receipt detail. Every request follows the same
 * steps. It returns early when there is no Retrofit instance, builds the MainService call, runs it
 * on io and delivers on main, binds it to the view with RxBinder, and subscribes an OrderCallback
 * tagged with a kind. The kind numbers do not follow call order, and OrderCallback's switch
 * depends on exactly these values.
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

public final class OrderListPresenter extends BaseCheckPresenter {

    /**
     * This presenter ignores update results.
     */
    @Override
    public void onUpdate(int result, UpdateResult updateResult) {
    }

    public void requestOrderList(PageRequest pageRequest) {
        // A missing Retrofit instance makes the request a silent no-op, and the view receives no
        // callback.
        if (RetrofitHolder.getInstance() == null) {
            return;
        }
        // Kind 0 makes OrderCallback cast the response to PageResult and call showPage, so this
        // call must produce a PageResult.
        Observable observable = RetrofitHolder.getInstance().create(MainService.class).getGoldList(pageRequest).compose(SchedulerTransformers.ioToMain);
        ((ObservableRequest) RxBinder.bind((BaseMvpView) this.mView, observable)).subscribe(new OrderCallback(this, 0));
    }

    public void requestGoldReceipt(OrderRequest orderRequest) {
        if (RetrofitHolder.getInstance() == null) {
            return;
        }
        // Kind 2 lands in OrderCallback's default branch, so this response must be a ListResult,
        // which is passed to showList.
        Observable observable = RetrofitHolder.getInstance().create(MainService.class).getGoldReceipt(orderRequest).compose(SchedulerTransformers.ioToMain);
        ((ObservableRequest) RxBinder.bind((BaseMvpView) this.mView, observable)).subscribe(new OrderCallback(this, 2));
    }

    public void requestGoldReceiptDetail(OrderRequest orderRequest) {
        if (RetrofitHolder.getInstance() == null) {
            return;
        }
        // Kind 1 expects an ActionResult, which is passed to showAction.
        Observable observable = RetrofitHolder.getInstance().create(MainService.class).getGoldReceiptDetail(orderRequest).compose(SchedulerTransformers.ioToMain);
        ((ObservableRequest) RxBinder.bind((BaseMvpView) this.mView, observable)).subscribe(new OrderCallback(this, 1));
    }

    /**
     * All twelve accessors return mView unchanged. OrderCallback uses different ones for the null
     * check and for the read, but they yield the same object.
     */
    public static BaseView getViewEighth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEleventh(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFifth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFirst(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFourth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewNinth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSecond(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSeventh(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSixth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewTenth(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewThird(OrderListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewTwelfth(OrderListPresenter presenter) {
        return presenter.mView;
    }
}
