/*
 * Runs the app by hand rather than asserting anything. It starts the server, copies its settings
 * into system properties, launches CheckActivity and loops until the time is up. Each round
 * advances the main looper by 100 ms, sleeps 50 ms and prints the current screen's visible text
 * plus any new dialog, popup or toast. When the watched activity starts another activity, the loop
 * builds that one from the intent and follows it instead.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import java.util.Map;

import stubs.server.StandInServer;

/**
 * The start command (see README): the stand-in server on this machine, the app's settings pointed
 * at it, then the launcher activity run under Robolectric. Each screen, dialog, popup and toast it
 * reaches is printed. Runs for start.seconds (default 20) seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Started before the single test and stopped after it.
     */
    private static StandInServer server;
    /**
     * The last line printed; screens, dialogs and popups all share it, so an unchanged view is
     * printed only once.
     */
    private String lastScreen = "";

    @BeforeClass
    public static void startServer() {
        server = new StandInServer(0);
        server.start();
        for (Map.Entry<Object, Object> setting : server.settings().entrySet()) {
            System.setProperty((String) setting.getKey(), (String) setting.getValue());
        }
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Long.getLong reads the start.seconds system property; e.g. -Dstart.seconds=60 runs for
        // 60000 ms, and without it the run lasts 20000 ms.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 20) * 1000;
        Activity activity = Robolectric.buildActivity(CheckActivity.class).setup().get();
        Dialog lastDialog = null;
        PopupWindow lastPopup = null;
        int toasts = 0;
        while (System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's main-looper clock forward and runs what falls due; the
            // real sleep gives background threads such as network calls time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            print("screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is printed once, when first seen showing; one dismissed and shown again is
            // not printed again.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                print("dialog", dialog.getWindow().getDecorView());
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup != lastPopup && popup.isShowing()) {
                lastPopup = popup;
                print("popup", popup.getContentView());
            }
            // Only the latest toast text is printed, so if two toasts appear in one round only the
            // second is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity removes the intent, so each start is followed once; an intent
            // without a component, such as a URL view intent, is dropped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("opens " + next.getComponent().getShortClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // From here on only the new activity's screen and started intents are watched.
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }
    }

    private void print(String title, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        String screen = title + ":" + text;
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            System.out.println(screen);
        }
    }

    /**
     * Walks the tree depth first and skips a view that is not VISIBLE together with all its
     * children. An EditText shows its text, or its hint when empty, in brackets; other text views
     * show their text after a bar; a determinate bar shows as e.g. progress 60/120.
     */
    private static void collect(View view, StringBuilder text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so it must be tested first.
        if (view instanceof EditText) {
            text.append(" [").append(((EditText) view).getText().length() > 0 ? ((EditText) view).getText() : ((EditText) view).getHint()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            text.append(" | progress ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
