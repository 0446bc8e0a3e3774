/*
 * At construction, sets the holder's folder to the context's internal files directory.
 */
package device;

import android.content.Context;

/** The device id is kept in the app's own files folder. */
public final class DeviceInfoProvider extends DeviceIdHolder {
    public DeviceInfoProvider(Context context) {
        this.context = context;
        this.file = context.getFilesDir();
    }
}
