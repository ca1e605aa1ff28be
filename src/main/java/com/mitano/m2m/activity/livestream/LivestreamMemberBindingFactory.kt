package com.mitano.m2m.activity.livestream

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mitano.m2m.databinding.ItemLivestreamRoomMemberBinding

/**
 * 成员列表BindingView的创建工厂
 */
val livestreamMemberBindingFactory = { inflater: LayoutInflater, parent: ViewGroup -> ItemLivestreamRoomMemberBinding.inflate(inflater, parent, false) }
