/*
 * Checks runtime permissions for an activity. One variant also starts the system request dialog
 * when any permission is missing.
 */
package com.mitano.m2m.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 权限请求工具类
 */
object PermissionUtils {
    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult
     * receives it along with the user's answer.
     */
    const val REQUEST_PERMISSION_CODR = 10086

    /**
     * 判断权限，以及没有权限时，请求权限
     * @return false->未通过;true->通过
     */
    fun checkPermission(activity: Activity?, permissions: Array<String>): Boolean {
        //查看是否已经允许了此权限
        for (permission in permissions) {
            // The !! throws NullPointerException for a null activity and lets the later calls use
            // activity as non-null.
            val checkSelfPermission =
                ContextCompat.checkSelfPermission((activity)!!, permission)
            if (ContextCompat.checkSelfPermission(
                    (activity),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                /*
                 * 第二个参数是一个字符串数组，里面是一堆要申请的权限
                 * 第三个参数是请求码，只要是唯一值就可以了
                 */
                ActivityCompat.requestPermissions(
                    (activity),
                    permissions, REQUEST_PERMISSION_CODR
                )
                // The whole array is requested, not only the missing permissions, and false
                // returns at once. The user's answer arrives later in the activity's callback.
                return false
            }
        }
        // An empty array also returns true.
        return true
    }

    /**
     * 判断权限
     * @return false->未通过;true->通过
     */
    fun checkPermission(activity: Activity?, permissions: String): Boolean {
        // Only checks and never prompts; a null activity throws at the !!.
        if (ContextCompat.checkSelfPermission(
                (activity)!!,
                permissions
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return true
    }
    /**
     * 判断权限，不请求权限
     * @return false->未通过;true->通过
     */
    fun checkPermission2(activity: Activity?, permissions: Array<String>): Boolean {
        //查看是否已经允许了此权限
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    (activity)!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

}
