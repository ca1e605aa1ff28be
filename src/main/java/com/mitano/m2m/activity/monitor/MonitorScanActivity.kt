/*
 * Runs a barcode-scan screen that turns a scanned or gallery-picked code into a product id and
 * opens the matching device network-setup screen. A ZXing CaptureManager drives the camera view,
 * and the activity forwards its lifecycle callbacks to it. Scan results reach the companion's
 * result function. Gallery images are resolved to a file path, decoded on an RxJava io thread, and
 * passed to deal. deal takes the product id from a URI query or a JSON payload, stores the parsed
 * data on MonitorData, fetches product guidance, and picks the next activity from the guidance's
 * net value.
 */
package com.mitano.m2m.activity.monitor

import com.journeyapps.barcodescanner.ScanIntentResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONValidator
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.addDev.Monitor4gNetworkOneActivity
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceFailActivity
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceManuallyActivity
import com.mitano.m2m.activity.monitor.addDev.MonitorAddDeviceSuccessActivity
import com.mitano.m2m.activity.monitor.addDev.MonitorBluetoothSettingNetworkOneActivity
import com.mitano.m2m.databinding.ActivityMonitorScanBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorProductGuidanceData
import com.mitano.m2m.net.data.MonitorScanData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopNotification
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements TorchListener so the torch button can track the torch state from the barcode view's
 * callbacks instead of querying the camera.
 */
class MonitorScanActivity : BaseActivityKt(), DecoratedBarcodeView.TorchListener {
    private var savedInstance: Bundle? = null
    /**
     * Empty until initViews fills it with the storage permissions that fit the running API level.
     */
    private var PERMISSION_STORAGE = arrayOf<String>()
    private val PERMISSION_CAMERA =
        arrayOf<String>(Manifest.permission.CAMERA)

    lateinit var binding :ActivityMonitorScanBinding

    private lateinit var capture: CaptureManager
    /**
     * True means the next tap on the light button turns the torch on; each torch callback flips
     * it, so the button alternates between on and off.
     */
    private var isFlashLight = true

    private object AppDataHolder {
        val data: MonitorScanActivity = MonitorScanActivity()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private val _instance: MonitorScanActivity = AppDataHolder.data
        fun getInstance(): MonitorScanActivity = _instance


