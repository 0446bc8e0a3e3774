/*
 * Sends three blacklist requests (add, cancel and fetch a page) through a Retrofit-built
 * MainService. Each response stream is passed to RxUtils.bindView with the attached view and then
 * handed to an AddressObserver, which is given this presenter and an integer code. All three
 * request methods need a Retrofit instance, an attached view and a non-empty stored token; if any
 * is missing they return without sending anything. The static getters return the same mView to any
 * code that holds the presenter.
 */
package app.user.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.quanelin.myframe.base.BaseCheckPresenter;

import app.model.HostRequest;

import subscription.SubscribeWrapper;

import network.RetrofitHolder;

import util.RxUtils;

import app.api.MainService;

import update.UpdateResult;

import transformer.SchedulerTransformers;

import storage.LocalStorage;

import contract.BaseView;

import ui.ProgressView;

public final class AddressPresenter extends BaseCheckPresenter {
    // Static accessors for the attached view.
    public static BaseView getViewOfAddress1(AddressPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Every numbered getter behaves the same way: it returns the given presenter's mView, which is
     * null while no view is attached, and a null presenter argument throws NullPointerException.
     */
    public static BaseView getViewOfAddress2(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress3(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress4(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress5(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress6(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress7(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress8(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress9(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress10(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress11(AddressPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewOfAddress12(AddressPresenter presenter) {
        return presenter.mView;
    }

    public final void addBlacklist(HostRequest param) {
        // The token is only tested for emptiness. TextUtils.isEmpty is true for null or a
        // zero-length string, and either case ends the call silently with no callback to the view.
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .addBlacklist(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new AddressObserver(this, 1));
    }

    public final void cancelBlacklist(HostRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        // This path is the same as addBlacklist apart from the service method and the observer
        // code. The codes are 2 here, 1 for add and 0 for the page, so each request in this class
        // has its own code.
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .cancelBlacklist(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new AddressObserver(this, 2));
    }

    public final void getBlacklistPage(HostRequest param) {
        String token = LocalStorage.getInstance().getString("token");
        if (RetrofitHolder.getRetrofit() == null || mView == null
                || TextUtils.isEmpty(token)) {
            return;
        }
        Observable observable = RetrofitHolder.getRetrofit()
                .create(MainService.class)
                .getBlacklistPage(param)
                                .compose(SchedulerTransformers.ioToMain);
        ((SubscribeWrapper) RxUtils.bindView((ProgressView) mView, observable))
                .subscribe(new AddressObserver(this, 0));
    }

    /**
     * The body is empty, so an update passed in has no effect on this presenter.
     */
    @Override
    public final void onUpdate(int protocol, UpdateResult any) {

    }

}
