package com.mitano.m2m.net.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 监控设备模型数据类
 * 用于封装IPC监控设备的各种配置参数和状态信息
 */
data class MonitorDeviceModel(
    /** 状态灯开关 */
    @JsonProperty("StatusLightSwitch")
    var statusLightSwitch: MonitorModelItem? = null,
    /** 自动清理功能 */
    @JsonProperty("auto_clean")
    var autoClean: MonitorModelItem? = null,
    /** 巡航模式 */
    @JsonProperty("CruiseMode")
    var cruiseMode: MonitorModelItem? = null,
    /** 录音静音开关 */
    @JsonProperty("RecordSlientSwitch")
    var recordSlientSwitch: MonitorModelItem? = null,
    /** 移动跟踪 */
    @JsonProperty("MotionTracking")
    var motionTracking: MonitorModelItem? = null,
    /** 云存储天数 */
    @JsonProperty("_sys_cs_days")
    var _sys_cs_days: MonitorModelItem? = null,
    /** 存储状态 */
    @JsonProperty("StorageStatus")
    var storageStatus: MonitorModelItem? = null,
    /** 云存储状态 */
    @JsonProperty("_sys_cs_status")
    var _sys_cs_status: MonitorModelItem? = null,
    /** 存储总容量 */
    @JsonProperty("StorageTotalCapacity")
    var storageTotalCapacity: MonitorModelItem2? = null,
    /** 流量保护 */
    @JsonProperty("TrafficProtection")
    var trafficProtection: MonitorModelItem? = null,
    /** 红外灵敏度 */
    @JsonProperty("TnfraredSensitivity")
    var tnfraredSensitivity: MonitorModelItem? = null,
    /** 人脸检测开关 */
    @JsonProperty("FaceFrameSwitch")
    var faceFrameSwitch: MonitorModelItem? = null,
    /** 镜头盖 */
    @JsonProperty("LensCover")
    var lensCover: MonitorModelItem? = null,
    /** 扬声器音量 */
    @JsonProperty("SpeakerVolume")
    var speakerVolume: MonitorModelItem? = null,
    /** APP告警间隔 */
    @JsonProperty("AppAlarmInterval")
    var appAlarmInterval: MonitorModelItem? = null,
    /** 人脸检测灵敏度 */
    @JsonProperty("FaceDetectSensitivity")
    var faceDetectSensitivity: MonitorModelItem? = null,
    /** 昼夜模式 */
    @JsonProperty("DayNightMode")
    var dayNightMode: MonitorModelItem? = null,
    /** 设备序列号 */
    @JsonProperty("SN")
    var sN: MonitorModelItem3? = null,
    /** 云存储类型 */
    @JsonProperty("_sys_cs_type")
    var _sys_cs_type: MonitorModelItem? = null,
    /** 录音使能 */
    @JsonProperty("record_enable")
    var recordEnable: MonitorModelItem? = null,
    /** P2P网络信息 */
    @JsonProperty("_sys_xp2p_info")
    var _sys_xp2p_info: MonitorModelItem3? = null,
    /** IPC版本 */
    @JsonProperty("IpcVersion")
    var ipcVersion: MonitorModelItem3? = null,
    /** APP告警开关 */
    @JsonProperty("AppAlarmSwitch")
    var appAlarmSwitch: MonitorModelItem? = null,
    /** OSD开关 */
    @JsonProperty("OsdSwitch")
    var osdSwitch: MonitorModelItem? = null,
    /** 麦克风音量 */
    @JsonProperty("MicVolume")
    var micVolume: MonitorModelItem? = null,
    /** 翻转设置 */
    @JsonProperty("Flip")
    var flip: MonitorModelItem? = null,
    /** 婴儿哭声检测灵敏度 */
    @JsonProperty("InfantCryDetectSensitivity")
    var infantCryDetectSensitivity: MonitorModelItem? = null,
    /** 设备模型 */
    @JsonProperty("Model")
    var Model: MonitorModelItem3? = null,
    /** 移动检测 */
    @JsonProperty("MotionDetection")
    var motionDetection: MonitorModelItem? = null,
    /** 存储剩余容量 */
    @JsonProperty("StorageRemainCapacity")
    var storageRemainCapacity: MonitorModelItem2? = null,
    /** 本地视频分辨率 */
    @JsonProperty("LocalVideoRes")
    var localVideoRes: MonitorModelItem? = MonitorModelItem(),
    /** WiFi SSID */
    @JsonProperty("WifiSSID")
    var wifiSSID: MonitorModelItem3? = null,
    /** 用户密钥1 */
    @JsonProperty("key_user_1_app")
    var keyUser1: MonitorModelItem3? = null,
    /** 用户密钥2 */
    @JsonProperty("key_user_2_app")
    var keyUser2: MonitorModelItem3? = null,
)
