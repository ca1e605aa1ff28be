/*
 * Shared helpers: JSON through one Gson instance, delayed runs on the main thread, resources read
 * from the application context, number formatting, logging under one tag and HTML parsing.
 */
package com.ex.videosdk.ext.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ex.videosdk.base.BCApplication
import com.google.gson.Gson

private const val TAG = "BCVideoSDK"

private val gson = Gson()

fun Any?.toJson(): String = gson.toJson(this)

/**
 * Without the JVM name, this and the Any?.toJson extension would both compile to toJson(Object)
 * and clash; jsonToBean and loadingDelay use the same rename.
 */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = gson.toJson(any)

fun <T> String.jsonToBean(clazz: Class<T>): T = gson.fromJson(this, clazz)

@JvmName("jsonToBeanOf")
fun <T> jsonToBean(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

/**
 * Created on first use and bound to the main looper, so actions posted from any thread run on the
 * main thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the action on the main thread after delayMillis. */
fun loadingDelay(delayMillis: Long = 500L, action: () -> Unit) {
    mainHandler.postDelayed({ action() }, delayMillis)
}

fun getResourcesColor(id: Int): Int = ContextCompat.getColor(BCApplication.instance, id)

fun getResourcesDra(id: Int): Drawable? = ContextCompat.getDrawable(BCApplication.instance, id)

/** 12345 -> "1.2w"; below ten thousand the number itself. */
fun formatToTenThousand(num: Number): String =
    if (num.toInt() < 10000) num.toInt().toString() else String.format("%.1fw", num.toDouble() / 10000.0)

/**
 * Width in pixels, not dp.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}

fun loge(msg: String) {
    Log.e(TAG, msg)
}

fun logd(msg: String) {
    Log.d(TAG, msg)
}

/**
 * FROM_HTML_MODE_LEGACY needs API 24 or later.
 */
fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/** Runs block on the main thread this many milliseconds later. */
@JvmName("loadingDelayAfter")
fun Long.loadingDelay(block: () -> Unit) = loadingDelay(this, block)
