/*
 * Shows one day of heart-rate readings from the connected watch as a 24-bar chart, with one
 * floating bar per hour that spans that hour's lowest to highest value. The chosen day is held in
 * calendar and in the tvDate text. Arrow clicks step it by a day, ask the watch to sync, and call
 * heartLateVM.loadData; addObserver turns each heartLateList emission into bar entries and passes
 * them to setChartData. A WatchHealthListener started in loadData reloads the current day whenever
 * the stored records for this device and type 2 change, and onDestroy stops it. Tapping a bar
 * replaces the summary texts with that hour's range and time span.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.HeartLateVM
import com.mitano.m2m.databinding.ActivityHeartLateBinding
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.db.watchDevice.WatchHeartData
import com.mitano.m2m.utils.KCT.KCTUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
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
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The route path must match the one built in startAction so that the dateString extra reaches this
 * activity.
 */
@Route(path = "/app/HeartLate")
class HeartLateActivity : BaseActivityKt(), View.OnClickListener {
    val binding by lazy { ActivityHeartLateBinding.inflate(layoutInflater) }
    lateinit var heartLateVM: HeartLateVM


    /**
     * Formats the day as year-month-day. tvDate holds this text, loadData splits it on "-", and
     * the arrow clicks parse it back with parseDateFormat, so all three must use the same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat2: SimpleDateFormat = SimpleDateFormat("MM-dd")

    /**
     * Created and started in loadData, and stopped in onDestroy.
     */
    private lateinit var dataListener : WatchHealthListener

    /**
     * The day being shown. It is set in initViews, replaced on each arrow click, and read by the
     * listener callback when it reloads.
     */
    lateinit var calendar: Calendar

    /**
     * Injected by ARouter from the route extra in "yyyy-MM-dd HH:mm:ss" form, as parsed by
     * parseDateFormat2; null means the activity starts from today.
     */
    @Autowired
    @JvmField
    var dateString: String? = null

    /**
     * Read once when the activity object is created, so every load and query uses the device that
     * was connected at that moment.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills dateString from the route extras; it stays null until this call runs, so anything
        // that reads it must come after.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun initViews() {
        this.heartLateVM = ViewModelProvider(this).get(HeartLateVM::class.java)
        // Without a dateString the chart opens on the current day.
        calendar = dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()

        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.llArrowLeft.setOnClickListener(this)
        binding.llArrowRight.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)

        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        binding.tvDate2.text = simpleDateFormat2.format(calendar.time)

        initChart()
        // Draws an empty chart so the axes appear before the first data arrives.
        setChartData(ArrayList())
    }

    /**
     * Per-hour accumulator: heartLate is the lowest reading seen in the hour, heartLate2 the
     * highest, and watchHeartData the last reading of that hour in list order. It is attached to
     * each BarEntry so the selection listener can read it back.
     */
    data class BarItem(
        var heartLate: Int = 0,
        var heartLate2: Int = 0,
        var watchHeartData: WatchHeartData? = null
    )


    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        /**
         * Local to this call and captured by the observer, so only the first non-empty emission
         * fills the latest-reading texts; later days leave them unchanged.
         */
        var flag = true
        heartLateVM.heartLateList.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first row of the emitted list is used; its json holds the whole day's
                // readings.
                val dataList: List<WatchHeartData> =
                    JSON.parseArray(it[0].json, WatchHeartData::class.java)
                val barEntries = arrayListOf<BarEntry>()
                list = dataList

                // one bar per hour of the day
                val arrayMap = Array<HeartLateActivity.BarItem>(24) { BarItem() }
                // The first reading of an hour sets both bounds. After that, a value above both
                // raises the maximum, a value below both lowers the minimum, and equal or
                // in-between values change nothing. A zero first reading leaves heartLate at 0, so
                // the next reading is treated as the first. Example: 72, 80, 65 gives 65 and 80.
                // hour indexes the 24-slot array, so it must lie in 0 to 23.
                for (i in list) {
                    if (arrayMap[i.hour!!].heartLate == 0) {
                        arrayMap[i.hour!!].heartLate = i.heart!!
                        arrayMap[i.hour!!].heartLate2 = i.heart!!
                    } else if ((i.heart!! > arrayMap[i.hour!!].heartLate) && (i.heart!! > arrayMap[i.hour!!].heartLate2)) {
                        arrayMap[i.hour!!].heartLate2 = i.heart!!
                    } else if ((i.heart!! < arrayMap[i.hour!!].heartLate2) && (i.heart!! < arrayMap[i.hour!!].heartLate)) {
                        arrayMap[i.hour!!].heartLate = i.heart!!
                    }
                    arrayMap[i.hour!!].watchHeartData = i
                }
                for (i in 0 until 24) {
                    // Hours with no non-zero reading get no bar.
                    if (arrayMap[i].heartLate > 0) {
                        // Stacked bar: a transparent segment as tall as the minimum lifts a
                        // visible segment of height max minus min. A spread of 5 or less gets 5
                        // added so it stays visible. Example: 65 and 80 give segments 65 and 15;
                        // 70 and 72 give 70 and 7.
                        barEntries.add(
                            BarEntry(
                                i.toFloat(),
                                floatArrayOf(
                                    arrayMap[i].heartLate.toFloat(),
                                    (arrayMap[i].heartLate2 - arrayMap[i].heartLate).run { if (this > 5) this.toFloat() else this.plus(5).toFloat() }
                                ),
                                arrayMap[i]
                            )
                        )
                    }
                }

