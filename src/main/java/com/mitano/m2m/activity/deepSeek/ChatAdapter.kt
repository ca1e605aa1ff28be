/*
 * Renders chat messages in a RecyclerView with two row layouts, chosen by each message's userType.
 * Type 0 uses item_chat: the message is rendered as Markdown, and a spinning loading icon appears
 * for "thinking" messages. Type 1 is handed to RightChatListener. One Markwon instance with
 * strikethrough, table and HTML plugins is built in init and shared by every bind. Each spinning
 * animator is stored in its ImageView's tag, so a recycled row can stop the old one before
 * rebinding. formatTimestamp turns epoch milliseconds into relative labels.
 */
package com.mitano.m2m.activity.deepSeek

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemChatBinding
import com.mitano.m2m.db.deepSeek.FromToMessage
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.html.HtmlPlugin

@SuppressLint("NotifyDataSetChanged","SetTextI18n")
class ChatAdapter(
    var list: List<FromToMessage>, context1: Context,
) : BaseMultiItemAdapter<FromToMessage>(list) {
    /**
     * Overwritten on every "thinking" bind; the per-row animator that later gets cancelled is the
     * one kept in the view's tag, not this field.
     */
    lateinit var rotateAnimation: ObjectAnimator
    val markwon: Markwon
    var currentPosition=-1
    init {
        // Built as a local and then assigned, because the val property must be initialised inside
        // init.
        val markwon: Markwon = Markwon.builder(context1)
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(TableTheme.create(context1)))
            .usePlugin(HtmlPlugin.create())
            .build()
this.markwon= markwon
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<FromToMessage, DataBindingHolder<ItemChatBinding>> {
                override fun onBind(
                    holder: DataBindingHolder<ItemChatBinding>,
                    position: Int,
                    item: FromToMessage?
                ) {
                    val binding = holder.binding
                    binding.item = item
                    (binding.ivLoading.tag as? ObjectAnimator)?.cancel()
                    binding.ivLoading.tag = null
                    // "thinking" shows only the spinner, "word" shows the text and tip row, and
                    // any other msgType or a null item hides all three.
                    if(item?.msgType=="thinking"){
                        binding.llLoading.visibility = View.VISIBLE
                        binding.word.visibility = View.GONE
                        binding.llTip.visibility = View.GONE
                        rotateAnimation = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
                        rotateAnimation.duration=1000
                        rotateAnimation.interpolator = LinearInterpolator()
                        rotateAnimation.repeatCount = ObjectAnimator.INFINITE
                        if(!rotateAnimation.isRunning){
                            rotateAnimation.start()
                        }
                        binding.ivLoading.tag = rotateAnimation

                    }else if(item?.msgType=="word"){
                        binding.word.visibility = View.VISIBLE
                        binding.llLoading.visibility = View.GONE
                        binding.llTip.visibility = View.VISIBLE
                    }else{
                        binding.llLoading.visibility = View.GONE
                        binding.word.visibility = View.GONE
                        binding.llTip.visibility = View.GONE
                    }
                    // Markdown is rendered even when the text view is hidden; a null item or
                    // message renders as empty text.
                    val markdownText = markwon.toMarkdown(item?.message?:"")
                    binding.word.text = markdownText
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): DataBindingHolder<ItemChatBinding> {
                    return DataBindingHolder(R.layout.item_chat, parent)
                }
            })
            .addItemType(1, RightChatListener())
            .onItemViewType { position, list -> list[position].userType }
    }
    private fun getWeekDay(dateTime: LocalDateTime): String {
        // 将 LocalDateTime 的 DayOfWeek 转换为中文数字
        return when (dateTime.dayOfWeek) {
            DayOfWeek.MONDAY -> "一"
            DayOfWeek.TUESDAY -> "二"
            DayOfWeek.WEDNESDAY -> "三"
            DayOfWeek.THURSDAY -> "四"
            DayOfWeek.FRIDAY -> "五"
            DayOfWeek.SATURDAY -> "六"
            DayOfWeek.SUNDAY -> "日"
        }
    }


    /**
     * Compares against local midnights counted back from today. Example, now Wednesday 10:00: a
     * message on Wednesday at 08:05 gives "08:05", Tuesday 23:30 gives "昨天 23:30", Monday 08:00
     * gives "星期一 08:00", Sunday 12:00 gives "星期日 12:00", and anything before Sunday 00:00 uses the
     * month-day pattern. A timestamp later than now also falls in the first branch.
     */
    fun formatTimestamp(timestamp: Long): String {
        // 将时间戳转换为 LocalDateTime 对象 (使用系统默认时区)
        val dateTime = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        // 当前时间
        val now = LocalDateTime.now()

        // 计算各个时间选项
        val todayStart = now.toLocalDate().atStartOfDay()
        val yesterdayStart = todayStart.minusDays(1)
        val twoDaysAgoStart = todayStart.minusDays(2)
        // The two-days and three-days bands produce the same weekday format; they are separate
        // branches only by their boundaries.
        val threeDaysAgoStart = todayStart.minusDays(3)

        return when {
            // 今天 (显示小时和分钟)
            dateTime >= todayStart -> {
                dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
            }

            // 昨天 (显示"昨天 小时:分钟")
            dateTime >= yesterdayStart -> {
                "昨天 ${dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))}"
            }

            // 前天 (显示"星期 小时:分钟")
            dateTime >= twoDaysAgoStart -> {
                "星期${getWeekDay(dateTime)} ${dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))}"
            }

            // 大前天 (显示"星期 小时:分钟")
            dateTime >= threeDaysAgoStart -> {
                "星期${getWeekDay(dateTime)} ${dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))}"
            }

            // 更早的日期 (显示"月日 小时:分钟")
            else -> {
                dateTime.format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm"))
            }
        }
    }

}
