/*
 * Handles the responses of the login screen's requests and applies them to the LoginActivity held
 * by a LoginPresenter. The type given at construction picks both the payload cast and the branch:
 * 0 expects an UpdateResult, 1 and 2 a LoginResult, 3 and unknown types a BaseResult, 4 an
 * AppInitResult. Success paths store init settings, pass login results to the activity or record
 * an invitation code. Failure paths report the error, move init on to the next URL, or ask again
 * for the invite data. Several branches first check the presenter's view for null and drop the
 * response when none is attached.
 */
package app.login;

import android.text.TextUtils;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import network.BaseCallback;

import platform.AppInitResult;
import platform.LoginResult;
import platform.BaseResult;
import entity.UpdateResult;

import storage.LocalStorage;
import common.ToastUtils;

public final class LoginCallback extends BaseCallback
{
    /**
     * Routing key fixed at construction; a value outside 0 to 4 falls to the default branches.
     */
    public final int type;
    public final LoginPresenter presenter;
    public LoginCallback(LoginPresenter presenter, int type)
    {
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * The payload arrives untyped and is cast to the class its type expects, so the request paired
     * with each type must deliver that class.
     */
    @Override
    public void onSuccess(Object data)
    {
        switch (type)
        {
            case 0:
                onSuccess((UpdateResult) data);
                break;
            case 1:
                handleResponse((LoginResult) data);
                break;
            case 2:
                handleResponse((LoginResult) data);
                break;
            case 3:
                onSuccess((BaseResult) data);
                break;
            case 4:
                onSuccess((AppInitResult) data);
                break;
            default:
                onSuccess((BaseResult) data);
                break;

        }
    }

    /**
     * Serves type 3 and any unknown type. For type 3, code 0 posts message 3 to the activity's
     * handler and shows a fixed toast, and any other code shows the server's message. Other types
     * only log the message when the code is 0.
     */
    public void onSuccess(BaseResult data)
    {
        switch (type)
        {
            case 3:
                // The peek and get accessors both read mView; the peek call drops the reply once
                // the view has gone.
                if (LoginPresenter.peekSmsSuccessView(presenter) == null) return;
                LoginActivity loginActivity=(LoginActivity) LoginPresenter.getSmsSuccessView(presenter);
                if (data.getCode() == 0){
                    loginActivity.handler.sendEmptyMessage(3);
                    ToastUtils.show("发送短信成功");
                }else{
                    ToastUtils.show(data.getMsg());
                }
                break;
            default:
                if (LoginPresenter.peekOtherSuccessView(presenter) == null) return;
                if (data.getCode() == 0)
                {
                    Log.d("dataResult",""+data.getMsg());

                }
                break;
        }
    }

    /**
     * Type 1 hands the result to handleLoginResult; type 2 goes to handleDeviceLoginResult, but
     * only while a view is attached.
     */
    public void handleResponse(final LoginResult data)
    {
        switch (type)
        {
            case 1:
                ((LoginActivity) LoginPresenter.getLoginSuccessView(presenter)).handleLoginResult(data);
                break;
            default:
                if (LoginPresenter.peekDeviceLoginSuccessView(presenter) == null) return;
                ((LoginActivity) LoginPresenter.getDeviceLoginSuccessView(presenter)).handleDeviceLoginResult(data);
                break;
        }
    }


    /**
     * Failures never retry login or SMS; only types 0 and 4 schedule more work, through the
     * activity's handler.
     */
    @Override
    public void onFailure(final Throwable t, final String msg)
    {

        switch (type)
        {
            case 0:
                // Init failure walks the candidate URLs. With three URLs a, b, c, the first three
                // failures post message 1 and build triedUrls "a,b,c". The fourth failure
                // finds retryCount 3 and stores the default URL instead.
                LoginActivity loginActivity=(LoginActivity) LoginPresenter.getInitFailureView(presenter);
                loginActivity.hideLoading();

                Log.d("KiritoAPI", "Failed");

                // every candidate URL failed: fall back to the default one, otherwise try the next
                if(loginActivity.retryCount>=loginActivity.urlList.size()){
                    // Reached once retryCount equals the list size; the default URL is stored and
                    // no further message is posted, so the rotation stops.
                    LocalStorage.getInstance().putString("BASE_URL_KEY",CheckActivity.stringDefaultUrl());
                }else{
                    // The first failure starts the comma-separated list and later ones append, so
                    // triedUrls keeps the URLs in the order they failed.
                    if(TextUtils.isEmpty(loginActivity.triedUrls)){
                        loginActivity.triedUrls =(String)loginActivity.urlList.get(loginActivity.retryCount);
                    }else{
                        loginActivity.triedUrls = loginActivity.triedUrls + ","+ (String)loginActivity.urlList.get(loginActivity.retryCount);
                    }
                    // Advanced before the message is posted, so the next failure reads the
                    // following list entry.
                    loginActivity.retryCount++;
                    loginActivity.handler.sendEmptyMessage(1);
                }

                break;
            case 1:
                ((LoginActivity) LoginPresenter.getLoginFailureView(presenter)).httpError(msg);
                break;

            case 2:
                if (LoginPresenter.peekDeviceLoginFailureView(presenter) == null) return;
                ((LoginActivity) LoginPresenter.getDeviceLoginFailureView(presenter)).httpError(msg);
                break;
            case 3:
                if(LoginPresenter.peekSmsFailureView(presenter)==null) return;
                ((LoginActivity) LoginPresenter.getSmsFailureView(presenter)).httpError(t.getMessage()+","+msg);
                break;
            case 4:
                if(LoginPresenter.peekInviteFailureView(presenter)==null) return;
                LoginActivity activity=(LoginActivity) LoginPresenter.getInviteFailureView(presenter);
                Log.e("mars-dev-promote-bean", "error:" + msg);
                // retry at most six times
                if (activity.promoteRetryCount < 6) {
                    // Counts 0 to 5 post message 0, so six failures post six times; the seventh
                    // finds 6 and posts nothing, though the count still grows.
                    activity.handler.sendEmptyMessage(0);
                }
                activity.promoteRetryCount++;
                break;

            default:
                if (LoginPresenter.peekOtherFailureView(presenter) == null) return;
                break;
        }
    }
    /**
     * Type 4 only. With code 0, a server invitation code is taken only when the app's own
     * inviteCode is empty or "0". A null code becomes empty, and an empty or "0" code is dropped,
     * so promoteCode is only set to a real value. A non-zero code changes nothing.
     */
    private void onSuccess(final AppInitResult data){
        switch (type)
        {
            case 4:
                if (LoginPresenter.peekInviteSuccessView(presenter) == null) return;
                LoginActivity loginActivity=(LoginActivity) LoginPresenter.getInviteSuccessView(presenter);
                if (data.getCode() == 0 )
                {
                    if (MyApplication.inviteCode.isEmpty() || MyApplication.inviteCode.equals("0")){
                        String invitationCode = data.getData().getInvitation_code();
                        if(null == invitationCode){
                            invitationCode = "";
                        }
                        if(invitationCode.equals("0")||TextUtils.isEmpty(invitationCode)){
                            return;
                        }else{
                            loginActivity.promoteCode = invitationCode;
                        }
                    }

                }
                break;
        }


    }
    /**
     * Type 0 init success. Loading is hidden and the server message shown whatever the code; code
     * 0 stores settings, sets watchmanInitialized and then calls initCaptcha.
     */
    private void onSuccess(final UpdateResult data)
    {

        LoginActivity loginActivity=(LoginActivity) LoginPresenter.getInitSuccessView(presenter);
        loginActivity.hideLoading();
        ToastUtils.show(data.getMsg());
        if(data.getCode()==0)
        {
                // These four keys are the same ones LoginPresenter.onUpdate writes, so either path
                // leaves the captcha and switch settings stored the same way.
                LocalStorage.getInstance().putString("captchaId", data.getData().getCaptchaId());
                LocalStorage.getInstance().putString("action_switch", data.getData().getAction_switch());
                LocalStorage.getInstance().putBoolean("action_sms_switch", data.getData().getAction_sms_switch());
                LocalStorage.getInstance().putString("product_id", data.getData().getProduct_id());
                loginActivity.watchmanInitialized = true;
                loginActivity.initCaptcha();
        }

    }
}
