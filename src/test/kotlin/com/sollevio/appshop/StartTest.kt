/*
 * Checks the launch screen against configs served from StubServer. A full config fills UtilsData
 * and opens the language screen three seconds after loading. An activeApp of "no" keeps the splash
 * screen, and JSON without the expected data shows the server toast. openWith registers each
 * config under its own path, so tests do not share a route.
 */
package com.sollevio.appshop

import com.sollevio.appshop.activities.ActivityLanguages
import com.sollevio.appshop.activities.ActivityOpen
import com.sollevio.appshop.advertisements.UtilsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun openWith(path: String, config: String): ActivityOpen {
        StubServer.routes[path] = config
        UtilsData.url = StubServer.address + path
        return Robolectric.buildActivity(ActivityOpen::class.java).setup().get()
    }

    @Test
    fun splashFillsUtilsDataAndOpensLanguagesAfterThreeSeconds() {
        // Reset so that idleUntil waits for this run's load, not a value left by an earlier test.
        UtilsData.activeApp = null
        val open = openWith("/start.json", File("stubs/config.json").readText())
        idleUntil { UtilsData.activeApp != null }
        assertEquals("yes", UtilsData.activeApp)
        assertEquals("stop", UtilsData.adsSwitch)
        assertEquals(3, UtilsData.adsCount)
        assertEquals("admob-interstitial", UtilsData.adsAdmobInterstitial)
        assertEquals("max-native", UtilsData.adsMaxNative)
        // With no saved language, the locale stays the device's "en".
        assertEquals("a first start keeps the device's locale", "en", Locale.getDefault().language)
        idleFor(2)
        // After two seconds nothing has started. The third second opens ActivityLanguages and
        // finishes the splash.
        assertNull(shadowOf(open).peekNextStartedActivity())
        idleFor(1)
        open.opened(ActivityLanguages::class.java)
        assertTrue(open.isFinishing)
    }

    @Test
    fun inactiveAppStaysOnSplash() {
        UtilsData.activeApp = null
        // Replacing every "yes" turns activeApp to "no". Five idle seconds exceed the three the
        // active path needs.
        val open = openWith("/inactive.json", File("stubs/config.json").readText().replace("\"yes\"", "\"no\""))
        idleUntil { UtilsData.activeApp != null }
        idleFor(5)
        assertNull(shadowOf(open).peekNextStartedActivity())
    }

    @Test
    fun configWithoutDataShowsServerToast() {
        // This JSON holds only a jeans list, so loading it must end in the server toast.
        openWith("/no-data.json", "{\"jeans\": []}")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("There is something wrong with the server", ShadowToast.getTextOfLatestToast())
    }
}
