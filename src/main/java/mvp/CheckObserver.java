/*
 * Routes one request's answer by kind. Kind 2 casts the answer to VersionResponse and the
 * presenter's view to CheckActivity. Any other kind reads the answer as a plain BaseResult and
 * logs it.
 */
package mvp;

import android.util.Log;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.start.CheckPresenter;

import common.ToastUtils;

import entity.VersionResponse;

import network.BaseCallback;

import platform.BaseResult;

/**
 * Answers of the start screen's own requests. Kind 2: the version check, handed to
 * handleVersionResponse; when it fails, the 配置问题 dialog offers another line. Kind 3: the device
 * registration, only logged.
 */
public final class CheckObserver extends BaseCallback {
    public final CheckPresenter presenter;
    public final int kind;

    public CheckObserver(CheckPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        if (kind == 2) {
            // When no view is attached, the version answer is dropped.
            if (presenter.mView != null) {
                ((CheckActivity) presenter.mView).handleVersionResponse((VersionResponse) data);
            }
            return;
        }
        BaseResult result = (BaseResult) data;
        Log.d("CheckObserver", "device registered: " + result.getCode() + " " + result.getMsg());
    }

    @Override
    public void onFailure(Throwable t, String msg) {
        Log.w("CheckObserver", "request " + kind + " failed: " + msg);
        // Only a kind 2 failure with a view attached reaches the user: a 版本检查失败 toast, then the
        // presenter's onAllOSSFailed. Other failures are only logged.
        if (kind == 2 && presenter.mView != null) {
            ToastUtils.show("版本检查失败");
            presenter.onAllOSSFailed();
        }
    }
}
