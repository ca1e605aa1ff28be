/*
 * Holds a RecyclerView row, gives it a touch-feedback background when it has none, and forwards
 * row clicks to an AdapterView-style item listener with the row's position and id.
 */
package com.mitano.m2m.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener itemClickListener;
    /** Position reported on click when getAdapterPosition() is not available; -1 means none.
     */
    private int fallbackPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener itemListener) {
        super(itemView);

        this.itemClickListener = itemListener;

        // The holder itself handles clicks on the whole row; onClick does nothing when no listener
        // was given.
        itemView.setOnClickListener(this);

        if (itemView.getBackground() == null) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();

            // Padding is saved first because setting a background drawable can replace the view's
            // padding with the drawable's own; it is put back afterwards.
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();

            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
                itemView.setBackgroundResource(typedValue.resourceId);
            }

            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setFallbackPosition(int fallbackPosition){
        this.fallbackPosition = fallbackPosition;
    }

    @Override
    public void onClick(View view) {

        if (itemClickListener != null){
            // getAdapterPosition returns -1 while the row is being removed or the adapter has
            // pending updates. In that case the fallback position is used if one was set, and
            // otherwise the click is dropped. The parent argument passed on is always null.
            int position = getAdapterPosition();
            if (position >= 0) {
                itemClickListener.onItemClick(null, view, position, getItemId());
            } else if (fallbackPosition > -1) {
                itemClickListener.onItemClick(null, view, fallbackPosition, getItemId());
            }
        }
    }
}
