/*
 * Drives LoginActivity through Robolectric with real view clicks, then checks its toasts, dialogs,
 * stored keys and next started activity against the server the base class provides. Each test
 * seeds LocalStorage first, because the screen reads the base address and its switches from there.
 * open then waits until the screen's user field is set, which marks the end of background set-up.
 * click idles the main looper after every press, and waitFor polls for answers that arrive off the
 * main thread. A login counts as done only when the screen finishes, MainActivity is next, and
 * token, isLogin and user are stored.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import app.dialog.ConfirmDialog;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.zzjsi.eassdjuebf7732.R;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import storage.LocalStorage;
import support.AppTestBase;

/** The login screen against the stand-in server, driven through its real views. */
public class LoginActivityTest extends AppTestBase {

    /**
     * Returns the same singleton the screen reads, so values written here are visible to the
     * activity.
     */
    private static LocalStorage store() {
        return LocalStorage.getInstance();
    }

    /** Stores what the splash stores, opens the screen and waits for its background set-up. */
    private static LoginActivity open(Intent intent, String baseUrl, boolean storeCaptchaId) {
        // Written before the activity is built, as the splash would leave it.
        store().putString("BASE_URL_KEY", baseUrl);
        // Without a stored captchaId the visitor click ends in the change-line toast, which
        // changeLineSearchesDomainsAgainAndStoresTheKeys relies on.
        if (storeCaptchaId) {
            store().putString("captchaId", "some-id");
        }
        // setup runs create, start, resume and visible in order, so the views exist once this
        // returns.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // A non-null user marks that background set-up has finished; a click made earlier could
        // race it.
        waitFor("screen set-up", () -> a.user != null);
        return a;
    }

    /**
     * The default opening: a plain intent, the working server address and a stored captchaId.
     */
    private static LoginActivity open() {
        return open(new Intent(), server.baseUrl(), true);
    }

