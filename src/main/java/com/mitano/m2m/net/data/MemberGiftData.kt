/*
 * Holds one gift voucher record that Jackson fills from snake_case JSON keys, and turns its raw
 * fields into display text. The date getters cut the start and deadline timestamps down to the day
 * and fall back to "--". The price getters pass amounts through BaseUtils.isLongOrDouble, and most
 * of them treat null as 0.0.
 */
package com.mitano.m2m.net.data

import android.annotation.SuppressLint
import com.mitano.m2m.utils.BaseUtils
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat

data class MemberGiftData(

//卡兌換券列表

	@JsonProperty("cover_img") var coverImg: String? = null,
	@JsonProperty("created_at") var createdAt: String? = null,
	@JsonProperty("deleted_at") var deletedAt: Any? = null,
	@JsonProperty("deleted_status") var deletedStatus: Int? = null,
	@JsonProperty("exchange_deadline_at") var exchangeDeadlineAt: String? = "",
	@JsonProperty("exchange_start_at") var exchangeStartAt: String? = "",
	@JsonProperty("gift_no") var giftNo: String? = "0",
	@JsonProperty("goods_id") var goodsId: Int? = 0,
	@JsonProperty("goods_name") var goodsName: String? = null,
	@JsonProperty("id") var id: Int? = null,
	@JsonProperty("price_rmb") var priceRmb: Double? = 0.0, // 原價
	@JsonProperty("source_no") var sourceNo: String? = null,
	@JsonProperty("source_type") var sourceType: Int? = null,
	@JsonProperty("status") var status: Int? = 0,
	@JsonProperty("type") var type: Int? = null,
	@JsonProperty("unit_price") var unitPrice: Double? = 0.0, // 礼品券兑换兰花积分
	@JsonProperty("unit_price_rmb") var unitPriceRmb: Double? = 0.0,
	@JsonProperty("updated_at") var updatedAt: String? = null,
	@JsonProperty("used_at") var usedAt: Any? = null,
	@JsonProperty("user_id") var userId: Int? = null

) {

	@SuppressLint("SimpleDateFormat")
	fun getDate(): String {
		// The formatters are built on each call rather than shared, since SimpleDateFormat keeps
		// mutable state.
		val sdf = SimpleDateFormat("yyyy-MM-dd")
		val sfd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

		// A null or empty deadline shows "--". Any other value must match the seconds pattern, or parse
		// throws. Only the day part is kept.
		return exchangeDeadlineAt?.takeIf { it.isNotEmpty() }?.let {
			sfd.parse(it)?.let { date -> sdf.format(date) }
		} ?: run { "--" }
	}

	@SuppressLint("SimpleDateFormat")
	fun getDateStart(): String {
		val sdf = SimpleDateFormat("yyyy-MM-dd")
		val sfd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

		// This follows the same rules as getDate, applied to exchangeStartAt.
		return exchangeStartAt?.takeIf { it.isNotEmpty() }?.let {
			sfd.parse(it)?.let { date -> sdf.format(date) }
		} ?: run { "--" }
	}

	/**
	 * This field is declared outside the constructor, so the data class's equals, hashCode,
	 * toString and copy ignore it.
	 */
	@JsonProperty("position")
	var position: Int? = 0

	//	region 扩展
	// 优惠价
	fun getDiscountPrice(): String {
		// The result is priceRmb minus unitPriceRmb, so 100.0 and 80.0 give 20.0. A null priceRmb
		// yields 0.0, but a null unitPriceRmb with a non-null priceRmb throws.
		return BaseUtils.isLongOrDouble(priceRmb?.minus(unitPriceRmb!!) ?: 0.0)
	}

	// 金额
	fun getPriceRmbStr(): String {
		return BaseUtils.isLongOrDouble(priceRmb ?: 0.0)
	}

	// 优惠价
	fun getUnitPriceRmbStr(): String {
		return BaseUtils.isLongOrDouble(unitPriceRmb ?: 0.0)
	}

	// 金币;兰花积分
	fun getUnitPriceStr(): String {
		return BaseUtils.isLongOrDouble(unitPrice ?: 0.0)
	}
//	endregion
}
