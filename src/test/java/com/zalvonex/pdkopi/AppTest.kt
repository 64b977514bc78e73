package com.zalvonex.pdkopi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.zalvonex.pdkopi.utils.UserPref
import standin.StandInServer
import standin.useStandIns

/**
 * Base of the app's tests: a fresh stand-in server per test, the app's base URLs pointed at it, the
 * Keystore stand-in installed and Retrofit delivering callbacks on the main thread as on a phone.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer
    private val answering = mutableListOf<HttpServer>()

    val app get() = RuntimeEnvironment.getApplication()
    val pref get() = UserPref(app)

    @Before
    fun startStandIns() {
        server = StandInServer.start()
        useStandIns(server.baseUrl)
    }

    @After
    fun stopStandIns() {
        server.stop()
        answering.forEach { it.stop(0) }
    }

    /** The base URL of a server on this machine that answers every request with [code] and [body]. */
    fun answering(code: Int, body: String = ""): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        http.start()
        answering += http
        return "http://127.0.0.1:${http.address.port}/"
    }

    /** Runs the main looper half a second more, for replies that would come late. */
    fun settle() {
        val until = System.currentTimeMillis() + 500
        waitFor("half a second") { System.currentTimeMillis() > until }
    }

    /** Runs the main looper until [done] holds, as replies arrive from the stand-in. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** Waits for the next activity the app starts, checks its class and brings it up. */
    fun <T : Activity> next(cls: Class<T>): T = nextController(cls).get()

    fun <T : Activity> nextController(cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to start") {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) {
        val view = findViewById<View>(id)
        assertNotNull(view)
        view.performClick()
    }

    fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Logs the seeded user in through LoginActivity and returns the dashboard it opens. */
    fun signIn(email: String = "budi@example.com", password: String = "Rahasia123"): MainActivity {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_username, email)
        login.type(R.id.et_password, password)
        login.click(R.id.btn_masuk)
        return next(MainActivity::class.java)
    }
}
