/*
 * Shows one day of pressure readings from the connected watch as a bar chart with a daily average,
 * and lets the user step between days. The starting day comes from the routed dateString, or the
 * current time if none is given. The view model loads data for the device address and that day,
 * and the observer turns the first record's JSON into bars and an average. A listener built over
 * the health query for the same address repeats the load when it fires, and it is stopped in
 * onDestroy. Each arrow tap re-parses the shown date, shifts it by one day, calls the sync and
 * reload, and updates whether the forward arrow is shown.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.PressureVM
import com.mitano.m2m.databinding.ActivityPressureBinding
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.db.watchDevice.WatchPressureData
import com.mitano.m2m.utils.KCT.KCTUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.valbelia.bluetooth.KCTBluetoothManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.JvmField

/**
 * The route string must match the one built in startAction, because navigation finds the activity
 * by this path.
 */
@Route(path = "/app/Pressure")
class PressureActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Created in loadData and stopped in onDestroy, so loadData must have run before onDestroy
     * reads this lateinit field.
     */
    private lateinit var dataListener: WatchHealthListener

    val binding: ActivityPressureBinding by lazy { ActivityPressureBinding.inflate(layoutInflater) }
    /**
     * The day being shown. Each arrow tap replaces it with a new Calendar parsed from tvDate.
     */
    lateinit var calendar: Calendar
    lateinit var pressureVM: PressureVM

    /**
     * ARouter.inject in onCreate fills this from the "dateString" extra. It is parsed with
     * parseDateFormat2, so it must use the yyyy-MM-dd HH:mm:ss form; null means today.
     */
    @Autowired()
    @JvmField
    var dateString: String? = null

    companion object {
        /**
         * Puts the date under the same key that the Autowired field reads.
         */
        fun startAction(dateString: String) {
            ARouter.getInstance().build("/app/Pressure")
                .withString("dateString", dateString).navigation()
        }
    }

    /**
     * tvDate is written with this pattern and later parsed back by parseDateFormat with the same
     * pattern, so the two patterns must stay identical.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat2 = SimpleDateFormat("MM-dd")

    private fun initChart() {
        binding.chart.apply {
            // 设置背景颜色
            setBackgroundColor(Color.WHITE)
            // 设置是否显示描述
            description.isEnabled = false
            // 设置最大可见值计数
            setMaxVisibleValueCount(60)
            // 是否启用手势的双指缩放
            setPinchZoom(false)
            // 初始化背景表格是否显示
            setDrawGridBackground(false)
            // 是否显示阴影
            setDrawBarShadow(false)
            // 设置是否在此Bitmap上启用缩放
            isScaleEnabled = false
            // 设置绘制值在条上方
            setDrawValueAboveBar(false)
            // 是否显示水平滚动条
            isHorizontalScrollBarEnabled = false

            // The x axis has 48 slots. The labels put 00:00 at 0, 6:00 at 12 and 23:30 at 47, so
            // each slot is half an hour: slot 12 × 30 min = 6:00.
            xAxis.apply {
                // 设置x轴在底部
                position = XAxis.XAxisPosition.BOTTOM
                // 设置标签数
                setLabelCount(48)
                // 设置最小间隔
                granularity = 1F
                // 设置x轴最小值
                axisMinimum = 0F
                // 设置x轴最大值
                axisMaximum = 48F
                // 是否显示x轴网格线
                setDrawGridLines(false)
                // 虚线
                enableAxisLineDashedLine(10F, 5F, 0F)
                // 自定义x轴标签数据
                valueFormatter = IAxisValueFormatter { value, _ ->
                    when (value.toInt()) {
                        0 -> "00:00"
                        12 -> "6:00"
                        24 -> "12:00"
                        36 -> "18:00"
                        47 -> "23:30"
                        else -> ""
                    }
                }
            }

            axisLeft.apply {
                // 设置y轴最小值
                axisMinimum = 0F
                // The fixed 0–100 range keeps the bar scale the same from one day to the next,
                // whatever each day's readings are.
                axisMaximum = 100F
                setDrawGridLines(false)
                // Color int 0 is fully transparent, which hides the left axis line.
                setAxisLineColor(0)
                setGridColor(Color.parseColor("#D1D1D1"))
                enableGridDashedLine(10F, 5F, 0F)
            }

            axisRight.isEnabled = false
            // 是否显示下面例表
            legend.isEnabled = false
        }
    }

    /**
     * Builds one blue data set from the entries. Passing an empty list leaves only the axes, which
     * clears any earlier day's bars.
     */
    private fun setChartData(values: List<BarEntry>) {
        val set: BarDataSet = BarDataSet(values, "").apply {
            colors = listOf(Color.parseColor("#6AA6FF"))
            setDrawValues(false)
            isHighlightEnabled = false
            calcMinMax()
            highLightAlpha = 60
        }
        val arrayList = ArrayList<IBarDataSet>().apply {
            add(set)
        }
        val data = BarData(arrayList).apply {
            setValueTextColor(Color.WHITE)
            barWidth = 0.4f
        }

        binding.chart.apply {
            setFitBars(true)
            setExtraTopOffset(50F)
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (e != null) {
                        "onValueSelected: $e ----$h"
                    }
                }

                override fun onNothingSelected() {

                }
            })
            // The chart redraws only after invalidate, so that call must follow setData.
            setData(data)
            invalidate()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Only the first record is used; its json field holds an array of WatchPressureData.
        pressureVM.pressureList.observe(this) {
            if (it.isNotEmpty()) {
                val pressureData = JSON.parseArray(it[0].json, WatchPressureData::class.java)
                val arrayList = ArrayList<BarEntry>()
                for (data in pressureData) {
                    // position becomes the half-hour slot on the x axis and pressure becomes the
                    // bar height. Both are asserted non-null.
                    arrayList.add(BarEntry(data.position!!.toFloat(), data.pressure!!.toFloat()))
                }
                val pressureList = ArrayList<Int?>(pressureData.size).apply {
                    for (data: WatchPressureData in pressureData) {
                        this.add(data.pressure)
                    }
                }
                // The average uses integer division: readings 40, 50 and 61 sum to 151, and 151 /
                // 3 = 50. It is null only when the parsed array is empty, and then "--" is shown.
                var pressure = 0
                for (i in pressureList) {
                    pressure += i!!
                }
                val avgPressure = if (pressureList.isEmpty()) null else pressure / pressureList.size
                //正常
                binding.tvHeartLate.text = avgPressure?.let { "${it}正常" } ?: "--"

                setChartData(arrayList)
            } else {
                binding.tvHeartLate.text = "--"
                setChartData(values = ArrayList())
            }
        }
    }

    override fun initViews() {
        pressureVM = ViewModelProvider(this)[PressureVM::class.java]
        // Uses the routed date when one was given, otherwise the current moment.
        calendar = dateString?.let { this.parseDateFormat2(it) } ?: Calendar.getInstance()
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.llArrowLeft.setOnClickListener(this)
        binding.llArrowRight.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.apply {
            tvDate.text = simpleDateFormat.format(calendar.time)
            tvDate2.text = simpleDateFormat2.format(calendar.time)
        }

        initChart()
        // Draws empty axes right away, before any data arrives.
        setChartData(values = ArrayList())
    }

    override fun loadData() {
        // Calendar.MONTH counts from zero, so March is 2 and is sent as 3.
        pressureVM.loadData(address, 8, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        // The callback reads the calendar field when it fires, so it reloads whichever day is
        // shown at that moment, not the day shown when the listener was created.
        dataListener = WatchHealthListener(WatchHealthObjectBox.getQuery(address, 8)) {
            pressureVM.loadData(address, 8, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        }
        dataListener.startListening()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivQuestion.id -> {
                BottomDialog.build().setStyle(MaterialStyle.style()).setTitle("\u8bf4\u660e")
                    .setMessage("\u672c\u4ea7\u54c1\u5e76\u975e\u533b\u7597\u5668\u68b0\uff0c\u63d0\u4f9b\u7684\u5065\u5eb7\u6570\u636e\u4ec5\u4f9b\u53c2\u8003\uff0c\u4e0d\u7528\u4e8e\u8bca\u65ad\u548c\u533b\u7597\u4f9d\u636e\u3002\n")
                    .show()
            }

            binding.llArrowLeft.id -> {
                // The day is taken back from the displayed text, which drops the time of day. The
                // result is midnight of the shown day.
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                KCTUtils.synHealth(8, calendar)
                pressureVM.loadData(address, 8, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                binding.tvDate2.text = simpleDateFormat2.format(calendar.time)
                // The reference day is the routed date or now, cut to midnight. If the reference
                // is D and the user steps back from D to D-1, the reference is later than the
                // shown day, so the forward arrow is shown again.
                val calendar1 = dateString?.let { this.parseDateFormat2(it) } ?: Calendar.getInstance()
                calendar1.set(Calendar.HOUR_OF_DAY, 0)
                calendar1.set(Calendar.MINUTE, 0)
                calendar1.set(Calendar.SECOND, 0)
                if (calendar1.timeInMillis > calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.VISIBLE
                }
            }

            binding.llArrowRight.id -> {
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                KCTUtils.synHealth(8, calendar)
                pressureVM.loadData(address, 8, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                binding.tvDate2.text = simpleDateFormat2.format(calendar.time)
                // After stepping forward from D-1 to D, midnight of D ≤ midnight of D, so the
                // arrow is hidden and the user cannot page past the reference day.
                val calendar1 = dateString?.let { this.parseDateFormat2(it) } ?: Calendar.getInstance()
                calendar1.set(Calendar.HOUR_OF_DAY, 0)
                calendar1.set(Calendar.MINUTE, 0)
                calendar1.set(Calendar.SECOND, 0)
                calendar1.set(Calendar.MILLISECOND, 0)
                if (calendar1.timeInMillis <= calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.INVISIBLE
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills dateString from the intent extras, so it must run before anything reads
        // that field.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        dataListener.stopListening()
    }

    /**
     * Read once when the activity object is constructed, so every load and query uses the device
     * connected at that time.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }
}
