package com.zalvonex.pdkopi

import android.app.Activity
import android.content.Intent
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.zalvonex.pdkopi.model.UserItem
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.Eresume
import standin.StandInServer

/** Queue, bed information, e-resep, e-lab, e-resume. */
class InfoScreensTest : AppTest() {

    /**
     * A RecyclerView binds only rows that fit its height, so it is measured and laid out at
     * 1080×20000 px to give every item a view holder. It returns one list of texts per item, in
     * the order of the ids given. An item falling beyond 20000 px would have no holder, and the
     * `!!` would throw.
     */
    private fun RecyclerView.rows(vararg ids: Int): List<List<String>> {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { i ->
            val row = findViewHolderForAdapterPosition(i)!!.itemView
            ids.map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    /**
     * Does no layout of its own, so it works only after `rows` has laid the list out; that is why
     * some tests call `rows` and ignore its result.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Reads SwipeRefreshLayout's private `mListener` by reflection and calls `onRefresh` directly,
     * as a swipe would, without any gesture. The cast throws if no listener has been set.
     */
    private fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    private fun <T : Activity> fromDashboard(tile: Int, cls: Class<T>): T {
        val main = signIn()
        // These screens need the record number, so the test waits until the lookup after sign-in
        // has stored the expected "00.12.34" before tapping the tile.
        waitFor("the record number") { pref.getMrNo() == "00.12.34" }
        main.click(tile)
        return next(cls)
    }

    /**
     * Writes a token and a serialized UserItem straight into `pref`, so a screen can be launched
     * without signing in. The name's first word fills one field; for "Budi Santoso" that is
     * "Budi".
     */
    private fun storeUser(name: String, nik: String) {
        pref.setXTokenKey("token")
        pref.setXUser(Gson().toJson(UserItem("", name, "", "", name.substringBefore(" "), "active", nik)))
    }

    @Test
    fun queueShowsTodaysAndLaterVisits() {
        val queue = fromDashboard(R.id.lay_antrian_his, AntrianHISActivity::class.java)
        waitFor("the queue") { queue.shown(R.id.lay_antrian) }
        assertEquals(listOf(listOf("Poli Umum", "1", "dr. Rina Kusuma"), listOf("Poli Umum", "1", "dr. Andi Pratama")),
            queue.findViewById<RecyclerView>(R.id.rv_list_antrian2).rows(R.id.tv_poli, R.id.tv_no_antrian, R.id.tv_doctor_name))
        assertFalse(queue.shown(R.id.lay_not_found))
    }

    @Test
    fun queueWithOnlyEarlierVisitsIsNotFound() {
        // Removes P1's appointments dated today or later (`!isBefore(now)`), leaving only earlier
        // ones.
        server.store.appointments.removeAll { it.patientId == "P1" && !it.date.isBefore(LocalDate.now()) }
        storeUser("Budi Santoso", "3174012505850001")
        val queue = launch(AntrianHISActivity::class.java)
        waitFor("not found") { queue.shown(R.id.lay_not_found) }
        assertFalse(queue.shown(R.id.lay_antrian))
    }

    @Test
    fun bedsShowOneRowPerWardClass() {
        val beds = launch(BedInfoActivity::class.java)
        val rv = beds.findViewById<RecyclerView>(R.id.rv_list_bed)
        // Waits for at least five items, but the assertion then requires exactly these five. They
        // are sorted by their first column, so the order in which the screen lists them does not
        // matter.
        waitFor("the ward classes") { (rv.adapter?.itemCount ?: 0) >= 5 }
        assertEquals(listOf(
            listOf("Anggrek - Kelas 3", "Kuota 3", "Kosong 2"), listOf("Anggrek - VIP", "Kuota 2", "Kosong 1"),
            listOf("ICU - ICU", "Kuota 2", "Kosong 0"), listOf("Melati - Kelas 1", "Kuota 3", "Kosong 2"),
            listOf("Melati - Kelas 2", "Kuota 4", "Kosong 1")),
            rv.rows(R.id.tv_name, R.id.tv_kuota, R.id.tv_kosong).sortedBy { it[0] })
    }

    @Test
    fun bedsReloadedDuringALoadShowEachWardClassOnce() {
        // the stand-in answers under this lock: both loads are asked for before either is answered
        val beds = synchronized(server.store) {
            // The pull asks for a second load while the first is still unanswered, because the
            // store lock is held.
            launch(BedInfoActivity::class.java).also { it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull() }
        }
        val rv = beds.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the ward classes") { (rv.adapter?.itemCount ?: 0) >= 5 }
        // After the first five items appear, `settle` lets the other load finish. Exactly five
        // must then remain, so the second load may not append to the first.
        settle()
        assertEquals(5, rv.adapter!!.itemCount)
    }

    @Test
    fun unauthorizedBedsLogOutClearingTheTask() {
        pref.setXTokenKey("token")
        // Points the HIS API at the URL `answering(401)` returns, so the bed request fails as
        // unauthorized.
        System.setProperty("api.his.url", answering(401))
        launch(BedInfoActivity::class.java)
        var splash: Intent? = null
        // `nextStartedActivity` removes what it returns from the queue, so the intent is kept the
        // moment it appears rather than fetched again.
        waitFor("the logout") { shadowOf(app).nextStartedActivity?.also { splash = it } != null }
        assertEquals(SplashActivity::class.java.name, splash!!.component?.className)
        assertTrue(splash!!.getBooleanExtra("logout", false))
        assertTrue(splash!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(pref.getXTokenKey().isNullOrEmpty())
    }

    @Test
    fun prescriptionsFromTodayOn() {
        val eresep = fromDashboard(R.id.lay_eResep, EresepActivity::class.java)
        val rv = eresep.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the prescriptions") { rv.adapter != null }
        val rows = rv.rows(R.id.tv_title, R.id.tv_doctor_name, R.id.tv_resep)
        // The expected titles come from the store: P1's prescriptions with `dayOffset` 0 or more,
        // in store order.
        assertEquals(server.store.prescriptions.filter { it.patientId == "P1" && it.dayOffset >= 0 }.map { it.appointmentNo },
            rows.map { it[0] })
        // Each drug is shown as "- name" followed by an indented dosage line, and every line ends
        // in a newline.
        assertEquals(listOf("dr. Andi Pratama", "- Cetirizine 10 mg\n  1 x 1 tablet malam hari\n- Vitamin C 500 mg\n  1 x 1 tablet sesudah makan\n"),
            rows[0].drop(1))
        assertFalse(eresep.shown(R.id.lay_not_found))
    }

    @Test
    fun labResultDownloadsIntoDownloadsWithProgressNotification() {
        val elab = fromDashboard(R.id.lay_eLab, ElabActivity::class.java)
        val rv = elab.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the lab results") { rv.adapter != null }
        assertEquals(listOf(listOf("Hematologi Lengkap", "UMU - Poli Umum"), listOf("Gula Darah Puasa", "UMU - Poli Umum")),
            rv.rows(R.id.tv_title, R.id.tv_code_lab))
        val manager = app.getSystemService(NotificationManager::class.java)
        // The download channel must already exist once the lab list has loaded, before any
        // download is started.
        assertNotNull(manager.getNotificationChannel("download_notification_channel"))
        val notifications = shadowOf(manager)

        rv.row(0).findViewById<View>(R.id.lay_show).performClick()
        // The test marks the first DownloadManager request as successful. The URL carries the lab
        // number and the PDF name, and the file goes into the public Downloads folder under that
        // same name.
        val download = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0))
        download.status = DownloadManager.STATUS_SUCCESSFUL
        assertEquals("${server.baseUrl}api/admedika/lab/pdf/LAB1001?pdfFileName=lab_LAB1001.pdf", download.uri.toString())
        assertEquals(Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lab_LAB1001.pdf")),
            download.destination)
        // The download's progress notification is posted with id 1 on the download channel.
        assertEquals("download_notification_channel", notifications.getNotification(1).channelId)
        waitFor("the completed notification") {
            notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Download Complete"
        }
    }

    @Test
    fun labDownloadFailedOrRemovedEndsItsNotification() {
        val elab = fromDashboard(R.id.lay_eLab, ElabActivity::class.java)
        val rv = elab.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the lab results") { rv.adapter != null }
        // Laying out the list is only needed so that `row` below can find view holders.
        rv.rows(R.id.tv_title)
        val manager = app.getSystemService(DownloadManager::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notification() = notifications.getNotification(1)!!

        rv.row(0).findViewById<View>(R.id.lay_show).performClick()
        // A failed download must turn notification 1's text into "Download Failed".
        shadowOf(shadowOf(manager).getRequest(0)).status = DownloadManager.STATUS_FAILED
        waitFor("the failed notification") { notification().extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Download Failed" }

        rv.row(1).findViewById<View>(R.id.lay_show).performClick()
        // A second download reuses notification id 1, which shows the file name while the download
        // is pending.
        assertEquals("lab_LAB1002.pdf", notification().extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        // Removing the download with id 1 must also end its notification as "Download Failed".
        manager.remove(1)
        waitFor("the removed download's notification") {
            notification().extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Download Failed"
        }
        // The ending notification is no longer marked ongoing, so the user can dismiss it.
        assertEquals(0, notification().flags and Notification.FLAG_ONGOING_EVENT)
    }

    @Test
    fun eresumesShowExpandAndReloadOnPull() {
        val eresume = launch(EresumeActivity::class.java)
        val rv = eresume.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the resumes") { eresume.shown(R.id.rv_list_bed) }
        assertFalse(eresume.shown(R.id.lay_not_found))
        assertEquals(listOf("Nyeri punggung bawah (M54.5)", "Faringitis akut (J02.9)", "Hiperglikemia ringan (R73.9)"),
            rv.rows(R.id.tv_diagnosa).map { it[0] })

        val row = rv.row(1)
        // Tapping "show" expands the row: the child section and "hide" appear, and "show"
        // disappears. Tapping "hide" restores the first state.
        row.findViewById<View>(R.id.lay_show).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.lay_show_child, R.id.lay_show, R.id.lay_hide).map { row.findViewById<View>(it).visibility })
        row.findViewById<View>(R.id.lay_hide).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(R.id.lay_show_child, R.id.lay_show, R.id.lay_hide).map { row.findViewById<View>(it).visibility })

        // Adds a new resume for P1. After the pull it must be listed first, ahead of the three
        // already shown.
        server.store.eresumes += Eresume("P1", "dr. Fajar Nugroho", 0, "Karies gigi (K02.1)")
        eresume.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull()
        // The reload is finished once the progress bar is hidden again.
        waitFor("the reload") { !eresume.shown(R.id.progressBar) }
        assertEquals(listOf("Karies gigi (K02.1)", "Nyeri punggung bawah (M54.5)", "Faringitis akut (J02.9)", "Hiperglikemia ringan (R73.9)"),
            rv.rows(R.id.tv_diagnosa).map { it[0] })
    }

    @Test
    fun eresumesReloadedDuringALoadShowEachResumeOnce() {
        val eresume = synchronized(server.store) {
            launch(EresumeActivity::class.java).also { it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).pull() }
        }
        waitFor("the resumes") { eresume.shown(R.id.rv_list_bed) }
        settle()
        // Same lock trick as for the beds: two loads, yet each of the three resumes must appear
        // exactly once.
        assertEquals(3, eresume.findViewById<RecyclerView>(R.id.rv_list_bed).adapter!!.itemCount)
    }

