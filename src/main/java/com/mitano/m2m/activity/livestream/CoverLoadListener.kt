/*
 * Glide listener that keeps the activity's livestreamCover in step with the downloaded cover file:
 * it holds the decoded bitmap on success and null on failure.
 */
package com.mitano.m2m.activity.livestream

import android.graphics.BitmapFactory

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

class CoverLoadListener(private val activity: LivestreamRoomActivity) : RequestListener<File> {
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // decodeFile returns null for an image it cannot decode, so the cover can also end up null
        // on this path.
        activity.livestreamCover = BitmapFactory.decodeFile(resource.absolutePath)
        // Returning false lets Glide still deliver the result to its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        activity.livestreamCover = null
        return false
    }
}
