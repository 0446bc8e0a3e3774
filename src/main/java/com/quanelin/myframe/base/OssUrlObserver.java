package com.quanelin.myframe.base;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import okhttp3.Response;

/** Handles OSS config response. */
public final class OssUrlObserver extends DisposableObserver<Response> {
    public final BaseCheckPresenter presenter;
    /** OSS URL source. */
    public final String ossUrl;

    public OssUrlObserver(BaseCheckPresenter presenter, String ossUrl) {
        this.presenter = presenter;
        this.ossUrl = ossUrl;
    }

    @Override
    public void onNext(Response response) {
        Log.d("BaseCheckPresenter", "ossUrlRetrieval: Success: " + this.ossUrl);
        // When the status code is anything but 200, the next OSS entry is tried with whichever retrieval method
        // is active. Only 200 leads on to decrypting the body.
        if (response.code() != 200) {
            Log.d("BaseCheckPresenter", "ossUrlRetrieval: Non-200 response code: " + response.code());
            if (this.presenter.isUsingRawMethod) {
                this.presenter.rawOssRetrieval();
            } else {
                this.presenter.encryptedOssRetrieval();
            }
        } else {
            BaseCheckPresenter.yumingExtraction(this.presenter, response);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("BaseCheckPresenter", "ossUrlRetrieval: Error " + this.ossUrl + ": " + e.getMessage());
        // A detached view ends the chain here. Otherwise the bar advances by one OSS step before
        // the next entry is tried.
        if (this.presenter.mView != null) {
            this.presenter.onUpdate(this.presenter.progressJump, null);
            if (this.presenter.isUsingRawMethod) {
                this.presenter.rawOssRetrieval();
            } else {
                this.presenter.encryptedOssRetrieval();
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
