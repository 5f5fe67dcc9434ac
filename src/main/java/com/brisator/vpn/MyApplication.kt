package com.brisator.vpn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dravorix.utils.utils.MD5Utils
import com.dravorix.utils.utils.MyLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.FastJsonConverterFactory
import com.ellerix.kidsguard.net.StringConverterFactory
import com.ellerix.kidsguard.net.client.RetrofitClient
import com.ellerix.kidsguard.net.config.ResponseInterceptor
import com.ellerix.kidsguard.net.interceptor.LogInterceptor
import com.ellerix.kidsguard.net.interceptor.RequestInterceptor
import com.ellerix.kidsguard.net.util.sMoshi
import com.ellerix.vpncore.common.Global
import com.ellerix.vpncore.common.compat.getCurrentProcessName
import com.ellerix.vpncore.common.constants.Intents
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.config.ServiceApplication
import com.ellerix.vpncore.service.clash.module.UserModule
import com.ellerix.vpncore.service.util.sendBroadcastSelf
import com.ellerix.vpncore.util.UserManager
import com.brisator.vpn.activity.LoginActivity
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.remote.Remote
import com.brisator.vpn.util.TrackUtil
import com.umeng.commonsdk.UMConfigure
import retrofit2.converter.moshi.MoshiConverterFactory
import java.security.MessageDigest
import java.util.Date
import kotlinx.coroutines.cancel

