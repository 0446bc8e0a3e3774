/*
 * Runs the login screen: it collects a promote code, then sends either a visitor login (device id
 * only) or a phone login (phone plus SMS code), through LoginPresenter or straight through
 * Retrofit's MainService. onClick checks the input and, when stored switches ask for it, starts
 * the NetEase captcha first, using the captchaConfig that onCreate builds. Each login request
 * shows the loader and starts a LoginTimeoutTimer. The result and error handlers cancel that timer
 * through shouldSkipError. On success they store the token and user, open MainActivity and finish.
 */
package com.quanelin.myframe.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.utils.CustomVideoView;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.zzjsi.eassdjuebf7732.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.model.DeviceInfo;
import app.model.AppInitRequest;
import app.model.LoginRequest;
import app.model.VerifyRequest;

import device.DeviceIdHolder;

import auth.CaptchaListener;
import auth.InputUtils;
import auth.MediaReleaseTask;
import auth.SdkInitializer;
import auth.SendCodeTimer;

import app.message.MessageDialogBuilder;

import bean.LoginData;
import platform.LoginResult;
import bean.UserModel;

import account.UserInfoManager;

import helper.DeviceUtils;
import rx.SchedulerTransformers;

import common.ActivityHandler;
import storage.LocalStorage;
import common.ToastUtils;

import listener.DialogClickListener;

import action.ViewClickListener;

import base.BaseActivity;

import app.login.LoginCallback;
import app.login.LoginPresenter;

import check.BaseView;

import data.LoginModel;

import config.NetworkInfo;

import network.RetrofitHolder;

import app.api.MainService;

import task.ProbeTask;

