/*
 * Handles the result of one domain's init request for BaseCheckPresenter. On success it saves the
 * domain list and finishes; on error it marks that a domain has failed and moves the presenter to
 * the next domain.
 */
package com.quanelin.myframe.base;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import entity.UpdateResult;

import storage.LocalStorage;

/** Handles domain response. */
public final class UrlInitObserver extends DisposableObserver<UpdateResult> {
    public final BaseCheckPresenter presenter;

    public UrlInitObserver(BaseCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpdateResult result) {
        Log.d("BaseCheckPresenter", "initUrlRequest: Success");
        // Only a domain that answers causes the list to be saved, so setupOss tries this list
        // first next time. Remaining requests are cancelled and progress is reported as 120.
        LocalStorage.getInstance().put("BASE_URL_LIST", this.presenter.yumingString);
        this.presenter.disposeRequests();
        if (this.presenter.mView != null) {
            this.presenter.onUpdate(120, result);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("BaseCheckPresenter", "initUrlRequest: onError: " + e.getMessage());
        if (this.presenter.mView == null) {
            return;
        }
        // Each failed domain adds progressJump divided by the number of domains, e.g. 22 over 3
        // domains adds 7.
        this.presenter.onUpdate(this.presenter.progressJump / this.presenter.urlList.size(), null);
        if (!this.presenter.useDefaultUrl) {
            // Sets useDefaultUrl, so later domains go direct and processFailure reports total
            // failure instead of trying the default domain.
            this.presenter.useDefaultUrl = true;
        }
        this.presenter.testUrlList();
    }

    @Override
    public void onComplete() {
    }
}
