/*
 * Shows one goods item priced in money, coins or both. It asks GoldProductVM for the detail of
 * goods_id, and the goodsDetailData observer fills the prices, countdown, stock and buy-button
 * state from the response. The buy button either routes straight to an order page or, when the
 * item has spec info, opens a bottom dialog where the chosen spec values are matched to a
 * ValuetListBean kept in targetData. An optional intro video plays through an IjkMediaPlayer drawn
 * on a SurfaceView, with a Runnable that polls its position once a second to drive a SeekBar. The
 * coin balance in gold gates buying and is refreshed on restart.
 */
package com.mitano.m2m.activity.gold

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.gold.viewModel.GoldProductVM
import com.mitano.m2m.adapter.ProductAdapter
import com.mitano.m2m.databinding.ActivityGoldProductBinding
import com.mitano.m2m.databinding.DialogProductBinding
import com.mitano.m2m.net.data.GoldDetailsData
import com.mitano.m2m.net.data.SpecsListBean
import com.mitano.m2m.net.data.ValuetListBean
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.VolumeMonitor
import com.mitano.m2m.utils.WeChatUtils
import com.mitano.m2m.utils.ext.dp
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Route(path = "/app/goldProduct")
class GoldProductActivity : BaseActivityKt(), View.OnClickListener, VolumeMonitor.VolumeListener {

    lateinit var binding: ActivityGoldProductBinding
    /**
     * Bound only inside the spec dialog's onBind, so code elsewhere checks isInitialized before
     * touching it.
     */
    lateinit var specBinding: DialogProductBinding

    /**
     * Sent to getGoodsDetail and getProductPromotion; stays 0 if the route omits it.
     */
    @Autowired(name = "goods_id")
    @JvmField
    var goods_id: Int = 0

    /**
     * Copied into item.user_id once details arrive, so the parcel handed to the order page carries
     * it.
     */
    @Autowired(name = "inviter")
    @JvmField
    var inviter: Int = 0

    /**
     * When non-empty it replaces the buy button label, and if it contains the trade-in phrase the
     * paid-count line is left unfilled.
     */
    @Autowired(name = "text")
    @JvmField
    var text: String = ""

    /**
     * Replaces the default order route when non-empty.
     */
    @Autowired(name = "activityUrl")
    @JvmField
    var activityUrl: String = ""

    /**
     * Copied to item.gift_no and sent as the gift_no extra on every navigation to the order page.
     */
    @Autowired(name = "gift_no")
    @JvmField
    var giftNo: String? = null

    /**
     * Starts from the global coin data and is replaced by a gold extra only if the route carries
     * one, which no startAction here sends. The userGoldData observer also updates it, and it is
     * compared with item.unit_price to allow buying.
     */
    @Autowired(name = "gold")
    @JvmField
    var gold: Int = Global.userGoldData!!.gold//金币数量

    lateinit var viewModel: GoldProductVM
    lateinit var item: GoldDetailsData

