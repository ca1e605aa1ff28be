/*
 * Mutable pair of device name and address; the fields are public, so the accessors are optional.
 */
package ble.model;

public class DeviceInfo2 {
    public String name;
    public String address;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }
}
