/*
 * Queries the clean-log pages for a code and passes the response to a QueryCallback tagged 12. It
 * follows the same request path as the list presenter: MainService is built from the shared
 * Retrofit instance, work runs on io with results on the main thread, and the subscription is
 * bound to mView's lifecycle. The four static accessors all return the same mView field.
 */
package app.ixriza;

import io.reactivex.Observable;

import app.api.MainService;

import app.model.IdPageRequest;

import network.RetrofitHolder;

import response.UpdateResult;

import schedulers.SchedulerTransformers;

import ui.BaseView;

import lifecycle.LifecycleView;

import binding.RxHelper;

import subscriber.ObservableSubscriber;

import callback.QueryCallback;

import com.quanelin.myframe.base.BaseCheckPresenter;

public final class IxriZaPresenter extends BaseCheckPresenter
{
    public static BaseView viewOf(IxriZaPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView currentView(IxriZaPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView attachedView(IxriZaPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView boundView(IxriZaPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Update-check results are ignored by this presenter.
     */
    @Override
    public void onUpdate(int code, UpdateResult checkResult)
    {

    }

    /**
     * idPageRequest goes unchanged to getCodeCleanLogs. Only a missing Retrofit instance stops the
     * call; a null view is not checked here.
     */
    public void queryCode(final IdPageRequest idPageRequest) {
        if (RetrofitHolder.getRetrofit() == null) return;

        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        Observable observable = mainService.getCodeCleanLogs(idPageRequest)
                .compose(SchedulerTransformers.ioToMain);

        ((ObservableSubscriber) RxHelper.bindToView((LifecycleView) mView, observable))
                .subscribe(new QueryCallback(this, 12));
    }
}
