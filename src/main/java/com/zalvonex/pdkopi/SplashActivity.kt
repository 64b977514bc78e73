/*
 * Gates entry to the app on a version check, and the reply to checkVersion picks one of four
 * outcomes. A failed or unreadable reply shows the problem views, whose retry button runs the same
 * check again. An update requirement shows the update layout and goes no further. Otherwise the
 * app routes on, passing first through a non-cancelable dialog when the logout extra is set.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalvonex.pdkopi.model.message.VersionCheckMessage
import com.zalvonex.pdkopi.model.response.VersionResponse
import com.zalvonex.pdkopi.network.ApiConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher. Checks the installed version with the server, then hands over to OnBoardingActivity,
 * which routes a stored token on to MainActivity. Opened with the extra "logout"=true it first tells
 * the user that the session ended.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var versionName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The package's versionName may be null, so orEmpty makes sure the lateinit is set before
        // checkVersion reads it.
        versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        findViewById<TextView>(R.id.tv_version).text = "Versi $versionName"
        findViewById<View>(R.id.btnRetry).setOnClickListener { checkVersion() }

        checkVersion()
    }

    /**
     * The title, the hint and the retry button always change visibility together.
     */
    private fun showProblem(visibility: Int) {
        findViewById<View>(R.id.txtProblemTitle).visibility = visibility
        findViewById<View>(R.id.txtProblemSuggest).visibility = visibility
        findViewById<View>(R.id.btnRetry).visibility = visibility
    }

    private fun checkVersion() {
        // Hides the problem views at the start of each try, so a retry starts clean.
        showProblem(View.GONE)
        ApiConfig.apiVersionService.getVersion(VersionCheckMessage("android", "2", versionName))
            .enqueue(object : Callback<VersionResponse> {
                override fun onResponse(call: Call<VersionResponse>, response: Response<VersionResponse>) {
                    val body = response.body()
                    // An unsuccessful status or an empty body is handled the same as a network
                    // failure.
                    if (!response.isSuccessful || body == null) {
                        Log.e("xlogx", "version check: ${response.code()}")
                        showProblem(View.VISIBLE)
                    } else if (body.data.update_required) {
                        findViewById<View>(R.id.lay_update).visibility = View.VISIBLE
                        findViewById<View>(R.id.btnUpdate).setOnClickListener {
                            // Opens the URL from the server with ACTION_VIEW, leaving the choice
                            // of app to the system.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(body.data.url)))
                        }
                    } else if (intent.getBooleanExtra("logout", false)) {
                        showLogoutInfo()
                    } else {
                        route()
                    }
                }

                override fun onFailure(call: Call<VersionResponse>, t: Throwable) {
                    Log.e("xlogx", "version check: " + t.message)
                    showProblem(View.VISIBLE)
                }
            })
    }

    private fun showLogoutInfo() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_logout_info)
        // Not cancelable, so the OK button is the only way on and route always runs.
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.btn_oke).setOnClickListener {
            dialog.dismiss()
            route()
        }
        dialog.show()
    }

    private fun route() {
        startActivity(Intent(this, OnBoardingActivity::class.java))
        // finish removes the splash, so Back from onboarding does not return here.
        finish()
    }
}
