/*
 * Drives the account screens under Robolectric against the test server that AppTest starts before
 * each test. Every test launches an activity, types into its fields and clicks, then waits on the
 * main looper until a view changes or the app starts its next activity, which next() checks by
 * class. Assertions read the views, what the app saved in UserPref and what server.store recorded.
 * Two tests repoint a service by changing an api.*.url system property mid-test and expect the
 * following request to go to the new address.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Start, register, log in, forgot password. */
class AccountsTest : AppTest() {

    @Test
    fun launchWithoutTokenReachesOnBoarding() {
        // No token is stored, so splash must route to onboarding. nextStartedActivity removes the
        // intent it returns, so each button check below sees only the start its own click caused.
        val splash = launch(SplashActivity::class.java)
        assertEquals("Versi 1.0", splash.findViewById<TextView>(R.id.tv_version).text.toString())
        val onBoarding = next(OnBoardingActivity::class.java)
        // Onboarding must stay open after setup rather than finish itself.
        assertFalse(onBoarding.isFinishing)

        onBoarding.click(R.id.btn_daftar)
        assertEquals(RegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        onBoarding.click(R.id.btn_masuk)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun launchWithTokenReachesMain() {
        // signIn leaves a token in UserPref and already consumes its own MainActivity start, so
        // the next starts seen are the splash's onboarding and then MainActivity.
        signIn()
        launch(SplashActivity::class.java)
        next(OnBoardingActivity::class.java)
        next(MainActivity::class.java)
    }

    @Test
    fun logoutExtraShowsTheNoticeBeforeRouting() {
        // With the logout extra, splash shows a session dialog and starts nothing until its OK
        // button is pressed, which then resumes the route to onboarding.
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("logout", true))
        waitFor("the session notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(app).nextStartedActivity)

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_oke).performClick()
        next(OnBoardingActivity::class.java)
    }

    @Test
    fun unreachableVersionServiceOffersRetry() {
        // A version URL that nothing answers at must show the problem title and suggestion instead
        // of routing on.
        System.setProperty("api.version.url", "http://127.0.0.1:1/")
        val splash = launch(SplashActivity::class.java)
        waitFor("the problem text") { splash.shown(R.id.txtProblemTitle) }
        assertTrue(splash.shown(R.id.txtProblemSuggest))

        // With the property back on the test server, Retry must lead on to onboarding.
        System.setProperty("api.version.url", server.baseUrl)
        splash.click(R.id.btnRetry)
        next(OnBoardingActivity::class.java)
    }

    @Test
    fun requiredUpdateOpensTheServersLink() {
        // Raising the server's minimum to 2.0, above the 1.0 the splash shows, must bring up the
        // update panel; its button opens the server's update URL as an ACTION_VIEW intent.
        server.store.minVersion = "2.0"
        val splash = launch(SplashActivity::class.java)
        waitFor("the update panel") { splash.shown(R.id.lay_update) }

        splash.click(R.id.btnUpdate)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(server.store.updateUrl, view.dataString)
    }

    @Test
    fun registerAKnownPatientThenLogIn() {
        val register = launch(RegisterActivity::class.java)
        // A 16-digit NIK the server knows makes the screen look the patient up and fill the name,
        // so the wait keys on that name.
        register.type(R.id.et_nik, "3174016308920002")
        waitFor("the patient's name") { register.findViewById<EditText>(R.id.et_name).text.toString() == "Sari Wulandari" }
        register.type(R.id.et_email, "sari@example.com")
        register.type(R.id.et_password, "Sandi1234")
        register.type(R.id.et_password_repeat, "Sandi1234")
        // A found patient, an email and matching valid passwords enable Continue.
        assertTrue(register.findViewById<TextView>(R.id.btn_lanjutkan).isEnabled)

        register.click(R.id.btn_lanjutkan)
        // Registration opens WaitingActivity, whose login button leads to LoginActivity.
        next(WaitingActivity::class.java).click(R.id.btn_masuk)
        next(LoginActivity::class.java)
        signIn("sari@example.com", "Sandi1234")
        // The new account logs in, and the server ties it to the NIK that was typed.
        assertEquals("3174016308920002", server.store.accountByEmail("sari@example.com")!!.nik)
    }

    @Test
    fun unknownNikOffersTheNewPatientPath() {
        val register = launch(RegisterActivity::class.java)
        // a known NIK first: its patient must not go with the unknown one
        register.type(R.id.et_nik, "3174016308920002")
        waitFor("the patient's name") { register.findViewById<EditText>(R.id.et_name).text.toString() == "Sari Wulandari" }
        // A NIK the server lacks must hide Continue and offer the new-patient button in its place.
        register.type(R.id.et_nik, "3275010101990009")
        waitFor("the new-patient offer") { register.shown(R.id.btn_register_go) }
        assertFalse(register.shown(R.id.btn_lanjutkan))

        register.click(R.id.btn_register_go)
        // That button shows the input layout, where name and nickname are typed by hand.
        assertTrue(register.shown(R.id.lay_input))
        register.type(R.id.et_name, "Dewi Lestari")
        register.type(R.id.et_panggilan, "Dewi")
        register.type(R.id.et_email, "dewi@example.com")
        register.type(R.id.et_password, "Sandi1234")
        register.type(R.id.et_password_repeat, "Sandi1234")
        register.click(R.id.btn_register)
        next(WaitingActivity::class.java)
        // An empty personId on the server shows the earlier lookup's patient was dropped.
        assertEquals("", server.store.accountByEmail("dewi@example.com")!!.personId)
    }

    @Test
    fun registrationRefusedShowsTheServersMessage() {
        val register = launch(RegisterActivity::class.java)
        register.type(R.id.et_nik, "3174016308920002")
        waitFor("the patient's name") { register.findViewById<EditText>(R.id.et_name).text.isNotEmpty() }
        // The seeded user already owns this email, so the server's refusal must appear as a toast
        // mentioning email, and no activity starts.
        register.type(R.id.et_email, "budi@example.com")
        register.type(R.id.et_password, "Sandi1234")
        register.type(R.id.et_password_repeat, "Sandi1234")
        register.click(R.id.btn_lanjutkan)
        waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("email", ignoreCase = true))
        assertNull(shadowOf(app).nextStartedActivity)

        // an error without a body shows the HTTP status
        System.setProperty("api.service.url", answering(500))
        register.click(R.id.btn_lanjutkan)
        // answering(500) sends no body, so the toast must begin with the status code itself, and
        // still nothing starts.
        waitFor("the status") { ShadowToast.getTextOfLatestToast().startsWith("500") }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun registerRules() {
        val register = launch(RegisterActivity::class.java)
        // the password rule: 8 or more characters with a lower-case letter, an upper-case letter and a digit
        assertTrue(register.isPassValid("Sandi1234"))
        // Symbols are allowed alongside the required kinds of character.
        assertTrue(register.isPassValid("Abc-defg1"))
        // Each refused password breaks one rule in turn: seven characters, no upper-case letter,
        // no lower-case letter, no digit.
        assertFalse(register.isPassValid("Sandi12"))
        assertFalse(register.isPassValid("sandi1234"))
        assertFalse(register.isPassValid("SANDI1234"))
        assertFalse(register.isPassValid("Sandiiiii"))

        // the repeat must equal the password
        register.type(R.id.et_password, "Sandi1234")
        // Sandi1235 differs in its last digit, so the confirm warning shows.
        register.type(R.id.et_password_repeat, "Sandi1235")
        assertTrue(register.shown(R.id.lay_warning_password_confirm))
        register.type(R.id.et_password_repeat, "Sandi1234")
        assertFalse(register.shown(R.id.lay_warning_password_confirm))

        // Register follows every field: the name typed last, then the password changed after its repeat
        register.type(R.id.et_email, "dewi@example.com")
        register.type(R.id.et_name, "Dewi Lestari")
        assertTrue(register.findViewById<TextView>(R.id.btn_register).isEnabled)
        // Sandi9999 no longer equals the repeat Sandi1234, so Register is disabled and the confirm
        // warning returns.
        register.type(R.id.et_password, "Sandi9999")
        assertFalse(register.findViewById<TextView>(R.id.btn_register).isEnabled)
        assertTrue(register.shown(R.id.lay_warning_password_confirm))

        // fewer than 16 digits of NIK: no check and no lookup
        register.type(R.id.et_nik, "317401630892000")
        assertFalse(register.findViewById<TextView>(R.id.btn_check).isEnabled)
        assertTrue(register.shown(R.id.lay_nik_error))
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_username, "budi@example.com")
        login.type(R.id.et_password, "Salah1234")
        // A wrong password must show the login error layout and leave no token in UserPref.
        login.click(R.id.btn_masuk)
        waitFor("the login error") { login.shown(R.id.lay_login_error) }
        assertNull(pref.getXTokenKey())
    }

