/*
 * Runs the startup check screen. It saves a fixed chip list, then reads the active network
 * interfaces. If a tun0 interface is up it blocks with a dialog, if there is no network it warns,
 * and otherwise it sends requests to five candidate base addresses taken from storage or from the
 * native stringConfig() table. Results come back through onUpdateResult and handleVersionResponse,
 * which move the single progress bar (max 120); a good version reply also starts IM, the startup
 * task and a repeating polling alarm. A new version opens an update popup whose buttons route
 * through onClick to either finish the bar or download the update.
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.VersionData;
import com.quanelin.service.PollingService;
import com.game.app.R;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import popup.CustomPopup;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import task.StartupTask;

import app.ui.recharge.ActionHandler;

import device.DeviceInfoTask;

import base.BaseActivity;

import app.check.CheckView;
import app.api.MainService;
import app.message.MessageDialogBuilder;
import app.model.DeviceInfo;
import app.start.CheckPresenter;
import entity.UpdateResult;
import network.RetrofitHolder;

import request.CheckRequest;
import request.ReportRequest;

import entity.ChipEntity;
import entity.ConfigEntity;
import entity.VersionResponse;

import storage.LocalStorage;
import common.ToastUtils;
import util.UiHandler;

import app.dialog.ConfirmDialog;

import listener.VpnConfirmListener;

public class CheckActivity extends BaseActivity implements View.OnClickListener, CheckView {

    /**
     * Always 0, assigned in the static initializer in the same block that loads the native
     * library.
     */
    public static final int defaultFlag;

    @BindView(R.id.check_img)
    ImageView check_img;

    @BindView(R.id.tvBanben)
    TextView tvBanben;

    /**
     * Bound from the layout by ButterKnife and null until binding, which is why animateProgress
     * checks it before use.
     */
    @BindView(R.id.checkPro)
    ProgressBar checkPro;

    /**
     * Root view the update popup is centred on.
     */
    @BindView(R.id.layout)
    RelativeLayout layout;

    public final StringBuilder logBuilder = new StringBuilder();

    /**
     * Raw list of base addresses; saveBaseUrls only appends, so each call adds to what is already
     * there.
     */
    public final ArrayList urlList = new ArrayList<>();

    public final UiHandler uiHandler = new UiHandler(this, Looper.getMainLooper(), 8);
    public final StartupTask startupTask = new StartupTask(this, 0);
    public final StartupTask updateTask = new StartupTask(this, 0);

    /**
     * Created only when a version reply reports a new version; onClick and onDestroy use it
     * afterwards.
     */
    public CustomPopup updatePopup;

    public MessageDialogBuilder networkErrorDialog = null;

    public MessageDialogBuilder messageDialog = null;

    public Dialog vpnDialog = null;
    /**
     * These popup views are looked up in handleVersionResponse and stay null until an update popup
     * has been shown; onClick and downloadUpdate depend on that order.
     */
    public LinearLayout nextLayout;
    public LinearLayout proLayout;
    public TextView forceUpdateButton;
    public TextView updataButton;
    public ProgressBar proBar;
    public TextView tvJindu;
    public final int checkLimit = 5;
    /**
     * Counts advanceProgress calls; each step is worth 20 on the bar, so the fifth call reaches
     * 100.
     */
    public int progressStep = 0;
    public int pollCount = 0;
    public int requestCount = 0;
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public String ipAddress = "";
    public String channelId = "";
    public String osVersion = "";
    public final CheckRequest checkRequest = new CheckRequest();
    public final ReportRequest reportRequest = new ReportRequest();

    public CheckActivity() {
        new Handler();
    }

    public static void installApk(CheckActivity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = activity.getPackageName();
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI can't be handed to another app, so the file is shared
            // through FileProvider under the package name plus .fileprovider; the file must lie in
            // one of that provider's configured paths or getUriForFile throws.
            uriForFile = FileProvider.getUriForFile(activity, packageName + ".fileprovider", file);
            // Lets the installer read the content URI without itself holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Splits a comma separated list, shuffles it so requests spread over the addresses in random
     * order, appends it to urlList and stores the list's toString form. Example: "a,b,c" may be
     * saved as "[c, a, b]".
     */
    public final void saveBaseUrls(String urls) {
        // Arrays.asList gives a fixed-size list backed by the array; shuffle only swaps elements,
        // so it works in place.
        List shuffledUrls = Arrays.asList(urls.split(","));
        Collections.shuffle(shuffledUrls);
        urlList.addAll(shuffledUrls);
        Log.d("initCall: ", urls);
        LocalStorage.getInstance().put("BASE_URL_LIST", urlList.toString());
        for (Object apiUrlItem : urlList) {
            Log.d("CheckActivityUrl", (String) apiUrlItem);

        }
    }

    /**
     * Code 0 caches the reply in MyApplication.versionInfo, stores its flags, starts IM and the
     * startup task and schedules polling; any other code only shows the server message and leaves
     * the bar where it is.
     */
    public final void handleVersionResponse(VersionResponse response) {
        Log.d("CheckActivityCounter", "Success");

        if (response.getCode() == 0) {
            MyApplication.versionInfo = response;
            if (response.getData() != null) {
                LocalStorage.getInstance().put("captchaId", response.getData().getCaptchaId());
                LocalStorage.getInstance().put("action_switch", response.getData().getAction_switch());
                LocalStorage.getInstance().put("product_id", response.getData().getProduct_id());
            }

            // The IM manager is created once per process and reused, while init runs on every
            // successful reply.
            if (MyApplication.imManager == null) {
                Log.d("CheckActivityIM", "IMIStart");
                MyApplication.imManager = new im.ImManager();
            }
            MyApplication.imManager.init();
            startupTask.start();

            // Idle minutes come from the reply; missing data or 0 both fall back to 10.
            int idleMinutes = response.getData() == null ? 0 : response.getData().getIdle();
            if (idleMinutes == 0) {
                idleMinutes = 10;
            }

            Context context = getApplicationContext();
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, PollingService.class);
            intent.setAction("com.example.service.PollingService");
            // Request code 0 with FLAG_UPDATE_CURRENT yields a matching PendingIntent each time,
            // so AlarmManager replaces the earlier alarm rather than adding a second one.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first run is immediate, and the interval converts minutes to milliseconds, e.g.
            // 10 → 10 × 60 × 1000 = 600000 ms. ELAPSED_REALTIME does not wake the device, so a run
            // due during sleep waits until it wakes.
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), ((idleMinutes * 60) * 1000), pendingIntent);

            if (response.getData() != null && response.getData().isHas_new()) {
                // The loading view is hidden only on this path; the no-update path goes straight
                // to filling the bar.
                hideLoading();
                VersionData update = MyApplication.versionInfo.getData();
                View contentView = LayoutInflater.from(CheckActivity.this).inflate(R.layout.pop_updata, null);
                popupbuilder.PopupBuilder popupBuilder = new popupbuilder.PopupBuilder(CheckActivity.this);
                popupBuilder.setView(contentView);
                popupBuilder.enableBackgroundDark();
                // Outside taps don't close the popup, so the user has to pick one of its buttons.
                popupBuilder.setOutsideTouchable(false);
                popupBuilder.setBackgroundAlpha(0.5f);
                updatePopup = popupBuilder.create();
                updatePopup.showAtLocation(layout, Gravity.CENTER);
                updataButton = contentView.findViewById(R.id.updata);
                forceUpdateButton = contentView.findViewById(R.id.updata1);
                TextView popVersion = contentView.findViewById(R.id.pop_version);
                nextLayout = contentView.findViewById(R.id.next_layout);
                proLayout = contentView.findViewById(R.id.pro_layout);
                TextView nextUpdata = contentView.findViewById(R.id.next_updata);
                proBar = contentView.findViewById(R.id.pro_bar);
                tvJindu = contentView.findViewById(R.id.tv_jindu);
                TextView updataContent = contentView.findViewById(R.id.updata_content);
                popVersion.setText("V" + update.getLatest_version());
                updataContent.setText(update.getUpdate_text());
                updataContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Latest_fore picks the buttons: "1" shows only the forced button, "0" shows only
                // the next-time layout, and any other value leaves both as the layout file sets
                // them.
                if ("1".equals(update.getLatest_fore())) {
                    forceUpdateButton.setVisibility(View.VISIBLE);  // 强制更新
                    nextLayout.setVisibility(View.GONE);
                } else if ("0".equals(update.getLatest_fore())) {
                    forceUpdateButton.setVisibility(View.GONE);    // 不强制
                    nextLayout.setVisibility(View.VISIBLE);
                }
                nextUpdata.setOnClickListener(this);
                updataButton.setOnClickListener(this);
                forceUpdateButton.setOnClickListener(this);
            } else {
                // 没有新版本
                animateProgress(120);
            }
        } else {
            ToastUtils.show(response.getMsg());
        }

    }

    /**
     * Sends the version check; its reply goes to CheckObserver with tag 2. Without a Retrofit
     * instance nothing is sent and no reply arrives, so the bar stays at its current value.
     */
    public final void fetchData(CheckRequest request) {
        CheckPresenter checkPresenter = (CheckPresenter) presenter;
        if (RetrofitHolder.getRetrofit() != null) {
            RetrofitHolder.getRetrofit().create(MainService.class)
                    .checkUpdate()
                    .compose(rx.SchedulerTransformers.ioToMain)
                    .subscribe(new mvp.CheckObserver(checkPresenter, 2));
        }
    }

    /**
     * Returns early while a previous prompt is still showing, so repeated checks never stack
     * dialogs.
     */
    public final void showNetworkErrorDialog() {
        // 无网络提醒
        if (networkErrorDialog != null && networkErrorDialog.getDialog().state == ConfirmDialog.SHOWING) {
            return;
        }
        // 无网络tip
        networkErrorDialog = new MessageDialogBuilder(CheckActivity.this);
        networkErrorDialog.setTitle("联网提醒");
        networkErrorDialog.setConfirmText("确定");
        networkErrorDialog.setCancelText("客服");
        networkErrorDialog.setMessage("无网络连接,请检查手机网络！");
        networkErrorDialog.onClickListener = new listener.DialogClickListener(2, this);
        anim.DialogAnimation animation = new anim.DialogAnimation();
        networkErrorDialog.getDialog().setAnimation(animation);
        // Not cancelable, so the user has to press one of the two buttons.
        networkErrorDialog.getDialog().cancelable = false;
        networkErrorDialog.getDialog().show();
    }

    /**
     * Hands the device line and an empty DisplayMetrics to DeviceInfoTask on a new thread, keeping
     * that work off the main thread.
     */
    public final void collectDeviceMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        String deviceLine = sys.SystemInfo.getDeviceInfo();
        new Thread(new DeviceInfoTask(this, metrics, deviceLine, 11)).start();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public final void initData() {
        channelId = MyApplication.afChannelId;
        // With no channel id yet, CheckJob mode 0 runs on its own thread while start-up carries
        // on.
        if (channelId.isEmpty()) {
            new Thread(new job.CheckJob(this, 0)).start();
        }
        osVersion = Build.VERSION.RELEASE;
        new startup.StartupHelper(CheckActivity.this);
        new ConfigEntity();

        LocalStorage prefs = LocalStorage.getInstance();
        String chipKey = constant.Constants.CHOOSECHIP;
        ArrayList chipList = new ArrayList();
        // Builds six chips with amounts 1, 5, 10, 20, 50 and 100, and only the 1 chip is flagged
        // true. The nested checks pick the amount by index, e.g. i = 3 → 20.
        for (int i = 0; i < 6; i++) {
            ChipEntity chip = new ChipEntity();
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i == 5) {
                                    chip.setChipAmount(100);
                                    chip.setFlag(false);
                                }
                            } else {
                                chip.setChipAmount(50);
                                chip.setFlag(false);
                            }
                        } else {
                            chip.setChipAmount(20);
                            chip.setFlag(false);
                        }
                    } else {
                        chip.setChipAmount(10);
                        chip.setFlag(false);
                    }
                } else {
                    chip.setChipAmount(5);
                    chip.setFlag(false);
                }
            } else {
                chip.setChipAmount(1);
                chip.setFlag(true);
            }
            chipList.add(chip);
        }
        // Written on every start, replacing whatever list was saved under this key before.
        prefs.put(chipKey, common.AppGlobals.getGson().toJson(chipList));
        // Max is 120: a working domain brings the bar to 100, and the final step (no update, or
        // update skipped) takes it to 120.
        checkPro.setMax(120);
        tvBanben.setText(Html.fromHtml("<font color='#fff113'>" + getResources().getString(R.string.dqbb) + "</font>" +
                "<font color='#fff113'>5.10.31.1</font>"));

        // Started last, once the views and stored values are in place.
        checkVpnAndDevice();

    }

    /**
     * Runs from initData and again on every onRestart, so the VPN and network state is checked
     * each time the screen returns.
     */
    public final void checkVpnAndDevice() {
        showLoading();
        ArrayList<String> networkList = new ArrayList<>();
        String vpnName = "tun0";

        try {
            // If the interfaces can't be read, the catch leaves networkList empty, which is then
            // treated as no VPN.
            List networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (Object networkInterface : networkInterfaceList) {
                NetworkInterface networkInf = (NetworkInterface) networkInterface;
                if (networkInf.isUp()) {
                    networkList.add(networkInf.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("VPN_Chec", "isVpnUsing Network List didn't received");
        }
        // Only an interface named exactly tun0 counts.
        if (networkList.contains(vpnName)) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.vpn_dialog, null);
            // An earlier VPN dialog is dismissed first, since onRestart can run this again while
            // one is still open.
            if (vpnDialog != null) {
                vpnDialog.dismiss();
            }
            vpnDialog = new Dialog(this);
            vpnDialog.setContentView(layout);
            vpnDialog.setCancelable(false);
            WindowManager.LayoutParams params = vpnDialog.getWindow().getAttributes();
            // Width is 70% of the screen, e.g. 1080 px → 756 px.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            vpnDialog.getWindow().setAttributes(params);
            vpnDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View confirmButton = layout.findViewById(R.id.confirm);
            confirmButton.setOnClickListener(new VpnConfirmListener(9, this));
            vpnDialog.show();
        } else {
            Log.d("WOWWW", "deviceValidation: " + network.NetworkUtil.isAvailable(this));

            if (network.NetworkUtil.isAvailable(this)) {
                // Each stored address overrides the native default at the same index; an empty
                // value falls back to stringConfig(), which must return at least five entries or
                // the index throws.
                String firstString = LocalStorage.getInstance().getString("ossone");
                String secondString = LocalStorage.getInstance().getString("osstwo");
                String thirdString = LocalStorage.getInstance().getString("ossthree");
                String gitString = LocalStorage.getInstance().getString("ossgit");
                String haiwaiString = LocalStorage.getInstance().getString("osshaiwai");
                ArrayList ossUrls = new ArrayList<>(Arrays.asList(new String[]{
                        firstString.isEmpty() ? stringConfig()[0] : firstString,
                        secondString.isEmpty() ? stringConfig()[1] : secondString,
                        thirdString.isEmpty() ? stringConfig()[2] : thirdString,
                        gitString.isEmpty() ? stringConfig()[3] : gitString,
                        haiwaiString.isEmpty() ? stringConfig()[4] : haiwaiString
                }));
                Log.d("data_bagal", "buildConfig "+ossUrls);

                ((CheckPresenter) presenter).directRequest((String) ossUrls.get(0));
                ((CheckPresenter) presenter).directRequest((String) ossUrls.get(1));
                ((CheckPresenter) presenter).directRequest((String) ossUrls.get(2));
                ((CheckPresenter) presenter).directRequest((String) ossUrls.get(3));
                ((CheckPresenter) presenter).directRequest((String) ossUrls.get(4));

            } else {
                // 检查联网
               showNetworkErrorDialog();
            }

        }
    }


    /**
     * Creates the presenter and model that checkVpnAndDevice and the request methods cast and
     * call.
     */
    @Override
    public final void initServices() {
        BaseActivity.initBase();
        presenter = new CheckPresenter();
        model = new repository.CheckModel();
    }

    /**
     * Dismisses the popup and the VPN dialog before the window goes away, avoiding a leaked-window
     * error.
     */
    @Override
    public final void onDestroy() {
        if (updatePopup != null) {
            updatePopup.dismiss();
        }
        if (vpnDialog != null) {
            vpnDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        // Re-runs the whole check, before the base class restart, each time the activity comes
        // back to the front.
        checkVpnAndDevice();
        super.onRestart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_updata: // 下次更新
                // Skipping the update fills the bar to its 120 maximum.
                updatePopup.dismiss();
                animateProgress(120);
                break;
            // Both update buttons swap the choice views for the progress layout and then start the
            // same download.
            case R.id.updata: // 立即更新
                forceUpdateButton.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                proLayout.setVisibility(View.VISIBLE);
                downloadUpdate();
                break;
            case R.id.updata1:
                proLayout.setVisibility(View.VISIBLE);
                forceUpdateButton.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                downloadUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * The first call targets 20 and the fifth 100. From the fifth call on, every call also starts
     * CheckJob mode 1 on a new thread.
     */
    public final void advanceProgress() {

        // Pre-increment, so the step is counted before its target is computed.
        animateProgress(++progressStep * 20);
        if (progressStep >= 5) {
            Log.d("updateProgress", "updateProgress: "+progressStep);
            new Thread(new job.CheckJob(CheckActivity.this, 1)).start();
        }
    }

    /**
     * Animates from the current value to the target over 300 ms, slowing near the end, and does
     * nothing before the bar is bound.
     */
    public final void animateProgress(int targetProgress) {
        if (checkPro != null) {
            int currentProgress = checkPro.getProgress();
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(checkPro, "progress", currentProgress, targetProgress);
            progressAnimator.setDuration(300);
            progressAnimator.setInterpolator(new DecelerateInterpolator());
            progressAnimator.start();

            // The listener is added after start(), and the end callback still reaches it because
            // the animation finishes on a later frame.
            progressAnimator.addListener(new ProgressAnimatorListener(this));
        }
    }

    public final void downloadUpdate() {
        // Needs versionInfo with data already cached by handleVersionResponse.
        String down_url = MyApplication.versionInfo.getData().getDown_url();
        // Takes the last four characters as the extension, e.g. ".../game.apk" → ".apk"; a URL
        // shorter than four characters makes substring throw.
        String lastName = down_url.substring((down_url.length() - 4), down_url.length());
        // Anything not ending in lower-case .apk is opened by whatever app handles that URL.
        if (!".apk".equals(lastName)) {
            // 直接跳到应用市场更新
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(down_url);
            intent.setData(content_url);
            startActivity(intent);
        } else {
            // The download target file is named after packageNameStr with .apk appended.
            String path = MyApplication.packageNameStr + ".apk";
            download.DownloadListener downloadListener = new ActionHandler(path, this, 0);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(down_url);
            Request httpRequest = requestBuilder.build();
            // The client is created once and kept in AppGlobals, so later downloads share it.
            if (common.AppGlobals.httpClient == null) {
                common.AppGlobals.httpClient = new OkHttpClient();
            }
            OkHttpClient httpClient = common.AppGlobals.httpClient;
            // enqueue runs the call on OkHttp's own threads; the result goes to ActionHandler mode
            // 19, which carries the path and the download listener.
            httpClient.newCall(httpRequest).enqueue(new ActionHandler(19, path, downloadListener));
        }
    }

    /**
     * The domain search reports here: without a result the bar moves on by progress (it stays
     * below full); with the init result of a working domain the version check follows.
     */
    public final void onUpdateResult(int progress, UpdateResult result) {
        // Example: bar at 40 with progress 20 gives 60, while bar at 90 with 20 is held at 100 by
        // the min.
        if (result == null) {
            animateProgress(Math.min(checkPro.getProgress() + progress, 100));
            return;
        }
        // Any non-null result is stored whatever its code; only code 0 with data writes the two
        // stored values.
        MyApplication.updateResult = result;
        if (result.getCode() == 0 && result.getData() != null) {
            LocalStorage.getInstance().putBoolean("action_sms_switch", result.getData().getAction_sms_switch());
            LocalStorage.getInstance().put("DEFAULT_CUSTOMER_KEY", result.getData().getDefaultCustUrl());
        }
        // A reply from a working domain counts as 100, and the version check follows.
        animateProgress(100);
        fetchData(checkRequest);
    }

    /** Registers this device with its invitation code. */
    public final void submitDeviceInfo(DeviceInfo info) {
        // With no Retrofit instance the registration is skipped and no callback follows.
        if (RetrofitHolder.getRetrofit() == null) {
            return;
        }
        // Replies go to CheckObserver with tag 3, apart from the version check's tag 2.
        RetrofitHolder.getRetrofit().create(MainService.class).registerDevice(info)
                .compose(rx.SchedulerTransformers.ioToMain)
                .subscribe(new mvp.CheckObserver((CheckPresenter) presenter, 3));
    }

    static {
        // The native library loads once when the class is first used and must be loaded before
        // stringConfig or stringDefaultUrl is called; a missing library throws
        // UnsatisfiedLinkError at that point.
        defaultFlag = 0;
        // 加载c库
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in native-lib and static, so it can be called without an instance.
     */
    public static native String stringDefaultUrl();

    /**
     * Supplies the default addresses checkVpnAndDevice reads by index 0 to 4.
     */
    public static native String[] stringConfig();

}
