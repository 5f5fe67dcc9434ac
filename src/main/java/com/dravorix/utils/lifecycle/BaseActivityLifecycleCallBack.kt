/*
 * Keeps AppManager in step with activity lifecycles: created activities are pushed onto the shared
 * stack and removed when destroyed, and the resumed activity becomes the front one.
 */
package com.dravorix.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.dravorix.utils.manager.AppManager

class BaseActivityLifecycleCallBack : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.activityStack.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        AppManager.instance.run {
            // Cleared only if it is still the same activity, because the next activity resumes
            // before the previous one stops and must not be wiped.
            if (activity == mFrontActivity) mFrontActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.activityStack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        AppManager.instance.mFrontActivity = activity
    }
}
