package com.zalvonex.pdkopi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalvonex.pdkopi.model.MyBooking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Dashboard, booking view, log out, unregister. */
class DashboardTest : AppTest() {
    /**
     * The card number appears in every booking's card field and keys the Admedika registration in
     * the unregister test, so BookingViewActivity must echo it in `tv_no_kartu`.
     */
    private val card = "8000100012345678"

    /**
     * Only the NIK and the guarantee vary between bookings, and the guarantee fills two
     * constructor positions. The last argument, "7", is the queue number the list row and booking
     * view show.
     */
    private fun booking(nik: String, jaminan: String = "TPA") = MyBooking(
        "01/01/2030", nik, jaminan, jaminan, "G1", "Admedika", card, "12/05/1985", "00.12.34", "Budi Santoso",
        "Senin 08:00 - 10:00", "Poli Anak", "dr. Anak", "APT-1", "7"
    )

    /**
     * Returns only the children the RecyclerView has attached. For a short list that is every row,
     * but for a long one it is only the rows laid out on screen.
     */
    private fun rows(rv: RecyclerView): List<View> {
        waitFor("rows of the list") { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Throws a NullPointerException if the view has no child with that id, because `.text` is read
     * on the lookup's result without a null check.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dialogClick(id: Int) {
        // The dialog may not exist or be showing yet right after the click, so the test waits
        // before looking up the button in the latest dialog.
        waitFor("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    /**
     * Shared end state of log-out and both unregister paths: SplashActivity started with
     * `logout=true`, and no token left in `pref`.
     */
    private fun loggedOut() {
        assertTrue(next(SplashActivity::class.java).intent.getBooleanExtra("logout", false))
        assertTrue(pref.getXTokenKey().isNullOrEmpty())
    }

    @Test
    fun dashboardStoresTheRecordNumberAndShowsBothCards() {
        val main = signIn()
        // The record number comes from an asynchronous lookup after sign-in, so it is null for a
        // while.
        waitFor("the record number") { pref.getMrNo() != null }
        assertEquals("00.12.34", pref.getMrNo())
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        waitFor("both cards") { pager.childCount == 2 }
        val titles = (0 until pager.childCount).map { pager.getChildAt(it).text(R.id.fragment_title) }
        // The titles are compared as a set, so the order of the two cards in the pager does not
        // matter.
        assertEquals(setOf("kartu", "bpjs"), titles.toSet())
        val bpjs = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.text(R.id.fragment_title) == "bpjs" }
        // The BPJS card shows the signed-in user's NIK, the same NIK the bookings in the later
        // tests use.
        assertEquals("3174012505850001", bpjs.text(R.id.tv_nik_bpjs))
        // With no saved bookings, the not-found text is shown and the list is hidden.
        assertTrue(main.shown(R.id.tv_booking_not_found))
        assertFalse(main.shown(R.id.rv_list_booking))
    }

    @Test
    fun patientWithoutARecordShowsNoCards() {
        server.store.addAccount("dewi@example.com", "Sandi1234", "Dewi Lestari", "3275010101990009")
        val main = signIn("dewi@example.com", "Sandi1234")
        // Waiting for the lookup's progress bar to hide keeps the absence checks below from
        // passing merely because the lookup has not finished.
        waitFor("the lookup") { !main.shown(R.id.progressBar_checkNoRM) }
        assertFalse(main.shown(R.id.lay_cards))
        assertNull(pref.getMrNo())
    }

    @Test
    fun tilesOpenTheirScreens() {
        val main = signIn()
        mapOf(
            R.id.lay_antrian_his to AntrianHISActivity::class.java, R.id.lay_bed_info to BedInfoActivity::class.java,
            R.id.lay_eLab to ElabActivity::class.java, R.id.lay_eResep to EresepActivity::class.java,
            R.id.lay_eResume to EresumeActivity::class.java
        ).forEach { (id, cls) ->
            main.click(id)
            // `nextStartedActivity` removes the intent it returns from the queue. Each loop pass
            // therefore sees only the activity its own click started.
            assertEquals(cls.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun savedBookingOfThisUserOpensTheBookingView() {
        // One booking has another NIK, and only one row is expected, so the dashboard lists only
        // bookings whose NIK matches the signed-in user.
        pref.saveBooking(listOf(booking("3174016308920002"), booking("3174012505850001")))
        val main = signIn()
        val list = rows(main.findViewById(R.id.rv_list_booking))
        assertEquals(1, list.size)
        assertFalse(main.shown(R.id.tv_booking_not_found))
        assertEquals("7", list[0].text(R.id.tv_no_antrian))

        list[0].performClick()
        val view = next(BookingViewActivity::class.java)
        listOf(R.id.tv_poli_name to "Poli Anak", R.id.tv_doctor_name to "dr. Anak", R.id.tv_no_antrian to "7",
            R.id.tv_appointment to "APT-1", R.id.tv_nama_pasien to "Budi Santoso", R.id.tv_no_rekam_medis to "00.12.34",
            R.id.tv_jadwal_name to "Senin 08:00 - 10:00", R.id.tv_penjamin_name to "Admedika", R.id.tv_no_kartu to card
        ).forEach { (id, text) -> assertEquals(text, view.findViewById<TextView>(id).text.toString()) }
        // With guarantee "TPA" both the guarantor row and the card-number row are shown. The next
        // test covers EMPLOYER (guarantor only) and CASH (neither).
        assertTrue(view.shown(R.id.lay_penjamin) && view.shown(R.id.lay_no_kartu))

        view.onBackPressed()
        // Back starts MainActivity, while "selesai" below starts it with
        // `FLAG_ACTIVITY_CLEAR_TASK` so the booking screens leave the back stack.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        view.click(R.id.btn_selesai)
        val back = next(MainActivity::class.java)
        assertTrue(back.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun bookingViewShowsTheGuarantorRowsByGuarantee() {
        // The rows are expected in saved order: row 0 is EMPLOYER and row 1 is CASH.
        pref.saveBooking(listOf(booking("3174012505850001", "EMPLOYER"), booking("3174012505850001", "CASH")))
        val main = signIn()
        val list = rows(main.findViewById(R.id.rv_list_booking))
        list[0].performClick()
        val employer = next(BookingViewActivity::class.java)
        assertTrue(employer.shown(R.id.lay_penjamin))
        assertFalse(employer.shown(R.id.lay_no_kartu))
        // The row views fetched before are still attached to the dashboard, so the test can click
        // the second one without reloading.
        list[1].performClick()
        assertFalse(next(BookingViewActivity::class.java).shown(R.id.lay_penjamin))
    }

    @Test
    fun polyclinicTapOpensBookingWithThatPolyclinic() {
        val main = signIn()
        rows(main.findViewById(R.id.rv_list_poli)).first { it.text(R.id.tv_poli) == "Poli Anak" }.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RegisterRawatJalanActivity::class.java.name, intent.component?.className)
        assertEquals("102", intent.getStringExtra("poli_id"))
    }

    @Test
    fun logOutReturnsToSplashWithoutToken() {
        signIn().click(R.id.img_logout)
        dialogClick(R.id.btn_logout)
        loggedOut()
    }

    @Test
    fun unregisterWithoutCardDeletesTheAccount() {
        // No Admedika card is stored, so unregistering only deletes the account.
        signIn().click(R.id.img_unreg)
        dialogClick(R.id.btn_unreg)
        loggedOut()
        assertNull(server.store.accountByEmail("budi@example.com"))

        val login = launch(LoginActivity::class.java)
        login.type(R.id.et_username, "budi@example.com")
        login.type(R.id.et_password, "Rahasia123")
        login.click(R.id.btn_masuk)
        // Logging in with the deleted account's credentials must now show the login error.
        waitFor("the login error") { login.shown(R.id.lay_login_error) }
    }

    @Test
    fun unregisterWithCardRenewsAnExpiredTokenThenRemovesCardAndAccount() {
        synchronized(server.store) { server.store.admRegistrations[card] = "regkey-1" }
        pref.setNo_kartu_admedika(card)
        pref.setRegKeyNase("regkey-1")
        // The token starts as "expired". The checks below expect it to be replaced by one the
        // store issued before the card is removed.
        pref.setNaseToken("expired")
        signIn().click(R.id.img_unreg)
        dialogClick(R.id.btn_unreg)
        loggedOut()
        assertFalse(card in server.store.admRegistrations)
        assertNull(server.store.accountByEmail("budi@example.com"))
        assertNotEquals("expired", pref.getNaseToken())
        assertTrue(pref.getNaseToken() in server.store.admTokens)
        // After unregistering, the card is cleared to an empty string, not to null.
        assertEquals("", pref.getNo_kartu_admedika())
    }

    /**
     * Encodes the three booking dots: "-" for a hidden dot, "o" for one drawn from `circle_blue`,
     * "." for any other background. For example, two bookings give "o.-".
     */
    private fun MainActivity.dots() = listOf(R.id.circle1, R.id.circle2, R.id.circle3).map {
        val v = findViewById<View>(it)
        if (v.visibility != View.VISIBLE) "-" else if (shadowOf(v.background).createdFromResId == R.drawable.circle_blue) "o" else "."
    }.joinToString("")

    @Test
    fun bookingDotsFollowTheNumberOfBookings() {
        signIn()
        // Each check launches a new MainActivity, so the dots reflect the bookings in `pref` at
        // the moment it starts.
        assertEquals("---", launch(MainActivity::class.java).dots())
        pref.saveBooking(listOf(booking("3174012505850001"), booking("3174012505850001")))
        assertEquals("o.-", launch(MainActivity::class.java).dots())
        pref.saveBooking(pref.getBooking() + booking("3174012505850001"))
        assertEquals("o..", launch(MainActivity::class.java).dots())
    }

    @Test
    fun missingOrUnreadableUserLogsOut() {
        // Null stores no user at all, and "{rusak" stores text that cannot be parsed. In both
        // cases MainActivity must send the app back to SplashActivity with `logout=true`.
        for (stored in listOf(null, "{rusak")) {
            stored?.let { pref.setXUser(it) }
            launch(MainActivity::class.java)
            val splash = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, splash.component?.className)
            assertTrue(splash.getBooleanExtra("logout", false))
        }
    }
}
