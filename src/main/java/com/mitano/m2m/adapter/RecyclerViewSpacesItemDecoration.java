/*
 * Gives every list item the same fixed offsets, in pixels, on each side; the one-argument
 * constructor sets only the bottom gap and leaves the other three at 0.
 */
package com.mitano.m2m.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration{
	private int right=0,top=0,left=0,bottom;
	public RecyclerViewSpacesItemDecoration(int bottom){
		super();
		this.bottom=bottom;
	}
	public RecyclerViewSpacesItemDecoration(int right,int top,int left,int bottom){
		super();
		this.right=right;
		this.top=top;
		this.left=left;
		this.bottom=bottom;
	}
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// These assignments overwrite what super wrote, so every position, the first and last
		// included, gets the same gaps.
		outRect.top=top;
		outRect.left=left;
		outRect.right=right;
		outRect.bottom=bottom;
	}
}
