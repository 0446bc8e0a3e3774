/*
 * Starts the two wash requests for a WashingCodeActivity screen and passes each response to an
 * IxriZaCallback tagged with the request kind. Each request creates MainService from the shared
 * Retrofit instance, runs on io with results on the main thread, and binds the subscription to
 * mView's lifecycle. The four static accessors all return the same mView field, so their names
 * only mark which callback branch reads them.
 */
package app.ixriza;

import io.reactivex.Observable;

import app.api.MainService;

import network.RetrofitHolder;

import response.UpdateResult;

import schedulers.SchedulerTransformers;

import ui.BaseView;

import lifecycle.LifecycleView;

import binding.RxHelper;

import subscriber.ObservableSubscriber;

import com.quanelin.myframe.base.BaseCheckPresenter;

public final class IxriZaListPresenter extends BaseCheckPresenter
{
    public static BaseView getListResultView(IxriZaListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getDetailResultView(IxriZaListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getDetailFailureView(IxriZaListPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getListFailureView(IxriZaListPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Update-check results are ignored by this presenter.
     */
    @Override
    public void onUpdate(int code, UpdateResult checkResult)
    {

    }

    public void loadWashList()
    {
        // Without a Retrofit instance this returns silently, so no callback fires and the screen's
        // loading state is left unchanged.
        if (RetrofitHolder.getRetrofit() == null) return;

        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        // Type 1 routes the result to the list branch of IxriZaCallback.
        Observable observable = mainService.cleanCode()
                .compose(SchedulerTransformers.ioToMain);

        ((ObservableSubscriber) RxHelper.bindToView((LifecycleView) mView, observable))
                .subscribe(new IxriZaCallback(this, 1));
    }

    public void loadWashDetail()
    {
        // Also returns early when no view is attached, so the detail callback always starts with a
        // view present.
        if (RetrofitHolder.getRetrofit() == null || mView == null) return;

        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        // Type 0 routes the result to the detail branch of IxriZaCallback.
        Observable observable = mainService.getWashDetail()
                .compose(SchedulerTransformers.ioToMain);

        ((ObservableSubscriber) RxHelper.bindToView((LifecycleView) mView, observable))
                .subscribe(new IxriZaCallback(this, 0));
    }
}
