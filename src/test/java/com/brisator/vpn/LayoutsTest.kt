package com.brisator.vpn

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.brisator.vpn.databinding.DialogLogOutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {
    @Test
    fun bindingFindsTheViewsOfItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Base)
        val vb = DialogLogOutBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.tv_title, vb.tvTitle.id)
        assertEquals("Disconnect the VPN?", context.getString(2131820844))
    }
}
