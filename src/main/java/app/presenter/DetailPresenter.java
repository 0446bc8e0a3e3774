/*
 * Requests the code flow list for a given IdPageRequest and delivers the result to a
 * PresenterObserver tagged 6. It skips the call entirely while RetrofitHolder has no Retrofit
 * instance. Otherwise it moves the work through the IO_MAIN transformer and ties the subscription
 * to mView's lifecycle. The four static getters hand mView to outside classes.
 */
package app.presenter;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import app.api.MainService;
import app.bean.UpdateResult;
import app.lifecycle.LifecycleBinder;
import app.model.IdPageRequest;
import app.network.RetrofitHolder;
import app.rx.SchedulerTransformers;
import app.scope.LifecycleHolder;
import app.subscribe.BoundObservable;
import app.view.BaseView;

public final class DetailPresenter extends BaseCheckPresenter {
    public static BaseView getViewGamma(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(DetailPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    /**
     * The request object goes to the service unchanged, so the id and page are whatever the caller
     * set.
     */
    public final void loadDetail(IdPageRequest request) {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getCodeFlowList(request).compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new PresenterObserver(this, 6));
    }
}
