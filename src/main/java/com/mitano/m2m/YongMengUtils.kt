/*
 * Reports user actions as events to Umeng analytics through MobclickAgent, using the
 * numeric-string event IDs declared as constants in the same object. A caller picks one of those
 * constants and hands it to one of the record overloads, which forward it unchanged. The object
 * keeps no state of its own.
 */
package com.mitano.m2m

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * The IDs are const val, so their strings are compiled into each calling site, and changing a
 * value only takes effect where callers are rebuilt. The numbers are not consecutive: 1000019,
 * 1000021 and 1000022 do not appear, for example.
 */
object YongMengUtils {

    @JvmStatic
    fun record(ctx: Context?, id: String?) {
        // The id is sent as both the event ID and its label, so record(ctx, login) reports event
        // "1000002" with label "1000002". ctx and id are passed on without null checks.
        MobclickAgent.onEvent(ctx, id, id)
    }

    /**
     * The parameter is typed as HashMap, so a caller holding some other Map has to copy it into a
     * HashMap first.
     */
    @JvmStatic
    fun record(ctx: Context?, id: String?, map: HashMap<String, Any>) {
        // The map entries go along as the event's attributes, and unlike the two-argument overload
        // no label is set.
        MobclickAgent.onEventObject(ctx, id, map)
    }

    //请求验证码
    const val code = "1000001"
    //用户登录
    const val login = "1000002"
    //开通会员
    const val charge = "1000003"
    //选择服务
    const val service = "1000004"
    //点击我的
    const val my = "1000005"
    //我的账户
    const val account = "1000006"
    //优惠券
    const val coupon = "1000007"
    //百元装流量
    const val charge_centenr = "1000008"
    //退出登录
    const val logout = "1000009"
    //用户中心编辑
    const val name = "1000010"
    //问题反馈
    const val problem = "1000011"
    //在线客服
    const val online_service = "1000012"
    //领取热点新闻
    const val HotNews = "1000013"
    //观看热点新闻视频
    const val WatchNews = "1000014"
    //领取好货专区
    const val goodNews = "1000015"
    //观看好货专区
    const val goodNewsDetails = "1000016"
    //发表评论
    const val commentNews = "1000017"
    //评论点赞
    const val goodComment = "1000018"
    //红点点击
    const val newMessage = "1000020"
    //点击编辑用户信息
    const val editUser = "1000023"
    //保存编辑时选择保存
    const val saveUser = "1000024"
    //保存编辑时暂不保存
    const val cancelSaveUser = "1000025"
    //保存编辑时选择保存当保存成功
    const val saveSuccess = "1000026"
    //保存编辑时选择保存当保存失败
    const val fail = "1000027"
    //身份证6取1
    const val findIccid = "1000028"
    //设置流量体检项目
    const val setMeat = "1000029"
    //选择项目进入设置流量体检
    const val selectSetMeat = "1000030"
    //去付款点击
    const val goPay = "1000031"
    //付款成功
    const val paySuccess = "1000032"
    //实名制验证
    const val nameConfirm = "1000033"
    //流量卡(服务卡)
    const val serviceCard = "1000034"
    //查询流量
    const val refreshCard = "1000035"
    //修改优惠商户
    const val preferUsed = "1000036"
    //取消优惠商户
    const val preferCancel = "1000037"

    // 我的金币
    const val myGold = "1000038"
    // 签到金币
    const val signGold = "1000039"
    // 兑换金币
    const val changeGold = "1000040"
    // 我的奖品
    const val myPrize = "1000041"
    // 我的温度-客服服务
    const val kefuServer = "1000042"
    // 我的温度-记录查询
    const val recordQuery = "1000043"
    // 我的温度-设置
    const val mySetting = "1000044"
    // 我的温度-问题反馈
    const val feedbackQuestion = "1000045"
    // 我的温度-金币规则
    const val goldRule = "1000046"
    // 我的温度-消息通知-活动通知
    const val informServer = "1000047"
    // 我的温度-活动发现
    const val discover = "1000048"
    // 我的温度-会员专属任务中心
    const val memberTask = "1000052"
    // 优选商城-我的订单
    const val shoppingOrder = "1000057"
    // 广告位前往
    const val banner = "1000059"
    // 优选商城-商品详情
    const val shoppingItem = "1000060"
    // 首页流量包
    const val homeDevice = "1000061"
}
