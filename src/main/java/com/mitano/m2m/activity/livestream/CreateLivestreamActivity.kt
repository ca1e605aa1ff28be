/*
 * Runs the screen for creating a livestream, which collects a room name, subtitle, tag, start
 * time, optional cover image and attached goods. The toolbar's right button submits the form. With
 * no cover picked it creates the livestream at once. With a cover picked it first uploads the
 * image, and the coverImagePath observer then creates the livestream using the uploaded path. The
 * createLivestreamResult observer opens the room screen on success. The attached goods live in
 * viewModel.goodsAttach, which the cart dialog and the remove button replace with new lists and
 * the adapter mirrors through an observer.
 */
package com.mitano.m2m.activity.livestream

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.livestream.dialog.ShopCartDialogBinder
import com.mitano.m2m.activity.livestream.viewmodel.CreateLivestreamVM
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.adapter.LivestreamAddGoodsAdapter
import com.mitano.m2m.databinding.ActivityCreateLivestreamBinding
import com.mitano.m2m.databinding.ItemCreateLivestreamGoodsBinding
import com.mitano.m2m.databinding.ItemLivestreamGoodsBinding
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.ConsistentSpacingDecoration
import com.mitano.m2m.utils.GlideImageLoader
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.OnItemClickListener
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.ViewBindingHolder
import com.mitano.m2m.utils.ext.color
import com.mitano.m2m.utils.ext.dp
import com.mitano.m2m.utils.ext.showFailure
import com.mitano.m2m.utils.ext.showLoading
import com.mitano.m2m.utils.ext.showSuccess
import com.kongzue.dialogx.dialogs.BottomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import app.glide.GlideHelper
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/app/createLivestream")
class CreateLivestreamActivity:BaseActivity() {

    /**
     * Lazy, so it is first inflated inside onCreate, just before setContentView.
     */
    private val viewBinding: ActivityCreateLivestreamBinding by lazy {
        ActivityCreateLivestreamBinding.inflate(layoutInflater)
    }

    private val viewModel: CreateLivestreamVM by lazy {
        ViewModelProvider(this)[CreateLivestreamVM::class.java]
    }

    private val goodsAdapter: LivestreamAddGoodsAdapter by lazy {
        LivestreamAddGoodsAdapter()
    }

