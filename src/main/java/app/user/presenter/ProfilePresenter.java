/*
 * Issues six lottery requests through a Retrofit-built MainService. Each takes a BetRequest and
 * subscribes a ProfileObserver that is given this presenter and a code from 0 to 5. Unlike the
 * other two presenters here, it subscribes to the composed stream directly instead of passing it
 * through RxUtils.bindView, so the attached view is never cast to ProgressView. Every request
 * method still needs a Retrofit instance, a non-null view and a non-empty stored token, and
 * returns silently without any of them.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.quanelin.myframe.base.BaseCheckPresenter;

import app.model.BetRequest;

import network.RetrofitHolder;

import app.api.MainService;

import update.UpdateResult;

import transformer.SchedulerTransformers;

import storage.LocalStorage;

import contract.BaseView;

public final class ProfilePresenter extends BaseCheckPresenter {
    // Static accessors for the attached view.
    public static BaseView getViewOfProfile1(ProfilePresenter presenter) {
        return presenter.mView;
    }

    /**
     * Like every getViewOfProfile getter, this returns the presenter's current mView, which may be
     * null when no view is attached. Passing a null presenter throws NullPointerException.
     */
    public static BaseView getViewOfProfile2(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile3(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile4(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile5(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile6(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile7(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile8(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile9(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile10(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile11(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile12(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile13(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile14(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile15(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile16(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile17(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile18(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile19(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile20(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile21(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile22(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile23(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfProfile24(ProfilePresenter presenter) {
        return presenter.mView;
    }

    public final void initLotteryLive(BetRequest param) {
        // The token is read only to gate the call and goes no further in this method. A null or
        // zero-length value stops the call before any Retrofit service is built.
        String token = LocalStorage.getInstance().getString("token");
        // mView must be non-null even though this method never hands it to the stream; the
        // observer receives the presenter, not the view.
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // Retrofit's create builds a MainService implementation on each call. The composed stream
        // is subscribed straight away, so the request starts as soon as the guard passes.
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .initLotteryLive(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 0));
    }

    public final void placeLotteryBet(BetRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // The code is 1 for bet placement. In this class the codes run from 0 to 5 in the order
        // the methods are declared, one per request.
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .placeLotteryBet(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 1));
    }

    public final void getLotteryIssue(BetRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getLotteryIssue(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 2));
    }

    public final void getLotteryBetRecord(BetRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getLotteryBetRecord(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 3));
    }

    /**
     * getLotteryIssue (code 2) and this method (code 4) differ only in the MainService method they
     * call and the code they pass to ProfileObserver.
     */
    public final void getLotteryIssueRecord(BetRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getLotteryIssueRecord(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 4));
    }

    public final void getLotteryRuleInfo(BetRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        // The conditions short-circuit from left to right, so with no Retrofit instance neither
        // the view nor the token is examined. The token has already been read from LocalStorage on
        // the line above either way.
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getLotteryRuleInfo(param)
                                .compose(SchedulerTransformers.ioToMain)
                .subscribe(new ProfileObserver(this, 5));
    }

    /**
     * The body is empty, so a protocol update passed here changes nothing in this presenter.
     */
    @Override
    public final void onUpdate(int protocol, UpdateResult any) {

    }

}
