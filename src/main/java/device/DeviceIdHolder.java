package device;

/** Where the device id is kept: the context, and the folder of the id file. */
public class DeviceIdHolder {
    public Object context;
    public Object file;
}
