/*
 * Shows one day's blood pressure readings from a connected watch and lets the user step a day back
 * or forward. The selected day lives in calendar and in the tvDate text, which the arrow handlers
 * parse back before shifting by one day. Each shift calls KCTUtils.synHealth and asks
 * BloodPressureVM to load health type 5 for that day. The view model's list is observed, and the
 * JSON of its first entry is decoded into the adapter's rows. A WatchHealthListener on the
 * WatchHealthObjectBox query for the device address and type 5 reloads the selected day whenever
 * that data changes, and it is stopped in onDestroy.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.BloodPressureVM
import com.mitano.m2m.adapter.BloodPressureAdapter
import com.mitano.m2m.databinding.ActivityBloodPressureBinding
import com.mitano.m2m.db.watchDevice.WatchBloodPreData
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.utils.KCT.KCTUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/app/BloodPressure")
class BloodPressureActivity : BaseActivityKt(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Inflated on first access; onCreate passes its root to setContentView, so the views exist
     * before any later binding use.
     */
    val binding by lazy {
        ActivityBloodPressureBinding.inflate(
                layoutInflater
        )
    }
    lateinit var bloodPressureVM: BloodPressureVM
    lateinit var calendar: Calendar
    lateinit var bloodPressureAdapter: BloodPressureAdapter

    companion object {
        /**
         * Passes the date under the "dateString" key that the generated injector reads; initViews
         * expects it in yyyy-MM-dd HH:mm:ss form.
         */
        fun startAction(dateString: String) {
            ARouter.getInstance().build("/app/BloodPressure")
                .withString("dateString", dateString).navigation()
        }
    }

    /**
     * Read once when the activity object is constructed, from the Bluetooth manager's connected
     * device; every load and the listener query use it.
     */
    val address: String = KCTBluetoothManager.getInstance().connectDevice.address
    private lateinit var dataListener: WatchHealthListener
    @Autowired
    @JvmField
    var dateString: String? = null

    /**
     * Pattern for tvDate; parseDateFormat reads the same pattern, so the displayed text is where
     * the arrow handlers recover the selected day.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun addObserver() {
        bloodPressureVM.bloodPressureList.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first record is read: its json field holds an array of readings, which
                // become the adapter rows.
                val bloodPreData = JSON.parseArray(it[0].json, WatchBloodPreData::class.java)
                bloodPressureAdapter.data.clear()
                bloodPressureAdapter.addData(bloodPreData)
            } else {
                // An empty result clears the rows and refreshes so that the empty view set in
                // initViews shows.
                bloodPressureAdapter.data.clear()
                bloodPressureAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        bloodPressureVM =
            ViewModelProvider(this).get(BloodPressureVM::class.java)
        // Without an extra the day is the current moment; with one, parseDateFormat2 keeps its
        // time of day, and a string not in that pattern throws ParseException.
        calendar = dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()

        binding.tbView.setItemOnClickCallBack { finish() }
        binding.llArrowLeft.setOnClickListener(this)
        binding.llArrowRight.setOnClickListener(this)
        binding.ivQuestion.setOnClickListener(this)
        binding.tvDate.text = simpleDateFormat.format(calendar.time)
        bloodPressureAdapter = BloodPressureAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        bloodPressureAdapter.onItemChildClickListener = this
        binding.recyclerView.adapter = bloodPressureAdapter
        val inflate =
            View.inflate(this, R.layout.empty_watch_view, null)
        bloodPressureAdapter.emptyView = inflate
    }

    override fun loadData() {
        // Health data type 5; the first load asks for the selected day, the listener reloads the selected day
        bloodPressureVM.loadData(
                address,
                5,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DATE]
        )
        // The callback reads the calendar field when it runs, so after arrow clicks it reloads the
        // day now shown, not the first one.
        dataListener = WatchHealthListener(
                WatchHealthObjectBox.getQuery(
                        address,
                        5
                )
        ) {
            bloodPressureVM.loadData(
                    address,
                    5,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DATE]
            )
        }
        // Paired with stopListening in onDestroy, which relies on this method having run so that
        // dataListener is set.
        dataListener.startListening()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivQuestion.id -> {
                BottomDialog.build().setStyle(MaterialStyle.style()).setTitle("说明")
                    .setMessage("*该检测仅供参考，不能作为医疗诊断凭证\n").show()
            }
            binding.llArrowLeft.id -> {
                // Starts from the shown text rather than calendar, giving midnight of that day;
                // for example, a shown first day of a month becomes the last day of the previous
                // month after the subtraction.
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                KCTUtils.synHealth(
                    5,
                    calendar
                )
                // MONTH is zero-based, hence the + 1: a calendar in March has MONTH 2 and loads
                // month 3.
                bloodPressureVM.loadData(
                    address,
                    5,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DATE]
                )
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                // The reference day is the launch date or today, with hour, minute and second
                // zeroed; stepping back below it shows the right arrow again.
                val calendarToday =
                    dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()
                calendarToday[Calendar.HOUR_OF_DAY] = 0
                calendarToday[Calendar.MINUTE] = 0
                calendarToday[Calendar.SECOND] = 0
                if (calendarToday.timeInMillis > calendar.timeInMillis)
                    binding.llArrowRight.visibility = View.VISIBLE
            }
            binding.llArrowRight.id -> {
                calendar = parseDateFormat(binding.tvDate.text.toString())
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                KCTUtils.synHealth(
                    5,
                    calendar
                )
                bloodPressureVM.loadData(
                    address,
                    5,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DATE]
                )
                binding.tvDate.text = simpleDateFormat.format(calendar.time)
                val calendarToday =
                    dateString?.let { parseDateFormat2(it) } ?: Calendar.getInstance()
                calendarToday[Calendar.HOUR_OF_DAY] = 0
                calendarToday[Calendar.MINUTE] = 0
                calendarToday[Calendar.SECOND] = 0
                calendarToday[Calendar.MILLISECOND] = 0
                // Hides the right arrow once the selected day is at or after the reference day, so
                // the user cannot step past it.
                if (calendarToday.timeInMillis <= calendar.timeInMillis) binding.llArrowRight.visibility =
                    View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills dateString from the intent extras through the generated injector class before the
        // content view is set.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        dataListener.stopListening()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /** Parses a yyyy-MM-dd date into a Calendar set to the start of that day. */
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        // Throws ParseException when the text does not match; a date-only pattern already yields
        // midnight in the default time zone.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(s)
        val instance = Calendar.getInstance()
        instance.time = date
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        return instance
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): Calendar {
        // Unlike parseDateFormat, keeps the hour, minute and second from the text.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s)
        val instance = Calendar.getInstance()
        instance.time = date
        return instance
    }
}
