/*
 * Configures Glide for the app: images are cached on disk in the app's internal cache directory
 * under a folder named GlideImgCache, up to 100 MB, and requests decode as ARGB_8888 by default.
 */
package com.mitano.m2m.utils.glide

import android.content.Context

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an Int; it is widened to Long for
        // the cache factory.
        val cacheSize = 100 * 1024 * 1024  // 100MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "GlideImgCache", cacheSize.toLong()))
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
    }

    // 关闭Manifest解析
    override fun isManifestParsingEnabled(): Boolean {
        // Returning false stops Glide from scanning the manifest for legacy GlideModule entries,
        // so only this module's settings apply.
        return false
    }
}