class MyApplication : ServiceApplication(), LifecycleObserver {
    var currentActivity: Activity? = null
    /**
     * Assigned only in the ad-initialisation branch. The observer and callbacks that read it are
     * registered in that same branch.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so the globals already exist for anything that runs
        // before onCreate, such as content providers.
        Global.application_ = this
        SpUtils.mContext = this
    }

    /**
     * User state is cleared and the logout message sent before the login screen opens.
     */
    override fun dealLogout() {
        MyLog.d("MyApplication", "被挤出")
        UserManager.dealLogout()
        UserModule.sendLogOutMessage()
        val intent = Intent(this, LoginActivity::class.java)
        // Required because this starts an activity from the Application context; without a new
        // task, startActivity throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("isSignInKey", true)
        startActivity(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the companion context before this line throws, because it is lateinit.
        context = this@MyApplication
        TrackUtil.initTrack(
            this@MyApplication,
            "https://account-api.service.example/"
        )
        val currentProcessName = getCurrentProcessName(this)
        MyLog.currentLevel = Log.VERBOSE
        MyLog.d("Process $currentProcessName started")
        // Only the main process starts Remote. Any other process of this app instead broadcasts
        // ACTION_SERVICE_RECREATED to announce that it was recreated.
        if (currentProcessName == packageName) {
            Remote.launch()
        } else {
            sendBroadcastSelf(
                Intent(Intents.ACTION_SERVICE_RECREATED)
            )
        }

        val list = listOf("")
        getSharedPreferences("cleverguard_net_config_data", Context.MODE_PRIVATE).edit()
        val defaultHeaders = Api.defaultHeaders
        defaultHeaders["User-Agent"] = "android"

        val moshiBuilder = RetrofitClient.Builder()
        moshiBuilder.baseUrl = "https://account-api.service.example"
        moshiBuilder.addInterceptor(RequestInterceptor(list, defaultHeaders))
        moshiBuilder.addInterceptor(ResponseInterceptor(this))
        moshiBuilder.addInterceptor(LogInterceptor())
        // asLenient lets Moshi accept JSON that strict parsing would reject.
        moshiBuilder.converter = MoshiConverterFactory.create(sMoshi).asLenient()
        Api.retrofitClient = RetrofitClient(moshiBuilder)

        val fastJsonBuilder = RetrofitClient.Builder()
        fastJsonBuilder.baseUrl = "https://account-api.service.example"
        fastJsonBuilder.addInterceptor(RequestInterceptor(list, defaultHeaders))
        fastJsonBuilder.addInterceptor(ResponseInterceptor(this))
        fastJsonBuilder.addInterceptor(LogInterceptor())
        fastJsonBuilder.converter = FastJsonConverterFactory.create()
        fastJsonBuilder.build()

        val stringBuilder = RetrofitClient.Builder()
        stringBuilder.baseUrl = "https://account-api.service.example"
        stringBuilder.addInterceptor(RequestInterceptor(list, defaultHeaders))
        stringBuilder.addInterceptor(ResponseInterceptor(this))
        stringBuilder.addInterceptor(LogInterceptor())
        stringBuilder.converter = StringConverterFactory()
        Api.retrofitClient_string = RetrofitClient(stringBuilder)

        val agree = SpUtils.getParam("IS_AGREE_PRIVACY", false) as Boolean
        Log.d("MyApplication", "isAgree = $agree")

        //友盟
        UMConfigure.preInit(
            this,
            getString(R.string.UMAppKey),
            "google play"
        )
        //在同意隐私政策之前不能打印日志，不能采集友盟的任何信息
        UMConfigure.setLogEnabled(false)
        // Full initialisation and logging happen only after privacy consent; before that only
        // preInit runs.
        if (agree) {
            UMConfigure.init(
                this,
                getString(R.string.UMAppKey),
                "google play",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            UMConfigure.setLogEnabled(true)
        }

        var versionTag = SpUtils.getParam("VERSION_TAG", 0)
        if (versionTag != 1) {
            MyLog.d("MyApplication", "time = " + System.currentTimeMillis());
            MyLog.d("MyApplication", "当前是普通版本");
            SpUtils.setParam("VERSION_TAG", 1)
            versionTag = 1
        }

        // Initialize the Google Mobile Ads SDK.
        if (versionTag == 2) {
            MyLog.d("MyApplication", "初始化 广告api");
            MobileAds.initialize(this)
            appOpenAdManager = AppOpenAdManager()
            this.registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        //如果uuid为空，生成一个随机的替换掉它
        Constant.UUID = SpUtils.getParam(Constant.UUID_KEY, "") as String
        // Runs only when no UUID is stored, then persists it, so an install keeps the same id
        // across launches. The result is "BrisaTor_User_" plus 32 hex characters from the
        // 16-byte MD5 digest, 46 characters in all.
        if (Constant.UUID.isEmpty()) {
            val digest = MessageDigest.getInstance("md5")
            val bytes = Math.random().toString().toByteArray()
            digest.update(bytes, 0, bytes.size)
            val hash = digest.digest()
            val hex = StringBuffer(hash.size * 2)
            for (b in hash) {
                // Masking is needed because Byte.toInt() sign-extends. Byte 0xA7 becomes -89, yet
                // (-89 and 0xf0) shr 4 = 10 and (-89 and 0xf) = 7, giving indices 10 then 7.
                hex.append(MD5Utils.hexDigits[(b.toInt() and 0xf0) shr 4])
                hex.append(MD5Utils.hexDigits[b.toInt() and 0xf])
            }
            Constant.UUID = "BrisaTor_User_" + hex.toString()
            SpUtils.setParam(Constant.UUID_KEY, Constant.UUID)
        }
        MyLog.d("MyApplication", "UUID is " + Constant.UUID)

        // fetchAndActivate is asynchronous. Constants.loadOtherNode keeps its previous value until
        // a fetch succeeds, and a failed fetch leaves it unchanged. The catch only covers errors
        // thrown synchronously here.
        try {
            remoteConfig = Firebase.remoteConfig
            remoteConfig?.fetchAndActivate()?.addOnSuccessListener {
                remoteConfig?.let { config ->
                    val load_other_node = config.getBoolean("load_other_node")
                    Log.d("MyApplication", "load_other_node = $load_other_node")
                    Constants.loadOtherNode = load_other_node
                }
            }
        } catch (throwable: Throwable) {
            // Throwable's own printStackTrace: the build's class-file reader cannot reach the stdlib extension.
            (throwable as java.lang.Throwable).printStackTrace()
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        MyLog.d("MyApplication", "OnLifecycleEvent onstart")
        // VIP users never see the app open ad, and no load is triggered for them either.
        if (UserManager.isVip()) {
            MyLog.d("MyApplication", "当前是vip不再展示开屏广告")
            return
        }
        // currentActivity is only set in onActivityCreated, so no ad is shown until an activity
        // has been created.
        currentActivity?.let {
            MyLog.d("MyApplication", "coming showAdIfAvailable")
            appOpenAdManager.showAdIfAvailable(
                it,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        // Empty because the user will go back to the activity that shows the ad.
                    }
                }
            )
        }
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Inner class that loads and shows app open ads. */
    inner class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        var loadTime: Long = 0

        /** Check if ad exists and can be shown. */
        val isAdAvailable: Boolean
            get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

        /**
         * Utility method to check if ad was loaded less than n hours ago.
         *
         * @param numHours the number of hours that should have passed before it is considered expired
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // With loadTime still 0 the difference is huge and the result is false. appOpenAd is
            // also still null at that point.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Request an ad. */
        fun loadAd(context: Context) {
            MyLog.d("MyApplication", "isLoadingAd 1")
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable) {
                return
            }
            MyLog.d("MyApplication", "isLoadingAd 2")
            isLoadingAd = true
            val request = AdRequest.Builder().build()

            AppOpenAd.load(
                context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        MyLog.d("MyApplication", "Ad was loaded. ad = $ad")
                        appOpenAd = ad
                        // Both load callbacks clear isLoadingAd; if either did not, loadAd would
                        // return early forever.
                        isLoadingAd = false
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.

                        Log.d("MyApplication", loadAdError.message)
                        isLoadingAd = false
                    }
                })
        }

        /** Shows the ad if one isn't already showing. */
        fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("MyApplication", "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable) {
                Log.d("MyApplication", "The app open ad is not ready yet.")
                loadAd(activity)
                return
            }

            appOpenAd?.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        Log.d("MyApplication", "Ad dismissed fullscreen content.")
                        // Clearing the ad makes isAdAvailable false, which lets the loadAd call
                        // below fetch the next ad.
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        Log.d("MyApplication", adError.message);
                        appOpenAd = null
                        isShowingAd = false

                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("MyApplication", "Ad showed fullscreen content.")
                    }
                })
            // Set before show() so a foreground event during the ad returns early instead of
            // showing a second ad.
            isShowingAd = true
            appOpenAd?.show(activity)
        }
    }

    protected fun finalize() {
        // 当这个Application的实例要被垃圾回收器回收时，调用finalize方法来执行清理工作
        Global.cancel()
    }

    /** ActivityLifecycleCallback implementation. */
    inner class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // While an ad is showing, the ad's own full-screen activity is not recorded, so
            // currentActivity stays on an app screen.
            if (!appOpenAdManager.isShowingAd) {
                currentActivity = activity
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        lateinit var context: Context

        var remoteConfig: FirebaseRemoteConfig? = null
    }
}
