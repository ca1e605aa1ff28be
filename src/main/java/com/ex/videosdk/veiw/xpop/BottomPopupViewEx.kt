/*
 * Builds a bottom popup whose body is either a view handed in or a layout inflated from a stored
 * id, and, when a listener has been set, wires that body as a payment sheet. addInnerContent picks
 * or inflates the body and adds it to bottomPopupContainer. It then reads the listener's fragment
 * to hook up the close button, two clickable agreement spans, a two-column goods grid and item
 * clicks. setListener therefore has to run before addInnerContent, and the layout must contain the
 * payment view ids.
 */
package com.ex.videosdk.veiw.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.ext.DrawableTextHelper
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.fragment.AdvMaskListener
import com.ex.videosdk.ui.fragment.HidePaymentOnClick
import com.ex.videosdk.ui.fragment.PayGoodsItemClickListener
import com.ex.videosdk.ui.fragment.ShowAgreementDialogAction
import com.ex.videosdk.ui.fragment.ShowPaymentAgreementAction
import com.ex.videosdk.veiw.xpop.core.BottomPopupView
import video.adapters.GridSpacingDecoration

@SuppressLint("ViewConstructor")
class BottomPopupViewEx : BottomPopupView {

    /**
     * Zero, as left by the view constructor, means the supplied contentView is used unchanged.
     */
    private var mImplLayoutId = 0
    private var listener: XPopCallback? = null
    var contentView: View? = null

    constructor(
        context: Context,
        contentView: View?
    ) : super(context) {
        this.contentView = contentView
    }


    constructor(context: Context, mImplLayoutId: Int) : this(context, null as View?) {
        this.mImplLayoutId = mImplLayoutId
    }


    override fun addInnerContent() {
        // Inflated without attaching so the addView below adds it, and it replaces any view passed
        // to a constructor.
        if (mImplLayoutId > 0) {
            contentView = LayoutInflater.from(context).inflate(
                getImplLayoutId(),
                bottomPopupContainer,
                false
            )
        }

        bottomPopupContainer.addView(contentView)

        contentView?.let { content ->
            listener?.let { current ->
                // Only the payment fragment's listener is expected here
                val popupListener = current as AdvMaskListener

                content.findViewById<View>(ResourceIds.id.tvPaymentIvClose).also {
                    it.clickNoRepeat(action = HidePaymentOnClick(popupListener.fragment))
                }

                content.findViewById<TextView>(ResourceIds.id.tvPaymentAgreementTip).also {
                    DrawableTextHelper.setClickableSpan(
                        view = it,
                        color = getResourcesColor(ResourceIds.color.color_FF5731),
                        linkStart = 6,
                        linkEnd = 14,
                        isIv = false,
                        underline = false,
                        action = ShowPaymentAgreementAction(popupListener.fragment)
                    )
                    // The second span starts after the first one ends at 14 and runs to the length
                    // of dialog_payment_agreement_tip, so it covers the rest of the tip when the
                    // view shows that string.
                    DrawableTextHelper.setClickableSpan(
                        view = it,
                        color = getResourcesColor(ResourceIds.color.color_FF5731),
                        linkStart = 15,
                        linkEnd = popupListener.fragment.resources.getString(ResourceIds.string.dialog_payment_agreement_tip).length,
                        isIv = false,
                        underline = false,
                        action = ShowAgreementDialogAction(popupListener.fragment)
                    )
                }

                // Two columns to match the GridLayoutManager span count below, with 15 dp
                // converted to pixels.
                val spacingDecoration = GridSpacingDecoration(2, 15.getDp2px())


                content.findViewById<RecyclerView>(ResourceIds.id.rvPaymentGoods).also {
                    // init is passed itemDecoration = false, and the spacing decoration is added
                    // separately right after.
                    it.init(
                        rvAdapter = popupListener.fragment.adapterPayGoods,
                        itemDecoration = false,
                        layoutManager = GridLayoutManager(
                            popupListener.fragment.requireContext(),
                            2,
                        )
                    )
                }

                (content.findViewById<View>(ResourceIds.id.rvPaymentGoods) as RecyclerView)
                    .addItemDecoration(spacingDecoration)
                // The click handler goes on the fragment's adapter rather than on the
                // RecyclerView, and it reaches the fragment through PayGoodsItemClickListener.
                popupListener.fragment.adapterPayGoods
                    .setOnItemClickListener(PayGoodsItemClickListener(popupListener.fragment))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return mImplLayoutId
    }

    /**
     * Only stores the listener. It takes effect when addInnerContent runs, which skips all payment
     * wiring while this is null.
     */
    fun setListener(listener: XPopCallback) {
        this.listener = listener
    }

}
