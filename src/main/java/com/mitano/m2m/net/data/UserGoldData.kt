package com.mitano.m2m.net.data

/**
 * The user's gold account and membership (card server getUserGoldInfo), kept in Global/SP.
 * member_status 1 = member, between member_start_at and member_end_at.
 */
data class UserGoldData(
    var user_id: String? = null,
    var mobile: String? = null,
    var gold: Int = 0,
    var member_status: Int = 0,
    var member_start_at: String? = null,
    var member_end_at: String? = null,
    var continuous_sign_day: Int = 0,
    var cash_red_envelope: Double = 0.0,
    var money_plan: Double = 0.0
)