    /**
     * Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES to read images, while older versions
     * use the external storage pair.
     */
    private var PERMISSION_STORAGE: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf<String>(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun addListener() {

        // Shows the loading indicator first; the result observers replace it with a success or
        // failure message.
        viewBinding.tbView.setItemRightOnClickCallBack {
            showLoading("加载中...")
            // A null filePath means no cover was chosen in onActivityResult, so creation goes
            // ahead without a coverImage argument.
            if (filePath == null) {
                viewModel.createLivestream(
                    viewBinding.inputRoomName.text?.toString(),
                    viewBinding.inputSubtitle.text?.toString()
                    ,viewBinding.inputRoomTag.text?.toString(),
                )
            }else{
                // Uploads the cover only; createLivestream runs later, from the coverImagePath
                // observer in addObserver.
                viewModel.uploadImage(File(filePath!!))
            }
        }

        with(viewBinding.tbView.binding.tvRight) {
            setBackgroundResource(R.drawable.shape_5b7ede_stroke_a1b7f0_2px_5)
            setPadding(6.dp(), 4.dp(), 6.dp(), 4.dp())
        }

        // Runs the two pickers in sequence. If either picker is cancelled, the coroutine is
        // cancelled and startTime keeps its old value.
        viewBinding.inputPublishTime.setOnClickListener {
            lifecycleScope.launch {
                val date = this@CreateLivestreamActivity.pickDate()
                this@CreateLivestreamActivity.viewModel.startTime.value = this@CreateLivestreamActivity.pickTime(date)
            }
        }
        viewBinding.btnAddGoods.setOnClickListener {
            showShoppingCart()
        }

        with(viewBinding.rvGoods) {
            // The click callback is registered only for views with id btnRemove, so the when below
            // has a single branch.
            goodsAdapter.addOnItemViewClickListener(
                object :
                    OnItemClickListener<LVGoods, ItemCreateLivestreamGoodsBinding> {
                    override fun onItemClick(
                        item: LVGoods?,
                        holder: ViewBindingHolder<ItemCreateLivestreamGoodsBinding>,
                        position: Int,
                        view: View
                    ) {
                        if (item == null) return
                        when (view.id) {
                            R.id.btnRemove -> {
                                // Copies the list instead of mutating it, so goodsAttach emits a
                                // new list instance to its observer.
                                val list =
                                    ArrayList(viewModel.goodsAttach.value ?: emptyList())
                                // Re-enables the item's action before removal, undoing the false
                                // set when it was added from the cart dialog.
                                item.isActionEnable = true
                                list.remove(item)
                                viewModel.goodsAttach.value = list
                            }
                        }
                    }
                }, R.id.btnRemove
            )
            adapter = this@CreateLivestreamActivity.goodsAdapter
            addItemDecoration(ConsistentSpacingDecoration(15.dp(), 15.dp(), 2))
        }
        // The gallery opens only when checkPermission returns true. The result comes back to
        // onActivityResult under request code 188.
        viewBinding.inputLiveCover.setOnClickListener {
            if (PermissionUtils.checkPermission(this, PERMISSION_STORAGE)) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setCompressEngine(ImageFileCompressEngine())
                    .isDisplayCamera(true)
                    .isDirectReturnSingle(true)
                    .forResult(188)
            }
        }
    }
    /**
     * Path of the chosen cover; it is set in onActivityResult and read by the submit button.
     */
    private var filePath : String? = null
    private fun addObserver(){
        // A null value is ignored, so only a finished upload triggers creation with the cover.
        viewModel.coverImagePath.observe(this){
           if (it != null){
               viewModel.createLivestream(
                   roomName = viewBinding.inputRoomName.text?.toString(),
                   subTitle = viewBinding.inputSubtitle.text?.toString(),
                   roomTag = viewBinding.inputRoomTag.text?.toString(),
                   coverImage = it
               )
           }
        }
        viewModel.createLivestreamResult.observe(this){
            // A null result, missing data or empty publishId all count as failure; a missing
            // message shows as an empty string.
            if (it?.data?.publishId.isNullOrEmpty()){
                showFailure(it?.msg?:"")
                return@observe
            }
            showSuccess("创建成功")
            // Passes the created room data and the current user role to the room screen, then
            // finishes so back navigation skips this form.
            ARouter.getInstance()
                .build("/app/livestreamRoom")
                .withObject("roomInfo", it.data)
                .withObject("role", LivestreamManager.userRole)
                .navigation()
            finish()
        }

        viewModel.startTime.observe(this){
            // A null start time clears the field.
            viewBinding.inputPublishTime.text = it?.toString("yyyy/MM/dd HH:mm:ss")
        }

        viewModel.goodsAttach.observe(this){
            goodsAdapter.submitList(it)
        }
    }

    private var list: List<LocalMedia>? = null

