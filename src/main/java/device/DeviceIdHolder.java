/*
 * A plain holder whose subclasses fill in a context and a folder.
 */
package device;

import android.content.Context;

import java.io.File;

/** Where the device id is kept: the context, and the folder of the id file. */
public class DeviceIdHolder {
    public Context context;
    public File file;
}
