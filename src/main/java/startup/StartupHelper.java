/*
 * Its constructor only copies the activity's package name into MyApplication.packageNameStr;
 * building an instance is the whole effect.
 */
package startup;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

/** Start-up of the splash: names the update file after the package. */
public final class StartupHelper {
    public StartupHelper(CheckActivity activity) {
        MyApplication.packageNameStr = activity.getPackageName();
    }
}
