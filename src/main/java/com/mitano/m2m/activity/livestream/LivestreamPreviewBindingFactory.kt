package com.mitano.m2m.activity.livestream

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mitano.m2m.databinding.ItemLivestreamRoomPreviewBinding

/**
 * 预览列表BindingView的创建工厂
 */
val livestreamPreviewBindingFactory = { inflater: LayoutInflater, parent: ViewGroup -> ItemLivestreamRoomPreviewBinding.inflate(inflater, parent, false) }
