/*
 * Issues three recommend-related requests, for the description, the rewards and the info, each
 * through the shared Retrofit MainService. Every response goes to a RecyclerAdapter created with
 * this presenter and a request tag. The tags 2, 1 and 0 let that single observer type tell the
 * loadRecords, loadSettings and loadHistory results apart. Each method returns early when Retrofit
 * is not yet available, applies IO_MAIN scheduling and binds the stream to the view's lifecycle
 * before subscribing. The eight static getters all return the same mView.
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

public final class BettingRecordPresenter extends BaseCheckPresenter {
    public static BaseView getViewAlpha(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewBeta(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewGamma(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEpsilon(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewZeta(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewEta(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewTheta(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewKappa(BettingRecordPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int message, UpdateResult result) {

    }

    /**
     * Tag 2 marks the getRecommendDesc result. Keep the three tags distinct so the responses can
     * be told apart.
     */
    public final void loadRecords() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getRecommendDesc().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new RecyclerAdapter(this, 2));
    }

    /**
     * Despite the method name, this requests getRecommendRewards, and tag 1 marks its result.
     */
    public final void loadSettings() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getRecommendRewards().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new RecyclerAdapter(this, 1));
    }

    /**
     * Requests getRecommendInfo, and tag 0 marks its result.
     */
    public final void loadHistory() {
        Observable obs;
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        obs = RetrofitHolder.getRetrofit().create(MainService.class).getRecommendInfo().compose(SchedulerTransformers.IO_MAIN);
        ((BoundObservable) LifecycleBinder.bind((LifecycleHolder) mView, obs)).subscribe(new RecyclerAdapter(this, 0));
    }
}
