/*
 * An open RecyclerView holder that only wraps the row view.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view)
