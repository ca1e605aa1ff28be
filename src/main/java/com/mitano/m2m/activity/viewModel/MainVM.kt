/*
 * Fetches account, ad, payment-switch and release data from backend services inside viewModelScope
 * coroutines. Results reach the rest of the app in three ways: through MutableLiveData fields the
 * UI observes, through callbacks supplied by the caller, or by writes to Global fields and SPUtils
 * storage. A null result from convertOf usually ends the coroutine without changing any state.
 * getUserInfo branches by error code: on one code it refreshes the token, and on any other failure
 * it opens login. The splash-ad path downloads and caches images with Glide. The new-user gift
 * dialog claims the gift with whatever userInfo holds at tap time, so getUserInfo should have
 * published data before that.
 */
package com.mitano.m2m.activity.viewModel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blur.GaussianBlur
import app.glide.GlideHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.login.LoginActivity
import com.mitano.m2m.activity.user.UserGiftsActivity
import com.mitano.m2m.ad.AdManager
import com.mitano.m2m.databinding.DialogNewUserGiftBinding
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.NewUserGift
import com.mitano.m2m.net.data.AdsData
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.EventStatus
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UpdateSDKData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.net.data.WeiXinAndZhiFu
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import java.io.FileOutputStream
import java.util.TreeMap
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each launched request belongs to viewModelScope, so any request still running is cancelled when
 * the ViewModel is cleared.
 */
class MainVM: ViewModel() {

    //当前token
    var token = MutableLiveData<Any>()
    //当前登录用户信息
    var userInfo = MutableLiveData<UserData>()
    //当前登录用户金币信息
    var userGoldData = MutableLiveData<UserGoldData>()

    //绑定信息
    var bindInfo = MutableLiveData<HttpResult<Any>>()


    //App 更新APK版本信息
    var updateSDKData = MutableLiveData<UpdateSDKData?>()

    //第一条广告
    var adsMsgData = MutableLiveData<AdsMsgData.Rows?>()

    //第三条广告
    var adsImageData = MutableLiveData<AdsMsgData.Rows?>()


