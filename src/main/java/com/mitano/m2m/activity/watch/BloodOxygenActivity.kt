/*
 * Shows one day of smartwatch blood-oxygen readings as a bar chart with 48 half-hour slots, and
 * lets the user step one day back or forward. initViews creates the view model and picks the
 * starting day, either from the routed dateString or from now. loadData asks the view model for
 * that day's records and starts a store listener that reloads whenever matching records change.
 * addObserver turns the first record's JSON list into bars and a min~max label. Because calendar
 * and bloodOxygenVM are lateinit, initViews must run before addObserver, loadData or any click,
 * and onDestroy expects loadData to have set dataListener.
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
import com.mitano.m2m.activity.watch.ViewModel.BloodOxygenVM
import com.mitano.m2m.databinding.ActivityBloodOxygenBinding
import com.mitano.m2m.db.watchDevice.WatchBloodOxygenData
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.utils.KCT.KCTUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.valbelia.bluetooth.KCTBluetoothManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/app/BloodOxygen")
class BloodOxygenActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityBloodOxygenBinding.inflate(layoutInflater) }
    lateinit var bloodOxygenVM: BloodOxygenVM
    lateinit var calendar: Calendar
    private lateinit var dataListener: WatchHealthListener

    @Autowired
    @JvmField
    var dateString: String? = null

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat2 = SimpleDateFormat("MM-dd")

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Read once, when the activity is constructed, from the currently connected device. It is the
     * key for both the view-model query and the store listener.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills dateString from the route extra set by startAction, so it must run before
        // initViews reads it.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Only the first record of the emitted list is drawn. Its json field holds the whole day's
        // readings.
        bloodOxygenVM.bloodOxygenList.observe(this) {
            if (it.isNotEmpty()) {
                val list =
                    JSON.parseArray(it[0].json, WatchBloodOxygenData::class.java)
                val entries = mutableListOf<BarEntry>()
                list.forEach { data ->
                    entries.add(BarEntry((data.hour!! * 2 + if (data.minute!! > 30) 1 else 0).toFloat(), data.oxygen!!.toFloat()))
                }
                var minOxygen = list.minByOrNull { data -> data.oxygen!! }?.oxygen.toString()
                var maxOxygen = list.maxByOrNull { data -> data.oxygen!! }?.oxygen.toString()

                // A day whose readings are all the same gets 100 as its upper bound, so all-98
                // readings show "98~100".
                if (maxOxygen == minOxygen) {
                    maxOxygen = "100"
                }
                binding.tvHeartLate.text = "$minOxygen~$maxOxygen"

                setChartData(entries)
            } else {
                binding.tvHeartLate.text = "--"

                setChartData(mutableListOf())
            }
        }
    }

    override fun initViews() {
        bloodOxygenVM = ViewModelProvider(this).get(BloodOxygenVM::class.java)
        // dateString must match the "yyyy-MM-dd HH:mm:ss" form, and its time of day is kept.
        // SimpleDateFormat.parse throws ParseException on text it cannot read.
        calendar = if (dateString != null) {
            parseDateFormat2(dateString!!)
        } else {
            Calendar.getInstance()
        }
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.llArrowLeft.setOnClickListener(this)
        binding.llArrowRight.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        binding.tvDate2.text = simpleDateFormat2.format(calendar.time)
        initChart()
        // Draws an empty chart at once, so the axes appear before the first observer update.
        setChartData(mutableListOf())

    }

    override fun loadData() {
        // Calendar.MONTH is zero-based, so +1 gives months 1 to 12.
        bloodOxygenVM.loadData(address, 7, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        // The callback reads calendar when it fires rather than when it is created. After
        // navigation it therefore reloads the day now shown, not the starting day.
        dataListener = WatchHealthListener(WatchHealthObjectBox.getQuery(address, 7)) {
            bloodOxygenVM.loadData(
                address, 7, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
        dataListener.startListening()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id;

        if (viewId == binding.ivQuestion.id) {
            BottomDialog.build()
                .setStyle(MaterialStyle.style())
                .setTitle("说明")
                .setMessage("1、血氧饱和度指我们血液中血红蛋白与血氧结合在总血红蛋白中的百分比。健康成人在大气压下吸入空气时，其血氧饱和度应高于95%。但它也会受到其他因素的影响，比如你所处的大气压，你吸入的氧气浓度。\n" +
                        "2、本产品并非医疗器械，提供的健康数据仅供参考，不用于诊断和医疗依据。\n")
                .show()
        } else if (viewId == binding.llArrowLeft.id) {
            // The day is rebuilt from the displayed yyyy-MM-dd text, so calendar becomes midnight
            // of that day and any time of day from dateString is dropped.
            calendar = parseDateFormat(binding.tvDate.text.toString());
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            KCTUtils.synHealth(7, calendar);
            bloodOxygenVM.loadData(
                address,
                7,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            binding.tvDate.text = simpleDateFormat.format(calendar.time)
            binding.tvDate2.text = simpleDateFormat2.format(calendar.time)

            run {
                val dateCalendar = if (dateString != null) {
                    parseDateFormat2(dateString!!)
                } else {
                    Calendar.getInstance()
                }
                // The limit day starts at midnight of the dateString day, or of today when no date
                // was passed. MILLISECOND is cleared as well.
                dateCalendar.set(Calendar.HOUR_OF_DAY, 0)
                dateCalendar.set(Calendar.MINUTE, 0)
                dateCalendar.set(Calendar.SECOND, 0)
                dateCalendar.set(Calendar.MILLISECOND, 0)

                // The limit is midnight of the starting day. Stepping back from that day gives the
                // previous midnight, which is earlier, so the forward arrow is shown again.
                if (dateCalendar.timeInMillis > calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.VISIBLE
                }

            }
        } else if (viewId == binding.llArrowRight.id) {
            // Like the back step, this restarts from midnight of the displayed day before adding
            // one day.
            calendar = parseDateFormat(binding.tvDate.text.toString());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            KCTUtils.synHealth(7, calendar);
            bloodOxygenVM.loadData(
                address,
                7,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            binding.tvDate.text = simpleDateFormat.format(calendar.time)
            binding.tvDate2.text = simpleDateFormat2.format(calendar.time)
            run {
                val dateCalendar = if (dateString != null) {
                    parseDateFormat2(dateString!!)
                } else {
                    Calendar.getInstance()
                }
                dateCalendar.set(Calendar.HOUR_OF_DAY, 0)
                dateCalendar.set(Calendar.MINUTE, 0)
                dateCalendar.set(Calendar.SECOND, 0)
                dateCalendar.set(Calendar.MILLISECOND, 0)

                // Reaching the limit day gives equal midnights, so the forward arrow is hidden.
                // This blocks paging past the starting day.
                if (dateCalendar.timeInMillis <= calendar.timeInMillis) {
                    binding.llArrowRight.visibility = View.INVISIBLE
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the store listener so reloads no longer reach the view model after the screen is
        // gone.
        dataListener.stopListening()
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {

        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = format.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    private fun initChart() {
        binding.chart.apply {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false

            setMaxVisibleValueCount(60)

            // 不能缩放
            setPinchZoom(false)
            setDrawGridBackground(false)
            // 是否显示阴影
            setDrawBarShadow(false)
            setScaleEnabled(false)
            // 柱状图上方的数值
            setDrawValueAboveBar(false)
            setHorizontalScrollBarEnabled(false)

            //底部X轴
            xAxis.let {
                it.position = XAxis.XAxisPosition.BOTTOM
                // 48 labels are requested, but the formatter below returns an empty string for all
                // but five indices, so only those five show.
                it.setLabelCount(48)
                // 设置每个条目之间的最小间隔 1
                it.granularity = 1f
                it.axisMinimum = 0.0f
                // The range 0 to 48 covers every index that hour*2 (+1) can produce for hours 0 to
                // 23.
                it.axisMaximum = 48.0f
                it.setDrawGridLines(false)
                it.enableAxisLineDashedLine(10f, 5f, 0f)
                // two bars per hour: index = hour * 2 (+1 after half past)
                it.valueFormatter = IAxisValueFormatter { value, _ ->
                    when (value.toInt()) {
                        // Index 2 is hour 1, and 12, 24, 36 and 44 are hours 6, 12, 18 and 22.
                        2 -> "01:00"
                        12 -> "6:00"
                        24 -> "12:00"
                        36 -> "18:00"
                        44 -> "22:00"
                        else -> ""
                    }
                }
            }

            //左侧Y轴
            axisLeft.let {
                it.axisMinimum = 0f
                // The Y range is fixed at 0 to 100, so bars keep the same scale on every day.
                it.axisMaximum = 100f
                it.setDrawGridLines(false)
                // A color of 0 is fully transparent in ARGB, so the left axis line is not seen.
                it.axisLineColor = 0
                it.gridColor = Color.parseColor("#D1D1D1")
                // 虚线
                it.enableGridDashedLine(10f, 5f, 0f)
            }
            //右侧Y轴
            axisRight.isEnabled = false
            legend.isEnabled = false

        }

    }

    /**
     * Each call replaces the chart's data with a single new data set, so earlier bars never pile
     * up.
     */
    private fun setChartData(values: List<BarEntry>) {
        val dataSet = BarDataSet(values, "")
        dataSet.setColors(listOf(Color.parseColor("#4BE59A")))
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.notifyDataSetChanged()
        dataSet.highLightAlpha = 60
        val barData = BarData(mutableListOf(dataSet))
        barData.setValueTextColor(Color.WHITE)
        // The width is in X units, so each bar fills 0.4 of its half-hour slot.
        barData.barWidth = 0.4f
        binding.chart.setFitBars(true)
        binding.chart.setExtraTopOffset(50F)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    "onValueSelected: ${e} ----${h}"
                }
            }

            override fun onNothingSelected() {
            }

        })
        binding.chart.setData(barData)
        binding.chart.invalidate()
    }


    companion object {
        fun startAction(dateString: String) {
            ARouter.getInstance().build("/app/BloodOxygen")
                .withString("dateString", dateString).navigation()
        }
    }
}
