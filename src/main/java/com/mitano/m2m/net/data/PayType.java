package com.mitano.m2m.net.data;

/**
 * Adding or reordering constants changes their ordinal() values, which matters wherever ordinals
 * are stored or compared.
 */
public enum PayType {
    Card,           // 流量套餐购买
    Device,         // 新设备5元卡第二个档位流量包购买
    Gold,           // 元宝支付
    GoldRedPack,    // 元宝兑换优惠券
    Member,         // 硬件团购,包括暂时闲置的 礼品
    NewDeviceFive,  //新设备5元包流量充值(卡包)
    Cloud,          //云存储续费
    Video           //大视频存储计划订单
}
