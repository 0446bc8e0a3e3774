/*
 * Every overload ends in the three-argument show, which posts the toast to the main looper, so any
 * thread may call it.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quanelin.myframe.MyApplication;

/** Short messages to the user, shown on the main thread. */
public final class ToastUtils {
    public static final int defaultStyle = 0;

    private ToastUtils() {
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT, defaultStyle);
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT, defaultStyle);
    }

    public static void show(String message, int duration, int style) {
        // A null or empty message shows nothing and posts nothing.
        if (message == null || message.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(MyApplication.appContext, message, duration).show());
    }
}