    /** A click, then one main-loop pass so the next click is not debounced. */
    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, so no key events run, though text watchers on the field still fire.
     */
    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        // Matches the latest toast only, so a matching toast that was later replaced does not
        // count.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ConfirmDialog waitDialog() {
        // Requires the dialog to be showing as well, because a dismissed dialog stays the latest
        // one in ShadowDialog.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertOpenedMain(LoginActivity a) {
        // Finishing is the signal that login completed; the checks below run only after it.
        waitFor("login", a::isFinishing);
        // getNextStartedActivity removes the intent from the queue, so a second call would return
        // the one after MainActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(store().getString("token").isEmpty());
        assertTrue(store().getBoolean("isLogin", false));
        assertFalse(store().getString("user").isEmpty());
    }

    @Test
    public void setUpShowsVersionStoredPhoneAndVisitorButtonButNoBack() {
        store().putString("phone", "13800000010");
        LoginActivity a = open();
        assertTrue(((TextView) a.findViewById(R.id.tv_banben)).getText().toString().contains("6.6.12.2"));
        assertEquals("13800000010", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        // The background video plays the raw resource by its number.
        assertEquals(R.raw.login_video, 2131755016);
        // Both must hold: the literal equals the generated id, and the id resolves to the
        // login_video entry.
        assertEquals("login_video", a.getResources().getResourceEntryName(2131755016));
        assertEquals(View.VISIBLE, a.findViewById(R.id.online).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.back).getVisibility());
    }

    /**
     * Hands the video view a prepared player through its prepared listener, then pauses and stops
     * the screen, which must release that player.
     */
    @Test
    public void stoppingTheScreenReleasesTheVideoPlayer() throws Exception {
        store().putString("BASE_URL_KEY", server.baseUrl());
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = screen.get();
        waitFor("screen set-up", () -> a.user != null);
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.videoview));
        Uri uri = Uri.parse(video.getVideoURIString());
        // ShadowMediaPlayer needs media info for the data source before prepare; here it is a 2000
        // ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, uri), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(a, uri);
        player.prepare();
        // The listener is how the screen obtains the player, so only a player passed in this way
        // can be released by it.
        video.getOnPreparedListener().onPrepared(player);
        screen.pause().stop();
        // END is the state after release, so reaching it proves that release ran.
        waitFor("player released", () -> shadowOf(player).getState() == ShadowMediaPlayer.State.END);
    }

    /**
     * FIRST_TOURIST_CP set to 1 hides the visitor button, and enable_back in the intent shows the
     * back button, whose click finishes the screen immediately.
     */
    @Test
    public void returning77cpVisitorLosesVisitorButtonAndBackShowsWhenAskedAndCloses() {
        store().putString("FIRST_TOURIST_CP", "1");
        LoginActivity a = open(new Intent().putExtra("enable_back", true), server.baseUrl(), true);
        assertEquals(View.GONE, a.findViewById(R.id.online).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.back).getVisibility());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void clipboardCodeBecomesThePromoteCode() {
        // Filled before open, since the screen reads the clipboard during set-up.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("invite", "code8841"));
        LoginActivity a = open();
        // The clipboard text code8841 is expected to become the promote code 8841, which the
        // visitor login later sends as the inviter code.
        waitFor("clipboard code", () -> "8841".equals(MyApplication.promoteCode));
        click(a, R.id.online);
        assertOpenedMain(a);
        assertEquals("8841", server.lastInviterCode());
    }

    /**
     * With an empty clipboard, the invitation answer gives promoteCode eight uppercase hex
     * characters, and the visitor login sends that same code.
     */
    @Test
    public void withoutCodeTheServerInvitationCodeIsTaken() {
        LoginActivity a = open();
        waitFor("invitation code", () -> a.promoteCode.matches("[0-9A-F]{8}"));
        String code = a.promoteCode;
        click(a, R.id.online);
        assertOpenedMain(a);
        assertEquals(code, server.lastInviterCode());
    }

    /**
     * With no reachable server, the invitation request reaches a count of 7, one first try plus
     * six retries, and then stops; promoteCode stays empty.
     */
    @Test
    public void invitationRequestIsRetriedSixTimesThenGivenUp() {
        LoginActivity a = open(new Intent(), NOWHERE, true);
        waitFor("retries", () -> a.promoteRetryCount == 7);
        // Gives any further retry 500 ms to happen, so a count still at 7 proves the retries
        // stopped.
        runFor(500);
        assertEquals(7, a.promoteRetryCount);
        assertEquals("", a.promoteCode);
    }

    /**
     * With an empty phone, send code only toasts. With a phone, the server issues a code and the
     * button counts down while disabled.
     */
    @Test
    public void sendCodeNeedsPhoneThenServerIssuesCodeAndButtonCountsDown() {
        LoginActivity a = open();
        click(a, R.id.tv_send_code);
        waitToast("请输入手机号码");
        type(a, R.id.et_phone, "13800000012");
        click(a, R.id.tv_send_code);
        waitToast("发送短信成功");
        assertNotNull(server.lastSmsCode("13800000012"));
        TextView button = a.findViewById(R.id.tv_send_code);
        // Accepts 60s or 59s, since a second may tick between the answer and this check; the
        // button text is used as the failure message.
        assertTrue(button.getText().toString(), button.getText().toString().matches("60s|59s"));
        assertFalse(button.isEnabled());
    }

    /**
     * With action_sms_switch true, isLoginCaptcha is false right after the click, and the SMS code
     * still arrives.
     */
    @Test
    public void sendCodeGoesThroughCaptchaWhenSmsSwitchIsOn() {
        store().putBoolean("action_sms_switch", true);
        LoginActivity a = open();
        type(a, R.id.et_phone, "13800000112");
        click(a, R.id.tv_send_code);
        assertFalse(a.isLoginCaptcha);
        waitToast("发送短信成功");
        assertNotNull(server.lastSmsCode("13800000112"));
    }

    /**
     * The login button first demands a code and then refuses a wrong one; the code the server
     * issued then logs in, and the phone is stored.
     */
    @Test
    public void phoneLoginChecksCodeThenLogsInWithTheIssuedCode() {
        LoginActivity a = open();
        type(a, R.id.et_phone, "13800000013");
        click(a, R.id.login_or_register);
        waitToast("请输入验证码");
        type(a, R.id.et_code, "1");
        click(a, R.id.login_or_register);
        waitToast("验证码错误");
        click(a, R.id.tv_send_code);
        // Waits until the server has recorded the code rather than for the toast, then types that
        // exact code.
        waitFor("sms code", () -> server.lastSmsCode("13800000013") != null);
        type(a, R.id.et_code, server.lastSmsCode("13800000013"));
        click(a, R.id.login_or_register);
        assertOpenedMain(a);
        assertEquals("13800000013", store().getString("phone"));
    }

    /**
     * The button is disabled by the click itself and enabled again once the refusal toast shows,
     * with the screen left open.
     */
    @Test
    public void serverRefusingTheCodeKeepsTheScreen() {
        LoginActivity a = open();
        type(a, R.id.et_phone, "13800000113");
        type(a, R.id.et_code, "123456");
        // Counting toasts before the click lets the wait see a new toast even if its text matches
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        // No idle follows this click, so the disabled state is checked before any answer is
        // processed.
        a.findViewById(R.id.login_or_register).performClick();
        assertFalse(a.findViewById(R.id.login_or_register).isEnabled());
        waitFor("refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.login_or_register).isEnabled());
        assertFalse(a.isFinishing());
    }

    /**
     * The address is made unreachable after opening, so the login request times out and the
     * switch-line dialog appears. Confirming the dialog finds the working server and stores it as
     * both BASE_URL_LIST and BASE_URL_KEY.
     */
    @Test
    public void phoneLoginWhereNothingAnswersOffersSwitchLineWhichFindsTheServer() {
        LoginActivity a = open();
        // Changed after set-up, so set-up used the working address and only the login request
        // fails.
        store().putString("BASE_URL_KEY", NOWHERE);
        type(a, R.id.et_phone, "13800000213");
        type(a, R.id.et_code, "123456");
        click(a, R.id.login_or_register);
        ConfirmDialog dialog = waitDialog();
        assertEquals("网络请求超时，是否尝试切换线路？", dialog.builder.message);
        assertEquals("切换线路", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        waitFor("line found", () -> server.baseUrl().equals(store().getString("BASE_URL_LIST")));
        assertEquals(server.baseUrl(), store().getString("BASE_URL_KEY"));
    }

    /**
     * With this emulator-style fingerprint, the visitor click only toasts and no countdown timer
     * is created.
     */
    @Test
    public void emulatorGetsNoVisitorLogin() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15/test-keys");
        LoginActivity a = open();
        click(a, R.id.online);
        waitToast("模拟器不支持游客登录,请使用手机账号");
        assertNull(a.countDownTimer);
    }

    /**
     * Visitor login clears the stored phone and writes .data_id.text in the app's files directory.
     */
    @Test
    public void visitorLoginWritesDeviceIdFileClearsPhoneAndOpensMain() {
        store().putString("phone", "13800000014");
        LoginActivity a = open();
        // A code typed into the box does not turn the visitor login into a phone login.
        type(a, R.id.et_code, "123456");
        click(a, R.id.online);
        assertOpenedMain(a);
        assertEquals("", store().getString("phone"));
        assertTrue(new File(a.getFilesDir(), ".data_id.text").exists());
    }

    /**
     * With action_switch set to 1, the click creates no countdown timer at once, yet the login
     * still completes.
     */
    @Test
    public void visitorLoginWaitsForCaptchaWhenActionSwitchIsOne() {
        store().putString("action_switch", "1");
        LoginActivity a = open();
        // Not idled, so countDownTimer is checked before any queued work runs.
        a.findViewById(R.id.online).performClick();
        assertNull(a.countDownTimer);
        assertOpenedMain(a);
    }

    /**
     * A socket that nothing reads never answers, so after 4 s of main-loop time the 3-second
     * timeout toast shows and skipNextError is set. Closing the socket then delivers the late
     * failure, which clears the flag without opening a new dialog.
     */
    @Test
    public void silentServerTimesOutAfterThreeSecondsAndItsLateFailureIsDroppedOnce() throws Exception {
        // Port 0 picks a free port; with a backlog of 50, connects succeed even though nothing
        // accepts or replies.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            LoginActivity a = open(new Intent(), "http://127.0.0.1:" + silent.getLocalPort(), true);
            click(a, R.id.online);
            // Advances the main looper clock by 4 s, past the 3-second timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals("连接超时，请尝试使用交换线路", ShadowToast.getTextOfLatestToast());
            assertTrue(a.skipNextError);
            // Kept so the check below can show that the late failure opened no new dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            // Closing the socket makes the pending request fail.
            silent.close();
            waitFor("late failure", () -> !a.skipNextError);
            // Extra time lets any dialog caused by the failure appear before the identity check.
            runFor(300);
            assertTrue(ShadowDialog.getLatestDialog() == before);
        }
    }

    /**
     * Without a captchaId, the visitor click toasts and the app stays uninitialized. Change line
     * then searches the domains, initializes, and stores the five keys and the working address.
     */
    @Test
    public void changeLineSearchesDomainsAgainAndStoresTheKeys() {
        LoginActivity a = open(new Intent(), server.baseUrl(), false);
        click(a, R.id.online);
        waitToast("配置问题尝试切换线路");
        assertFalse(a.isInitialized());
        click(a, R.id.tv_change_line);
        waitFor("init", a::isInitialized);
        // Each key must be non-empty; the key is passed as the assertion message, so a failure
        // names it.
        for (String key : new String[] {"captchaId", "product_id", "DEFAULT_URL_KEY", "DEFAULT_OSS_KEY",
                "DEFAULT_CUSTOMER_KEY"}) {
            assertFalse(key, store().getString(key).isEmpty());
        }
        assertEquals(server.baseUrl(), store().getString("BASE_URL_LIST"));
    }

    /**
     * The app.oss and app.defaultUrl properties both point nowhere, so change line finds no
     * working address and shows the reminder dialog with its confirm button.
     */
    @Test
    public void changeLineWithNoWorkingAddressShowsNetworkReminder() {
        System.setProperty("app.oss", NOWHERE);
        System.setProperty("app.defaultUrl", NOWHERE);
        LoginActivity a = open();
        click(a, R.id.tv_change_line);
        ConfirmDialog dialog = waitDialog();
        assertEquals("联网提醒", dialog.builder.title);
        assertEquals("确定", dialog.confirmButton.getText().toString());
    }

    /**
     * With no DEFAULT_CUSTOMER_KEY, the click only toasts and starts nothing. Once the key is
     * stored, the click starts an ACTION_VIEW intent for exactly that address.
     */
    @Test
    public void customerServiceOpensStoredAddressOrSaysThereIsNone() {
        LoginActivity a = open();
        click(a, R.id.online_custom);
        waitToast("暂无客服地址");
        // A null next activity shows that the first click started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        store().putString("DEFAULT_CUSTOMER_KEY", server.baseUrl() + "/customer");
        click(a, R.id.online_custom);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/customer", view.getDataString());
    }
}
