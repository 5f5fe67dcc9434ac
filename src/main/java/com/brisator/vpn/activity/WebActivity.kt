/*
 * Displays one page in a WebView; the address comes from the WebActivityParamKey extra that
 * openUrl sets. Before loading, initView turns on JavaScript and DOM storage with caching off, and
 * clears the cache, web storage and cookies, so each opening starts without stored web state. A
 * progress bar follows loading and hides at 100, the back icon finishes the screen, and onDestroy
 * pauses and then destroys the WebView.
 */
package com.brisator.vpn.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brisator.vpn.databinding.ActivityWebBinding

class WebActivity : BasicActivity<ActivityWebBinding>() {
    var url: String? = null;
    override fun initView() {
        val settings = mBinding.webView.settings
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Together with LOAD_NO_CACHE, this ensures nothing cached earlier is reused.
        mBinding.webView.clearCache(true)
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, s: String?, b: Boolean) {
                super.doUpdateVisitedHistory(view, s, b)
                Log.e("url地址", "doUpdateVisitedHistory: $s")
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                Log.e("onPageStarted", "$s")
                super.onPageStarted(view, s, bitmap)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling stops the load on any certificate error rather than proceeding.
                handler?.cancel()
            }


        }

        mBinding.webView.let {
            it.webChromeClient = WebChromeClient()
        }
        settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Replaces the plain WebChromeClient set just above; only this one moves the progress bar.
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                //判断页面加载是否已完成
                mBinding.progressBar.setProgress(newProgress)
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(view, newProgress)
            }
        })
        val webStorage: WebStorage = WebStorage.getInstance()
        webStorage.deleteAllData()
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true) //允许接受 cookies
        // Cookies stay accepted, but stored ones are removed first, and flush persists the empty
        // store before the page loads.
        cookieManager.removeSessionCookie() // 移除
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookies(null) // 移除
        cookieManager.removeAllCookie()
        cookieManager.flush()

        url = intent.getStringExtra("WebActivityParamKey")
        // A missing extra is mapped to an empty string so loadUrl still gets a non-null argument.
        mBinding.webView.loadUrl(url ?: "")
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        mBinding.webView.onPause()
        mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Using this keeps the extra key in step with what initView reads.
         */
        fun openUrl(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("WebActivityParamKey", url)
            context.startActivity(intent)
        }
    }

}
