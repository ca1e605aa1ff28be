/*
 * Runs a barcode scanning screen in which a CaptureManager decodes from the live camera view, and
 * the title bar's right image opens an image picker once storage permissions are granted. A picked
 * image's Uri is resolved to a file path by getImagePath, decoded on an IO thread by
 * BaseUtils.scanningImage, and the result text is handed to parseQRCode on the main thread.
 * parseQRCode stores the text as deviceId and calls findDeviceOrICCID, which starts a LookUpVM
 * lookup. The activity passes its lifecycle, permission and state-saving callbacks on to the
 * CaptureManager, so init must assign capture during onCreate before any of those callbacks run.
 */
package com.mitano.m2m.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.home.viewModel.LookUpVM
import com.mitano.m2m.databinding.ActivityScanIccidBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.view.TitleBarView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.journeyapps.barcodescanner.CaptureManager
import com.google.zxing.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

@Route(path = "/app/scanIccid")
class ScanIccidActivity : BaseActivity() {
    lateinit var binding: ActivityScanIccidBinding
    lateinit var lookUpVM: LookUpVM

    lateinit var capture: CaptureManager
    /**
     * Holds the text last passed to parseQRCode, exactly as it was received.
     */
    private var deviceId: String? = null//识别到的设备信息
    val PERMISSION_CAMERA =
        arrayListOf(Manifest.permission.CAMERA)
    /**
     * Stays empty until init fills it by SDK level, and the picker click reads it, so the click
     * only works after init has run.
     */
    var PERMISSION_STORAGE = arrayListOf<String>()

