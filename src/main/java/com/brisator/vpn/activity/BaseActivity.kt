/*
 * Provides a shared base activity that registers with the default EventBus from onCreate to
 * onDestroy and turns MessageBean events into trial-ended or network-error dialogs on the main
 * thread. It also hides the soft keyboard when a down touch lands outside the focused EditText and
 * passes activity results on to every attached fragment. A suspend wrapper around
 * activityResultRegistry lets coroutines wait for a contract's output, and each call takes a new
 * key from a shared counter.
 */
package com.brisator.vpn.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.bean.MessageBean
import com.brisator.vpn.dialog.NetWorkErrorDialog
import com.brisator.vpn.dialog.TrialEndedDialog
import com.brisator.vpn.util.ActivityResultLifecycle
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicInteger

open class BaseActivity : AppCompatActivity() {
    private val trialDialog by lazy { TrialEndedDialog(this) }
    private val networkErrorDialog by lazy { NetWorkErrorDialog(this) }
    /**
     * getAndIncrement hands out 0, 1, 2 and so on, so no two result requests from this activity
     * instance get the same registry key.
     */
    private val requestKeys = AtomicInteger()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ev!! throws if the event is null. Only down events are checked, so the keyboard hides
        // once per gesture, before normal dispatch.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (isClickEditText(view, ev)) {
                    val inputManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other events go to the window first, and onTouchEvent runs only when no view consumed
        // the event.
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     判断点击的是否是 EditText
     如果是则不隐藏软键盘
     否则隐藏
     */
    protected fun isClickEditText(view: View?, event: MotionEvent): Boolean {
        // Returns true only for an EditText touched outside its window bounds. The bounds are
        // exclusive: with left 100 and width 200, right is 300, so x = 300 counts as outside.
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location) //获取EditText的右上左下位置坐标
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment gets every result, whatever the request code, so each fragment must
        // filter on requestCode itself.
        if (supportFragmentManager.fragments.size > 0) {
            //将结果转发给所有 Fragment
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    @SuppressLint("InvalidAnalyticsName", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy. EventBus rejects a registering class that has no
        // @Subscribe method, and onMessageEvent is that method here.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // The dialogs are lazy, so reading isShowing here creates any dialog that was never shown.
        if (trialDialog.isShowing) trialDialog.dismiss()
        if (networkErrorDialog.isShowing) networkErrorDialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageBean) {
        MyLog.d("BaseActivity", "msg = $msg")
        //0: 试用结束  2: 网络异常
        when(msg.type){
            MessageBean.showTrialDialog -> {
                Log.v("umeng", "添加事件:Trial_ends   map:null")
                MobclickAgent.onEvent(this, "Trial_ends")
                trialDialog.show()
            }
            MessageBean.networkErrorDialog -> {
                if (!networkErrorDialog.isShowing) networkErrorDialog.show()
            }
        }
    }

    suspend fun <I, O> startActivityForResult(
        contracts: ActivityResultContract<I, O>,
        input: I
    ): O =
        withContext(Dispatchers.Main) {
            val requestKey = requestKeys.getAndIncrement().toString()
            // The registry callback resumes the coroutine with the contract's output, so this
            // function returns only once the launched activity delivers its result. start() is
            // called before launch.
            ActivityResultLifecycle().use { lifecycle, start ->
                suspendCoroutine<O> { c ->
                    val launcher = activityResultRegistry.register(requestKey, lifecycle, contracts) {
                        c.resume(it)
                    }
                    start()
                    launcher.launch(input)
                }
            }
        }
}
