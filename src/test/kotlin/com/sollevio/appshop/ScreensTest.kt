/*
 * Walks the screens before the products grid with Switch "stop", so no ad delays a move. Choosing
 * a language highlights it, stores its code under selectedLanguage in MyPrefs and applies it on
 * the next screen. The agreement screen opens the privacy link. The gender and category screens
 * refuse to go on until a choice is made and show a toast instead. Each test starts again from the
 * launcher through the shared driver helpers.
 */
package com.sollevio.appshop

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import com.sollevio.appshop.activities.ActivityAgree
import com.sollevio.appshop.activities.ActivityGender
import com.sollevio.appshop.activities.ActivityGenres
import com.sollevio.appshop.activities.ActivityProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The language, agreement, gender and category screens, driven from the app's start with Switch "stop". */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * The cast fails unless the highlight view's background is a plain ColorDrawable; the
     * selection is read from that color.
     */
    private fun Activity.colorOf(id: Int) = (findViewById<android.view.View>(id).background as ColorDrawable).color

    @Test
    fun frenchIsHighlightedSavedAndApplied() {
        val languages = startApp()
        languages.click(R.id.btnFrench)
        assertEquals(languages.getColor(R.color.main_color), languages.colorOf(R.id.vFrench))
        assertEquals(languages.getColor(R.color.gray), languages.colorOf(R.id.vEnglish))
        languages.click(R.id.btnNext)
        // Mode 0 is MODE_PRIVATE. The French text on the next screen's button shows that the saved
        // "fr" is applied.
        assertEquals("fr", languages.getSharedPreferences("MyPrefs", 0).getString("selectedLanguage", null))
        val agreement = languages.opened(ActivityAgree::class.java)
        assertEquals("J'accepte", agreement.findViewById<Button>(R.id.btnAgree).text.toString())
    }

    @Test
    fun agreementGoesOnAndOpensPrivacyPolicy() {
        val agreement = agreement()
        agreement.click(R.id.btnPrivacy)
        val privacy = shadowOf(agreement).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy opens an ACTION_VIEW intent on the privacy string's URL, not an activity of the
        // app.
        assertEquals(agreement.getString(R.string.privacy), privacy.dataString)
        agreement.click(R.id.btnAgree)
        agreement.opened(ActivityGender::class.java)
    }

    @Test
    fun genderMustBeChosen() {
        val gender = gender()
        gender.click(R.id.btnNext)
        // Without a choice, Next shows the p2 toast and starts nothing.
        assertEquals(gender.getString(R.string.p2), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(gender).peekNextStartedActivity())
        gender.click(R.id.btnWoman)
        assertEquals(gender.getColor(R.color.main_color), gender.colorOf(R.id.vWoman))
        gender.click(R.id.btnNext)
        gender.opened(ActivityGenres::class.java)
    }

    @Test
    fun categoryMustBeChosenAndOpensItsProducts() {
        val categories = categories()
        categories.click(R.id.btnNext)
        assertEquals(categories.getString(R.string.p3), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(categories).peekNextStartedActivity())
        categories.click(R.id.btnJeans)
        categories.click(R.id.btnNext)
        // Reads the intent directly instead of calling opened(), so the products screen is never
        // built. Only its class and the KEY extra "jeans" are checked.
        val products = shadowOf(categories).nextStartedActivity
        assertEquals(ActivityProducts::class.java.name, products.component?.className)
        assertEquals("jeans", products.getStringExtra("KEY"))
    }
}
