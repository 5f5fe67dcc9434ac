/*
 * Keeps the signed-in user's profile, login flag, token and paid status in a CGStore, and the
 * remaining usage time in SpUtils. setUserInfo writes profile fields, and getUserInfo reads them
 * back one by one into a fresh UserInfoBean. Permission is held only in this object's memory, so a
 * new process starts with none and dealLogout clears it. Remaining time is read and written
 * through getRemainTime and setRemainTime, each of which takes the mutex on its own.
 */
package com.ellerix.vpncore.util

import com.dravorix.utils.data.store.CGStore
import com.dravorix.utils.utils.MyLog
import com.ellerix.vpncore.bean.UserInfoBean
import com.ellerix.vpncore.common.util.SpUtils
import com.ellerix.vpncore.config.Constants
import com.ellerix.vpncore.config.ServiceApplication
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object UserManager {

    /**
     * Lazy, so the store is first built on first access, and ServiceApplication.context must be
     * available by then.
     */
    val userInfoStore: CGStore by lazy {
        CGStore(ServiceApplication.context)
    }

    @get:JvmName("email")
    val email: String get() = getEmail()

    @get:JvmName("token")
    val token: String get() = getToken()

    /**
     * getUserInfo as shown never returns null, so the !! here does not throw.
     */
    @get:JvmName("userInfo")
    val userInfo: UserInfoBean get() = getUserInfo()!!

    private var permission: UserInfoBean.Permission? = null

    /**
     * Builds a new bean on every call. Missing keys become empty strings, except
     * vip_type_of_product, which falls back to "1".
     */
    fun getUserInfo(): UserInfoBean? {
        val userInfo = UserInfoBean()
        userInfo.email = userInfoStore.getString("email", "") ?:""
        userInfo.vip_type_of_product = userInfoStore.getString("vip_type_of_product", "1")?:"1"
        userInfo.first_name = userInfoStore.getString("first_name", "") ?:""
        userInfo.last_name = userInfoStore.getString("last_name", "") ?:""
        userInfo.gender_value = userInfoStore.getString("gender_value", "")?:""
        userInfo.birthday_value = userInfoStore.getString("birthday_value", "")?:""
        userInfo.country_value = userInfoStore.getString("country_value", "")?:""
        userInfo.address = userInfoStore.getString("address", "") ?:""
        userInfo.permission = permission
        return userInfo
    }

    /**
     * Stores the fields that getUserInfo reads, as the backend sent them; permission is kept in
     * memory only.
     */
    fun setUserInfo(userInfo: UserInfoBean) {
        userInfoStore.edit()
            .putString("email", userInfo.email)
            .putString("vip_type_of_product", userInfo.vip_type_of_product)
            .putString("first_name", userInfo.first_name)
            .putString("last_name", userInfo.last_name)
            .putString("gender_value", userInfo.gender_value)
            .putString("birthday_value", userInfo.birthday_value)
            .putString("country_value", userInfo.country_value)
            .putString("address", userInfo.address)
            .async()
        permission = userInfo.permission
    }

    fun getEmail(): String {
        return userInfoStore.getString("email", "") ?:""
    }

    fun isADVersion(): Boolean {
        // Unset means 0, so only a stored tag of exactly 2 makes this true.
        val versionTag = SpUtils.getParam("VERSION_TAG", 0)
        return versionTag == 2 //2是看广告版本
    }

    /**
     * Paid status needs both the login flag and a stored product type of "2". After dealLogout the
     * flag is false and the type is "", so this returns false.
     */
    fun isVip(): Boolean {
        if (!isLogin()) {
            return false
        }
        return (userInfoStore.getString("vip_type_of_product", "1")?:"1") == "2"
    }

    private val mutex = Mutex()

    suspend fun getRemainTime(): Int {
        return mutex.withLock {
            // Falls back to Constants.TRIAL_USE_TIME when nothing has been saved yet.
            val time = SpUtils.getParam("TIME_KEY", Constants.TRIAL_USE_TIME) as Int
            MyLog.d("UserManager", "getRemainTimeInternal time = $time")
            MyLog.e("UserManager", "getRemainTime = $time")
            return@withLock time
        }
    }

    suspend fun setRemainTime(time: Int) {
        mutex.withLock {
            MyLog.d("UserManager", "thread name is = ${Thread.currentThread().name} get lock remainder = $time")
            SpUtils.setParam("TIME_KEY", time)
        }
        MyLog.d("UserManager", "thread name is = ${Thread.currentThread().name} release lock")
    }


    suspend fun addRemainTimeByWatchAd() {
        MyLog.d("UserManager", "addRemainTime")
        // The reward defaults to 900 when none is stored. For example, 300 remaining becomes 1200.
        val needAddTime = SpUtils.getParam("NEED_ADD_TIME_KEY", 900) as Int
        MyLog.d("UserManager", "needAddTime = $needAddTime")
        val currentTime = getRemainTime()
        MyLog.d("UserManager", "currentTime = $currentTime")
        val newTime = currentTime + needAddTime
        setRemainTime(newTime)
    }

    suspend fun addRemainTime(hour: Int) {
        // Converts hours to the stored unit, so 2 hours adds 7200.
        val second = hour * 60 * 60
        MyLog.d("UserManager", "addRemainTime second = $second")
        val newTime = getRemainTime() + second
        setRemainTime(newTime)
    }

    /**
     * Each field is cleared with a separate async edit. Email and token are not touched, so
     * getEmail and getToken still return the old values afterwards.
     */
    fun dealLogout() {
        userInfoStore.edit().putBoolean("login", false).async()
        userInfoStore.edit().putString("vip_type_of_product", "").async()
        userInfoStore.edit().putString("first_name", "").async()
        userInfoStore.edit().putString("last_name", "").async()
        userInfoStore.edit().putString("gender_value", "").async()
        userInfoStore.edit().putString("birthday_value", "").async()
        userInfoStore.edit().putString("country_value", "").async()
        userInfoStore.edit().putString("address", "").async()
        userInfoStore.edit().putString("source_id", "").async()
        userInfoStore.edit().putString("failure_time", "").async()
        permission = null
    }

    /**
     * Returns false if the flag has never been written.
     */
    fun isLogin(): Boolean {
        return userInfoStore.getBoolean("login", false)
    }

    fun getToken(): String {
        return userInfoStore.getString("token", "") ?:""
    }
}