    /**
     * Requests ad type "1" and stores the raw response JSON under "Ads1" only when it parses as
     * AdsData with state 1. A parse or read exception is caught, which leaves the previously
     * stored JSON in place.
     */
    fun getAdsConf(){
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["ads_type"] = "1"//广告类型
            val response = ApiServiceManager.getSharedInstance().getIotManagerService().ads_conf(map).convertOf()
            // A null body returns early, so the "Ads1" cache is left untouched.
            val body = response ?: return@launch
            try {
                val json = body.string()
                val adsData = Gson().fromJson(json,AdsData::class.java)
                if (adsData.state == 1){
                    SPUtils.putString("Ads1",json)
                }
            } catch (e: Exception) {

            }
        }

    }

    //获取广告消息
    fun getAdsConf(ads_type : String){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getIotManagerScalarService().getAdsConf(ads_type).convertOf()
            // Row 0 becomes the message ad. A null response or empty rows clears adsMsgData to
            // null.
            adsMsgData.value = if ((response?.data?.rows?.size ?: 0)>0) response?.data?.rows?.get(0) else null
            // Row index 2 becomes the image ad, which needs at least three rows. With two rows,
            // adsMsgData gets row 0 and adsImageData is null.
            adsImageData.value = if ((response?.data?.rows?.size ?: 0)>2) response?.data?.rows?.get(2) else null
        }
    }

    /**
     * 获取开屏广告配置，并缓存广告图片
     */
    fun getAdsConfOpen(is_effective:Int,ads_type:String){
        // The is_effective and ads_type parameters are passed straight to the request.
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["ads_type"] = "1"//广告类型
            val response = ApiServiceManager.getSharedInstance().getIotManagerService().getAdsConf(is_effective,ads_type).convertOf()

            val responseData = response ?: return@launch
            // Only state 1 changes the cached splash ad. Any other state leaves "SPLASH_ADS_MY" as
            // it was.
            if (responseData.state == 1 ){
                // Once state is 1, data is required to be non-null, because the !! throws inside
                // this coroutine otherwise.
                val adsMsgData = responseData.data!!
                val rows = adsMsgData.rows
                if (rows != null && rows.size > 0) {


                    // The path needs a live MainActivity instance; reading it throws when there is
                    // none.
                    val savePath = "${MainActivity.instance.getExternalFilesDir(null)}/ads/"
                    // This is the splash row cached by the previous call, which decides below
                    // whether the images must be fetched again.
                    val adsVersion = SPUtils.getAdsMsgData("SPLASH_ADS_MY")
                    // Images are downloaded again when the server URL differs from the cached one,
                    // or when the cached image file cannot be loaded from savePath. An unchanged
                    // URL with its file present skips both downloads.
                    if (adsVersion.config_file_url != rows[0].config_file_url
                        || BaseUtils.getImageFromFile(savePath+AdManager.getAdsUrlName(adsVersion)) == null) {

                        //保存到相册
                        val fileName = rows[0].config_file_url.substring(rows[0].config_file_url.lastIndexOf("/") + 1)
                        // Downloads the original image as a file and hands its path to saveToAlbum
                        // under fileName.
                        GlideHelper.with(GlobalApplication.getInstance()).asFile().load(rows[0].config_file_url)
                            .addListener(object :RequestListener<File>{
                                override fun onResourceReady(
                                    resource: File,
                                    model: Any,
                                    target: Target<File>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    BaseUtils.saveToAlbum(GlobalApplication.getInstance(), resource.absolutePath, fileName)
                                    // Returning false leaves the request unhandled by the
                                    // listener, so Glide still delivers the result to its target
                                    // as usual.
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: com.bumptech.glide.load.engine.GlideException?,
                                    model: Any?,
                                    target: Target<File>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                            }).submit()
                        // A second request for the same URL produces a blurred bitmap through the
                        // GaussianBlur(90) transform. It runs independently of the file download
                        // above.
                        GlideHelper.with(GlobalApplication.getInstance()).asBitmap().load(rows[0].config_file_url).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(GaussianBlur(90)))
                            .addListener(object :RequestListener<Bitmap>{
                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The blurred copy goes to cacheDir with "gaussian" appended to
                                // the file name, e.g. "splash.jpggaussian", and is then passed to
                                // saveToAlbum under that name.
                                val blurFile = File(GlobalApplication.getInstance().cacheDir, fileName+"gaussian")
                                // The bitmap is written as a PNG at quality 100. use closes the
                                // stream even if compress throws.
                                FileOutputStream(blurFile).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                                BaseUtils.saveToAlbum(GlobalApplication.getInstance(), blurFile.absolutePath, fileName+"gaussian")
                                return false
                            }
                            override fun onLoadFailed(
                                e: com.bumptech.glide.load.engine.GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                        }).submit()
                    }
                    // The new row is stored right away, before the submitted downloads finish, so
                    // the next call compares against this row.
                    SPUtils.setAdsMsgData(rows[0], "SPLASH_ADS_MY")
                }else{

                    // With no rows, an empty Rows is stored, which clears the cached splash ad.
                    SPUtils.setAdsMsgData(AdsMsgData.Rows(), "SPLASH_ADS_MY")
                }
            }

        }

    }



    fun getBindInfo(){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getUcService().getBindInfo().convertOf()
            // bindInfo receives null when convertOf yields no response.
            bindInfo.value  = response
        }
    }

    fun getToken(){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getUcService().refreshToken().convertOf()
            // token receives only the data field of the refresh response, or null when there is no
            // response.
            token.value  = response?.data
        }
    }

    fun getUserInfo(){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getUcService().getUserInfo().convertOf()
            // Success needs all three conditions: a response, error 0 and non-null data. The user
            // is then published to the LiveData, Global.userdata and the getUserInfo field.
            if (response != null && response.error==0 && response.data != null){
                userInfo.value =  response.data!!
                Global.userdata = userInfo.value
                getUserInfo = response.data!!
            }else if (response != null && response.error == 11002){
                // Error 11002 only triggers a token refresh. User info is not requested again
                // here.
                getToken()
            }else{
                // Every other outcome sends the user to login, including a null response.
                LoginActivity.startAction()
            }
        }
    }


    fun checkAppNewUserGift(userId: String, mobile: String,action: (NewUserGift) -> Unit) {
        viewModelScope.launch {
            // Only user_id goes into the body; mobile is accepted but not sent. The TreeMap
            // serializes keys in sorted order.
            val map: MutableMap<String, String> = TreeMap()
            map["user_id"] = userId
            val data = ObjectMapper().writeValueAsString(map).toRequestBody()
            val response =
                ApiServiceManager.getSharedInstance().getCardService().checkAppNewUserGift(data).convertOf()?:return@launch
            if (response.state == 1) {
                // The callback runs only for state 1 with non-null data, so on other outcomes the
                // caller hears nothing.
                response.data?.let { action.invoke(it) }
            }
        }
    }



    fun eventStatus(action: (EventStatus?) -> Unit){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getUcService().eventStatus().convertOf()
            // The callback is invoked even when the response or its data is missing, and then
            // receives null.
            action.invoke(response?.data)
        }
    }

    /**
     * This initializer runs at construction, when userInfo has no value yet, so it starts as an
     * empty UserData. After that, only a successful getUserInfo replaces it.
     */
    var getUserInfo = userInfo.value ?: UserData()

    /**
     * Like getUserInfo, this starts as an empty UserGoldData and is replaced only by a successful
     * getUserGoldInfo.
     */
    var getUserGoldData = userGoldData.value ?: UserGoldData()//金币池

    //查询用户金币信息
    fun getUserGoldInfo(userId: String, age: Int, portrait: String, gender: Int, nickname: String, mobile: String, created: String) {
        viewModelScope.launch {
            val map: MutableMap<String, Any> = HashMap()
            map["user_id"] = userId
            map["age"] = age
            map["portrait"] = portrait
            map["gender"] = gender
            val encodedBytes: ByteArray = nickname.toByteArray()
            // Base64.DEFAULT wraps long output and appends a newline, so "Tom" is sent as
            // "VG9t\n".
            val encodedToString: String = Base64.encodeToString(encodedBytes, Base64.DEFAULT)
            map["nickname"] = encodedToString
            map["mobile"] = mobile
            map["created"] = created

            // Unlike the gift requests, this body carries an explicit JSON UTF-8 media type.
            val data = ObjectMapper().writeValueAsString(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            val responseGold = ApiServiceManager.getSharedInstance().getCardService().getUserGoldInfo(data).convertOf()

            if (responseGold != null && responseGold.state == 1){
                userGoldData.value = responseGold.data
                // State 1 is required to come with data here too. The LiveData, this field and
                // Global are updated together.
                getUserGoldData = responseGold.data!!
                Global.userGoldData = responseGold.data
            }

        }

    }

    fun postAppNewUserGift(userId: String?, mobile: String?,action: (HttpResult<Any>) -> Unit) {
        viewModelScope.launch {
            // The map allows null values, so a null userId is serialized into the body rather than
            // omitted.
            val map: MutableMap<String, String?> = TreeMap()
            map["user_id"] = userId
            val data = ObjectMapper().writeValueAsString(map).toRequestBody()
            // A null result returns before the callback runs, so the caller hears nothing on that
            // failure.
            val result = ApiServiceManager.getSharedInstance().getCardService().postAppNewUserGift(data).convertOf()?: return@launch
            action.invoke(result)

        }
    }

    fun giftCustomDialogs(data: NewUserGift){

        // "#4D000000" is black at alpha 0x4D, about 30% opacity, used as the dim mask behind the
        // dialog.
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_new_user_gift) {

                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogNewUserGiftBinding.bind(v)
                    Glide.with(GlobalApplication.getInstance()).load(data.imgUrl)
                        .into(binding.ivCardCat)
                   binding.ivCardCat.setOnClickListener {
                       dialog.dismiss()
                       // The claim reads userInfo at tap time. If getUserInfo has not succeeded by
                       // then, null id and mobile are sent.
                       postAppNewUserGift(userInfo.value?.id,userInfo.value?.mobile) {
                           if ( it.state  == 1 ){
                               ToastUtils.showLongToast("领取成功")
                               // On success, UserGiftsActivity opens 1500 ms after the toast,
                               // posted on the main looper.
                               Handler(Looper.getMainLooper()).postDelayed({
                                   UserGiftsActivity.startAction()
                               }, 1500)
                           }else{
                               // Any non-1 state shows the server's msg text as the toast.
                               ToastUtils.showLongToast(it.msg)
                           }
                       }
                   }
                    binding.ivCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setDialogLifecycleCallback(object :DialogLifecycleCallback<CustomDialog>(){
                // Dismissal adds nothing beyond the library's default handling.
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)

                }
            })
            .setAutoUnsafePlacePadding(false)
            .show()


    }


    //微信和支付宝配置
    fun getWeiXinAndZhiFu(){
        viewModelScope.launch {
            // A null response returns early, keeping the existing Global setting.
            val response = ApiServiceManager.getSharedInstance().getIotService().getWeiXinAndZhiFu().convertOf()?:return@launch
            response.data?.let {
                // A missing is_weixin or is_zhifubao flag defaults to 1. Global is replaced only
                // when data is present.
                Global.weiXinAndZhiFu = WeiXinAndZhiFu(it.is_weixin ?: 1,it.is_zhifubao ?: 1)
            }


        }
    }

    fun getAppReleaseInfo(){
        viewModelScope.launch {
            val response = ApiServiceManager.getSharedInstance().getIotManagerService().geAppReleaseInfo(1).convertOf()
            // updateSDKData is set to null when there is no response, which observers see as no
            // update information.
            updateSDKData.value = response?.data

        }
    }




    /**
     * Posts the id as a JSON object, e.g. {"id":5}. The response is not published to any LiveData
     * or callback.
     */
    fun sendUpgradeSuccess(id :Int){

        viewModelScope.launch {

            val map: MutableMap<String, Int> = HashMap()
            map["id"] = id;
            val data = ObjectMapper().writeValueAsString(map).toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = ApiServiceManager.getSharedInstance().getIotManagerService().sendUpgradeSuccess(data).convertOf()


        }
    }





}
