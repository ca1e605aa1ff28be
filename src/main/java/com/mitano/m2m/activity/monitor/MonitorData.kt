/*
 * Holds one process-wide object, reached through instance or getInstance(), that the camera-adding
 * screens read and write in turn. The private constructor keeps every caller on that same object,
 * and the class has no reset, so values from an earlier run remain until overwritten.
 */
package com.mitano.m2m.activity.monitor

import com.mitano.m2m.net.data.MonitorFamilyData
import com.mitano.m2m.net.data.MonitorProductGuidanceData
import com.mitano.m2m.net.data.MonitorRoomData
import com.mitano.m2m.net.data.MonitorScanData
import com.mitano.m2m.net.data.MonitorUserInfoData
import com.tencent.iot.explorer.link.core.link.entity.BleDevice

/**
 * 添加摄像头流程中各页面共用的数据（扫码结果、产品指导、配网 Wi-Fi、家庭与房间）
 */
class MonitorData private constructor() {

    /** 扫到的二维码内容 */
    var monitorScanData = MonitorScanData()

    /** 产品配网指导 */
    var monitorProductGuidanceData = MonitorProductGuidanceData()

    /** 配网方式：1 4G，2 蓝牙，3 蓝牙（复位），0 未知 */
    var monitorScanDeviceNet: Int = 0

    /** 待配网的蓝牙设备 */
    var bleDevice: BleDevice? = null

    /**
     * Wi-Fi credentials for network setup; both start as empty strings.
     */
    var ssid: String = ""
    var password: String = ""

    /** 监控平台的子用户 */
    var monitorUser: MonitorUserInfoData? = null

    /** 子用户的 token，未取到时为空串 */
    val token: String
        get() = monitorUser?.tokenData?.token ?: ""

    var familyList: MutableList<MonitorFamilyData> = mutableListOf()
    var roomList: MutableList<MonitorRoomData> = mutableListOf()

    /**
     * Starts as an empty default object rather than null, and can be changed from outside only by
     * index through the setter below.
     */
    var currentFamily = MonitorFamilyData()
        private set
    var currentRoom = MonitorRoomData()
        private set

    /**
     * An out-of-range index leaves the selection alone: with two families, index 2 makes getOrNull
     * return null and the method returns early.
     */
    fun setCurrentFamily(index: Int) {
        currentFamily = familyList.getOrNull(index) ?: return
    }

    fun setCurrentRoom(index: Int) {
        currentRoom = roomList.getOrNull(index) ?: return
    }

    companion object {
        @JvmField
        val instance = MonitorData()

        @JvmStatic
        fun getInstance(): MonitorData = instance
    }
}