    @Test
    fun loginStoresTokenAndUserAndTheEyeToggles() {
        val login = launch(LoginActivity::class.java)
        val password = login.findViewById<EditText>(R.id.et_password)
        // Each tap on the eye swaps masking: the first shows plain text, the second restores
        // PasswordTransformationMethod.
        login.click(R.id.imgEye)
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        login.click(R.id.imgEye)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        signIn()
        // The stored token must map to the same server account as the seeded email, and the stored
        // user JSON must contain that account's NIK.
        assertEquals(server.store.accountByEmail("budi@example.com"), server.store.accountByToken(pref.getXTokenKey()!!))
        assertTrue(pref.getXUser()!!.contains("3174012505850001"))
    }

    @Test
    fun forgotPasswordReachesTheDialogThenLogin() {
        val forgot = launch(ForgotPasswordActivity::class.java)
        forgot.type(R.id.et_email, "budi@example.com")
        // A known email must bring up the sent dialog and put exactly one message in the server's
        // reset outbox.
        forgot.click(R.id.btn_kirim_email)
        waitFor("the sent dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(1, server.store.resetOutbox.size)

        // Its OK button leads to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_oke).performClick()
        next(LoginActivity::class.java)
    }

    @Test
    fun forgotPasswordForUnknownEmailShowsTheError() {
        val forgot = launch(ForgotPasswordActivity::class.java)
        forgot.type(R.id.et_email, "siapa@example.com")
        // An unknown email gets an error toast and no dialog at all.
        forgot.click(R.id.btn_kirim_email)
        waitFor("the error toast") { ShadowToast.getLatestToast() != null }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun forgotPasswordSendFollowsTheEmailCheck() {
        val forgot = launch(ForgotPasswordActivity::class.java)
        // Text without an email shape disables Send and shows the email error; a valid address
        // reverses both.
        forgot.type(R.id.et_email, "bukan-email")
        assertFalse(forgot.findViewById<TextView>(R.id.btn_kirim_email).isEnabled)
        assertTrue(forgot.shown(R.id.lay_email_error))

        forgot.type(R.id.et_email, "budi@example.com")
        assertTrue(forgot.findViewById<TextView>(R.id.btn_kirim_email).isEnabled)
        assertFalse(forgot.shown(R.id.lay_email_error))
    }
}