                // Drops readings of exactly 0 before taking the day's lowest and highest values
                // for the summary text.
                val nonZeroReadings = list.filter { it.heart == null || it.heart != 0 }
                binding.tvHeartLate.text =
                    "${nonZeroReadings.minByOrNull { it.heart!! }?.heart}~${nonZeroReadings.maxByOrNull { it.heart!! }?.heart}"
                if (flag) {
                    // Picks the reading with the latest hour, then minute, then second as the most
                    // recent measurement.
                    list.maxWithOrNull(
                        compareBy(
                            WatchHeartData::hour,
                            WatchHeartData::minute,
                            WatchHeartData::second
                        )
                    )?.apply {
                        binding.tvHeartLate2.text = "${this.heart}"
                        binding.tvDate3.text = "${this.month}-${this.day} ${this.hour}:${this.minute}"
                    }
                }


                setChartData(barEntries)
                // Set after drawing, so the block above runs only once for each call of
                // addObserver.
                flag = false
            } else {
                // An empty emission clears the summary and draws an empty chart.
                binding.tvHeartLate.text = "--"
                setChartData(arrayListOf())
            }
        }
    }

    override fun loadData() {
        // Year, month and day come from the formatted text; the "yyyy-MM-dd" pattern gives three
        // numeric parts.
        val split = simpleDateFormat.format(calendar.time).split("-")
        // The first load asks for the starting day. Later reloads from the listener use calendar.
        heartLateVM.loadData(address, 2, split[0].toInt(), split[1].toInt(), split[2].toInt())
        /**如果表返回运动或者心率数据，就刷新界面*/
        dataListener =
            WatchHealthListener(WatchHealthObjectBox.getQuery(address, 2)) {
                // Calendar months are zero-based, hence the +1. The callback reads calendar when
                // it fires, so after arrow clicks it reloads the day being shown.
                heartLateVM.loadData(
                    address,
                    2,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                )
            }
        // Must be paired with stopListening in onDestroy.
        dataListener.startListening()
    }

    /**
     * The readings from the last non-empty emission, replaced in addObserver.
     */
    var list: List<WatchHeartData> = ArrayList()

    private fun initChart() {
        val chart: BarChart = binding.chart
        chart.setBackgroundColor(Color.WHITE)

        chart.description.isEnabled = false
        // scaling can now only be done on x- and y-axis separately
        chart.setMaxVisibleValueCount(60)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        // With scaling off, the 24 hourly bars stay fixed to the chart width.
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(false)
        chart.isHorizontalScrollBarEnabled = false


        val xAxis: XAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A range of 0 to 24 with a step of 1 leaves one slot per hour; the bar at x=i covers hour
        // i.
        xAxis.labelCount = 24
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 24f
        xAxis.gridColor = Color.TRANSPARENT
        xAxis.setDrawGridLines(false)
        // Only five slots get text and all others are blank, so the labels do not crowd. The
        // labels at 1 and 23 mark the start and end of the day.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            when (value.toInt()) {
                1 -> "00:00"
                6 -> "6:00"
                12 -> "12:00"
                18 -> "18:00"
                23 -> "24:00"
                else -> ""
            }
        }
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.axisMinimum = 0f
        // A fixed 0 to 220 scale lets bars for different days be compared directly.
        leftAxis.axisMaximum = 220f
        leftAxis.gridColor = Color.TRANSPARENT
        leftAxis.axisLineColor = Color.parseColor("#D1D1D1")
        leftAxis.enableGridDashedLine(10f, 5f, 0f)
        val rightAxis: YAxis = chart.axisRight
        rightAxis.isEnabled = false

        val l: Legend = chart.legend
        l.isEnabled = false


    }

    /**
     * Builds a fresh data set on every call and replaces the chart data, so nothing from the
     * previous day remains.
     */
    private fun setChartData(values: List<BarEntry>) {
        val set1: BarDataSet
        set1 = BarDataSet(values, "")

        // The colors apply to the stack segments in order: the base segment is transparent and the
        // range segment is pink.
        set1.setColors(listOf(Color.TRANSPARENT,Color.parseColor("#E36C88")))
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.notifyDataSetChanged()
        set1.highLightAlpha = 60
        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(0.5f)
        binding.chart.setFitBars(true)
        binding.chart.extraTopOffset = -70f
        // Registered on each call; each new listener replaces the previous one.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.run {
                    // Every entry built in addObserver carries a BarItem as its data.
                    val item = this.data as BarItem
                    binding.tvHeartLate.text =
                        "${item.heartLate}~${item.heartLate2}"
                    // Month and day are padded to two digits, and the span covers the whole hour.
                    // Example: month 3, day 7, hour 14 shows "03-07 14:00~15:00".
                    binding.tvDate2.text =
                        "${if (item.watchHeartData?.month!! > 9
                        ) item.watchHeartData?.month else "0${item.watchHeartData?.month}"}-${
                            if (item.watchHeartData?.day!! > 9
                            ) item.watchHeartData?.day else "0${item.watchHeartData?.day}"
                        } ${item.watchHeartData?.hour}:00~${item.watchHeartData?.hour?.plus(1)}:00"
                }
            }

            override fun onNothingSelected() {

            }
        })

        binding.chart.data = data
        binding.chart.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dataListener is set only in loadData.
        dataListener.stopListening()
    }

    override fun onClick(v: View?) {
        when {
            v?.id == binding.ivQuestion.id -> {
                BottomDialog.build().setStyle(MaterialStyle.style()).setTitle("说明")
                    .setMessage(
                        "1、持续有规律的心率监测，会让您更清晰的看到您全天心率变化情况，可根据自身心率状态调整运动的强度，从而制定科学的运动计\n" +
                                "2、本产品并非医疗器械，提供的健康数据仅供参考，不用于诊断和医疗依据。\n"
                    ).show()
            }
            v?.id == binding.llArrowLeft.id -> {
                // Starts from the shown date text rather than from calendar, so the new day is at
                // local midnight.
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                //从表上获取最新的数据
                KCTUtils.synHealth(2, calendar!!)
                heartLateVM.loadData(
                    address,
                    2,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                )
                binding.tvDate.text = simpleDateFormat.format(calendar?.time)
                binding.tvDate2.text = simpleDateFormat2.format(calendar?.time)
                // Midnight of the starting day; if the new day is earlier, the right arrow becomes
                // available again.
                val startCalendar = (dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()).apply {
                    this.set(Calendar.HOUR_OF_DAY, 0)
                    this.set(Calendar.MINUTE, 0)
                    this.set(Calendar.SECOND, 0)
                }
                if (startCalendar.timeInMillis > calendar?.timeInMillis ?: 0) {
                    binding.llArrowRight.visibility = View.VISIBLE
                }
            }
            v?.id == binding.llArrowRight.id -> {
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                //从表上获取最新的数据
                KCTUtils.synHealth(2, calendar!!)
                heartLateVM.loadData(
                    address,
                    2,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)
                )
                binding.tvDate.text = simpleDateFormat.format(calendar?.time)
                binding.tvDate2.text = simpleDateFormat2.format(calendar?.time)
                // The same starting midnight with milliseconds cleared, so reaching the starting
                // day exactly counts as equal.
                val startCalendar = (dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()).apply {
                    this.set(Calendar.HOUR_OF_DAY, 0)
                    this.set(Calendar.MINUTE, 0)
                    this.set(Calendar.SECOND, 0)
                    this.set(Calendar.MILLISECOND, 0)
                }
                // Stops forward navigation at the starting day: stepping from day D-1 to start day
                // D gives equal midnights and hides the arrow.
                if (startCalendar.timeInMillis <= calendar?.timeInMillis ?: 0) {
                    binding.llArrowRight.visibility = View.INVISIBLE
                }
            }
        }
    }
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        // parse throws ParseException if s does not match the pattern; the time fields default to
        // midnight.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(s)
        val instance = Calendar.getInstance()
        instance.time = date
        return instance
    }
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar {
        // The pattern for dateString values passed through startAction.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = simpleDateFormat.parse(s)
        val instance = Calendar.getInstance()
        instance.time = date
        return instance
    }


    companion object {

        /**
         * dateString must follow parseDateFormat2's pattern, since initViews parses it that way.
         */
        fun startAction(dateString: String) {
            ARouter.getInstance().build("/app/HeartLate")
                .withString("dateString", dateString)
                .navigation()
        }
    }
}
