package com.ex.videosdk.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import androidx.core.content.ContextCompat
import app.activity.ActivityLifecycleTracker
import network.NetworkStateCallback

class Ktx : ContentProvider() {

    companion object {
        lateinit var application: Application
    }

    /**
     * A provider's onCreate runs before Application.onCreate, so application and the network and
     * activity hooks are ready early.
     */
    override fun onCreate(): Boolean {
        application = context!!.applicationContext as Application

        val connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager::class.java)
        val callback = NetworkStateCallback()
        // Uses a default request, so the callback follows whatever network the system offers; it
        // is skipped if the service is unavailable.
        connectivityManager?.requestNetwork(NetworkRequest.Builder().build(), callback)
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        return true
    }

    /**
     * The data methods are inert: queries and lookups return null, and delete and update report
     * zero rows.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        // Implement this to handle requests to query data.
        return null
    }

    override fun getType(uri: Uri): String? {
        // Implement this to handle requests to get the MIME type of the data
        // at the given URI.
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        // Implement this to handle requests to insert a new row.
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Implement this to handle requests to delete one or more rows.
        return 0
    }

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Implement this to handle requests to update one or more rows.
        return 0
    }
}
