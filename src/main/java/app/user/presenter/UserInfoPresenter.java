/*
 * Sends twelve user, video, game and list requests through a Retrofit-built MainService. Each
 * binds its stream to the attached view with RxUtils.bindView and subscribes a UserInfoObserver
 * that is given this presenter and an integer code. Each code from 0 to 11 is used by exactly one
 * method, so each response reaches the observer under its own code. Eight methods also require a
 * non-empty stored token, while joinGame, getTypeGames, getHostCarte and getGameTypeList need only
 * a Retrofit instance and a view. When a guard fails, the method returns with no request and no
 * callback.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.Observable;

import model.ComplaintRequest;
import app.model.IdRequest;
import app.model.RoomRequest;
import model.UserRequest;

import subscription.SubscribeWrapper;

import network.RetrofitHolder;

import util.RxUtils;

import app.api.MainService;

import update.UpdateResult;

import transformer.SchedulerTransformers;

import storage.LocalStorage;

import contract.BaseView;

import ui.ProgressView;

import com.quanelin.myframe.bean.parme.CarteParam;

public final class UserInfoPresenter extends BaseCheckPresenter {
    // Static accessors for the attached view.
    public static BaseView getViewOfUserInfo1(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Every getViewOfUserInfo getter is identical: it returns the given presenter's mView, which
     * is null while no view is attached, and a null presenter argument throws
     * NullPointerException.
     */
    public static BaseView getViewOfUserInfo2(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo3(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo4(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo5(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo6(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo7(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo8(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo9(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo10(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo11(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo12(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo13(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo14(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo15(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo16(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo17(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo18(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo19(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo20(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo21(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo22(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo23(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo24(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo25(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo26(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo27(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo28(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo29(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo30(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo31(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo32(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo33(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo34(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo35(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo36(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo37(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo38(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo39(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo40(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo41(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfUserInfo42(UserInfoPresenter presenter) {
        return presenter.mView;
    }

    public final void getHostInfo(UserRequest param) {
        // If the stored token is missing (null) or has zero length, TextUtils.isEmpty returns
        // true. getHostInfo then returns before building the service, and the view is not
        // notified.
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // The Observable from MainService is composed before it is bound. bindView receives mView
        // cast to ProgressView, so a view that does not implement that interface throws
        // ClassCastException, and bindView's result must be a SubscribeWrapper for the subscribe
        // call.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getHostInfo(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 9));
    }

    /**
     * followUser passes code 8 and getHostInfo passes code 9. Both take a UserRequest and use the
     * same token guard.
     */
    public final void followUser(UserRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .followUser(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 8));
    }

    /**
     * Uses RoomRequest, as do deductLivePay and getUserVideos. All three require a stored token.
     */
    public final void getSimpleVideo(RoomRequest param) {
        // The guard is identical to getHostInfo's; the result reaches UserInfoObserver with code
        // 1.
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getSimpleVideo(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 1));
    }

    /**
     * Takes a ComplaintRequest and passes code 2. It needs a stored token, like the RoomRequest
     * methods.
     */
    public final void insertComplaint(ComplaintRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .insertComplaint(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 2));
    }

    /**
     * Code 0 belongs to deductLivePay, and the RoomRequest is passed to MainService as given.
     */
    public final void deductLivePay(RoomRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .deductLivePay(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 0));
    }

    /**
     * This request is sent even when no token is stored, as long as a Retrofit instance and a view
     * exist. It passes code 4.
     */
    public final void joinGame(IdRequest param) {
        // No token is read here, so this method never touches LocalStorage.
        if (RetrofitHolder.getRetrofit() == null || mView == null) {
            return;
        }
        // create is called on every invocation, so each joinGame call gets its own MainService
        // proxy and its own subscription.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .joinGame(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 4));
    }

    /**
     * No token check, same as joinGame. Only the client and the view are required.
     */
    public final void getTypeGames(IdRequest param) {
        if (RetrofitHolder.getRetrofit() == null || mView == null) {
            return;
        }
        // Code 5 is used for the type-games result, and the IdRequest goes to MainService
        // unchanged.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getTypeGames(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 5));
    }

    public final void getUserVideos(RoomRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // The MainService method called is getUserVideosAsync, whose name differs from this
        // method's. Its stream is still composed, bound to the view and subscribed, with code 7.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getUserVideosAsync(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 7));
    }

    /**
     * Calls MainService.getClassifyList with no arguments, and code 11 marks its result.
     */
    public final void getClassifyList() {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getClassifyList()
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 11));
    }

    /**
     * Same preconditions as getClassifyList: no body, but a non-empty token is required.
     */
    public final void getLotteryList() {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // Code 10 is used here and 11 in getClassifyList, so the codes do not follow declaration
        // order. A method's code can only be found on its subscribe line.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getLotteryList()
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 10));
    }

    /**
     * Takes a CarteParam and skips the token check, like the IdRequest methods. It passes code 3.
     */
    public final void getHostCarte(CarteParam param) {
        if (RetrofitHolder.getRetrofit() == null || mView == null) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getHostCarte(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 3));
    }

    /**
     * Same preconditions as joinGame, written as two checks. No token is required.
     */
    public final void getGameTypeList() {
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        // With code 6, all values from 0 to 11 are now used in this class. A further request here
        // would need a value outside that range to keep its own code.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getGameTypeList()
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new UserInfoObserver(this, 6));
    }

    /**
     * The body is empty, so any update passed in has no effect on this presenter.
     */
    @Override
    public final void onUpdate(int protocol, UpdateResult any) {

    }

}
