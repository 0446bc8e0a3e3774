package device;

/** Where the device id is kept: the context, and the folder (later the file) of the id. */
public class DeviceIdHolder {
    public Object context;
    public Object file;
}
