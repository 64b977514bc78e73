// Stand-in for the phone's launcher, for local runs: under Robolectric (the host here) it starts the
// stand-in server, points the app at it, opens the app's LAUNCHER activity as a phone would, follows
// every screen the app opens by itself, prints each one and saves a PNG of the last under target/.
// Run it with the README's start command; it is not part of the test suite.
package standin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PhoneLauncher {
    @Test
    fun launch() {
        val server = StandInServer.start()
        useStandIns(server.baseUrl)
        println("Stand-in server at ${server.baseUrl}")

        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(cls, intent).setup().get()
            println("Screen: ${cls.simpleName}")
            intent = null
            val quiet = System.currentTimeMillis() + 3000
            while (intent == null && System.currentTimeMillis() < quiet) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
                Thread.sleep(20)
            }
        }

        val view = screen!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/${screen.javaClass.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
        server.stop()
    }
}

/**
 * Makes this Robolectric sandbox the phone the app expects: the Keystore stand-in installed, Retrofit
 * delivering callbacks on the main thread (it does so when the VM is Dalvik) and every base URL
 * setting pointed at the stand-in server at [base].
 */
fun useStandIns(base: String) {
    AndroidKeyStoreProvider.install()
    System.setProperty("java.vm.name", "Dalvik")
    for (key in listOf("api.service.url", "api.version.url", "api.admedika.url")) System.setProperty(key, base)
    System.setProperty("api.mockup.url", base + "api/")
    System.setProperty("api.his.url", base + "api/admedika/")
    System.setProperty("api.his.staging.url", base + "api/admedika/")
}
