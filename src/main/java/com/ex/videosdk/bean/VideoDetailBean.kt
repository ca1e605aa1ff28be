/*
 * Holds one episode's video details as mutable fields and, as a VideoDetailItem, reports which
 * kind of page to show for it, choosing ad or video from the isAdv flag.
 */
package com.ex.videosdk.bean

import pager.VideoDetailItem
import com.ex.videosdk.ui.ContentKind

/**
 * Every field has a default, so an empty instance can be built; viewPagerPosition starts at -1.
 */
data class VideoDetailBean(//剧集视频
    var video_title:String = "" ,//标题
    var video_total:Int = 0 ,//集数
    var is_favorites:Int = 0 ,//是否收藏
    var is_like:Int = 0 ,//是否点赞
    var like_count:Int = 0 ,//点赞数量
    var logo_img:String = "" ,//logo图片
    var video_author : String = "" ,//作者
    var favorites_count:Int = 0 ,//收藏次数
    var state :Int = 0,
    var video_is_end :Int = 0 ,//是否完本

    var last_episode_no :Int = 0,

    var is_iap :Int = 0,//视频是否购买 1 是
    var is_iaa :Int = 0,//视频是否看广告 1 是

    var video_id :Int = 0,

    var recommend_material_id:Int? = 0 ,

    var episode_no :String = "",
    var episode_title :String = "",
    var episode_img :String = "",
    var introduce:String = "" ,

    var video_app_id:Int? = 0 ,//APPID
    var tcplayer_file_id:String = "" ,//文件ID
    var tcplayer_sign:String = "",//sign
    var is_lock:Int = 0 ,
    var isAdv:Boolean = false ,//是否广告
    var isRecommend:Boolean = false ,
    var viewPagerPosition:Int = -1 ,
    var time:Long = 0L ,
    var none:Long = 0L


):VideoDetailItem(){

    /**
     * Returns an ordinal, not the enum, so reordering ContentKind changes the value: isAdv true
     * gives ContentKind.ADV.ordinal, otherwise VIDEO's.
     */
    override fun getFragmentType() =if (isAdv) ContentKind.ADV.ordinal else ContentKind.VIDEO.ordinal
}
