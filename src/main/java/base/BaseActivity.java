/*
 * Runs a screen's set-up hooks in onCreate, tears them down in onDestroy, and owns a shared
 * loading dialog. Subclasses assign presenter inside createPresenter. attachView runs after
 * initServices and before initViews, so views and data loading can already use the attached
 * presenter.
 */
package base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.quanelin.myframe.base.BaseCheckPresenter;

import io.reactivex.plugins.RxJavaPlugins;

import check.BaseView;

import lifecycle.LifecycleView;

/**
 * Base of the screens: the layout from getLayoutId, Butter Knife binding, the presenter and model
 * that the screen creates, the view attached to the presenter, then the screen's own set-up.
 */
public abstract class BaseActivity extends Activity implements BaseView, LifecycleView {
    public BaseCheckPresenter presenter;
    public Object model;
    private ProgressDialog loadingDialog;

    /**
     * A request that fails after its screen dropped it has nobody to report to; RxJava would
     * otherwise rethrow that error on its thread.
     */
    public static void initBase() {
        RxJavaPlugins.setErrorHandler(e -> Log.w("BaseActivity", "dropped request error: " + e));
    }

    public static void initRegistry() {
        initBase();
    }

    public abstract int getLayoutId();

    public void createPresenter() {
    }

    public void initServices() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes right after setContentView because it looks up views in the layout that
        // was just set.
        ButterKnife.bind(this);
        createPresenter();
        initServices();
        // A screen that makes no presenter skips both attach and detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
        initData();
    }

    public void showLoading() {
        // Skipped while the screen is finishing, because showing a dialog on a closing activity
        // can fail.
        if (isFinishing()) {
            return;
        }
        // Made once and then reused; back and outside taps cannot dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the screen goes, so it is not left attached to a destroyed
        // activity.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
