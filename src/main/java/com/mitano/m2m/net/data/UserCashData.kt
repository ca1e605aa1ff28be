/*
 * Holds three nullable Number totals with snake_case property names, all defaulting to null.
 */
package com.mitano.m2m.net.data

class UserCashData {
    var sum_freeze_cash_red_envelope: Number? = null

    var sum_put_forward_cash_red_envelope: Number? = null

    var sum_lose_efficacy_cash_red_envelope: Number? = null
}