    /**
     * The spec combination last matched by getSpecificationData. Until a match is found it is an
     * empty bean, and its price, img, original and isChecked feed the dialog and the pay button.
     */
    var targetData: ValuetListBean = ValuetListBean()
    /**
     * Created with the activity and released in onDestroy; setPlayerUrl prepares it without
     * auto-start.
     */
    private var player: IjkMediaPlayer = IjkMediaPlayer()
    /**
     * Main-looper handler on which processBarHandler ticks run.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    lateinit var surface: Surface

    private var volumeChangeObserver: VolumeMonitor? = null
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun addObserver() {
        // A null response, or any state other than 1, shows the message as an error tip for 2000
        // ms and finishes after the same delay, so nothing below runs for failed loads.
        viewModel.goodsDetailData.observe(this, {
            if (it == null || it.state != 1) {
                TipDialog.show(it?.msg, WaitDialog.TYPE.ERROR, 2000)
                Handler(Looper.getMainLooper()).postDelayed({
                    finish()
                }, 2000)
                return@observe
            }
            // A successful response without data leaves the screen unfilled.
            item = it.data ?: return@observe
            item.gift_no = giftNo
            if (it.state == 1) {
                if (text != "") {
                    binding.tvGoToProduct.text = text
                }
                item.user_id = inviter
                // A rebate of zero hides the earn button and its divider. Otherwise the label is
                // rebate percent of the money price: rebate 10 and unit_price_rmb 50 give 10 ×
                // 0.01 × 50 = 5.
                if (item.rebate == 0.0) {
                    binding.btnBrokerage.visibility = View.GONE
                    binding.vLine.visibility = View.GONE
                } else {
                    binding.btnBrokerage.visibility = View.VISIBLE
                    binding.vLine.visibility = View.VISIBLE
                    binding.btnBrokerage.text = "赚￥" + BaseUtils.isLongOrDouble(item.rebate * 0.01 * item.unit_price_rmb)
                }

                // Without a video URL the player is never prepared and its container is hidden.
                if (BaseUtils.notEmpty(item.video_introduction)) {
                    setPlayerUrl(item.video_introduction)
                } else {
                    binding.clPlay.visibility = View.GONE
                }

                // Glide's submit().get() blocks until the bitmap loads, so both loads run on a
                // plain thread and only the view updates go back to the UI thread. A failure in
                // either load is swallowed, and neither image is then set.
                Thread {
                    try {
                        val showImg: Bitmap =
                            Glide.with(this@GoldProductActivity).asBitmap().load(item.show_img).submit()
                                .get()
                        val details: Bitmap =
                            Glide.with(this@GoldProductActivity).asBitmap().load(item.details).submit()
                                .get()
                        runOnUiThread {
                            val showImgParams = binding.ivShowImg.layoutParams
                            val detailsParams = binding.ivDetails.layoutParams
                            // Each image is scaled to screen width with its aspect ratio kept, in
                            // integer math: a 1080 px screen and a 750×1500 bitmap give a height
                            // of 1080 × 1500 / 750 = 2160.
                            val width = BaseUtils.getScreenWidth(this@GoldProductActivity)
                            showImgParams.width = width
                            showImgParams.height = width * showImg.height / showImg.width
                            binding.ivShowImg.layoutParams = showImgParams
                            binding.ivShowImg.setImageBitmap(showImg)
                            detailsParams.width = width
                            detailsParams.height = width * details.height / details.width
                            binding.ivDetails.layoutParams = detailsParams
                            binding.ivDetails.setImageBitmap(details)
                        }
                    } catch (e: Exception) {
                    }
                }.start()

                //开抢时间、倒计时与每日限兑
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // nowTime uses the same pattern that getTimeCompareSize and getTimeCompare parse,
                // so comparisons are at second precision.
                val date = Date(System.currentTimeMillis())
                val nowTime = sdf.format(date)
                // Countdown and daily limit apply only to rule 2; any other rule hides all three
                // rows.
                if (item.rule == 2) {
                    if (item.start_at != null) {
                        // getTimeCompareSize returns 3 when start_at is later than now, meaning
                        // sales have not opened yet. The month and day are cut from fixed
                        // positions of "yyyy-MM-dd HH:mm:ss". Values of 10 or more keep both digits,
                        // otherwise only the second digit is used, and time is HH:mm.
                        if (getTimeCompareSize(nowTime, item.start_at.toString()) == 3) {
                            val m = item.start_at.substring(5, 7)
                            val mm = if (m.toInt() >= 10) {
                                item.start_at.substring(5, 7)
                            } else {
                                item.start_at.substring(6, 7)
                            }
                            val d = item.start_at.substring(8, 10)
                            val dd = if (d.toInt() >= 10) {
                                item.start_at.substring(8, 10)
                            } else {
                                item.start_at.substring(9, 10)
                            }
                            val time = item.start_at.substring(11, 16)
                            binding.downText.text = "$mm" + "月" + "$dd" + "日${time}开抢"
                            binding.cvCountdown.visibility = View.GONE
                            binding.llCountdown.visibility = View.VISIBLE
                        } else if (getTimeCompareSize(nowTime, item.start_at.toString()) == 1) {
                            if (getTimeCompareSize(nowTime, item.end_at) == 3) {
                                binding.downText.text = "还剩"
                                binding.cvCountdown.visibility = View.VISIBLE
                                binding.cvCountdown.start(getTimeCompare(nowTime, item.end_at))
                                binding.llCountdown.visibility = View.VISIBLE
                            } else {
                                binding.cvCountdown.visibility = View.GONE
                                binding.llCountdown.visibility = View.GONE
                            }
                        } else {
                            binding.cvCountdown.visibility = View.GONE
                            binding.llCountdown.visibility = View.GONE
                        }
                    } else {
                        binding.cvCountdown.visibility = View.GONE
                        binding.llCountdown.visibility = View.GONE
                    }
                    // A null day_count hides the daily limit row.
                    if (item.day_count != null) {
                        binding.upText.text = "每日限兑" + item.day_count + "次"
                        binding.llUpText.visibility = View.VISIBLE
                    } else {
                        binding.llUpText.visibility = View.GONE
                    }
                } else {
                    binding.cvCountdown.visibility = View.GONE
                    binding.llCountdown.visibility = View.GONE
                    binding.llUpText.visibility = View.GONE
                }

                // text1 joins a ￥ money part, a plus sign and a coin part, each only when its
                // amount is above zero. If the formatted money is "12.5" and unit_price is 100 it
                // reads "￥12.5+100金币"; both amounts at zero give an empty string.
                val unitPriceRmb = BaseUtils.isLongOrDouble(item.unit_price_rmb.toDouble())
                val text1: String = (if (item.unit_price_rmb > 0) {
                    ("￥" + unitPriceRmb)
                } else "") + (if (item.unit_price > 0 && item.unit_price_rmb > 0) {
                    ("+")
                } else "") + (if (item.unit_price > 0) {
                    "" + item.unit_price + "金币"
                } else ""
                        )
                // The span enlarges and colours the leading number. After ￥ it ends at the decimal
                // point when the amount is at least 1, else at the plus sign or the end. For
                // "￥12.5+100金币" that is indices 1 to 3, "12"; for "￥0.5" it is 1 to 4; with no
                // money part, "100金币" gives 0 to 3. An end of 0 means no span.
                val start1 = if (text1.contains("￥")) text1.indexOf("￥") + 1 else 0
                val end1 = if (text1.contains("￥")) {
                    if (text1.contains(".") && unitPriceRmb.toFloat() >= 1) text1.indexOf(".") else if (text1.contains("+")) text1.indexOf(
                        "+"
                    ) else text1.length
                } else {
                    if (text1.contains("金")) text1.indexOf("金") else 0
                }

                val ssb1 = SpannableStringBuilder()
                ssb1.append(text1)
                if (end1 != 0) {
                    // The span's click does nothing; it only restyles its range in updateDrawState
                    // with a 20 dp size, the accent colour and no underline.
                    ssb1.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.textSize = BaseUtils.Dp2px(20f).toFloat()
                            ds.color = Color.parseColor("#E5432E")
                            ds.isUnderlineText = false
                        }
                    }, start1, end1, 0)
                }
                binding.unitPrice.text = ssb1

                // The member price moves member_discount from money into coins. With unit_price
                // 100, unit_price_rmb 20, member_discount 50 and discount_ratio 0.1, that gives
                // 150 coins and 20 − 5 = 15 in money.
                val memberGold = item.member_discount + item.unit_price
                val preferentialPrice = item.unit_price_rmb - item.member_discount * item.discount_ratio
                val memberPriceRmb = BaseUtils.isLongOrDouble(preferentialPrice.toDouble())

                // Built like text1, but the money part is dropped when the formatted member price
                // is exactly "0", and the coin part when memberGold is 0.
                val text2: String = (if (memberPriceRmb !=  "0") {
                    ("￥" + memberPriceRmb)
                } else "") + (if (memberGold != 0 && memberPriceRmb !=  "0") {
                    ("+")
                } else "") + (if (memberGold != 0) {
                    "${memberGold}金币"
                } else ""
                        )
                val start2 = if (text2.contains("￥")) text2.indexOf("￥") + 1 else 0
                val end2 = if (text2.contains("￥")) {
                    if (text2.contains(".") && memberPriceRmb.toFloat() >= 1) text2.indexOf(".") else if (text2.contains("+")) text2.indexOf(
                        "+"
                    ) else text2.length
                } else {
                    if (text2.contains("金")) text2.indexOf("金") else 0
                }
                val ssb2 = SpannableStringBuilder()
                ssb2.append(text2)
                if (end2 != 0) {
                    ssb2.setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.textSize = BaseUtils.Dp2px(20f).toFloat()
                            ds.color = Color.parseColor("#E5432E")
                            ds.isUnderlineText = false
                        }
                    }, start2, end2, 0)
                }
                binding.price.text = ssb2

                // The struck-through reference price shows price_rmb with the platform name when
                // goods_platform is set. Otherwise it shows unit_price_rmb when a member discount
                // applies, else price_rmb, labelled as the original price.
                binding.unitPriceRmb.text = if (BaseUtils.notEmpty(item.goods_platform)) {
                    "￥" + item.price_rmb + " " + item.goods_platform
                } else {
                    "￥" + (if (item.member_discount > 0 && item.unit_price_rmb > 0) BaseUtils.isLongOrDouble(item.unit_price_rmb.toDouble()) else BaseUtils.isLongOrDouble(item.price_rmb)) + " 原价"
                }
                binding.unitPriceRmb.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // The member price row replaces the plain price row only when there is both a
                // member discount and a money price.
                if (item.member_discount > 0 && item.unit_price_rmb > 0) {
                    binding.llPrice.visibility = View.VISIBLE
                    binding.llUnitPrice.visibility = View.GONE
                } else {
                    binding.llPrice.visibility = View.GONE
                    binding.llUnitPrice.visibility = View.VISIBLE
                }
                if (!text.contains("以旧换新")) {
                    // The paid count is the sold stock: stock 100 with left_stock 37 shows 63.
                    binding.typePrice.text = "${item.stock - item.left_stock}人付款"
                }
                binding.goodsName.text = item.goods_name
                binding.goodsSpecs.text = item.specs
                // Button styling mirrors the checks in onClick. Enough coins gives the buy
                // background, greyed while sales have not opened. Too few coins, sold out
                // (left_stock 0, which also relabels it) or status 2 turn it grey. Only the look
                // changes; onClick runs its own tests.
                if (gold >= item.unit_price) {
                    binding.tvGoToProduct.setBackgroundResource(R.drawable.ic_buy_gold)
                    if (item.start_at != null) {
                        if (getTimeCompareSize(nowTime, item.start_at.toString()) == 3) {
                            binding.tvGoToProduct.setBackgroundColor(Color.parseColor("#E0E0E0"))
                        }
                    }
                } else {
                    binding.tvGoToProduct.setBackgroundColor(Color.parseColor("#E0E0E0"))
                }
                if (item.left_stock == 0) {
                    binding.tvGoToProduct.text = "已售罄"
                    binding.tvGoToProduct.setBackgroundColor(Color.parseColor("#E0E0E0"))
                }
                if (item.status == 2) {
                    binding.tvGoToProduct.setBackgroundColor(Color.parseColor("#E0E0E0"))
                }
            } else {
                ToastUtils.showLongToast(it.msg)
            }
        })

        // This runs each time the dialog toggles the flag. specBinding exists only after the spec
        // dialog has been bound, and item only after a successful detail response.
        viewModel.isChangeSpecification.observe(this, {
            if (::specBinding.isInitialized) {
                if (::item.isInitialized) {
                    // Recomputes targetData from the current selections before the dialog reads
                    // it. The item's left_stock is shown here and replaced with 0 below when the
                    // match is not checked.
                    getSpecificationData(item.spec_info.specsList, item.spec_info.valuetList)
                    specBinding.tvStock.text = "库存：" + item.left_stock
                }
                // RoundedCorners receives 15 dp converted to pixels.
                Glide.with(this).load(targetData.img).transform(RoundedCorners(15.dp())).into(specBinding.ivBg)
                specBinding.tvPrice.text = "￥" + targetData.price
                specBinding.tvOriginalPrice.text = "￥" + targetData.original
                specBinding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // An unchecked match greys the pay button and shows zero stock; the pay handler
                // also declines to navigate for it.
                if (!targetData.isChecked) {
                    specBinding.btnPay.setBackgroundColor(Color.parseColor("#E0E0E0"))
                    specBinding.tvStock.text = "库存：0"
                } else {
                    specBinding.btnPay.setBackgroundColor(Color.parseColor("#FF8D0A"))
                }
            }
        })
    }

    override fun initViews() {
        // The surface is captured here, and setPlayerUrl passes it to the player. cl_play starts
        // visible (the prepared listener hides it), so surfaceCreated runs on the first layout,
        // before a detail response that carries a video.
        binding.vPreview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surface = holder.surface
                player.setSurface(surface)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int,
            ) { }

            override fun surfaceDestroyed(holder: SurfaceHolder) { }

        })

        // The view model must exist before the detail request below, which is made here with
        // goods_id from the route.
        viewModel = ViewModelProvider(this)[GoldProductVM::class.java]
        binding.tbView.setItemOnClickCallBack {
            finish()
        }

        binding.tvGoToProduct.setOnClickListener(this)
        binding.playVideo.setOnClickListener(this)
        binding.btnBrokerage.setOnClickListener(this)
        viewModel.getGoodsDetail(goods_id)
        // Tapping the playing video pauses it, returns to the cover image and stops the progress
        // ticks; onStop runs the same steps.
        binding.clPlay.setOnClickListener {
            if (player.isPlaying) {
                binding.clPlay.visibility = View.GONE
                binding.progressbar.visibility = View.GONE
                binding.ivShowImg.visibility = View.VISIBLE
                binding.playVideo.visibility = View.VISIBLE
                handler.removeCallbacks(processBarHandler)
                player.pause()
            }
        }
        // Volume changes reach onVolumeChanged until onDestroy unregisters the receiver.
        volumeChangeObserver = VolumeMonitor(this)
        volumeChangeObserver?.setVolumeChangeListener(this)
        volumeChangeObserver?.registerReceiver()

        // currentPosition is captured by the runnable and persists across ticks. Each tick
        // compares the player position in milliseconds with the one a second earlier; no movement
        // shows the loading spinner.
        var currentPosition: Long = 0
        processBarHandler = Runnable {
            // Progress is in whole seconds, matching the max set from duration / 1000 in the
            // prepared listener: 65,400 ms gives 65.
            val p: Int = (player.currentPosition / 1000).toInt()
            binding.progressbar.progress = p
            if (player.currentPosition == currentPosition) {
                binding.loading.visibility = View.VISIBLE
            } else {
                binding.loading.visibility = View.GONE
            }
            currentPosition = player.currentPosition
            if (::processBarHandler.isInitialized) {
                // The runnable re-posts itself every 1000 ms until removeCallbacks stops it on
                // pause, completion, stop or the start of a drag.
                handler.postDelayed(processBarHandler, 1000L)
            }
        }
        // Holds the last user-dragged position in seconds. onStopTrackingTouch seeks to it × 1000
        // ms and restarts the ticks only once the seek completes, so polling resumes from the new
        // position.
        var seekToProcess = 0
        binding.progressbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekToProcess = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                handler.removeCallbacks(processBarHandler)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (null != player) {
                    player.seekTo(seekToProcess.toLong() * 1000)
                    player.setOnSeekCompleteListener {
                        handler.post(processBarHandler)
                    }
                }
            }
        })
    }

    override fun loadData() {
        // Keeps gold in step with the view model's coin data; a null value leaves the current
        // balance.
        viewModel.userGoldData.observe(this, {
            if (it != null) {
                gold = it.gold
            }
        })
    }

    @SuppressLint("SimpleDateFormat")
    override fun onClick(v: View) {
        when (v.id) {
            // Swaps the cover image for the video view and begins the one-second polling before
            // starting playback.
            R.id.play_video -> {
                binding.ivShowImg.visibility = View.GONE
                binding.playVideo.visibility = View.GONE
                binding.clPlay.visibility = View.VISIBLE
                binding.progressbar.visibility = View.VISIBLE
                handler.post(processBarHandler)
                player.start()
            }
            R.id.tv_go_to_product -> {
                // Ignored until a detail response has set item.
                if (!::item.isInitialized) return
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                val nowTime = sdf.format(date)
                // Checks run in order: not yet open, then coins and status. Status 2 shows a toast
                // only when stock remains, since a sold-out item is already labelled so. Any
                // status other than 1 or 2, with enough coins, returns without a message.
                if (BaseUtils.notEmpty(item.start_at)) {
                    if (getTimeCompareSize(nowTime, item.start_at) == 3) {
                        ToastUtils.showLongToast("未到开抢时间")
                        return
                    }
                }

                if (gold < item.unit_price || item.status != 1) {
                    if (item.status == 2) {
                        if (item.left_stock != 0) {
                            ToastUtils.showLongToast("商品已下架")
                        }
                    } else if (gold < item.unit_price) {
                        ToastUtils.showLongToast("金币不足")
                    }
                    return
                }
                var url: String = "/app/goldOrder"
                if (activityUrl != "") {
                    url = activityUrl
                }
                // Items with no spec info, or with a null spec name, go straight to the order page
                // with the detail parcel; the others get the spec dialog.
                if (item.spec_info == null || item.spec_info.name == null) {
                    ARouter.getInstance().build(url).withParcelable("goldDetailsData", item)
                        .withInt("gold", gold)
                        .withInt("day_count", item.day_count ?: 0)
                        .withString("gift_no", giftNo)
                        .navigation()
                } else {
                    BottomDialog.build()
                        .setStyle(MaterialStyle.style())
                        .setCustomView(object : OnBindView<BottomDialog?>(R.layout.dialog_product) {
                            @SuppressLint("SetTextI18n")
                            override fun onBind(bottomDialog: BottomDialog?, v: View) {
                                // Once specBinding is assigned here, the isChangeSpecification
                                // observer starts updating the dialog.
                                specBinding = DialogProductBinding.bind(v)
                                val linearLayoutManager = LinearLayoutManager(this@GoldProductActivity)
                                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                                specBinding.rvSpecification.layoutManager = linearLayoutManager
                                specBinding.rvSpecification.adapter =
                                    item.spec_info.specsList?.let {
                                        ProductAdapter(
                                            it,
                                            this@GoldProductActivity,
                                            viewModel
                                        )
                                    }

                                // Flipping the flag makes the observer run once for the newly
                                // bound dialog, so it shows the default or saved selection. The !!
                                // requires the flag to hold a value already.
                                viewModel.isChangeSpecification.value =
                                    !viewModel.isChangeSpecification.value!!

                                specBinding.btnPay.setOnClickListener {
                                    // item is changed before the isChecked test, so the spec's
                                    // money price, zero coins and spec image stay on item even
                                    // when navigation does not happen. A null spec price becomes
                                    // 0.
                                    item.unit_price_rmb = targetData.price?.toFloat() ?: 0.0f
                                    item.unit_price = 0
                                    item.show_img = targetData.img
                                    if (targetData.isChecked) {
                                        // spcInfo carries the chosen spec value names as a JSON
                                        // array string.
                                        ARouter.getInstance().build(url)
                                            .withParcelable("goldDetailsData", item)
                                            .withInt("gold", gold)
                                            .withInt("day_count", item.day_count ?: 0)
                                            .withString("spcInfo", JSON.toJSONString(targetData.valueArr))
                                            .withString("gift_no", giftNo)
                                            .navigation()
                                    }
                                }
                            }
                        }).show()
                }
            }
            R.id.btnBrokerage -> {
                // Needs a logged-in user id; the promotion text is shared to a WeChat friend only
                // when it is non-empty.
                Global.userdata?.id?.let {
                    viewModel.getProductPromotion(it, goods_id) { shareText: String ->
                        if (BaseUtils.notEmpty(shareText)) {
                            WeChatUtils.shareFriendString(shareText)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops volume callbacks and frees the native player.
        volumeChangeObserver?.unregisterReceiver()
        if (player != null) {
            player.release()
        }
    }

    private lateinit var processBarHandler: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoldProductBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Fills the @Autowired fields from the route extras; fields the route lacks keep their
        // initial values.
        ARouter.getInstance().inject(this)
    }

    /**
     * Returns endTime − startTime in milliseconds for two "yyyy-MM-dd HH:mm:ss" strings, or 0 when
     * either fails to parse. With now as the start and end_at as the end, it is the time left.
     */
    private fun getTimeCompare(startTime: String, endTime: String): Long {
        var differenceTime: Long = 0
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)
            differenceTime = endDate.time - startDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return differenceTime
    }

    // 返回 1：endTime 早于 startTime，2：两者相等，3：endTime 晚于 startTime，0：解析失败
    private fun getTimeCompareSize(startTime: String, endTime: String): Int {
        // Callers pass now first, so 3 means the second time is still ahead.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)
            if (endDate.time < startDate.time) {
                return 1
            } else if (endDate.time == startDate.time) {
                return 2
            } else if (endDate.time > startDate.time) {
                return 3
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Re-requests coin info with the global user's fields, sending null ones as empty strings or
     * 0.
     */
    override fun onRestart() {
        super.onRestart()
        Global.userdata?.let {
            viewModel.getUserGoldInfo(
                it.id ?: "",
                it.age,
                it.avatar ?: "",
                it.gender?.toInt() ?: 0,
                it.nickname ?: "",
                it.mobile ?: "",
                it.created ?: "",
            )
        }
    }

    /**
     * Builds the list of selected value names, one per spec, and picks the ValuetListBean whose
     * valueArr equals it in order. On first use selectPositionArr is empty and is filled with 0
     * per spec, so the first value of each spec is chosen; later the stored indices are used.
     * Specs color [red, blue] and size [S, M] with positions [1, 0] give [blue, S]. With no match
     * targetData keeps its old value; with several matches the last one wins.
     */
    private fun getSpecificationData(
        specsListBeans: List<SpecsListBean>?,
        valueTListBeans: List<ValuetListBean>?,
    ) {
        // Past this point both lists are taken as non-null.
        if (specsListBeans == null && valueTListBeans == null) {
            return
        }
        val target: MutableList<String> = mutableListOf()
        if (viewModel.selectPositionArr.isEmpty()) {
            specsListBeans!!.forEach {
                target.add(it.value?.get(0)?.name!!)
                viewModel.selectPositionArr.add(0)
            }
        } else {
            for (i in specsListBeans?.indices!!) {
                target.add(specsListBeans[i].value?.get(viewModel.selectPositionArr[i])?.name!!)
            }
        }
        valueTListBeans!!.forEach {
            if (it.valueArr == target) {
                targetData = it
            }
        }
    }

    companion object {
        fun startAction(goods_id: Int) {
            ARouter.getInstance()
                .build("/app/goldProduct")
                .withInt("goods_id", goods_id)
                .navigation()
        }

        fun startAction(goods_id: Int, gift_no: String?) {
            ARouter.getInstance()
                .build("/app/goldProduct")
                .withInt("goods_id", goods_id)
                .withString("gift_no", gift_no)
                .navigation()
        }

        fun startAction(goods_id: Int, inviter: Int) {
            ARouter.getInstance()
                .build("/app/goldProduct")
                .withInt("goods_id", goods_id)
                .withInt("inviter", inviter)
                .navigation()
        }

        fun startAction(goods_id: Int, text: String, activityUrl: String) {
            ARouter.getInstance()
                .build("/app/goldProduct")
                .withInt("goods_id", goods_id)
                .withString("text", text)
                .withString("activityUrl", activityUrl)
                .navigation()
        }
    }

    /**
     * Leaving the screen pauses a playing video and restores the cover, as a tap on the video
     * does.
     */
    override fun onStop() {
        super.onStop()
        if (player.isPlaying) {
            binding.clPlay.visibility = View.GONE
            binding.progressbar.visibility = View.GONE
            binding.ivShowImg.visibility = View.VISIBLE
            binding.playVideo.visibility = View.VISIBLE
            handler.removeCallbacks(processBarHandler)
            player.pause()
        }
    }

    /**
     * Applies the same gain to both channels.
     */
    override fun onVolumeChanged(volume: Int) {
        val gain = VolumeMonitor.gain(this, volume)
        player.setVolume(gain, gain)
    }

    /**
     * Setting start-on-prepared to 0 stops the player from starting by itself after preparation;
     * playback begins only from the play_video tap.
     */
    private fun setPlayerUrl(url: String) {
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
        // Once prepared, the player container is sized to the video's pixel size and the bar's max
        // is set in seconds. The play button is revealed and the container hidden until play.
        player.setOnPreparedListener {
            binding.playVideo.visibility = View.VISIBLE
            binding.progressbar.max = (player.duration / 1000).toInt()
            val layoutParams = binding.clPlay.layoutParams
            layoutParams.width = player.videoWidth
            layoutParams.height = player.videoHeight
            binding.clPlay.layoutParams = layoutParams
            binding.clPlay.visibility = View.GONE
        }
        // On completion the cover image and play button return and polling stops.
        player.setOnCompletionListener {
            binding.clPlay.visibility = View.GONE
            binding.progressbar.visibility = View.GONE
            binding.ivShowImg.visibility = View.VISIBLE
            binding.playVideo.visibility = View.VISIBLE
            handler.removeCallbacks(processBarHandler)
        }
        // Returning true marks every error as handled, and nothing is shown to the user.
        player.setOnErrorListener { mp, what, extra ->
            return@setOnErrorListener true
        }
        // Uses the surface captured in surfaceCreated. Preparation is asynchronous, so the
        // prepared listener runs later.
        player.setSurface(surface)
        player.dataSource = url
        player.prepareAsync()
    }
}
