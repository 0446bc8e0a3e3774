/*
 * Drives the login screen: it sends platform-init, phone-login and SMS-code requests and reacts to
 * the base class's update-check and OSS-failure hooks. Each request creates MainService from the
 * shared Retrofit instance, runs on io with results on the main thread, binds to mView's lifecycle
 * and subscribes a LoginCallback. The static accessors all return the same mView field, and
 * LoginCallback reads the view through most of them; get and peek names behave the same. Settings
 * go to LocalStorage and MyApplication, while flags and dialogs are set on LoginActivity fields.
 */
package app.login;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseCheckPresenter;
import com.quanelin.myframe.bean.UpdateData;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import io.reactivex.Observable;

import app.model.InitParams;
import app.model.LoginRequest;
import app.model.VerifyRequest;

import app.api.MainService;

import network.RetrofitHolder;

import startup.AppInitializer;

import listener.DismissListener;

import entity.UpdateResult;

import rx.SchedulerTransformers;

import storage.LocalStorage;
import common.ToastUtils;

import check.BaseView;
import listener.DialogClickListener;

import lifecycle.LifecycleView;

import binding.RxHelper;

import app.dialog.ConfirmDialog;

import app.message.MessageDialogBuilder;

/**
 * Each request passes LoginCallback a type: initPlatform 0, loginByPhone 1, requestSmsCode 3. The
 * callback casts the view to LoginActivity, so mView must be that activity.
 */
public final class LoginPresenter extends BaseCheckPresenter
{
    /**
     * Every accessor below returns mView, which may be null; LoginCallback calls a peek accessor
     * as a null check before the matching get.
     */
    public static BaseView getDeviceLoginSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekDeviceLoginFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getInviteSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getInviteFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getOtherFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekSmsFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getDeviceLoginFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getLoginFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getInitFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekOtherSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekInviteSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekSmsSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getSmsSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getInitSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getLoginSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekInviteFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getOtherSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekOtherFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView peekDeviceLoginSuccessView(LoginPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getSmsFailureView(LoginPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Casts mView to LoginActivity, hides loading and shows a network-error dialog with confirm
     * and customer-service buttons.
     */
    @Override
    public void onAllOSSFailed() {
        LoginActivity loginActivity = (LoginActivity) mView;
        loginActivity.hideLoading();
        // A new dialog is built when there is none or the current one is in any state other than
        // SHOWING, so repeated failures do not stack dialogs. The null check runs first, so
        // getDialog is only read on an existing builder.
        if (loginActivity.networkErrorDialog == null || loginActivity.networkErrorDialog.getDialog().state != ConfirmDialog.SHOWING) {
            loginActivity.networkErrorDialog = new MessageDialogBuilder(loginActivity);
            loginActivity.networkErrorDialog.setTitle("联网提醒");
            loginActivity.networkErrorDialog.setPositiveButton("确定");
            loginActivity.networkErrorDialog.setNegativeButton("客服");
            loginActivity.networkErrorDialog.setMessage("无网络连接,请检查手机网络！");

            loginActivity.networkErrorDialog.listener = new DialogClickListener(1, loginActivity);

            loginActivity.networkErrorDialog.getDialog().setOnDismissListener(new DismissListener());
            // With setCancelable(false) the back key cannot dismiss the dialog, so it closes only
            // through its buttons.
            loginActivity.networkErrorDialog.getDialog().setCancelable(false);
            loginActivity.networkErrorDialog.getDialog().show();
        }
    }

    /**
     * A null result is ignored; any other result shows its message. Code 0 stores the result on
     * MyApplication, saves settings, starts the captcha and runs the shared AppInitializer.
     */
    @Override
    public void onUpdate(int code, UpdateResult checkResult)
    {
        LoginActivity loginActivity=(LoginActivity) mView;
        if(checkResult!=null)
        {
            ToastUtils.show(checkResult.getMsg());
            if(checkResult.getCode()==0)
            {
                MyApplication.updateResult = checkResult;
                UpdateData data = checkResult.getData();

                LocalStorage.getInstance().putString("captchaId", data.getCaptchaId());
                LocalStorage.getInstance().putString("action_switch", data.getAction_switch());
                LocalStorage.getInstance().putBoolean("action_sms_switch", data.getAction_sms_switch());
                LocalStorage.getInstance().putString("product_id", data.getProduct_id());
                // Beyond the four keys LoginCallback's init path also saves, this path stores the
                // default URL, OSS, customer URL and DNS values.
                LocalStorage.getInstance().putString("DEFAULT_URL_KEY", data.getDefaultUrl());
                LocalStorage.getInstance().putString("DEFAULT_OSS_KEY", data.getDefaultOss());
                LocalStorage.getInstance().putString("DEFAULT_CUSTOMER_KEY", data.getDefaultCustUrl());
                LocalStorage.getInstance().putString("DNS_ID_KEY", data.getDnsId());
                LocalStorage.getInstance().putString("DNS_KEY", data.getDnsKey());
                loginActivity.watchmanInitialized = true;

                loginActivity.initCaptcha();
                // Loading is hidden only on code 0; a null or failed result leaves the indicator
                // as it was.
                loginActivity.hideLoading();

                // The initializer is created once and then reused, but init() runs again on every
                // successful check.
                if (MyApplication.appInitializer == null) {
                    MyApplication.appInitializer = new AppInitializer();
                }
                MyApplication.appInitializer.init();


            }
        }
    }

    /**
     * Needs both a Retrofit instance and an attached view; otherwise it returns without sending a
     * request or creating a callback.
     */
    public void loginByPhone(LoginRequest request)
    {
        if (RetrofitHolder.getRetrofit() == null || mView==null) return;
        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        Observable observable = mainService.loginByPhone(request).compose(SchedulerTransformers.ioToMain);
        RxHelper.bindToView((LifecycleView) mView, observable)
                .subscribe(new LoginCallback(this, 1));

    }

    /**
     * Guards only on Retrofit; the view check for this request happens in LoginCallback's type-3
     * branches.
     */
    public void requestSmsCode(VerifyRequest request) {
        if (RetrofitHolder.getRetrofit() == null)
            return;
        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        Observable observable = mainService.verifyPlatform(request)
                .compose(SchedulerTransformers.ioToMain);

        RxHelper.bindToView((LifecycleView) mView, observable)
                .subscribe(new LoginCallback(this, 3));
    }

    /**
     * A failure here enters LoginCallback's URL-rotation branch, and a success saves the same four
     * settings keys that onUpdate writes.
     */
    public void initPlatform(InitParams request) {
        if (RetrofitHolder.getRetrofit() == null || mView==null) return;
        MainService mainService = RetrofitHolder.getRetrofit().create(MainService.class);
        Observable observable = mainService.initPlatform(request)
                .compose(SchedulerTransformers.ioToMain);

        RxHelper.bindToView((LifecycleView) mView, observable)
                .subscribe(new LoginCallback(this, 0));
    }
}
