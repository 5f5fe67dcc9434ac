/*
 * Tests ShareActivity and EnterShareIdActivity. codeOf asks the backend directly for the
 * invitation code of any install id, so a test can compare the screen with the backend and can use
 * a code that belongs to another install. Sharing goes through Host.installChooser, so the chooser
 * intent can be read back from the started activities. An entered code either adds
 * Constant.receiveTime hours to the remaining time or, when it is the user's own code, is refused.
 */
package com.brisator.vpn.screens

import android.content.ClipboardManager
import android.content.Intent
import com.brisator.vpn.R
import com.brisator.vpn.activity.EnterShareIdActivity
import com.brisator.vpn.activity.ShareActivity
import com.brisator.vpn.bean.InvitationRequest
import com.brisator.vpn.constant.Constant
import com.brisator.vpn.dialog.ConfigurationDialog
import com.brisator.vpn.dialog.ShareDialog
import com.brisator.vpn.vpn.Host
import com.brisator.vpn.vip.VipApi
import com.ellerix.kidsguard.net.Api
import com.ellerix.vpncore.util.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Invitations, the own code shown and another's code entered. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest : ScreenTest() {

    private fun codeOf(uuid: String) = runBlocking {
        // The non-null assertions make a missing code fail the test at once, before anything is
        // checked on screen.
        Api.with<VipApi>().getInvitationCode(
            "https://ut-api.app.example/invitation/v2/queryInvitationByUuidAndProductId",
            InvitationRequest(100273, uuid)
        ).data!!.invitationCode!!
    }

    @Test
    fun theSharePageShowsTheOwnCodeWhoseDialogCopiesAndShares() {
        val share = open(ShareActivity::class.java)
        val vb = share.get().mBinding
        // The count and the code both come from the backend, so each is waited for on its own.
        waitFor("the invited count") { vb.tvPeopleNum.text.toString() == "0" }
        waitFor("the code") { vb.tvInvitationInfo.text.contains("(${Constant.invitationCode})") }
        // By now Constant.invitationCode has been filled in from the backend, and it must equal
        // the backend's code for this install.
        assertEquals(codeOf(Constant.UUID), Constant.invitationCode)

        // Tapping the code opens the share dialog: copy puts the download link on the clipboard,
        // share hands the text to the system's chooser.
        Host.installChooser()
        // Every tap opens the dialog anew, so tapCode waits until a ShareDialog is showing and
        // returns the latest one.
        fun tapCode(): ShareDialog {
            Host.tapLink(vb.tvInvitationInfo)
            waitFor("the share dialog") { (ShadowDialog.getLatestDialog() as? ShareDialog)?.isShowing == true }
            return ShadowDialog.getLatestDialog() as ShareDialog
        }
        tapCode().vb.tvCopy.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(Constant.downlink, clipboard.primaryClip!!.getItemAt(0).text)
        tapCode().vb.tvShare.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must carry the
        // user's own code.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(Constant.invitationCode))
    }

    @Test
    fun anotherUsersCodeAddsTheReceiveTime() {
        // 48 hours makes the expected gain 48 × 3600 = 172800 seconds of remaining time.
        Constant.receiveTime = 48
        // The remaining time is read before the reward, so that only the difference is checked.
        val before = runBlocking { UserManager.getRemainTime() }
        val enter = open(EnterShareIdActivity::class.java)
        val vb = enter.get().mBinding
        vb.etInvitationCode.setText(codeOf("another-install"))
        vb.tvGet.performClick()
        waitFor("the reward dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as ConfigurationDialog
        dialog.vb.tvOk.performClick()
        // The remaining time is compared only once the screen has finished after the OK tap.
        waitFor("the time") { enter.get().isFinishing }
        assertEquals(before + 48 * 3600, runBlocking { UserManager.getRemainTime() })
    }

    @Test
    fun theOwnCodeIsRefused() {
        Constant.invitationCode = codeOf(Constant.UUID)
        val enter = open(EnterShareIdActivity::class.java)
        val vb = enter.get().mBinding
        // The code is entered in lower case, so the refusal must not depend on letter case.
        vb.etInvitationCode.setText(Constant.invitationCode.lowercase())
        vb.tvGet.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == text(R.string.can_not_enter_your_id) }
        assertFalse(enter.get().isFinishing)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }
}
