package com.mitano.m2m.db.watchDevice

import android.os.Parcelable
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import io.objectbox.annotation.Entity
import kotlinx.parcelize.Parcelize

/**
 * A bound watch. The constructor keeps the property order of the store's model (MyObjectBox), which is how
 * the store rebuilds a row; address is the key rows are found by.
 */
@Entity
@Parcelize
data class WatchDevice(
    var id: Long = 0,
    var name: String? = null,
    var address: String? = null,
    var delete: Int = 0,
    var timestamp: Long = 0,
    var deviceType: Int = 0,
    var shouldPairBeforeConnectGatt: Boolean = false,
    var json: String? = null
) : Parcelable {
    companion object {
        fun fromWatchDevice(device: BluetoothLeDevice): WatchDevice {
            return WatchDevice(
                name = device.name,
                address = device.address,
                timestamp = System.currentTimeMillis(),
                deviceType = device.deviceType,
                shouldPairBeforeConnectGatt = device.shouldPairBeforeConnectGatt()
            )
        }
    }
}