public class LoginActivity extends BaseActivity implements BaseView {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.login_or_register)
    TextView loginOrRegister;

    @BindView(R.id.videoview)
    CustomVideoView videoview;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_banben)
    TextView tvBanben;

    @BindView(R.id.online)
    TextView online;

    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Login timeout timer. requestLogin cancels any earlier one before starting a new
     * LoginTimeoutTimer, and shouldSkipError cancels it when a response arrives.
     */
    public CountDownTimer countDownTimer;
    /**
     * When true, the next result or error handler returns early without hiding the loader.
     * shouldSkipError reads the flag once and resets it, so one set swallows a single callback.
     */
    public boolean skipNextError;
    /**
     * Countdown on the send-code button. startSendCodeTimer sets it, and onDestroy cancels and
     * clears it.
     */
    public SendCodeTimer sendCodeTimer = null;

    public UserModel user;
    /**
     * Both are overwritten from the input boxes at the start of every onClick.
     */
    public String phone, code;
    /**
     * Built in initCaptcha during onCreate. Both captcha paths in onClick pass it to Captcha.init,
     * so it must exist before any click.
     */
    public CaptchaConfiguration captchaConfig;
    public final AppInitRequest loginParams = new AppInitRequest();
    /**
     * A single instance is reused by every registerDevice call, which overwrites its fields each
     * time.
     */
    public final DeviceInfo deviceInfo = new DeviceInfo();
    @BindView(R.id.online_custom)
    TextView online_custom;

    {
        // This instance block runs while the activity object is built, before onCreate, so one
        // SdkInitializer is made per activity instance.
        new SdkInitializer();
    }

    public MediaPlayer mediaPlayer = null;

    /**
     * getOrCreateDeviceId reads its context and file, so it must be set before either login button
     * is used.
     */
    public DeviceIdHolder deviceIdHolder;
    public int pageState = 1;
    /**
     * promoteCode is settled in requestLogin. ipAddress goes out with logins and device
     * registration. osVersion is filled in initViews from Build.VERSION.RELEASE.
     */
    public String promoteCode = "", ipAddress = "", osVersion = "";
    public final String cachedPromote = "";
    /**
     * Raw list holding Strings; parseInitUrls replaces its contents.
     */
    public final ArrayList urlList = new ArrayList<>();

    public int retryCount = 0;
    public String triedUrls = "";
    public final StringBuilder logBuffer = new StringBuilder();

    public final ActivityHandler handler = new ActivityHandler(this, Looper.getMainLooper(), 5);
    public MessageDialogBuilder networkErrorDialog = null;
    public int promoteRetryCount = 0;
    /**
     * Set true in onCreate. captchaInitialized is set in initCaptcha only when a captchaId is
     * stored, and isInitialized needs both.
     */
    public boolean watchmanInitialized = false;
    public boolean captchaInitialized = false;
    /**
     * Set just before each captcha validate call in onClick, to tell the two captcha uses apart.
     */
    public boolean isLoginCaptcha = true; // true=登录，false=发送验证码

    /**
     * stop() runs before release(). On API 26+ the DRM session is released in between; a plain
     * video has none, and its NoDrmSchemeException is passed over.
     */
    public static void releaseMediaPlayer(LoginActivity activity) {
        activity.mediaPlayer.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                activity.mediaPlayer.releaseDrm();
            } catch (MediaPlayer.NoDrmSchemeException ignored) {
            }
        }
        activity.mediaPlayer.release();
    }

    // 依次从全局变量、资源配置、剪贴板获取推广码
    public static void checkPromoteCode(LoginActivity activity) {
        // First choice is a code already held in the global. It is used as is, and the device is
        // registered with it.
        Log.d("CLIPBOARD_V", "getPromote: " + MyApplication.promoteCode);
        if (!TextUtils.isEmpty(MyApplication.promoteCode)) {
            activity.promoteCode = MyApplication.promoteCode;
            activity.registerDevice(Build.MODEL, MyApplication.promoteCode, activity.ipAddress, activity.osVersion);
        } else {
            // Second choice is the INVITER_CODE string resource, unless it is empty or "0". It is
            // copied into the global so that requestLogin picks it up.
            String inviterCode = activity.getResources().getString(R.string.INVITER_CODE);
            if (!Objects.equals(inviterCode, "0") && !TextUtils.isEmpty(inviterCode)) {
                MyApplication.promoteCode = inviterCode;
                activity.registerDevice(Build.MODEL, MyApplication.promoteCode, activity.ipAddress, activity.osVersion);
            } else if (LocalStorage.getInstance().getString("promote").length() == 0) {
                // Every path that finds no usable clip text falls back to fetchPromoteCode. That
                // includes a missing clipboard service, an empty clip, a null text and any
                // exception while reading.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    try {
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        if (primaryClip != null && primaryClip.getItemCount() > 0) {
                            // Only the first clip item is looked at.
                            ClipData.Item item = primaryClip.getItemAt(0);
                            if (item != null && item.getText() != null) {
                                String clipText = item.getText().toString();
                                // Every "code" is removed, so "code8841" becomes "8841". Unlike
                                // the other branches, this one stores the code without
                                // registering the device.
                                if (clipText.contains("code")) {
                                    Log.d("CLIPBOARD_V", "ClipboardManager: " + clipText.replace("code", ""));
                                    MyApplication.promoteCode = clipText.replace("code", "");
                                } else {
                                    activity.fetchPromoteCode();
                                }
                            } else {
                                activity.fetchPromoteCode();
                            }
                        } else {
                            activity.fetchPromoteCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.fetchPromoteCode();
                    }
                } else {
                    activity.fetchPromoteCode();
                }
            }
        }
    }

    /**
     * The timer is stored before start() so that onDestroy can cancel it.
     */
    public static void startSendCodeTimer(LoginActivity activity) {
        (activity.sendCodeTimer = new SendCodeTimer(activity.tvSendCode, activity)).start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        //使视频会停止播放
        videoview.stopPlayback();
        //重置
        if (videoview != null) {
            if (mediaPlayer != null ) {
                // Releasing mediaPlayer is handed to MediaReleaseTask on a new thread, not done on
                // the main thread.
                MediaReleaseTask task = new MediaReleaseTask(this, 0);
                new Thread(task).start();
            }

            // The three listeners are removed after suspend, so no prepared, error or completion
            // callback reaches the stopped activity. onRestart sets them again through initVideo.
            videoview.cancelPendingInputEvents();
            videoview.suspend();
            videoview.setOnErrorListener(null);
            videoview.setOnPreparedListener(null);
            videoview.setOnCompletionListener(null);
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("TechSpark", "onNewIntenet");
    }

    @Override
    public final void createPresenter() {
        // The registry is set up before the presenter and model are made. presenter is cast to
        // LoginPresenter throughout this class, so it must stay that type.
        BaseActivity.initRegistry();
        presenter = new LoginPresenter();
        model = new LoginModel();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews() {

        // The back button shows only when the launching intent sets enable_back to true. It is
        // hidden by default.
        boolean enableBack = getIntent().getBooleanExtra("enable_back", false);
        osVersion = Build.VERSION.RELEASE;

        back.setVisibility(enableBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new ViewClickListener(6, this));
        // The form starts dimmed to 30% opacity.
        layout.setAlpha(0.3f);
        // Init work runs on a new thread, so initViews returns without waiting for it.
        Thread initThread = new Thread(new LoginInitRunnable(1, this));
        initThread.start();
    }

    /**
     * With a usable cached code, it stores the code globally and registers the device at once.
     * Otherwise ProbeTask runs on a new thread with a fresh DisplayMetrics and the current network
     * address.
     */
    public final void fetchPromoteCode() {
        String cached = cachedPromote;
        if (!TextUtils.isEmpty(cached) && !Objects.equals(cached, "0")) {
            MyApplication.promoteCode = cached;
            Log.d("CLIPBOARD_V", "getClipboard: " + MyApplication.promoteCode);
            registerDevice(Build.MODEL, MyApplication.promoteCode, ipAddress, osVersion);
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        String address = NetworkInfo.getAddress();
        new Thread(new ProbeTask(this, metrics, address, 10)).start();
    }

    /**
     * Splits on commas without trimming, so "a, b" gives "a" and " b", and an empty string gives
     * one empty entry. The old list is cleared first, so the result replaces it.
     */
    public final void parseInitUrls(String extraUrls) {
        String[] urlArray = extraUrls.split(",");
        List<String> parsedUrls = Arrays.asList(urlArray);
        urlList.clear();
        urlList.addAll(parsedUrls);
        for (Object o : urlList) {
            String url = (String) o;
            Log.d("KiritoAPI", "InitCall Url =  " + url);
        }
    }

    public final void handleLoginResult(LoginResult loginResponse) {
        // Re-enabled first, so the button works again even when one of the checks below returns
        // early.
        loginOrRegister.setEnabled(true);

        // 组件生命周期安全检查
        if (isFinishing()) return;
        if (shouldSkipError()) return; // 错误静默期处理
        hideLoading();

        // Code 0 is success. Any other code shows the server message and leaves the user on this
        // screen.
        if (loginResponse.getCode() == 0) {

            if (MyApplication.agent.equals("77cp")){
                Log.d("data_newUI","httpCallback true");
                LocalStorage.getInstance().putString("FIRST_TOURIST_CP", "1");
            }
            // Saving the promote code stops checkPromoteCode from reading the clipboard on later
            // launches.
            LocalStorage.getInstance().putString("promote", MyApplication.promoteCode);
            LoginData user_data = loginResponse.getData();
            String token = loginResponse.getData().getToken();
            // The login flag goes into the BASE_URL_KEY store, while the token goes into the
            // default store.
            LocalStorage.getStorage("BASE_URL_KEY").putBoolean("isLogin", true);
            LocalStorage.getInstance().putString("token", token);
            Log.d("isnewacount", "new:" + loginResponse.getData().toString());
            if(loginResponse.getData().isNewAccount()){
                Log.d("TechSpark", "new account");
            }else{
                Log.d("TechSpark", "not new account");
            }
            // startActivity does not run MainActivity's onCreate until this main-thread method
            // returns. So the user saved below is already stored when MainActivity starts.
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            // A fresh user gets six fields copied from the response, the manager is refreshed, and
            // then the user is saved.
            user = UserInfoManager.getInstance().createUser();
            user.setId(user_data.getId());
            user.setPhone(user_data.getPhone());
            user.setTotal_account(user_data.getTotal_account());
            user.setNick_name(user_data.getNick_name());
            user.setVip(user_data.getVip());
            user.setHead_img(user_data.getHead_img());
            UserInfoManager.getInstance().refresh();
            UserInfoManager.getInstance().saveUser(user);

            this.finish();
        } else {

            ToastUtils.showToast(loginResponse.getMsg());

        }
    }


    /**
     * Handles the visitor (device) login result with the same order of checks and storing as
     * handleLoginResult.
     */
    public final void handleDeviceLoginResult(LoginResult loginResponse) {
        loginOrRegister.setEnabled(true);

        if (this.isFinishing()) return;
        if (this.shouldSkipError()) return;
        this.hideLoading();
        if (loginResponse.getCode() == 0) {

            if (MyApplication.agent.equals("77cp")){
                Log.d("data_newUI","httpDeviceCallback true");
                LocalStorage.getInstance().putString("FIRST_TOURIST_CP", "1");
            }
            LocalStorage.getInstance().putString("promote", MyApplication.promoteCode);
            LoginData user_data = loginResponse.getData();
            String token = loginResponse.getData().getToken();
            LocalStorage.getStorage("BASE_URL_KEY").putBoolean("isLogin", true);
            LocalStorage.getInstance().putString("token", token);
            Log.d("isnewacount", "new:" + loginResponse.getData().isNewAccount());
            if(!loginResponse.getData().isNewAccount()){
                Log.d("TechSpark", "not new account");
            }
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            user = UserInfoManager.getInstance().createUser();
            user.setId(user_data.getId());
            user.setPhone(user_data.getPhone());
            user.setTotal_account(user_data.getTotal_account());
            user.setNick_name(user_data.getNick_name());
            user.setVip(user_data.getVip());
            user.setHead_img(user_data.getHead_img());
            UserInfoManager.getInstance().refresh();
            UserInfoManager.getInstance().saveUser(user);
            // Clears the phone that onClick stores before a phone login, so a visitor session
            // keeps no phone.
            LocalStorage.getInstance().putString("phone", "");
            this.finish();
        } else {

            ToastUtils.showToast(loginResponse.getMsg());

        }
    }




    public final void httpError(String error)
    {
        loginOrRegister.setEnabled(true);
        if (this.isFinishing()) return;
        if (this.shouldSkipError()) return;
        this.hideLoading();

        // Touch-outside and cancelable are both off, so the dialog stays until one of its two
        // buttons is pressed.
        MessageDialogBuilder dialogHelper = new MessageDialogBuilder(this);
        dialogHelper.setCanceledOnTouchOutside(false); // 防止用户点击外部关闭对话框
        dialogHelper.message = "网络请求超时，是否尝试切换线路？";
        dialogHelper.cancelText = "取消";
        dialogHelper.confirmText = "切换线路";
        dialogHelper.cancelable = false;
        dialogHelper.listener = new DialogClickListener(1, this, dialogHelper);
        dialogHelper.show();
    }
    @Override
    public final void onRequestFailed() {
        loginOrRegister.setEnabled(true);
    }

    public final void registerDevice(final String device, final String invitationCode, final String ip, final String osVersion) {
        // The model is lower-cased. If Retrofit is not ready, no request is made and no callback
        // runs.
        deviceInfo.setDeviceTypeAndroid();

        // The model is lower-cased before sending, so a model named "ABC-12" is sent as "abc-12".
        deviceInfo.setDevice(device.toLowerCase());
        deviceInfo.setInvitationCode(invitationCode);
        deviceInfo.setIp(ip);
        deviceInfo.setOsVersion(osVersion);
        LoginPresenter loginPresenter = (LoginPresenter) presenter;
        if (RetrofitHolder.getRetrofit() != null) {
            RetrofitHolder.getRetrofit().create(MainService.class).registerDevice(deviceInfo)
                    .compose(SchedulerTransformers.ioToMain)
                    .subscribe(new LoginCallback(loginPresenter, 5));
        }

    }

    @Override
    public final void onRestart() {
        // The video is set up again before super.onRestart, which restores the listeners that
        // onStop removed.
        initVideo();
        super.onRestart();
    }

    /**
     * Both flags must be true. An empty stored captchaId therefore blocks both login buttons with
     * the switch-line toast.
     */
    public final boolean isInitialized() {


        Log.d("android-watchman", "isCaptchaInitSuccess:" + captchaInitialized);
        Log.d("android-watchman", "isWatchmanInitSuccess:" + watchmanInitialized);
        return captchaInitialized && watchmanInitialized;
    }

    @OnClick({R.id.online, R.id.login_or_register, R.id.online_custom, R.id.tv_change_line, R.id.tv_send_code})
    public void onClick(View v) {
        // Both inputs are re-read on every click, so a phone login sends the boxes as they are at
        // this moment.
        phone = InputUtils.getText(etPhone);
        code = InputUtils.getText(etCode);

        switch (v.getId()) {
            case R.id.online_custom:
                openCustomService();
                break;

            case R.id.tv_change_line:
                // Shows the loader, then asks the presenter to reset its URL.
                changeLine();
                ((LoginPresenter) presenter).resetUrl();
                break;
            case R.id.tv_send_code: {
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getResources().getString(R.string.qsrsjhm));
                    return;
                }
                
                // 检查发送验证码开关
                if (LocalStorage.getInstance().getBoolean("action_sms_switch", false)) {
                    isLoginCaptcha = false;
                    Captcha captcha = Captcha.getInstance().init(captchaConfig);
                    if (captcha != null) {
                        captcha.validate();
                    }
                    return;
                }
                
                // 直接发送验证码
                VerifyRequest verifyRequest = new VerifyRequest();
                verifyRequest.setPhone(phone);
                verifyRequest.setCode("");
                ((LoginPresenter) presenter).requestSmsCode(verifyRequest);
                break;
            }


            case R.id.login_or_register: {
                // Checks run in this order: setup, phone, code, code length. The first one that
                // fails shows its toast and stops the click.
                if (!isInitialized()) {
                    ToastUtils.showToast("配置问题尝试切换线路");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getResources().getString(R.string.qsrsjhm));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getResources().getString(R.string.qsryzm));
                    return;
                }


                // Only one-character codes fail here. For example, "7" is rejected and "73"
                // passes.
                if (code.length() < 2) {
                    ToastUtils.showToast("验证码错误");
                    return;
                }


                // Kept disabled until a result handler, httpError or onRequestFailed enables it
                // again, so repeated taps send one request.
                loginOrRegister.setEnabled(false);
                LocalStorage.getInstance().putString("phone", phone);
                String deviceId=getOrCreateDeviceId();
                // No validate token is passed for the phone login, and the code being non-empty
                // sends requestLogin down the phone route.
                requestLogin(code,deviceId,"",phone);
                break;
            }

            case R.id.online: {
                // The emulator check runs before the setup check, so an emulator gets its own
                // toast even when setup is incomplete.
                if (EmulatorDetectUtil.isEmulator(getApplicationContext())) {
                    ToastUtils.showToast("模拟器不支持游客登录,请使用手机账号");
                    return;
                }
                
                if (!isInitialized()) {
                    ToastUtils.showToast("配置问题尝试切换线路");
                    return;
                }
                
                // 检查行为验证码开关
                String actionSwitch = LocalStorage.getInstance().getSwitch("action_switch");
                // Comparing from the literal side means a missing switch value counts as off.
                if ("1".equals(actionSwitch)) {
                    isLoginCaptcha = true;
                    Captcha captcha = Captcha.getInstance().init(captchaConfig);
                    if (captcha != null) {
                        captcha.validate();
                    }
                    return;
                }
                
                // 直接进行登录
                String deviceId=getOrCreateDeviceId();
                // Empty code and mobile make requestLogin take the device route.
                requestLogin("",deviceId,"","");
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("mars-dev","Agent:"+MyApplication.agent);

        // Always set true here, so isInitialized really depends on captchaInitialized.
        watchmanInitialized = true;
        initCaptcha();

    }
    public final void initCaptcha() {
        // 初始化验证码
        CaptchaListener captchaListener = new CaptchaListener(LoginActivity.this);
        // Takes the captchaId stored at this moment. An id stored later is not used until
        // initCaptcha runs again.
        captchaInitialized = !(LocalStorage.getInstance().getString("captchaId").isEmpty());

        captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId(LocalStorage.getInstance().getString("captchaId"))
                .listener(captchaListener)
                .build(this);
    }

    /**
     * Always returns the id from DeviceUtils. The file is written only when absent and is not read
     * here, so an existing file never changes the result. Write errors are printed and the id is
     * still returned.
     */
    public final String getOrCreateDeviceId() {
        String device_id = DeviceUtils.getDeviceId(this.deviceIdHolder.context);
        File file = new File(this.deviceIdHolder.file, ".data_id.text");
        if (!file.exists()) {
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                String encodeToString = null;
                try {
                    // Base64.DEFAULT ends the text with a newline, so an id "ab" is written as
                    // "YWI=" plus a newline.
                    encodeToString = Base64.encodeToString(device_id.getBytes("UTF-8"), Base64.DEFAULT);
                } catch (Exception ignored) {
                }
                try {
                    outputStreamWriter.write(encodeToString);
                    outputStreamWriter.flush();
                    outputStreamWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException | FileNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        return device_id;
    }

    public final void requestLogin(String smsCode, String deviceId, String validate, String mobile) {

        LoginRequest loginRequest = new LoginRequest();

        // Empty arguments are left unset on the request rather than sent as empty strings.
        if (!TextUtils.isEmpty(smsCode)) {
            loginRequest.setCode(smsCode);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            loginRequest.setDeviceId(deviceId);
        }
        if (!TextUtils.isEmpty(validate)) {
            loginRequest.setValidate(validate);
        }
        if (!TextUtils.isEmpty(mobile)) {
            loginRequest.setMobile(mobile);
        }

        // The global code is sent when it is non-empty and not "0", else this field (the server's
        // invitation code) when it is; with neither, "1000" is sent.
        if (Objects.equals(MyApplication.promoteCode, "0") || TextUtils.isEmpty(MyApplication.promoteCode)) {
            // For example: global "" and field "" gives "1000"; global "0" and field "77" gives
            // "77"; global "55" gives "55" whatever the field holds.
            if (Objects.equals(promoteCode, "0") || TextUtils.isEmpty(promoteCode)) promoteCode = "1000";
        } else
            promoteCode = MyApplication.promoteCode;

        // Brand and model joined by a hyphen.
        String phoneModel = Build.BRAND + "-" + Build.MODEL;
        loginRequest.resetLoginDev();
        loginRequest.setAgent(MyApplication.agent);
        loginRequest.setInviterCode(promoteCode);
        loginRequest.setIp(ipAddress);
        loginRequest.setPhoneModel(phoneModel);

        // Without an SMS code (the visitor login) this goes to loginByDevice, else to loginByPhone.
        if (TextUtils.isEmpty(smsCode)) {
            LoginPresenter loginPresenter = (LoginPresenter) presenter;
            if (RetrofitHolder.getRetrofit() != null) {
                RetrofitHolder.getRetrofit().create(MainService.class).loginByDevice(loginRequest)
                        .compose(SchedulerTransformers.ioToMain)
                        .subscribe(new LoginCallback(loginPresenter, 2));
            }
        } else {
            ((LoginPresenter) presenter).loginByPhone(loginRequest);
        }


        // Cancelling the earlier timer means only the latest request's timeout can fire.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new LoginTimeoutTimer(this).start();
        // Shows the loader while the request is pending.
        changeLine();
    }

    /**
     * The first call after skipNextError is set returns true and clears the flag, leaving the
     * timer running. Otherwise it cancels the timeout timer and returns false, so the caller goes
     * on to handle the response.
     */
    public final boolean shouldSkipError()
    {
        if (skipNextError)
        {
            skipNextError = false;
            return true;
        }
        else if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The captcha instance is shared, so it is destroyed here with the activity.
        Captcha.getInstance().destroy();

        // 资源释放防护
        if (sendCodeTimer != null) {

            // Cancelled and cleared so that no further ticks reach the destroyed button.
            sendCodeTimer.cancel();

            sendCodeTimer = null;

        }

        if (videoview != null) {

            videoview = null;

        }



    }

    /** The line search (or a login request) is under way: the loader shows until it answers. */
    public final void changeLine() {
        showLoading();
    }

    /** Opens the customer service address that init stored. */
    public final void openCustomService() {
        DialogClickListener.openCustomerService(this);
    }

    public final void initVideo() {

        // The view is looked up again so the field is valid even if it was cleared.
        videoview = findViewById(R.id.videoview);

        // The source is the bundled raw video, addressed by package name and resource id through
        // an android.resource URI.
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.login_video));

        //准备完成回调

        videoview.setOnPreparedListener(new VideoPreparedListener(this));

        //设置播放错误监听

        videoview.setOnErrorListener(new VideoErrorListener(this));

    }

}
