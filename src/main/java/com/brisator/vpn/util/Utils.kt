/*
 * Picks support, EULA, terms and user-guide links from the default locale's language code and
 * stores each result in the matching Constant field before returning it. Each locale-aware getter
 * compares the code with Constant.KO, JA and TH and falls back to the www link for any other code.
 * The forgot-password link ignores the locale. Values are recomputed on every call, so a locale
 * change shows up the next time a getter runs.
 */
package com.brisator.vpn.util

import com.brisator.vpn.constant.Constant

import java.util.Locale

object Utils {

    /**
     * JvmStatic lets Java callers write Utils.getContactSupport() without going through INSTANCE;
     * the other getters use it for the same reason.
     */
    @JvmStatic
    fun getContactSupport(): String {
        val language = getLocaleLanguage()
        // Matching is exact string equality, so a device language of "ko" selects the Korean link
        // only when Constant.KO holds exactly "ko".
        Constant.contactSupport = when (language) {
            Constant.KO -> {
                "https://kr.vendor.example/support"
            }
            Constant.JA -> {
                "https://jp.vendor.example/support"
            }
            Constant.TH -> {
                "https://th.vendor.example/support"
            }
            else -> {
                "https://www.vendor.example/support"
            }
        }
        return Constant.contactSupport
    }

    @JvmStatic
    fun getEula(): String {
        val language = getLocaleLanguage()
        Constant.eula = when (language) {
            Constant.KO -> {
                "https://kr.vendor.example/company/app-eula"
            }
            Constant.JA -> {
                "https://jp.vendor.example/company/app-eula"
            }
            Constant.TH -> {
                "https://th.vendor.example/company/app-eula"
            }
            else -> {
                "https://www.vendor.example/company/app-eula"
            }
        }
        return Constant.eula
    }


    /**
     * @return forget password url
     */
    @JvmStatic
    fun getForgotUrl(): String {
        // Always stores the same link regardless of locale.
        Constant.forgotUrl = "https://account.vendor.example/reset-password"
        return Constant.forgotUrl
    }

    /**
     * @return terms and policy url
     */
    @JvmStatic
    fun getTerms(): String {
        val language = getLocaleLanguage()
        Constant.terms = when (language) {
            Constant.KO -> {
                "https://kr.vendor.example/company/terms-conditions"
            }
            Constant.JA -> {
                "https://jp.vendor.example/company/terms-conditions"
            }
            Constant.TH -> {
                "https://th.vendor.example/company/terms-conditions"
            }
            else -> {
                "https://www.vendor.example/company/terms-conditions-2018-05"
            }
        }
        return Constant.terms
    }

    /**
     * @return user guide url
     */
    @JvmStatic
    fun getUserGuide(): String {
        val language = getLocaleLanguage()
        // Each branch changes the page path and anchor as well as the host, so the guide sections
        // differ per language.
        Constant.userGuide = when (language) {
            Constant.KO -> {
                "https://kr.vendor.example/location-changer/guide/#part8"
            }
            Constant.JA -> {
                "https://jp.vendor.example/ios-location-changer/guide/#step10"
            }
            Constant.TH -> {
                "https://th.vendor.example/ios-location-changer/guide/#step7"
            }
            else -> {
                "https://www.vendor.example/location-changer/android-guide/#part5"
            }
        }
        return Constant.userGuide
    }

    /**
     * @return language of current platform
     */
    @JvmStatic
    fun getLocaleLanguage(): String {
        // Returns the lowercase ISO 639 code of the JVM default locale, such as "ja" for Japanese;
        // it is read on every call and never cached.
        return Locale.getDefault().language
    }
}
