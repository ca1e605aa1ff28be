/*
 * Shows the ECG records of one day for the connected watch and lets the user step between days
 * with the arrows. The shown day lives in calendar and is mirrored as text in tvDate. Each load
 * asks EcgVM for the records matching the device address, the value 6 and the day's year, month
 * and day. The ecgList observer refills the adapter. A WatchHealthListener on the matching
 * ObjectBox query repeats the load whenever stored data changes, and tapping a row opens
 * EcgDetailActivity with that record.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.EcgVM
import com.mitano.m2m.adapter.EcgAdapter
import com.mitano.m2m.databinding.ActivityEcgBinding
import com.mitano.m2m.db.watchDevice.WatchECGData
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.valbelia.bluetooth.KCTBluetoothManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField

@Route(path = "/app/Ecg")
class EcgActivity : BaseActivityKt(), View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    val binding: ActivityEcgBinding by lazy { ActivityEcgBinding.inflate(layoutInflater) }
    /**
     * Read once when the activity is constructed, so every load and the listener use the device
     * connected at that moment.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address
    private lateinit var dataListener: WatchHealthListener
    lateinit var ecgAdapter: EcgAdapter
    lateinit var ecgVM: EcgVM
    /**
     * The day currently shown; loadData, the change listener and both arrows read it, so it must
     * be set in initViews before any of them run.
     */
    lateinit var calendar: Calendar

    /**
     * Filled by ARouter.inject from the "dateString" extra; it is parsed with parseDateFormat2, so
     * it must have the form "yyyy-MM-dd HH:mm:ss".
     */
    @Autowired
    @JvmField
    var dateString: String? = null

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun addObserver() {
        ecgVM.ecgList.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first entry is used: its json field holds a JSON array of WatchECGData,
                // so an array with three objects yields three rows.
                val data = JSON.parseArray(it[0].json, WatchECGData::class.java)
                ecgAdapter.data.clear()
                ecgAdapter.addData(data)
            } else {
                // Clearing the backing list alone does not refresh the RecyclerView, so the
                // explicit notify is needed for the empty view to appear.
                ecgAdapter.data.clear()
                ecgAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        ecgVM = ViewModelProvider(this)[EcgVM::class.java]

        // Without a dateString extra the screen opens on the current day.
        calendar = dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()

        binding.apply {
            tbView.setItemOnClickCallBack { finish() }
            llArrowLeft.setOnClickListener(this@EcgActivity)
            llArrowRight.setOnClickListener(this@EcgActivity)
            ivQuestion.setOnClickListener(this@EcgActivity)
            tvDate.text = simpleDateFormat.format(calendar.time)
        }

        ecgAdapter = EcgAdapter(this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EcgActivity).apply { orientation = LinearLayoutManager.VERTICAL }
            ecgAdapter.onItemChildClickListener = (this@EcgActivity)
            adapter = ecgAdapter
        }

        // Shown by the adapter whenever the record list is empty.
        ecgAdapter.setEmptyView(View.inflate(this, R.layout.em_stree,null))
    }

    override fun loadData() {
        // 初始加载所选日期的数据
        ecgVM.loadData(address, 6, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
        // 监听数据变更
        val query = WatchHealthObjectBox.getQuery(address, 6)
        // The callback reads the calendar field when it fires, so after arrow taps a data change
        // reloads the day then on screen, not the day first opened.
        dataListener = WatchHealthListener(query) {
            ecgVM.loadData(address, 6, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
        }
        dataListener.startListening()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivQuestion.id -> {
                BottomDialog.build()
                    .setStyle(MaterialStyle.style())
                    .setTitle("说明")
                    .setMessage("*该检测仅供参考，不能作为医疗诊断凭证\n")
                    .show()
            }

            binding.llArrowLeft.id -> {
                // 向左 往过去 -1
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                ecgVM.loadData(address, 6, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                binding.tvDate.text = simpleDateFormat.format(calendar.time)

                // This local calendar shadows the field: it is the reference day (the dateString
                // day or today) at midnight, while this.calendar is the newly shown day. Stepping
                // back below it re-enables the right arrow.
                val calendar = dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                if (calendar.timeInMillis > this.calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.VISIBLE
                }
            }

            binding.llArrowRight.id -> {
                // 向右 向未来 +1
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                ecgVM.loadData(address, 6, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                binding.tvDate.text = simpleDateFormat.format(calendar.time)

                // Same reference day, here with milliseconds also cleared, so it equals the shown
                // midnight when both are the same day.
                val calendar = dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Once the shown day reaches the reference day the right arrow is hidden, so the
                // user cannot step past that day.
                if (calendar.timeInMillis <= this.calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.INVISIBLE
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        dataListener.stopListening()
    }

    companion object {
        /**
         * Passes the text through as the "dateString" extra; callers must use the "yyyy-MM-dd
         * HH:mm:ss" form that parseDateFormat2 expects.
         */
        fun startAction(dateString: String) {
            ARouter.getInstance()
                .build("/app/Ecg")
                .withString("dateString", dateString)
                .navigation()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.watch_layout -> {
                // Rows are WatchECGData items, the same objects the ecgList observer added.
                val data = adapter?.data?.get(position) as WatchECGData
                EcgDetailActivity.startAction(data)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val parse = format.parse(s)!!
        val calendar = Calendar.getInstance()
        calendar.time = parse
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parse = format.parse(s)!!
        val calendar = Calendar.getInstance()
        calendar.time = parse
        return calendar
    }

}
