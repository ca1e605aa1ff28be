package com.mitano.m2m.net.data

/** A room of a camera family (monitor getRoomList). */
data class MonitorRoomData(
    var id: Int? = null,
    var roomName: String? = null
)
