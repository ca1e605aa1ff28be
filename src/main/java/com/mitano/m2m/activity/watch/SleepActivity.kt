/*
 * Shows one night's sleep for the connected watch. The segments for a date are loaded through
 * SleepVM, then summed into per-mode durations and a wake count, and drawn as floating stacked
 * bars on a minute-based time axis. initViews fixes the starting date from dateString or from
 * today. loadData requests the previous calendar day and starts a database listener, and
 * addObserver renders each sleepList emission. The arrow buttons move the shown date one day at a
 * time, and they leave the calendar field one day behind the shown date because each load asks for
 * the day before.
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
import com.mitano.m2m.activity.watch.ViewModel.SleepVM
import com.mitano.m2m.databinding.ActivitySleepBinding
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.db.watchDevice.WatchSleepData2
import com.mitano.m2m.utils.KCT.KCTUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.valbelia.bluetooth.KCTBluetoothManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/app/Sleep")
class SleepActivity : BaseActivityKt(),View.OnClickListener {
    val binding by lazy { ActivitySleepBinding.inflate(layoutInflater)}
    /**
     * Set by ARouter injection from the "dateString" extra and parsed as yyyy-MM-dd HH:mm:ss. Its
     * midnight, or today's when it is null, is the latest date the right arrow can reach.
     */
    @Autowired
    @JvmField
    var dateString : String? = null
    /**
     * Pattern of tvDate. The arrow handlers re-parse tvDate with parseDateFormat, so both patterns
     * must stay yyyy-MM-dd.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat2 = SimpleDateFormat("MM-dd")
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat3 = SimpleDateFormat("HH:mm")
    lateinit var sleepVM: SleepVM
    /**
     * Holds the shown date after initViews. After an arrow tap it is one day earlier, which is the
     * day actually requested from SleepVM.
     */
    lateinit var calendar : Calendar
    private lateinit var dataListener: WatchHealthListener
    /**
     * Read once when the activity object is constructed, so every load and the listener query use
     * the device connected at that moment.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address
    val list2 = ArrayList<WatchSleepData2>()



    /**
     * begin and end are Unix seconds on whole hours. The right axis becomes a minute scale from 0
     * to (end-begin)/60, so 22:00 to 07:00 gives 540 with a step of 60. The 0–30 x axis holds the
     * three mode rows, and its labels are blanked.
     */
    private fun initChart(begin : Long,end : Long) {
        val chart = binding.chart
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
        chart.setDrawBarShadow(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(false)
        chart.isHorizontalScrollBarEnabled = false
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(30)
            axisMinimum = 0F
            axisMaximum = 30F
            axisLineColor = 0
            gridColor = Color.parseColor("#D1D1D1")
            enableGridDashedLine(10F,5F,0F)
            setDrawGridLines(false)
            setValueFormatter { value, axis -> "" }
        }
        chart.apply {
            axisLeft.apply {
                isEnabled = false
            }
            axisRight.apply {
                axisMinimum = 0F
                // 纵轴范围按分钟计算
                axisMaximum = ((end - begin).toFloat() / 60)
                spaceTop = 10F
                granularity = 60F
                setDrawGridLines(false)
                enableGridDashedLine(10F,5F,0F)
                // Converts a minute value back to clock time as begin plus that many minutes,
                // zero-padded. With begin at 22:00, a value of 100 shows 23:40.
                setValueFormatter { value, axis ->
                    var calendar = Calendar.getInstance()
                    calendar.timeInMillis = begin * 1000L
                    calendar.add(Calendar.MINUTE,value.toInt())
                    "${if (calendar[Calendar.HOUR_OF_DAY] > 9) calendar[Calendar.HOUR_OF_DAY] else "0${calendar[Calendar.HOUR_OF_DAY]}"}:${if (calendar[Calendar.MINUTE] > 9) calendar[Calendar.MINUTE] else "0${calendar[Calendar.MINUTE]}"}"
                }
            }
        }
        chart.legend.isEnabled = false
    }

    /**
     * Stack index 0 of each entry is the offset from the axis start and gets the transparent
     * colour, so only the duration shows. Indices 1, 2 and 3 take red, orange and green for modes
     * 2, 1 and 0.
     */
    private fun setChartData(values : List<BarEntry>) {
        // 添加数据
        val barDataSet1 = BarDataSet(values, "")
        barDataSet1.setColors(listOf(Color.TRANSPARENT,Color.parseColor("#FF5252"),Color.parseColor("#FFB76A"),Color.parseColor("#21C16D")))
        barDataSet1.setDrawIcons(false)
        barDataSet1.setDrawValues(false)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(barDataSet1)

        val data = BarData(dataSets)
        // Width is in x-axis units. With rows at 5, 11 and 17, each 6-wide bar spans 2–8, 8–14 or
        // 14–20, so neighbours touch but don't overlap.
        data.barWidth = 6F
        binding.chart.setFitBars(true)
        binding.chart.extraTopOffset = -70f
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e : Entry?, h : Highlight?) {
            }

            override fun onNothingSelected() {
            }
        })
        // Each emission replaces the whole data set, and invalidate redraws it.
        binding.chart.data = data
        binding.chart.invalidate()
    }

    /**
     * Builds a Calendar from explicit fields. The month is zero-based as in Calendar, and
     * milliseconds keep the current time's value.
     */
    private fun setTime(year : Int,month : Int,day : Int,hour : Int,minute : Int,second : Int) : Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DATE] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        return calendar
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Only the first record's JSON is used.
        sleepVM.sleepList.observe(this){ records ->
            if (records.isNotEmpty()) {
                // The JSON is an array of WatchSleepData2 segments with times in Unix seconds.
                // list[0] gives bedtime and the last element gives wake-up, so at least one
                // segment in time order is expected.
                val list = JSON.parseArray(records[0].json, WatchSleepData2::class.java)
                val barEntries = ArrayList<BarEntry>()
                val calendar = Calendar.getInstance()
                // The chart origin is the first start minus one hour, cut to the hour, so a 23:40
                // start gives 22:00 and leaves a margin before sleep begins.
                calendar.timeInMillis = list[0].beginTime * 1000
                calendar.add(Calendar.HOUR_OF_DAY,-1)
                calendar.set(Calendar.MINUTE,0)
                calendar.set(Calendar.SECOND,0)
                binding.tvDateText2.text = "入睡${simpleDateFormat3.format(Date(list[0].beginTime * 1000))}"
                binding.tvDateText3.text = "醒来${simpleDateFormat3.format(Date(list[list.lastIndex].endTime * 1000))}"
                // Sums the seconds of mode 2 segments. The label shows hours plus leftover minutes
                // once the total reaches an hour, so 5400 s reads 1小时30分钟; below an hour it shows
                // minutes only.
                val deepSleep = list.filter { it.mode == 2 }.map { t -> t.endTime - t.beginTime }.fold(0L) { acc, l -> acc + l }
                binding.tvSleep1.text = "${if (deepSleep / 60 / 60 > 0) "${deepSleep / 60 / 60}小时${(deepSleep / 60 % 60)}分钟" else "${deepSleep / 60}分钟"}"

                val shallowSleep = list.filter { it.mode == 1 }.map { t -> t.endTime - t.beginTime }.fold(0L) { acc, l -> acc + l }
                binding.tvSleep2.text = "${if (shallowSleep / 60 / 60 > 0) "${shallowSleep / 60 / 60}小时${(shallowSleep / 60 % 60)}分钟" else "${shallowSleep / 60}分钟"}"

                // 深睡和浅睡分别取整到分钟后相加
                val sleepTime = deepSleep / 60 + shallowSleep / 60
                // Splits the total minutes into hours and remainder. For example, 95 s of mode 2
                // plus 95 s of mode 1 give 1 + 1 = 2 minutes, not 3.
                binding.tvSleep.text = "${if (sleepTime / 60 > 0) "${sleepTime / 60}小时${(sleepTime % 60)}分钟" else "${sleepTime}分钟"}"
                // Counts mode 0 segments rather than adding up their length, so three awake
                // periods show 3次 whatever their duration.
                val wakeTime = list.filter { it.mode == 0 }.size
                binding.tvSleepCount.text = "${wakeTime}次"


                // Each segment becomes one stacked entry on its mode's row (5 for mode 2, 11 for
                // mode 1, 17 for mode 0) with yVals [offset, mode 2, mode 1, mode 0] in minutes. A
                // mode 2 segment from 23:40 to 00:10 with origin 22:00 gives [100, 30, 0, 0]. Any
                // other mode adds no entry.
                list.forEachIndexed { index, segment ->
                    val begin = (segment.beginTime - (calendar.timeInMillis / 1000)).toFloat() / 60
                    val time = ((segment.endTime - segment.beginTime).toFloat())/ 60
                    when(segment.mode){
                        2 -> {
                            barEntries.add(BarEntry(5F, floatArrayOf(begin, time,0F,0F),segment))
                        }
                        1 -> {
                            barEntries.add(BarEntry(11F, floatArrayOf(begin, 0F,time,0F),segment))
                        }
                        0 -> {
                            barEntries.add(BarEntry(17F, floatArrayOf(begin, 0F,0F,time),segment))
                        }
                    }
                }
                binding.chart.visibility = View.VISIBLE
                binding.clNoData.visibility = View.GONE
                binding.clTime.visibility = View.VISIBLE
                // The axis end is the last end plus one hour, cut to the hour, so 06:15 becomes
                // 07:00 and the axis spans whole hours.
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = list[list.lastIndex].endTime * 1000
                calendar2.add(Calendar.HOUR_OF_DAY,1)
                calendar2.set(Calendar.MINUTE,0)
                calendar2.set(Calendar.SECOND,0)
                // Limits are recomputed on every emission because origin and end depend on this
                // night's segments.
                initChart(calendar.timeInMillis / 1000,calendar2.timeInMillis / 1000)
                setChartData(barEntries)
            }else{
                // An empty result hides the chart and time labels and resets each summary to "--",
                // so the previous night's figures aren't left showing.
                binding.clNoData.visibility = View.VISIBLE
                binding.chart.visibility = View.GONE
                binding.clTime.visibility = View.GONE
                binding.tvSleep1.text = "--"
                binding.tvSleep2.text = "--"
                binding.tvSleep.text = "--"
                binding.tvSleepCount.text = "--"
            }
        }
    }
    /**
     * Stays false until an arrow is tapped. While it is false, database changes seen by
     * dataListener don't trigger a reload.
     */
    var flag: Boolean = false
    /**
     * When dateString is missing, the start is the current moment. Only the date part reaches
     * tvDate and tvDate3, while calendar keeps the time.
     */
    override fun initViews() {
        sleepVM = ViewModelProvider(this)[SleepVM::class.java]
        var cal = dateString?.let { parseDateFormat2(it) }
        if (cal == null) cal = Calendar.getInstance()
        calendar = cal
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        binding.llArrowLeft.setOnClickListener(this)
        binding.llArrowRight.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        binding.tvDate3.text = simpleDateFormat2.format(calendar.time)

    }

    override fun loadData() {
        // Works on a copy so calendar keeps the shown date. The request is for the day before,
        // with Calendar's zero-based month raised by one.
        val prev = (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        sleepVM.loadData(address,1,prev[Calendar.YEAR], prev[Calendar.MONTH] + 1, prev[Calendar.DATE])
        // Watches stored records for this address and type 1. After an arrow tap, any change
        // reloads the date in calendar, which by then is the day before the shown one.
        dataListener = WatchHealthListener(query = WatchHealthObjectBox.getQuery(address,1)) {
            if (flag) sleepVM.loadData(address, 1, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        }
        dataListener.startListening()
    }


    /**
     * Gives local midnight of a yyyy-MM-dd string. The arrow handlers use it to recover the shown
     * date from tvDate, since calendar was shifted back a day.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar{
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = format.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar{
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    override fun onClick(v: View?) {
        when(v?.id){
            binding.ivQuestion.id -> {
                BottomDialog.build()
                    .setStyle(MaterialStyle.style())
                    .setTitle("说明")
                    .setMessage("1、通过监测您的睡眠时问,您可以清晰地看到自身深睡和浅睡的时长，若发现浅睡时间过长，则代表睡眠质量稍差,可以及时调整睡眠状态,睡前放松心情,迎接一个良好的睡眠\n2、本产品并非医疗器械，提供的健康数据仅供参考，不用于诊断和医疗依据。\n")
                    .show()
            }
            binding.llArrowLeft.id -> {
                flag = true
                // Re-reads the shown date, then steps it back a day. The right arrow reappears
                // once the new date is before the start day, which is midnight of dateString or of
                // today.
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                val cal = (dateString?.let { it1 -> parseDateFormat2(it1) } ?: Calendar.getInstance())
                cal.set(Calendar.HOUR_OF_DAY,0)
                cal.set(Calendar.MINUTE,0)
                cal.set(Calendar.SECOND,0)
                if (cal.timeInMillis > calendar.timeInMillis){
                    binding.llArrowRight.visibility = View.VISIBLE
                }
                binding.tvDate3.text = simpleDateFormat2.format(calendar.time)
                // 加载前一天的数据
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                // The same shifted calendar goes to KCTUtils.synHealth with type 1 and to
                // sleepVM.loadData.
                KCTUtils.synHealth(type = 1,calendar)
                sleepVM.loadData(address, 1, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
                binding.tvDate2.text = ""
            }
            binding.llArrowRight.id -> {
                flag = true
                // Mirrors the left arrow. The right arrow is hidden once the new date reaches the
                // start day, so later days can't be chosen.
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                val cal = (dateString?.let { it1 -> parseDateFormat2(it1) } ?: Calendar.getInstance())
                cal.set(Calendar.HOUR_OF_DAY,0)
                cal.set(Calendar.MINUTE,0)
                cal.set(Calendar.SECOND,0)
                if (cal.timeInMillis <= calendar.timeInMillis){
                    binding.llArrowRight.visibility = View.INVISIBLE
                }
                binding.tvDate3.text = simpleDateFormat2.format(calendar.time)
                // 加载前一天的数据
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                KCTUtils.synHealth(type = 1,calendar)
                sleepVM.loadData(address, 1, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
                binding.tvDate2.text = ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the dateString extra into the field before the content view is set.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the listener started in loadData. dataListener is lateinit, so this relies on
        // loadData having run.
        dataListener.stopListening()
    }

    companion object{
        /**
         * Passes dateString under the key the injector reads, and it should be in yyyy-MM-dd
         * HH:mm:ss form.
         */
        fun startAction(dateString : String) {
            ARouter.getInstance().build("/app/Sleep")
                .withString("dateString", dateString)
                .navigation()
        }
    }
}
