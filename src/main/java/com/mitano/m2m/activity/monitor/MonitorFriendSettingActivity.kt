/*
 * Shows the settings for one shared friend, which arrives through ARouter as a MonitorShareData
 * plus a device name. From this screen the user can change the friend's remark, delete the friend,
 * or switch device sharing on or off. onCreate injects the routed extras, binds item to the layout
 * and creates the MonitorShareVM. initViews wires each card and button to a method that opens a
 * DialogX CustomDialog. Each dialog's confirm button sends a view-model request with item's id,
 * treats result code 1 as success and otherwise shows result.msg.
 */
package com.mitano.m2m.activity.monitor

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorShareVM
import com.mitano.m2m.databinding.ActivityMonirorFriendSettingBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogMonitorShareAddFriendBinding
import com.mitano.m2m.databinding.DialogMonitorShareDeviceBinding
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorShareData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.JvmField

/**
 *好友设置
 */
@Route(path = "/app/MonitorFriendSetting")
class MonitorFriendSettingActivity : BaseActivityKt() {
	lateinit var binding: ActivityMonirorFriendSettingBinding
	private lateinit var viewModel: MonitorShareVM

	/**
	 * Filled by ARouter.inject from the "item" extra and stays null when the route carries none.
	 * In that case delete and rename send a null id, and the share requests are skipped.
	 */
	@JvmField
	@Autowired(name = "item")
	var item: MonitorShareData? = null

	/**
	 * Filled from the "deviceName" extra and sent with both the share and the cancel-share
	 * requests.
	 */
	@JvmField
	@Autowired(name = "deviceName")
	var deviceName: String = ""

	companion object {
		fun startAction(item: MonitorShareData, deviceName: String) {
			ARouter.getInstance().build("/app/MonitorFriendSetting")
				.withString("deviceName", deviceName)
				.withParcelable("item", item)
				.navigation()
		}
	}


	override fun loadData() {
	}

	override fun addObserver() {
	}

	override fun initViews() {
		binding.tbView.setItemOnClickCallBack {
			finish()
		}
		binding.cardView2.setOnClickListener {
			showEditFriend()
		}
		binding.btn.setOnClickListener {
			deleteFriend()
		}
		binding.cardView4.setOnClickListener { shareFriend(item) }
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before binding.item = item, because item and deviceName are only populated by
		// this injection.
		ARouter.getInstance().inject(this)
		binding =
			DataBindingUtil.setContentView(this, R.layout.activity_moniror_friend_setting)
		binding!!.lifecycleOwner = this
		binding.item = item
		ImmersionBar.with(this).transparentStatusBar()
			.navigationBarDarkIcon(true)
			.statusBarDarkFont(true)
			.statusBarColor("#FFFFFF")
			.titleBar(binding!!.tbView)
			.init()
		// Shared by all three dialogs for their network requests.
		viewModel = ViewModelProvider(this).get(MonitorShareVM::class.java)
	}