    @Test
    fun queueNotFoundWithoutPatientOrWithUnknownRecordNumber() {
        // The store has no patient for this NIK, so the queue is not found and no record number is
        // stored.
        storeUser("Dewi Lestari", "3275010101990009")
        val noPatient = launch(AntrianHISActivity::class.java)
        waitFor("not found") { noPatient.shown(R.id.lay_not_found) }
        assertNull(pref.getMrNo())

        storeUser("Budi Santoso", "3174012505850001")
        val other = StandInServer.start().apply { store.patients.clear() }
        try {
            // the stand-in answers under this lock: the patient comes from it, the queue from the other one
            val unknownRecord = synchronized(server.store) {
                launch(AntrianHISActivity::class.java).also { System.setProperty("api.his.url", other.baseUrl + "api/admedika/") }
            }
            waitFor("not found") { unknownRecord.shown(R.id.lay_not_found) }
            // The record number comes from the first server, but the queue request goes to the
            // second one, which does not know it, so the screen shows not found.
            assertEquals("00.12.34", pref.getMrNo())
            assertFalse(unknownRecord.shown(R.id.lay_antrian))
        } finally {
            // The second server is stopped in `finally`, so it is shut down even when an assertion
            // fails.
            other.stop()
        }
    }

    @Test
    fun labWithoutRecordNumberIsNotFoundWithoutARequest() {
        // Port 1 on localhost would refuse any request.
        System.setProperty("api.his.url", "http://127.0.0.1:1/")
        val elab = launch(ElabActivity::class.java)
        // Checked right after launch with no wait: with no record number in `pref`, not-found is
        // shown immediately and no loading starts.
        assertTrue(elab.shown(R.id.lay_not_found))
        assertFalse(elab.shown(R.id.progressBar))
    }

    @Test
    fun prescriptionDatedWithASingleDigitDayIsShown() {
        pref.setMrNo("00.12.34")
        // The day "1" has a single digit, so the date parsing must accept it, and the year 2099
        // keeps the prescription from today on.
        System.setProperty("api.his.url", answering(200,
            """[{"appointmentNo":"APT-1","doctorName":"dr. Andi Pratama","date":"1/01/2099","admedikaPrescription":[]}]"""))
        val eresep = launch(EresepActivity::class.java)
        val rv = eresep.findViewById<RecyclerView>(R.id.rv_list_bed)
        waitFor("the prescription") { rv.adapter != null }
        assertEquals(listOf(listOf("APT-1")), rv.rows(R.id.tv_title))
    }

    @Test
    fun prescriptionsNotFoundForAPatientWithoutAny() {
        pref.setMrNo("00.12.35")
        // With P2's prescriptions removed, the list for this record number is empty and the screen
        // must show not found with the progress bar hidden.
        server.store.prescriptions.removeAll { it.patientId == "P2" }
        val eresep = launch(EresepActivity::class.java)
        waitFor("not found") { eresep.shown(R.id.lay_not_found) }
        assertFalse(eresep.shown(R.id.progressBar))
    }
}
