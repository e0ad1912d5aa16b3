/*
 * Sets a flag once, at class load, when the manufacturer is Amazon and the device name matches
 * fixed values.
 */
package audio;

public final class AmazonDeviceCheck {
    public static final boolean isAmazonDevice;

    static {
        boolean isAmazon = "Amazon".equals(DeviceUtil.manufacturer);
        String deviceName = DeviceUtil.deviceName;
        isAmazonDevice = isAmazon && ("".equals(deviceName) || "".equals(deviceName));
    }
}
