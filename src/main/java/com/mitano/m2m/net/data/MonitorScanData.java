/*
 * Holds three strings for a camera entry: a product id, a device name and a signature. The
 * no-argument constructor sets all three to empty strings rather than null, while the
 * three-argument constructor stores its arguments as given, so a field can be null only through
 * that constructor or the setters.
 */
package com.mitano.m2m.net.data;

/**
 * Description: <MonitorScanData>摄像头二维码 实体类<br>
 */
public class MonitorScanData {

    String ProductId;
    String DeviceName;
    String Signature;

    public MonitorScanData() {
        this.ProductId = "";
        this.DeviceName = "";
        this.Signature = "";
    }

    public MonitorScanData(String productId, String deviceName, String signature) {
        this.ProductId = productId;
        this.DeviceName = deviceName;
        this.Signature = signature;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