    /**
     * Compresses the picked images with Luban before they are returned. Luban's ignoreBy(100)
     * leaves files under 100 KB uncompressed. The rename keeps the source extension from the last
     * dot, so "a/b.png" becomes a "CMP_" name ending in ".png", and a path with no dot gets
     * ".jpg". On error, the source is reported with a null compressed path.
     */
    private class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(source: String, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        call?.onCallback(source, null)
                    }
                }).launch()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loops over every selected item, so the last one becomes filePath and the preview.
        // selectList!! throws if the selector returns no list.
        when (requestCode) {
            188 -> {
                // 图片选择
                val selectList = PictureSelector.obtainSelectorList(data)
                list = selectList
                for (localMedia in selectList!!) {
                    filePath = localMedia.availablePath
                    GlideHelper.with(this).asBitmap().load(localMedia.availablePath).into(viewBinding.inputLiveCover)
                }

            }
        }
    }

    /**
     * The content view must be set before the listeners and observers touch the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initImmersionBar(viewBinding.tbView)

        addListener()
        addObserver()
    }


    /**
     * Suspends until the user confirms a date; only the year, month and day columns are shown. The
     * isActive checks keep the continuation from being resumed or cancelled twice. Pressing cancel
     * cancels the continuation, which ends the calling coroutine with a CancellationException.
     */
    private suspend fun pickDate(): DateTime? = suspendCancellableCoroutine { cont ->
        val timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (cont.isActive) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    cont.resume(org.joda.time.DateTime(calendar))
                }
            }
        })
        timePickerBuilder.setTitleText("请选择开播时间")
        timePickerBuilder.isDialog(true)
        timePickerBuilder.setGravity(Gravity.CENTER)
        timePickerBuilder.setSubmitColor(color(R.color.color_5b7ede))
        timePickerBuilder.setCancelColor(color(R.color.color_8c8f96))
        timePickerBuilder.setType(booleanArrayOf(true, true, true, false, false, false))
        timePickerBuilder.addOnCancelClickListener {
            if (cont.isActive) {
                cont.cancel()
            }
        }
        timePickerBuilder.build().show()
    }


    /**
     * Shows only the hour, minute and second columns and merges the chosen time into dateTime with
     * milliseconds set to 0. For example, a picked date on the 5th plus 14:30:15 gives the 5th at
     * 14:30:15.000. A null dateTime resumes with null.
     */
    private suspend fun pickTime(dateTime: org.joda.time.DateTime?): org.joda.time.DateTime? =
        suspendCancellableCoroutine { cont ->
            val timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    if (cont.isActive) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        cont.resume(
                            dateTime?.withTime(
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                calendar.get(Calendar.SECOND),
                                0
                            )
                        )
                    }
                }
            })
            timePickerBuilder.setTitleText("请选择开播时间")
            timePickerBuilder.isDialog(true)
            timePickerBuilder.setGravity(Gravity.CENTER)
            timePickerBuilder.setSubmitColor(color(R.color.color_5b7ede))
            timePickerBuilder.setCancelColor(color(R.color.color_8c8f96))
            timePickerBuilder.setType(booleanArrayOf(false, false, false, true, true, true))
            timePickerBuilder.addOnCancelClickListener {
                if (cont.isActive) {
                    cont.cancel()
                }
            }
            timePickerBuilder.build().show()
        }

    /**
     * Kept so the item click inside the dialog can dismiss the dialog that shows it.
     */
    private var shoppingCartDialog: BottomDialog? = null
    private fun showShoppingCart() {
        val dialog = BottomDialog.build()
        // Hands the current goodsAttach list to the binder along with a Livestream holding the
        // current user's id as anchorId.
        val binder = ShopCartDialogBinder(
            this,
            LVRoleType(1),
            Livestream(anchorId = Global.userdata?.id),
            false,
            viewModel.goodsAttach.value
        ).apply {
            addOnItemViewClickListener(object :
                OnItemClickListener<LVGoods, ItemLivestreamGoodsBinding> {
                override fun onItemClick(
                    item: LVGoods?,
                    holder: ViewBindingHolder<ItemLivestreamGoodsBinding>,
                    position: Int,
                    view: View
                ) {
                    // Appends to a copy of the adapter's currentList, which the goodsAttach
                    // observer keeps equal to the view model's list. Disables the item's action so
                    // that removing it can re-enable it.
                    if (item == null) return
                    shoppingCartDialog?.dismiss()
                    val list = ArrayList(goodsAdapter.currentList)
                    item.isActionEnable = false
                    list.add(item)
                    viewModel.goodsAttach.value = list
                }
            }, R.id.btn_recommended)
        }
        // show() returns the dialog, which is stored for the dismiss above.
        shoppingCartDialog = dialog.setCustomView(binder).show()
    }
}
