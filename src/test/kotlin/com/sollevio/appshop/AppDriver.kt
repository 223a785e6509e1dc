package com.sollevio.appshop

import android.app.Activity
import android.os.Looper
import android.view.View
import com.sollevio.appshop.activities.ActivityAgree
import com.sollevio.appshop.activities.ActivityGender
import com.sollevio.appshop.activities.ActivityGenres
import com.sollevio.appshop.activities.ActivityLanguages
import com.sollevio.appshop.activities.ActivityOpen
import com.sollevio.appshop.advertisements.UtilsData
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** The remote config's replacement: serves stubs/ on 127.0.0.1; "{server}" in a served text becomes its address. */
object StubServer {
    val routes = ConcurrentHashMap<String, String>()
    /**
     * Port 0 takes any free port. One server serves every test in the JVM.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val file = File("stubs$path")
            // A route set by a test wins over the file. Only .json files are read as text, so only
            // they get "{server}" replaced. Other files are sent as raw bytes.
            val text = routes[path] ?: if (path.endsWith(".json") && file.isFile) file.readText() else null
            val body = text?.replace("{server}", StubServer.address)?.toByteArray() ?: if (file.isFile) file.readBytes() else null
            // A length of -1 sends no body. A 404 is returned when neither a route nor a file
            // matches.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    /** The address of stubs/config.json as served with the given Switch and AdsCount. */
    fun config(switch: String = "stop", adsCount: Int = 3): String {
        // Each Switch and AdsCount pair gets its own path, so configs don't overwrite one another.
        // The replacements need this exact text in config.json; otherwise the config is served
        // unchanged.
        val path = "/config-$switch-$adsCount.json"
        routes[path] = File("stubs/config.json").readText()
            .replace("\"Switch\": \"stop\"", "\"Switch\": \"$switch\"").replace("\"AdsCount\": 3", "\"AdsCount\": $adsCount")
        return address + path
    }
}

/** Runs the main looper, as the app's host does, until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    // Gives up after 10 seconds. The sleep lets the config's network thread make progress between
    // idles.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Moves the looper clock ahead, which runs posts delayed by up to that many seconds.
 */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** Opens the activity that this one started last, as Android would; fails if it started another or none. */
fun <T : Activity> Activity.opened(type: Class<T>): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Starts the app at its launcher, ActivityOpen, against [configUrl] and goes on to the language screen it opens. */
fun startApp(configUrl: String = StubServer.config()): ActivityLanguages {
    UtilsData.url = configUrl
    // Cleared so idleUntil waits for this config and not one left by an earlier test.
    UtilsData.activeApp = null
    val open = Robolectric.buildActivity(ActivityOpen::class.java).setup().get()
    idleUntil { UtilsData.activeApp != null }
    // The splash opens the language screen only after three seconds, as StartTest checks.
    idleFor(3)
    return open.opened(ActivityLanguages::class.java)
}

fun agreement() = startApp().apply { click(R.id.btnEnglish); click(R.id.btnNext) }.opened(ActivityAgree::class.java)

fun gender() = agreement().apply { click(R.id.btnAgree) }.opened(ActivityGender::class.java)

fun categories() = gender().apply { click(R.id.btnWoman); click(R.id.btnNext) }.opened(ActivityGenres::class.java)
