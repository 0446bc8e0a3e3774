/*
 * Drives the launcher CheckActivity under Robolectric against the shared server from AppTestBase
 * and checks where each start leads: splash fields and stored chips, the next screen, the network,
 * VPN and config dialogs, the update popup with its download, the idle alarm and device
 * registration. Each test first changes one input: a stored flag, a system property, a server
 * switch or a MyApplication global. It then calls start() and polls through the helpers, which
 * keep the main looper running via waitFor until the expected intent, dialog or popup appears.
 * Server switches are put back in finally blocks because the server outlives a single test.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.game.app.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.service.PollingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPairGenerator;
import java.util.Base64;

import app.dialog.ConfirmDialog;
import download.DownloadUtil;
import storage.LocalStorage;
import support.AppTestBase;

public class CheckActivityTest extends AppTestBase {
    /**
     * setup() runs create, start, resume and visible, so the activity's startup work has begun by
     * the time this returns.
     */
    private CheckActivity start() {
        return Robolectric.buildActivity(CheckActivity.class).setup().get();
    }

    /**
     * Polls until the activity has started another one and returns that target's class.
     * getNextStartedActivity() removes the intent it hands back, so the one-slot array carries it
     * out of the lambda, which may not assign a local variable.
     */
    private static Class<?> nextScreen(CheckActivity activity) {
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return classOf(next[0]);
    }

    /**
     * Turns an explicit intent into a Class so tests can compare it with LoginActivity.class or
     * MainActivity.class; the intent must name a component.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A dialog of another type counts as not yet, while a ConfirmDialog already shown earlier in
     * the same test is accepted at once.
     */
    private static ConfirmDialog latestDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits for the application to record a popup window, requires that it is showing and returns
     * its content view, where the tests look up the update buttons by id.
     */
    private static View updatePopup() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("update popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * With the server's default settings the splash shows the version, uses a 120-step progress
     * bar, stores six chip amounts and ends on LoginActivity with the bar full.
     */
    @Test
    public void startShowsSplashStoresChipsFindsDomainAndOpensLogin() {
        CheckActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.tvBanben)).getText().toString().contains("5.10.31.1"));
        assertEquals(120, ((android.widget.ProgressBar) activity.findViewById(R.id.checkPro)).getMax());
        // The regex reduces each chip object to its amount, e.g. {"chipAmount":5,"flag":true}
        // becomes 5, so only the amounts and their order are compared, whatever each flag holds.
        assertEquals("[1,5,10,20,50,100]", LocalStorage.getInstance().getString("CHOOSECHIP")
                .replaceAll("\\{\"chipAmount\":(\\d+),\"flag\":(true|false)}", "$1"));
        assertEquals(LoginActivity.class, nextScreen(activity));
        // Read after the next screen has started, when the bar is expected at its maximum of 120.
        assertEquals(120, ((android.widget.ProgressBar) activity.findViewById(R.id.checkPro)).getProgress());
        // The OSS file was decrypted and its domain list kept for the next start.
        assertEquals(server.baseUrl(), LocalStorage.getInstance().getString("BASE_URL_LIST"));
    }

    /**
     * A stored isLogin flag is expected to send the user to MainActivity instead of LoginActivity.
     */
    @Test
    public void loggedInUserGoesToMainScreen() {
        LocalStorage.getInstance().putBoolean("isLogin", true);
        assertEquals(MainActivity.class, nextScreen(start()));
    }

    @Test
    public void noNetworkShowsNetworkDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports no connection; the shadow state
        // is reset for the next test.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        ConfirmDialog dialog = latestDialog();
        assertEquals("联网提醒", dialog.builder.title);
        assertEquals("确定", dialog.confirmButton.getText().toString());
        assertEquals("客服", dialog.cancelButton.getText().toString());
    }

    /**
     * Runs the host's ip command with this process's console and fails unless it exits with 0, so
     * the VPN test needs a Linux host with the ip tool and the rights to add network links.
     */
    private static void ip(String... args) throws Exception {
        // command[0] is the program, then the arguments, e.g. ip("link", "set", "tun0", "up") runs
        // ip link set tun0 up.
        String[] command = new String[args.length + 1];
        command[0] = "ip";
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * The VPN dialog is expected while tun0 is up. Its confirm button must close that dialog and
     * show a new one, since the check runs again and still finds tun0.
     */
    @Test
    public void vpnInterfaceShowsVpnDialogWhoseConfirmChecksAgain() throws Exception {
        // An interface named tun0 that is up and running (a veth pair: a tun device runs only
        // while a VPN holds it open). Java lists it once it has an address; no traffic goes to it.
        ip("link", "add", "tun0", "type", "veth", "peer", "name", "tun0peer");
        // The try starts only after the link exists, so the finally deletes a link this test made;
        // deleting one end of a veth pair removes its peer too.
        try {
            // A /32 link-local address gives the interface an address without a route to any other
            // host.
            ip("addr", "add", "169.254.77.1/32", "dev", "tun0");
            // The peer goes up first because a veth end only reports running while its peer is up
            // as well.
            ip("link", "set", "tun0peer", "up");
            ip("link", "set", "tun0", "up");
            CheckActivity activity = start();
            assertTrue(activity.vpnDialog.isShowing());
            // Kept to tell the first dialog from the one the confirm click brings up.
            android.app.Dialog first = activity.vpnDialog;
            first.findViewById(R.id.confirm).performClick();
            assertFalse(first.isShowing());
            assertTrue(activity.vpnDialog != first && activity.vpnDialog.isShowing());
        } finally {
            // Its exit status is not asserted, so a failing delete cannot replace the test's own
            // failure.
            new ProcessBuilder("ip", "link", "delete", "tun0").start().waitFor();
        }
    }

    @Test
    public void savedDomainListIsTriedFirst() {
        // The saved list names a dead address first and the server second.
        LocalStorage.getInstance().putString("BASE_URL_LIST", NOWHERE + "," + server.baseUrl());
        // All five OSS URLs point at port 9, so the server can only be reached through the saved
        // list, and its URL is then expected as BASE_URL_KEY.
        System.setProperty("app.oss", NOWHERE + "/a," + NOWHERE + "/b," + NOWHERE + "/c," + NOWHERE + "/d," + NOWHERE + "/e");
        assertEquals(LoginActivity.class, nextScreen(start()));
        assertEquals(server.baseUrl(), LocalStorage.getInstance().getString("BASE_URL_KEY"));
    }

    /**
     * With both OSS URLs and the default URL dead, every domain fails and the config dialog
     * appears. Its cancel button (切换线路) starts the search again; that fails too and shows a new
     * dialog whose confirm button must still lead to login.
     */
    @Test
    public void everyDomainFailingShowsConfigDialogWhoseContinueGoesOn() {
        System.setProperty("app.oss", NOWHERE + "/a," + NOWHERE + "/b");
        System.setProperty("app.defaultUrl", NOWHERE);
        CheckActivity activity = start();
        ConfirmDialog dialog = latestDialog();
        assertEquals("配置问题", dialog.builder.title);
        assertEquals("切换线路", dialog.cancelButton.getText().toString());
        dialog.cancelButton.performClick();
        // Requires a different ConfirmDialog that is showing, so neither the dialog just clicked
        // nor a dialog that is not yet shown matches.
        waitFor("the search to fail again", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        assertEquals(LoginActivity.class, nextScreen(activity));
    }

    @Test
    public void undecryptableOssFallsBackToDefaultUrl() throws Exception {
        // A fresh RSA key that does not match the server's pair: ossFile encrypts with the
        // server's own public key, so decryption fails. Start is then expected to go on with
        // app.defaultUrl, which is still the server, and to store an empty BASE_URL_LIST.
        MyApplication.rsaPrivateKey = Base64.getEncoder().encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate().getEncoded());
        assertEquals(LoginActivity.class, nextScreen(start()));
        assertEquals("", LocalStorage.getInstance().getString("BASE_URL_LIST"));
    }

    @Test
    public void httpDnsSendsDomainInHostHeader() {
        // With a non-empty id and key, MSDKDnsResolver resolves hosts instead of answering 0;0.
        MyApplication.defaultDnsId = "id";
        MyApplication.defaultDnsKey = "key";
        server.setYuming(server.baseUrl().replace("127.0.0.1", "localhost"));
        try {
            assertEquals(LoginActivity.class, nextScreen(start()));
            assertEquals("localhost", MyApplication.currentHeader);
            assertTrue(LocalStorage.getInstance().getString("BASE_URL_KEY").contains("127.0.0.1"));
        } finally {
            // Puts the plain base URL back into the OSS file for later tests.
            server.setYuming(server.baseUrl());
        }
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() {
        // check-update now answers has_new true with latest_fore "1", which the test treats as a
        // forced update: only updata1 shows and next_layout is hidden.
        server.setUpdate(true, "1", server.baseUrl() + "/download/app.apk");
        // The download is expected only while external storage reports as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            CheckActivity activity = start();
            View popup = updatePopup();
            assertEquals(View.VISIBLE, popup.findViewById(R.id.updata1).getVisibility());
            assertEquals(View.GONE, popup.findViewById(R.id.next_layout).getVisibility());
            popup.findViewById(R.id.updata1).performClick();
            // The download thread posts each step to the main thread and installs from its own.
            TextView percent = popup.findViewById(R.id.tv_jindu);
            // The percentage changes through posts to the main looper, which only advance while
            // waitFor runs it.
            waitFor("100%", () -> "100%".equals(percent.getText().toString()));
            Intent[] install = new Intent[1];
            waitFor("install", () -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
            // The install intent must carry the APK MIME type and a content URI rather than a file
            // URI.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("content", install[0].getData().getScheme());
            assertEquals("100%", percent.getText().toString());
            // 65536 is the server's apk array of 64 * 1024 random bytes, so the saved file must
            // hold the whole body.
            assertEquals(65536, new File(DownloadUtil.downloadDir, activity.getPackageName() + ".apk").length());
        } finally {
            // Back to no update so later tests don't get the popup.
            server.setUpdate(false, "0", server.baseUrl() + "/download/app.apk");
        }
    }

    @Test
    public void versionAnswerWithoutDataGoesOnToLogin() {
        // check-update then answers code 0 with data null, and the start must still go on to
        // login.
        server.setUpdateWithoutData(true);
        try {
            assertEquals(LoginActivity.class, nextScreen(start()));
        } finally {
            server.setUpdateWithoutData(false);
        }
    }

    /**
     * A socket of its own plays a failing download host. First it sends a short body; then it is
     * closed so that connections are refused.
     */
    @Test
    public void brokenDownloadSaysSoAndOffersTheButtonAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (ServerSocket broken = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            server.setUpdate(true, "1", "http://127.0.0.1:" + broken.getLocalPort() + "/app.apk");
            // It answers one request with a tenth of the file it announces, then hangs up.
            Thread partialAnswer = new Thread(() -> {
                try (Socket s = broken.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads request lines up to the blank line that ends the headers; if the
                    // client hangs up first, readLine gives null and the catch ends the thread.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = s.getOutputStream();
                    // 6553 of the 65536 announced bytes are sent, then the try closes the socket,
                    // so the client sees the body end early.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 65536\r\n\r\n".getBytes());
                    out.write(new byte[6553]);
                } catch (Exception ignored) {
                }
            });
            partialAnswer.start();
            CheckActivity activity = start();
            View popup = updatePopup();
            // The file the download writes into; after the failure it must be gone.
            File partial = new File(DownloadUtil.downloadDir, activity.getPackageName() + ".apk");
            popup.findViewById(R.id.updata1).performClick();
            // Waits until the failure toast is shown and the download button is visible again.
            waitFor("failure", () -> "更新失败，请重试".equals(ShadowToast.getTextOfLatestToast())
                    && popup.findViewById(R.id.updata1).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, popup.findViewById(R.id.pro_layout).getVisibility());
            assertFalse(partial.exists());
            // Now nothing answers there at all.
            broken.close();
            // The second failure gives the same toast text, so the count is what tells a new toast
            // from the first.
            int toasts = ShadowToast.shownToastCount();
            popup.findViewById(R.id.updata1).performClick();
            waitFor("second failure", () -> ShadowToast.shownToastCount() > toasts
                    && popup.findViewById(R.id.updata1).getVisibility() == View.VISIBLE);
            assertEquals("更新失败，请重试", ShadowToast.getTextOfLatestToast());
            // Neither failure may start the installer.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.setUpdate(false, "0", server.baseUrl() + "/download/app.apk");
        }
    }

    @Test
    public void optionalUpdateCanWaitAndNonApkOpensItsUrl() {
        // latest_fore "0" is an optional update. updata1 stays hidden, updata opens the non-APK
        // URL in a view intent, and next_updata goes on to login.
        server.setUpdate(true, "0", server.baseUrl() + "/customer");
        try {
            CheckActivity activity = start();
            View popup = updatePopup();
            assertEquals(View.GONE, popup.findViewById(R.id.updata1).getVisibility());
            popup.findViewById(R.id.updata).performClick();
            // Read without waiting: the click is expected to start the view intent at once.
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(server.baseUrl() + "/customer", open.getDataString());
            popup.findViewById(R.id.next_updata).performClick();
            assertEquals(LoginActivity.class, nextScreen(activity));
        } finally {
            server.setUpdate(false, "0", server.baseUrl() + "/download/app.apk");
        }
    }

    @Test
    public void idleAlarmStartsPollingServiceWhichReports() {
        // Waiting for the next screen first gives the activity time to schedule its alarm.
        nextScreen(start());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Ten minutes in milliseconds; the server's check-update answer carries idle 10.
        assertEquals(10 * 60 * 1000, alarm.getIntervalMs());
        // The PendingIntent keeps the intent it was made from, and the test starts PollingService
        // with it directly.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PollingService.class.getName(), intent.getComponent().getClassName());
        int before = server.idleReports();
        // startCommand(0, 1): no flags, start id 1.
        Robolectric.buildService(PollingService.class, intent).create().startCommand(0, 1);
        // The server counts every POST to /platform-ns/v1.0/idle, so one service start must add
        // exactly one.
        waitFor("idle report", () -> server.idleReports() == before + 1);
    }

    @Test
    public void withoutChannelIdDeviceGetsInvitationCodeAndIsRegistered() {
        // With afChannelId empty, as AppTestBase leaves it, an invitation code is expected to be
        // fetched and the device registered.
        int before = server.deviceRegistrations();
        nextScreen(start());
        waitFor("registration", () -> server.deviceRegistrations() == before + 1);
        // The server's code is the first 4 bytes of a SHA-256 hash in upper-case hex, hence 8
        // characters.
        assertEquals(8, MyApplication.invitationCode.length());
    }

    @Test
    public void refusedInvitationWithoutDataIsLeftWithoutError() {
        // Relies on an empty model leading to an empty device field, the only case in which
        // /browse-ns/app/init answers code 1 with data null.
        ShadowBuild.setModel("");
        int before = server.deviceRegistrations();
        nextScreen(start());
        // Waits for a log under either tag, then requires that BaseActivity logged nothing, so the
        // refusal passes without an error log and without a registration.
        waitFor("invitation answer", () -> !ShadowLog.getLogsForTag("promo-old").isEmpty()
                || !ShadowLog.getLogsForTag("BaseActivity").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("BaseActivity").isEmpty());
        assertEquals(before, server.deviceRegistrations());
        assertEquals("", MyApplication.invitationCode);
    }

    @Test
    public void withChannelIdNoAttributionRuns() {
        MyApplication.afChannelId = "channel";
        int before = server.deviceRegistrations();
        nextScreen(start());
        // Gives any invitation or registration request half a second to reach the server before
        // the count is compared.
        runFor(500);
        assertEquals(before, server.deviceRegistrations());
        // The code must still be the empty string that AppTestBase set.
        assertFalse(MyApplication.invitationCode.length() > 0);
    }
}
