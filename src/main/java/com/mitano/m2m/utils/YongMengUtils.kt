/*
 * Records analytics events through the Umeng MobclickAgent and holds the event id constants that
 * callers pass in. Both record overloads forward straight to the agent, so context and eventId may
 * be null exactly as far as MobclickAgent accepts them.
 */
package com.mitano.m2m.utils

import android.content.Context

import com.umeng.analytics.MobclickAgent

object YongMengUtils {

    /**
     * The event id doubles as the label, so every event recorded this way carries a label equal to
     * its id.
     */
    fun record(context: Context?, eventId: String?) {
        MobclickAgent.onEvent(context, eventId, eventId)
    }

    /**
     * Attaches map as the event's attributes through onEventObject, and no label is sent.
     */
    fun record(context: Context?, eventId: String?, map: HashMap<String, Any>) {
        MobclickAgent.onEventObject(context, eventId, map)
    }

    /**
     * Each id is a seven-digit numeric string passed as eventId. The trailing comments name the
     * screen or action it tracks, and the ids are not declared in numeric order.
     */
    const val code = "1000001"
    const val login = "1000002"
    const val charge = "1000003"
    const val name = "1000010"
    const val online_service = "1000012"
    const val problem = "1000011"
    const val service = "1000004"
    const val logout = "1000009"
    const val coupon = "1000007"
    const val my = "1000005"
    const val account = "1000006"
    const val charge_centenr = "1000008"
    const val HotNews = "1000013"
    const val WatchNews = "1000014"
    const val goodNews = "1000015"
    const val goodNewsDetails = "1000016"
    const val commentNews = "1000017"
    const val goodComment = "1000018"
    const val newMessage = "1000020" //我的消息
    const val saveUser = "1000024"//保存个人信息
    const val cancelSaveUser = "1000025"//取消保存个人信息
    const val editUser = "1000023"//编辑或者设置头像
    const val saveSuccess = "1000026"//保存成功
    const val fail = "1000027"//保存失败
    const val findIccid = "1000028"//用户绑定，查看我的设备
    const val setMeat = "1000029"//未绑定肉联码设置，OR 补码
    const val selectSetMeat = "1000030"//设置肉联码时，输入肉联码》肉联码设置成功》查是否已实名认证》查是否有关注添加微信公众号》选择设置肉联码
    const val goPay = "1000031"//立即支付
    const val paySuccess = "1000032"//支付成功
    const val nameConfirm = "1000033"//实名认证
    const val serviceCard = "1000034"//查看服务卡
    const val refreshCard = "1000035"//更新服务卡
    const val preferUsed = "1000036"//使用优惠券
    const val preferCancel = "1000037"//取消使用优惠券
    const val myGold = "1000038"//我的积分
    const val signGold = "1000039"//签到及增加积分
    const val changeGold = "1000040"//兑换金额
    const val myPrize = "1000041"//我的奖品
    const val kefuServer = "1000042"//客服
    const val recordQuery = "1000043"//记录查询
    const val mySetting = "1000044"//我的设置
    const val feedbackQuestion = "1000045"//反馈问题
    const val goldRule = "1000046"//增加积分说明
    const val informServer = "1000047"//通知服务
    const val discover = "1000048"//发现
    const val memberTask = "1000052"//会员任务
    const val shoppingOrder = "1000057"//助农会员-商品购买申请
    const val banner = "1000059"//发现Banner
    const val shoppingItem = "1000060"//助农会员申请-商商品详情
    const val homeDevice = "1000061"//首页-设备
    const val homeDeviceRegistrationID = "1000084"//设备-重新绑定按钮
    const val privilege = "1000086"//权益-权益
    const val mcOpenMember = "1000088"//权益-开通会员
    const val mcSign = "1000087"//权益-认证设备
    const val mcReward = "1000085"//权益-权益
    const val homeDeviceDetail = "1000086"//权益-详情
}