	/**
	 * 删除好友
	 */
	private fun deleteFriend() {
		CustomDialog.build()
			.setMaskColor(Color.parseColor("#4D000000"))
			.setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
				@SuppressLint("SetTextI18n")
				override fun onBind(dialog: CustomDialog, v: View) {
					val binding = DialogMonitorBinding.bind(v)
					binding.tvTittle.text = "删除好友"
					binding.content.text =
						"亲，确定要删除好友吗？删除好友\n后，分享的设备好友也看不到哦"
					binding.btnSure.text = "确定"
					binding.btnCancel.setOnClickListener { dialog.dismiss() }
					binding.btnSure.setOnClickListener {
						// A null result is ignored with no tip shown. The dialog is dismissed
						// right after the request is issued, without waiting for the callback.
						viewModel.postDeleteFriend(item?.id) { result: HttpResult<Any>? ->
							if (result != null) {
								if (result.code == 1) {
									TipDialog.show("删除成功！", WaitDialog.TYPE.SUCCESS, 2000)
									// The 2000 ms delay matches the tip's duration, so the success
									// tip stays visible before the screen closes.
									Handler(Looper.myLooper()!!).postDelayed({
										finish()
									}, 2000)
								} else {
									TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
								}
							}
						}
						dialog.dismiss()
					}
				}
			}).show()
	}

	/**
	 * 分享设备
	 */
	private fun shareFriend(item:MonitorShareData?) {
		CustomDialog.build()
			.setMaskColor(Color.parseColor("#4D000000"))
			.setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor_share_device) {
				@SuppressLint("SetTextI18n")
				override fun onBind(dialog: CustomDialog, v: View) {
					val binding = DialogMonitorShareDeviceBinding.bind(v)
					// Local to each dialog opening, so Share is preselected every time, whatever
					// tvShare currently says. The two rows below act as a pair of radio options.
					var isShare = true
					binding.llShare.setOnClickListener { view: View? ->
						isShare = true
						binding.ivShare.setImageResource(R.mipmap.ic_selected)
						binding.ivCancelShare.setImageResource(R.mipmap.ic_default)
					}
					binding.llCancelShare.setOnClickListener { view: View? ->
						isShare = false
						binding.ivShare.setImageResource(R.mipmap.ic_default)
						binding.ivCancelShare.setImageResource(R.mipmap.ic_selected)
					}
					binding.btnCancel.setOnClickListener { view: View? -> dialog.dismiss() }
					binding.btnSure.setOnClickListener { v: View? ->
						if (isShare) {
							item?.let {
								// When item is null no request is sent, but the dialog is still
								// dismissed below.
								viewModel.postShareFriend(it.id, deviceName)
								{ result: HttpResult<Any>? ->
									Handler(Looper.myLooper()!!).postDelayed({
										if (result != null) {
											if (result.code == 1) {
												TipDialog.show("分享成功！", WaitDialog.TYPE.SUCCESS, 2000)
												// The qualified this is needed because the dialog's
												// local binding shadows the activity's binding.
												this@MonitorFriendSettingActivity.binding.tvShare
													.setText("已分享")
											} else {
												TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
											}
										}
									}, 2000)
								}
							}
						} else {
							item?.let {
								viewModel.postShareFriendCancel(it.id, deviceName)
								{ result: HttpResult<Any>? ->
									Handler(Looper.myLooper()!!).postDelayed({
										if (result != null) {
											if (result.code == 1) {
												TipDialog.show("取消成功！", WaitDialog.TYPE.SUCCESS, 2000)
												this@MonitorFriendSettingActivity.binding.tvShare
													.setText("未分享")
											} else {
												TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
											}
										}
									}, 2000)
								}
							}
						}
						dialog.dismiss()
					}
				}
			}).show()

	}

	/**
	 * 设置好友备注
	 */
	private fun showEditFriend() {
		CustomDialog.build()
			.setMaskColor(Color.parseColor("#4D000000"))
			.setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor_share_add_friend) {
				@SuppressLint("SetTextI18n")
				override fun onBind(dialog: CustomDialog, v: View) {
					val binding = DialogMonitorShareAddFriendBinding.bind(v)
					// The delete icon is GONE for empty text and VISIBLE otherwise, including when
					// the Editable is null.
					binding.tvPhone.addTextChangedListener(
						afterTextChanged = {
							binding.llPhoneDelete.visibility =
								if (it != null) if (it.isEmpty()) View.GONE else View.VISIBLE
								else View.VISIBLE
						})

					// Hides these two views of the shared layout, which is reused here as a remark
					// editor.
					binding.cardView18.visibility = View.GONE
					binding.textView77.visibility = View.GONE
					binding.tvTittle.text = "修改备注"
					binding.tvWord.addTextChangedListener(
						afterTextChanged = {
							binding.llWordDelete.visibility =
								if (it != null) if (it.isEmpty()) View.GONE else View.VISIBLE
								else View.VISIBLE
						})
					binding.btnCancel.setOnClickListener { view: View? -> dialog.dismiss() }
					binding.btnSure.setOnClickListener {
						val remark = binding.tvWord.getText().toString()
						// A rejected remark returns before dismiss, so the dialog stays open for
						// another try.
						if (!BaseUtils.notEmpty(remark)) {
							ToastUtils.showLongToast("备注不能为空")
							return@setOnClickListener
						}
						// Only the remark is sent, together with item?.id, which may be null.
						viewModel.postEditFriendNickname(item?.id, remark)
						{ result: HttpResult<Any>? ->
							if (result != null) {
								if (result.code == 1) {
									TipDialog.show("修改成功！", WaitDialog.TYPE.SUCCESS, 2000)
									// Closes the screen two seconds after success, as deleteFriend
									// does.
									Handler(Looper.myLooper()!!).postDelayed({
										finish()
									}, 2000)
								} else {
									TipDialog.show(result.msg, WaitDialog.TYPE.ERROR, 2000)
								}
							}
						}
						dialog.dismiss()
					}
				}
			}).show()
	}
}
