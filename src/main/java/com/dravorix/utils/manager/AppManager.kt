/*
 * Holds the shared activity stack and, on a lazily created singleton, the current front activity.
 */
package com.dravorix.utils.manager

import android.app.Activity

import java.util.Stack

/**
 * activity管理类
 */
class AppManager {
    var mFrontActivity: Activity? = null

    companion object {
        val instance by lazy {
            AppManager()
        }
        var activityStack = Stack<Activity>()
    }
}
