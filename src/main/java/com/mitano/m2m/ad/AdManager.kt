/*
 * Decides whether each ad slot should appear and whether its creative is already stored on the
 * device, using data kept in SPUtils. The "Ads1" preference names the active ad configuration.
 * isShowAD looks up the slot in that configuration, requires it to be marked effective, and then
 * rolls a random number against its display probability. isHasAdsUrl looks for a file under the
 * app's external files "ads" folder, named after the last segment of the configured URL.
 */
package com.mitano.m2m.ad

import android.content.Context

import com.mitano.m2m.net.data.AdsData
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.SPUtils

import java.util.Random

object AdManager {
    /**
     * The custom getter has no backing field, so every access re-reads the preference.
     */
    private val SWITCH_AD @JvmName("switchAd") get() = SPUtils.getString("Ads1", "")

    const val SPLASH_ADS ="SPLASH_ADS"//这是开机广告通用，
    const val MAIN_ADS = "MAIN_ADS"//这是主页弹窗广告

    const val PAY_CARD_ADS = "PAY_CARD_ADS"// 充话费成功页广告
    const val PAY_GOLD_ADS = "PAY_GOLD_ADS"//充值黄金成功页广告
    const val SPLASH_ADS_MY = "SPLASH_ADS_MY"//我的页面广告
    const val SIGN_GIFT_ADS = "SIGN_GIFT_ADS"//我的页面签到礼包条幅



    /**
     * 获取广告的数据模型
     */
    fun getAdsData(type: String?):AdsMsgData.Rows{
        return SPUtils.getAdsMsgData(type)
    }

    /**
     * 获取广告模型的名字
     */
    fun getAdsUrlName(data: AdsMsgData.Rows):String{
        // For example, "cdn/ads/b.png" gives "b.png". A URL with no slash gives lastIndexOf -1,
        // plus 1 is 0, so the whole string is returned.
        return  data.config_file_url.substring(data.config_file_url.lastIndexOf("/")+1)
    }

    fun getSWITCH_AD():String?{
        return  SWITCH_AD
    }

    /**
     * 是否显示广告
     */
    fun isShowAD(type: String?): Boolean {
        if (!BaseUtils.notEmpty(SWITCH_AD)) return false
        var data = SPUtils.getAdsByName(SWITCH_AD, type)
        data?.let {
            val percentage = it.display_probability //显示概率
            val canShow = it.is_effective //是否显示
            if (canShow != 0) {
                val min = 0
                val max = 99
                val randomNumber = Random().nextInt(max - min + 1) + min
                // If display_probability is 0.3, the threshold is 30, so rolls 0 to 29 pass, which
                // is 30 of the 100 values. At 1.0 or above every roll passes; at 0 none does.
                if (randomNumber < percentage * 100) {
                    //显示
                    return true
                }
            }
        }
        return false
    }


    /**
     * 这个广告是否有本地的广告
     */
    fun isHasAdsUrl(context: Context, type: String?): Boolean {
        val data = SPUtils.getAdsMsgData(type)
        var adSaveFile =  context.getExternalFilesDir(null).toString() + "/ads/"
        // This check requires is_effective to equal exactly 1, whereas isShowAD accepts any
        // nonzero value.
        if (BaseUtils.notEmpty(data?.config_file_url) && data != null &&  data.is_effective == 1) {
            val url = adSaveFile+ getAdsUrlName(data)
            // Returns true only if a bitmap can actually be read from the expected path.
            if (BaseUtils.getImageFromFile(url) != null){
                return true
            }else{
                return false
            }
        }else{
            return false
        }
    }
}
