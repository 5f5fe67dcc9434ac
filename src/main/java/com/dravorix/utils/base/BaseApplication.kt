/*
 * Registers the lifecycle callback that keeps the activity stack and front activity current.
 */
package com.dravorix.utils.base

import android.app.Application

import com.dravorix.utils.lifecycle.BaseActivityLifecycleCallBack

open class BaseApplication : Application() {

    final override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(BaseActivityLifecycleCallBack())
    }
}
