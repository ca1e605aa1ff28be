/*
 * Shows the whitelist of numbers attached to one msisdn and lets the user add or delete entries.
 * ARouter fills msisdn, source and isWhiteDel from the route extras that startAction sets, and
 * onCreate injects them before init so every request sees them. getData loads the list once into
 * WhiteAdapter. The row delete icon and btnSure each open a DialogX custom dialog whose confirm
 * button calls delPhone or addPhone. Those two calls only report the server result and do not call
 * getData again.
 */
package com.mitano.m2m.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.adapter.WhiteAdapter
import com.mitano.m2m.databinding.ActivityCardWhiteBinding
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.ProgressObserver
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.WhiteData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo

@Route(path = "/app/CardWhite")
class CardWhiteActivity : BaseActivity(),
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    companion object {
        fun startAction(msisdn: String?, source: Int, isWhiteDel: Int) {
            ARouter.getInstance().build("/app/CardWhite")
                .withString("msisdn", msisdn)
                .withInt("source", source)
                .withInt("isWhiteDel", isWhiteDel)
                .navigation()
        }
    }

    /**
     * Both are set during onCreate and init, and later code dereferences them with !!, so nothing
     * may use them before onCreate runs.
     */
    var binding: ActivityCardWhiteBinding? = null
    var whiteAdapter: WhiteAdapter? = null

    @JvmField
    @Autowired
    var msisdn: String? = null

    @JvmField
    @Autowired
    var source = 0

    @JvmField
    @Autowired
    var isWhiteDel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before init, because getData reads msisdn and source straight away.
        ARouter.getInstance().inject(this)
        binding = ActivityCardWhiteBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        init()
    }

    private fun init() {
        binding!!.tbView.setItemOnClickCallBack {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding!!.recyclerView.layoutManager = layoutManager
        whiteAdapter = WhiteAdapter(this)
        whiteAdapter!!.setOnItemChildClickListener(this)
        binding!!.recyclerView.adapter = whiteAdapter
        // The adapter shows this view while it has no rows, for example before the list arrives or
        // after a non-zero code.
        val view: View = View.inflate(this, R.layout.common_empty_layout, null)
        whiteAdapter!!.emptyView = view
        binding!!.btnSure.setOnClickListener(this)
        getData()
    }


    /**
     * Runs only on ACTION_DOWN and checks the currently focused view before the touch is
     * dispatched. The event is always passed on to super, so taps still reach their target views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                setListenerToRootView()
            }
            if (BaseUtils.isShouldHideInput(v, ev)) {
                v?.let {
                    BaseUtils.hideInputMethod(this, it)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Success here means status == 1, while getData checks code == 0. On failure the server msg
     * appears in a dialog the user must dismiss, not in a toast.
     */
    private fun addPhone(phone: String) {
        ApiServiceManager.getSharedInstance().operatorService.addWhiteNumber(msisdn, phone, source)
            .compose(bindToLifecycle())
            .compose(applySchedulers())
            .subscribe(object : ProgressObserver<HttpResult<Any>>(this@CardWhiteActivity) {

                override fun onNext(res: HttpResult<Any>) {
                    super.onNext(res)
                    if (res.status == 1) {
                        ToastUtils.showLongToast("添加成功！")
                    } else {
                        MessageDialog.build()
                            .setTitle("添加失败")
                            .setMessage(res.msg)
                            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                            .setOkButton("知道了")
                            .show()
                    }
                }
            })
    }

    /**
     * Public so the delete dialog can call it through the captured activity. The fourth argument
     * is always 1, and a failure shows the server msg as a toast.
     */
    fun delPhone(phone: String) {
        ApiServiceManager.getSharedInstance().operatorService.deleteWhiteNumber(msisdn, phone, source, 1)
            .compose(bindToLifecycle())
            .compose(applySchedulers())
            .subscribe(object : ProgressObserver<HttpResult<Any>>(this@CardWhiteActivity) {

                override fun onNext(res: HttpResult<Any>) {
                    super.onNext(res)
                    if (res.status == 1) {
                        ToastUtils.showLongToast("删除成功！")
                    } else {
                        ToastUtils.showLongToast(res.msg)
                    }
                }
            })
    }

    /**
     * Only a response with code 0 fills the list, and any other code leaves the empty view in
     * place. The data, whiteList, userWhiteInfo and every item are asserted non-null, so a missing
     * one throws inside onNext. addData appends, so a second call would duplicate the rows.
     */
    private fun getData() {
        ApiServiceManager.getSharedInstance().operatorService.getWhiteList(msisdn, source)
            .compose(bindToLifecycle())
            .compose(applySchedulers())
            .subscribe(object :
                ProgressObserver<HttpResult<WhiteData>>(this@CardWhiteActivity, true) {

                override fun onNext(res: HttpResult<WhiteData>) {
                    super.onNext(res)
                    if (res.code == 0) {
                        val bean = res.data
                        val userWhiteInfo = bean!!.whiteList!!.userWhiteInfo
                        // Number the entries from 1 and pass the delete permission on to each one
                        for ((index, item) in userWhiteInfo!!.withIndex()) {
                            // For example, three entries get no 1, 2 and 3 in server order.
                            item!!.no = index + 1
                            item.is_white_del = isWhiteDel
                        }
                        whiteAdapter!!.addData(userWhiteInfo)
                    }
                }
            })
    }

    /**
     * Only the tv_delete child reacts. position indexes adapter.data, and the cast assumes every
     * row is a UserWhiteInfoBean.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_delete) {
            val bean = adapter.data[position] as WhiteData.WhiteListBean.UserWhiteInfoBean
            // Captured because inside the anonymous OnBindView, this refers to the binder and not
            // the activity.
            val activity = this@CardWhiteActivity
            CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_del_layout) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val etPhone: TextView = v.findViewById(R.id.et_msisdn)
                        // trimIndent strips the shared indentation, leaving a two-line prompt that
                        // names the number.
                        etPhone.text =
                            """
                        是否删除${bean.userWhiteNum}?
                        删除后无法联系。
                        """.trimIndent()
                        v.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
                        val btnSure: View = v.findViewById(R.id.btn_sure)
                        btnSure.setOnClickListener {
                            // The number comes from the row that was tapped, not from any field in
                            // the dialog.
                            val phone: String = bean.userWhiteNum
                            activity.delPhone(phone)
                            dialog.dismiss()
                        }
                    }
                })
                .setAutoUnsafePlacePadding(false)
                .show()
        }
    }


    /**
     * Only btnSure is registered with this listener, in init.
     */
    override fun onClick(v: View) {
        if (v.id == binding!!.btnSure.id) {
            val activity = this@CardWhiteActivity
            CustomDialog.build()
                .setMaskColor(Color.parseColor("#4D000000"))
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_add_number) {
                    @SuppressLint("SetTextI18n")
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val etPhone: TextInputEditText = v.findViewById(R.id.et_msisdn)
                        v.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
                        val btnSure: View = v.findViewById(R.id.btn_sure)
                        btnSure.setOnClickListener {
                            val phone = etPhone.text.toString()
                            // An invalid number keeps the dialog open and shows a toast. Only a
                            // number that passes isMobileNO is sent.
                            if (!BaseUtils.isMobileNO(phone)) {
                                ToastUtils.showLongToast("请输入正确的手机号码")
                                return@setOnClickListener
                            }
                            // The text is read again here, and the result is the same string that
                            // was just checked.
                            activity.addPhone(etPhone.text.toString())
                            dialog.dismiss()
                        }
                    }
                })
                .setAutoUnsafePlacePadding(false)
                .show()
        }
    }

}