        /**
         * Accepts either a hierarchical URI carrying a productId query parameter or a JSON payload
         * parsed into MonitorScanData. It toasts and stops when neither yields an id that passes
         * BaseUtils.notEmpty. Otherwise it requests product guidance for that id and routes on the
         * reply.
         */
        internal fun deal(scanResult:String){
            try{
                val uri= Uri.parse(scanResult)
                var monitorScanData = MonitorScanData()
                var productId: String? = ""
                if(uri.isHierarchical){
                    productId = uri.getQueryParameter("productId")
                }else{
                    if(JSONValidator.from(scanResult).validate()){
                        monitorScanData = JSON.parseObject(scanResult, MonitorScanData::class.java)
                        MonitorData.instance.monitorScanData = monitorScanData
                    }
                }
                // The query parameter takes precedence over the JSON field. The inline expression
                // picks whichever is present, and a blank result ends the scan here.
                if(!BaseUtils.notEmpty(
                        if(BaseUtils.notEmpty(productId)){productId}else if(BaseUtils.notEmpty(monitorScanData.productId)){monitorScanData.productId}else{""}
                    )){
                    ToastUtils.showLongToast("未能识别到二维码！")
                    return
                }
                // Repeats the same precedence, so the id that passed the check above is the one
                // sent to getProductGuidance.
                ApiServiceManager.getSharedInstance().monitorService
                    .getProductGuidance(
                        if(BaseUtils.notEmpty(productId)){productId}else{monitorScanData.productId}
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        Observer<HttpResult<MonitorProductGuidanceData>> {
                        @SuppressLint("CheckResult")
                        override fun onNext(response: HttpResult<MonitorProductGuidanceData>) {
                            // Code 1 counts as success. A null data payload is replaced by an
                            // empty MonitorProductGuidanceData, and net is stored as 0 so later
                            // screens always read a number.
                            if (response.code==1) {
                                MonitorData.instance.monitorProductGuidanceData = response.data ?: MonitorProductGuidanceData()
                                MonitorData.instance.monitorScanDeviceNet = response.data?.net ?: 0

                                // Example: net 1 opens the 4G flow, net 3 opens the Bluetooth flow
                                // with argument 3, and net 2, null or any other value opens the
                                // Bluetooth flow with no argument.
                                when (response.data?.net) {
                                    1 -> {
                                        Monitor4gNetworkOneActivity.startAction()
                                    }
                                    2 -> {
                                        MonitorBluetoothSettingNetworkOneActivity.startAction()
                                    }
                                    3 -> {
                                        MonitorBluetoothSettingNetworkOneActivity.startAction(3)
                                    }
                                    else -> {
                                        MonitorBluetoothSettingNetworkOneActivity.startAction()
                                    }
                                }

                            } else {
                                // Shows the server message, or a fixed text followed by the
                                // response code when the message is null.
                                ToastUtils.showLongToast(response.msg
                                    ?: ("服务器错误" + response.code))
                            }
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                            ToastUtils.showLongToast("服务器错误！")
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })

            }catch (e: Exception){
                ToastUtils.showLongToast("未能识别到二维码！")
            }

        }

        private fun uploadDevices(deviceName: String) {
            val parameters: MutableMap<String, Any?> = HashMap()
            parameters["userId"] = Global.userdata?.id?.toInt()
            parameters["deviceName"] = deviceName
            val objectMapper = ObjectMapper()
            val requestJsonString = objectMapper.writeValueAsString(parameters)
            val body = requestJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
            ApiServiceManager.getSharedInstance().monitorService
                .postDeviceBind(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HttpResult<String>> {
                    @SuppressLint("CheckResult")
                    override fun onNext(response: HttpResult<String>) {
                        if (response.success) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                MonitorAddDeviceSuccessActivity.startAction(deviceName)
                            }
                                , 2000)

                        } else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                WaitDialog.dismiss()
                                MonitorAddDeviceFailActivity.startAction(response.msg ?: "上传失败")
                            }
                            , 2000)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        MonitorAddDeviceFailActivity.startAction("服务器错误！")
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }
        /**
         * A null contents value means the scan produced no text. The only case reported is a
         * missing camera permission, flagged by the MISSING_CAMERA_PERMISSION extra on the
         * original intent.
         */
        fun result(result: ScanIntentResult) {
            if (result.contents == null) {
                val originalIntent: Intent? = result.originalIntent
                if (originalIntent == null) {
                    return
                }

                if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                    ToastUtils.showLongToast("缺少相机")
                }
                return
            }
            // contents is non-null here because the null case returned above.
            val resultStr = result.contents!!
            deal(resultStr)
        }
    }

    /**
     * Sets up the data-bound layout and clears MonitorData's scan data and net value, so a new
     * scan does not start from an earlier result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView<ActivityMonitorScanBinding>(this, R.layout.activity_monitor_scan)
        binding.setLifecycleOwner(this)
        // Kept so initViews can hand the saved state to CaptureManager.
        savedInstance = savedInstanceState
        ImmersionBar.with(this).titleBar(binding.tbView).statusBarColor("#1B1B1B").init()
        MonitorData.instance.monitorScanData = MonitorScanData()
        MonitorData.instance.monitorScanDeviceNet = 0
    }

    override fun addObserver() {
    }


@SuppressLint("ResourceType")
override fun initViews() {
    // CaptureManager reads scan options from the launching intent and any saved state, and decode
    // starts continuous decoding on the barcode view.
    capture = CaptureManager(this, binding.barcodeScanner)
    capture.initializeFromIntent(intent, savedInstance)
    capture.decode()
    binding.tbView.setItemOnClickCallBack { finish() }
    binding.barcodeScanner.setTorchListener(this)
    // API 33 and above uses READ_MEDIA_IMAGES. Older versions need the legacy external-storage
    // read and write permissions.
    PERMISSION_STORAGE = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    // Shows an 8-second explanation when checkPermission2 is false. It opens the image picker only
    // when checkPermission returns true, so a tap without the permission shows the explanation and
    // does not launch the picker.
    binding.tvAlbum.setOnClickListener  {
        if (!PermissionUtils.checkPermission2(this, PERMISSION_STORAGE)) {
            PopNotification.show(
                "存储权限使用说明",
                "新讯需要获取‘SD卡存储’权限，获取后,图片识别等功能才能正常使用"
            ).autoDismiss(8000)
        }

        if (PermissionUtils.checkPermission(this, PERMISSION_STORAGE)){
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")

            activityResultLauncher.launch(intent)
        }
    }

    // Which call is made depends on isFlashLight, and the resulting torch callback flips the flag
    // for the next tap.
    binding.tvLight.setOnClickListener  {
        if (isFlashLight){
            binding.barcodeScanner.setTorchOn()
        }else{
            binding.barcodeScanner.setTorchOff()
        }
    }
    // The same 8-second explanation pattern as the album button, shown once when the view is set
    // up.
    if (!PermissionUtils.checkPermission2(this, PERMISSION_CAMERA)) {
        PopNotification.show(
            "摄像头权限使用说明",
            "新讯将向您获取‘摄像头’,获取后,扫一扫等功能等功能才能正常使用"
        ).autoDismiss(8000)
    }
    binding.barcodeScanner.setStatusText("")

    // Closes the scanner before opening manual device entry, so going back from manual entry does
    // not return to this screen.
    binding.btnGo.setOnClickListener  {
        finish()
        MonitorAddDeviceManuallyActivity.startAction()
    }

}

     private fun showWifi2() {
        CustomDialog.build()
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {

                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)

                    binding.tvTittle.text="温馨提示"
                    binding.content.text="请开启手机WiFi设置，并连上需要配网的WiFi"
                    binding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.btnSure.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * CaptureManager needs these lifecycle calls to release, pause, restart and save the camera
     * decoding state in step with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }
    open override fun onPause() {
        super.onPause()
        capture.onPause()
    }
    open override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }


    /**
     * Both torch callbacks invert the flag, so it stays the opposite of the current torch state as
     * long as every switch reports back.
     */
    override fun onTorchOff() {
        isFlashLight=!isFlashLight
    }

    override fun onTorchOn() {
        isFlashLight=!isFlashLight
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun loadData() {
        val extras = intent.extras
    }
    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A picked image is resolved to a path and decoded off the
     * main thread.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            val imagePath = getImagePath(result.data!!)
            // bindToLifecycle ties the stream to the activity lifecycle, so a decode that finishes
            // after the activity ends does not deliver to this observer.
            Observable.create { observer: ObservableEmitter<Result> ->
                // Decoding runs inside the source's subscription. A null decode signals an error.
                val barcode=BaseUtils.scanningImage(windowManager, imagePath)
                if (barcode != null) {
                    observer.onNext(
                        barcode
                    )
                } else {
                    observer.onError(IllegalStateException("no barcode"))
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Result>())
                .subscribe(object : Observer<Result> {
                    // finish is requested before deal runs. The screen closes while deal's
                    // guidance request, which lives in the companion, continues and opens the next
                    // screen.
                    override fun onNext(result: Result) {
                        onComplete()

                        deal(result.text)

                    }

                    override fun onComplete() {
                        finish()
                    }

                    // Resumes the barcode view, requests finish through onComplete, and then shows
                    // the no-barcode toast.
                    override fun onError(e: Throwable) {
                        binding.barcodeScanner.resume()
                        onComplete()
                        ToastUtils.showLongToast("照片中未识别到条形码")
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
        }
    }
    /**
     * Maps a picked image uri to a file-system path. Media and download document uris are
     * rewritten to query uris, plain content uris are queried directly, and file uris give their
     * path. Any other case returns null.
     */
    private fun getImagePath(data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data
        if (uri != null) {
            if (DocumentsContract.isDocumentUri(this, uri)) { //如果是document类型的uri，则通过document id处理
                val docId = DocumentsContract.getDocumentId(uri)
                if ("com.android.providers.media.documents" == uri.authority) { //解析出数字格式的id
                    // Example: a media document id "image:1234" splits into ["image", "1234"]. The
                    // selection becomes "_id=1234" against the external images table.
                    val id = docId.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    val selection = MediaStore.Images.Media._ID + "=" + id
                    imagePath =
                        getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // A numeric downloads document id is resolved through the public downloads
                    // uri; any other id is queried through the document uri itself.
                    val downloadId = docId.toLongOrNull()
                    if (downloadId != null) {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            downloadId
                        )
                        imagePath = getImagePath(contentUri, null)
                    } else {
                        imagePath = getImagePath(uri, null)
                    }
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) { //如果是content类型的uri，则普通处理
                imagePath = getImagePath(uri, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) { //如果是file类型的uri，直接获取图片路径即可
                imagePath = uri.path
            }
        }
        return imagePath
    }

    @SuppressLint("Range")
    private fun getImagePath(uri: Uri?, selection: String?): String? {
        var path: String? = null //通过Uri和selection来获取真实的图片路径
        val cursor: Cursor? = getContentResolver().query(uri!!, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex)
                }
            }
            cursor.close()
        }
        return path
    }

    private fun handleImageBeforeKitKat(data: Intent): String? {
        val uri = data.data
        return getImagePath(uri, null)
    }

}
