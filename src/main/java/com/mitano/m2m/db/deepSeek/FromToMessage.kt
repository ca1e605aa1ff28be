package com.mitano.m2m.db.deepSeek

import io.objectbox.annotation.Entity

/**
 * addMsg identifies a message by userId plus msgUid. Queries sort and range-filter on timestamp,
 * and queryMsgGroup selects by msgUidGroup.
 */
@Entity
data class FromToMessage(
    var id: Long = 0L,

    // msgType  消息大类
    var msgType: String? = null,

    var userId: String? = null,

    // 消息的发送时间/接收时间
    var timestamp: Long = 0L,

    // 聊天内容
    var message: String? = null,
    var delete: Int = 0,
    var userType: Int = 0,
    var unread: Int = 0,

    // 文件本地路径
    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: String? = null,

    // 上游 消息上传状态
    var fileUpLoadStatus: String? = null,

    // 下游 消息下载状态
    var fileDownLoadStatus: String? = null,

    // 录音or视频 长度刻度
    var recordTime: Float = 0f,

    // 消息的唯一 uid
    var msgUid: String? = null,

    // 分组 msgUid
    var msgUidGroup: String? = null,
)
