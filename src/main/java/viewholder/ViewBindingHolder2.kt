/*
 * A BaseViewHolder2 that also keeps the ViewBinding for its view.
 */
package viewholder

import android.view.View
import androidx.viewbinding.ViewBinding
import ui.holder.BaseViewHolder2

class ViewBindingHolder2(val binding: ViewBinding, view: View) :
    BaseViewHolder2(view)