        //registerForActivityResult必须定义在onCreate或者初始化的地方,不要放在点击事件里面
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            // A cancelled pick, or a result with no Intent, does nothing.
            if (result.resultCode == RESULT_OK && data != null) {
                //获取到了图片的携带的信息
                val imagePath = getImagePath(data)
                //解析图片中的条形码
                Observable.create<Result> { emitter ->
                    val scanResult = BaseUtils.scanningImage(windowManager, imagePath)
                    // If scanningImage returns null, the !! throws inside create, and RxJava sends
                    // that to onError, so the user sees the toast and the scanner resumes.
                    emitter.onNext(scanResult!!)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(object : Observer<Result> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(scanResult: Result) { //解析二维码，获得了结果
                            onComplete()
                            val text = scanResult.text
                            // parseQRCode never reads the bundle, so a fresh empty one is enough
                            // here.
                            parseQRCode(text, Bundle())
                        }

                        override fun onError(e: Throwable) {
                            // Restarts the live camera preview so the user can keep scanning after
                            // the image fails to decode.
                            binding.barcodeScanner.resume()
                            onComplete()
                            ToastUtils.showLongToast("照片中未识别到条形码")
                        }

                        override fun onComplete() {
                        }
                    })
            }
        }

    /**
     * 从返回的Intent携带的Uri中解析出图片的真实路径
     */
    private fun getImagePath(data: Intent): String? {
        // Stays null for a missing Uri, for a document Uri whose authority is neither media nor
        // downloads, and for any scheme other than content or file.
        var imagePath: String? = null
        //获取到照片的Uri
        val uri = data.data
        if (uri != null) {
            //根据不同的URI格式 ，进行解析，得到真实地址
            when {
                // The document check runs first, so a document Uri with a content scheme never
                // reaches the plain content branch.
                DocumentsContract.isDocumentUri(this, uri) -> {
                    // 如果是document类型的URI，则通过document id处理
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    if ("com.android.providers.media.documents" == uri.authority) {
                        // For a docId such as "image:42", the split gives ["image","42"], so id is
                        // "42" and selection is "_id=42"; a docId with no colon throws here.
                        val id: String = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] //解析出数字格式的id
                        val selection = MediaStore.Images.Media._ID + "=" + id
                        imagePath =
                            getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        val downloadId = docId.toLongOrNull()
                        if (downloadId != null) {
                            val contentURI =
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId)
                            imagePath = getImagePath(contentURI, null)
                        } else {
                            imagePath = getImagePath(uri, null)
                        }
                    }

                }
                "content".equals(uri.scheme, ignoreCase = true) -> { // 如果是content类型的URI
                    imagePath = getImagePath(uri, null)
                }
                "file".equals(uri.scheme, ignoreCase = true) -> { // 如果是file类型的Uri,直接获取图片对应的路径
                    imagePath = uri.path
                }
            }
            StringBuilder().append("onActivityResult: ").append(imagePath)
        }
        return imagePath
    }

    /**
     * 获取真实的图片路径
     */
    @SuppressLint("Range")
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        // A null projection returns all columns, and use closes the cursor even when reading
        // throws.
        val cursor = contentResolver.query(uri, null, selection, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // The first matching row's DATA column becomes the path. If the query finds no
                // row, or the row has no DATA column, null is returned.
                val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0) {
                    path = it.getString(index)
                }
            }
        }
        return path
    }

    //根据IMEI或ICCID查询
    private fun findDeviceOrICCID(deviceImeiOrIccid: String) {
        // The wait dialog is shown before the lookup starts and is not dismissed here.
        MWaitDialog.show(this, "加载中")
        // Length decides the route: text of 19 or more characters, such as a 20-character ICCID,
        // goes to checkICCIDOrIMEILaunch, and shorter text, such as a 15-digit IMEI, goes to
        // checkUpLaunch.
        if (BaseUtils.notEmpty(deviceImeiOrIccid) && deviceImeiOrIccid.length >= 19) {
         //ICCID
            lookUpVM.checkICCIDOrIMEILaunch(deviceImeiOrIccid)
        } else {
            lookUpVM.checkUpLaunch(deviceImeiOrIccid)
        }
    }

    private fun handleImageBeforeKitKat(data: Intent): String? {
        val uri = data.data
        // Throws if the Intent carries no Uri.
        return getImagePath(uri!!, null)
    }

    /**
     * Needs binding to be already inflated, because it wires the scanner view and the title bar.
     */
    private fun init(savedInstanceState: Bundle?) {
        lookUpVM = ViewModelProvider(this).get(LookUpVM::class.java)

        // Binds decoding to barcodeScanner, applies the launch Intent and any saved state, and
        // turns off CaptureManager's own missing-camera-permission dialog before starting decode.
        capture = CaptureManager(this, binding.barcodeScanner)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.setShowMissingCameraPermissionDialog(false)
        capture.decode()

        binding.tbView.setItemOnClickCallBack(object : TitleBarView.ItemOnClickCallBack {
            override fun titleBarLeftOnclick() {
                finish()
            }
        })

        //根据系统版本确定所需的存储权限
        PERMISSION_STORAGE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above needs only READ_MEDIA_IMAGES, while older versions request both
            // read and write access to external storage.
            arrayListOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        binding.tbView.setItemRightImageOnClickCallBack(object :
            TitleBarView.ItemRightImageOnCLickCallBack {
            // The picker opens only when every requested permission is granted, and any denial
            // ends silently after PermissionX's dialogs.
            override fun titleBarRightImageOnclick() {
                // 第一步：先判断是否获取了文件管理权限
                PermissionX.init(this@ScanIccidActivity)
                    .permissions(PERMISSION_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "蓝川需要获取‘SD卡存储’权限，获取后,图片识别等功能才能正常使用",
                            "允许",
                            "拒绝"
                        )
                    }
                    .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "请在设置中开启权限",
                            "立即设置",
                            "暂不"
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->//最终请求权限
                        if (allGranted) {
                            //去打开文件管理系统
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "image/*"
                            // The chosen image comes back through the activityResultLauncher
                            // callback, which was registered at construction so it exists before
                            // the activity starts.
                            activityResultLauncher.launch(intent)
                        }
                    }
            }
        })
        // Clears the scanner's status text line.
        binding.barcodeScanner.setStatusText("")
    }

    fun parseQRCode(result: String?, bundle: Bundle?) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showLongToast("照片中未识别到条形码")
        } else {
            val text = Uri.decode(result)
            StringBuilder().append("parseQRCode: ").append(text)
            deviceId = result
            // A null or empty result shows the no-barcode toast instead, so no lookup starts and
            // deviceId keeps its old value.
            findDeviceOrICCID(deviceId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before ImmersionBar so that tbView exists when it is passed as
        // the title bar.
        binding = ActivityScanIccidBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        // Fills any ARouter-injected fields of this activity.
        ARouter.getInstance().inject(this)

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .titleBar(binding.tbView)
            .init()

        setContentView(binding.root)

        // Runs after setContentView so the views and CaptureManager work against the attached
        // layout.
        init(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Passes destruction on to CaptureManager so it can release its resources.
        capture.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Passes pause on to CaptureManager so the camera is not held while the screen is in the
        // background.
        capture.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes permission results on so CaptureManager can act on the camera permission result
        // itself.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Passes resume on to CaptureManager so scanning restarts when the screen returns.
        capture.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the bundle to CaptureManager so it can save its own state.
        capture.onSaveInstanceState(outState)
    }
}
