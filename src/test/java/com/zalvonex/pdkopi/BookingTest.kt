/*
 * Walks the outpatient booking flow under Robolectric: step 1 picks polyclinic, guarantee and
 * doctor, step 2 a date and time slot, step 3 checks patient data across three validation panels
 * before submitting. The private helpers chain these steps, each waiting on the main looper for
 * the adapter, panel or activity the previous action should produce, so a test reads as one path.
 * Assertions compare the screens with the bookings saved in UserPref and with the appointments,
 * quotas and Admedika records in server.store. Two tests edit server.store inside
 * synchronized(server.store) to change its state before the next request.
 */
package com.zalvonex.pdkopi

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvonex.pdkopi.model.MaritalStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Appointment

/** Outpatient booking, steps 1 to 3 and the finish screen, with the Admedika card check. */
class BookingTest : AppTest() {
    /**
     * The five Admedika result panels; checkCard asserts that exactly one of them is visible after
     * a check.
     */
    private val panels = listOf(R.id.lay_success_admedika, R.id.lay_error_admedika, R.id.lay_error_admedika_benefit,
        R.id.lay_error_belum_bekerjasama, R.id.lay_error_admedika_general)
    /**
     * A card and birth date pair that reaches the success panel in
     * tpaBookingNeedsASuccessfulCardCheck.
     */
    private val goodCard = "8000100012345678"
    private val goodBirth = "12/05/1985"

    /**
     * single() fails the test unless exactly one schedule in the store has this id.
     */
    private fun schedule(id: String) = server.store.schedules.single { it.id == id }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 2400. RecyclerView creates row
     * holders only during layout, and a Spinner delivers a new selection from layout, so helpers
     * call this before looking.
     */
    private fun View.layOut() {
        rootView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
        rootView.layout(0, 0, 1080, 2400)
    }

    /**
     * Lays out again on each poll because the adapter may arrive or change after a reply; returns
     * the row's item view once a holder exists at that position.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position") { layOut(); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The always-true wait idles the main looper once so the work the click posted runs.
     */
    private fun RecyclerView.tap(position: Int) {
        row(position).performClick()
        waitFor("the tap") { true }
    }

    private fun RecyclerView.rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * With a poli_id extra the screen must load doctors at once, so the helper also waits for the
     * doctor adapter, laying out the guarantee spinner on each poll so its selection is delivered.
     */
    private fun openStep1(poliId: String?): RegisterRawatJalanActivity {
        signIn()
        val intent = Intent(app, RegisterRawatJalanActivity::class.java)
        if (poliId != null) intent.putExtra("poli_id", poliId)
        val step1 = launch(RegisterRawatJalanActivity::class.java, intent)
        waitFor("the polyclinics and guarantees") { step1.binding.rvPoli.adapter != null && step1.binding.spinner.adapter != null }
        if (poliId != null) waitFor("the doctors") { step1.binding.spinner.layOut(); step1.binding.rvListDoctor.adapter != null }
        return step1
    }

    /**
     * A reload is detected by adapter identity: it counts only once a different adapter object is
     * set, so an action that keeps the old adapter makes this wait time out.
     */
    private fun RegisterRawatJalanActivity.reloadingDoctors(action: () -> Unit) {
        val old = binding.rvListDoctor.adapter
        action()
        waitFor("the doctors") { binding.rvListDoctor.adapter !== old }
    }

    /**
     * The guarantor wait passes at once if an earlier choice already set that spinner's adapter.
     */
    private fun RegisterRawatJalanActivity.chooseGuarantee(position: Int) {
        reloadingDoctors { binding.spinner.setSelection(position); binding.spinner.layOut() }
        waitFor("the guarantors") { binding.spinnerPenjamin.adapter != null }
    }

    /**
     * Polyclinic 101, guarantee position 1 and the first doctor: Continue must stay disabled until
     * a card check succeeds.
     */
    private fun tpaStep1(): RegisterRawatJalanActivity {
        val step1 = openStep1("101")
        step1.chooseGuarantee(1)
        step1.binding.rvListDoctor.tap(0)
        assertFalse(step1.binding.btnLanjutkan.isEnabled)
        return step1
    }

    /**
     * Types card and birth date and runs the check; [panel] must be the only result panel shown,
     * and Continue must be enabled exactly when that panel is the success one.
     */
    private fun RegisterRawatJalanActivity.checkCard(card: String, birth: String, panel: Int) {
        type(R.id.et_nomor_kartu, card)
        type(R.id.et_tgl_lahir, birth)
        click(R.id.btn_check_adm)
        waitFor("the card check") { shown(panel) }
        assertEquals(listOf(panel), panels.filter { shown(it) })
        assertEquals(panel == R.id.lay_success_admedika, binding.btnLanjutkan.isEnabled)
    }

    /**
     * Continue may be enabled only after a reply, so the helper waits for it before clicking.
     */
    private fun RegisterRawatJalanActivity.toStep2(): RegisterRawatJalanStep2Activity {
        waitFor("Continue") { binding.btnLanjutkan.isEnabled }
        click(R.id.btn_lanjutkan)
        return next(RegisterRawatJalanStep2Activity::class.java)
    }

    /**
     * Takes the first slot in step 2, then waits in step 3 until the patient name and both
     * spinners' adapters are loaded.
     */
    private fun RegisterRawatJalanActivity.toStep3(): RegisterRawatJalanStep3Activity {
        val step2 = toStep2()
        step2.findViewById<RecyclerView>(R.id.rv_list_doctor).tap(0)
        step2.click(R.id.btn_lanjutkan)
        val step3 = next(RegisterRawatJalanStep3Activity::class.java)
        waitFor("the patient data") {
            step3.field(R.id.et_name).text.isNotEmpty() && step3.findViewById<Spinner>(R.id.spinner_status_nikah).adapter != null &&
                step3.findViewById<Spinner>(R.id.spinner_jenis_kelamin).adapter != null
        }
        return step3
    }

    /**
     * Scopes the lookup to lay_validasi_2, the panel whose fields the tests edit.
     */
    private fun Activity.field(id: Int) = findViewById<View>(R.id.lay_validasi_2).findViewById<EditText>(id)

    /**
     * After moving to validation 2, lays out until both selected IDs are non-empty.
     */
    private fun RegisterRawatJalanStep3Activity.toValidation2() {
        click(R.id.btn_lanjutkan)
        waitFor("the spinners' selections") { field(R.id.et_name).layOut(); selectedMenikahID.isNotEmpty() && selectedGenderID.isNotEmpty() }
    }

    /**
     * Submit must stay disabled on validation 3 until the checkbox is ticked.
     */
    private fun RegisterRawatJalanStep3Activity.submit() {
        toValidation2()
        click(R.id.btn_lanjutkan)
        assertTrue(shown(R.id.lay_validasi_3))
        assertFalse(findViewById<TextView>(R.id.btn_validasi).isEnabled)
        click(R.id.customCheckBox)
        click(R.id.btn_validasi)
    }

    @Test
    fun cashBookingReachesTheFinishScreenAndIsSaved() {
        val step1 = openStep1("101")
        // Cash seats left on S101 before booking; after the finish screen exactly one fewer must
        // remain.
        val left = server.store.remaining(schedule("S101"), "CASH")
        // No doctor is picked yet, so Continue starts disabled; cash needs no card check.
        assertFalse(step1.binding.btnLanjutkan.isEnabled)
        step1.binding.rvListDoctor.tap(0)
        step1.toStep3().submit()

        // turned while shown: the booking is still saved once
        val finish = nextController(RegisterRawatJalanFinishActivity::class.java).recreate().get()
        // The saved booking must carry the queue and appointment numbers the server issued, plus
        // the record number, NIK, patient name and doctor.
        val booking = pref.getBooking().single()
        val made = server.store.appointments.last()
        assertEquals(listOf("P1", "S101", "CASH"), listOf(made.patientId, made.scheduleId, made.assuranceType))
        assertEquals(listOf(made.queueNo, made.appointmentNo, "00.12.34", "3174012505850001", "Budi Santoso", "dr. Andi Pratama"),
            listOf(booking.queueNo, booking.appointmentNo, booking.no_rm, booking.nik, booking.pasien, booking.selected_doctor_name))
        assertEquals(made.queueNo, finish.findViewById<TextView>(R.id.tv_no_antrian).text.toString())
        assertEquals(left - 1, server.store.remaining(schedule("S101"), "CASH"))
        finish.click(R.id.btn_selesai)
        val main = next(MainActivity::class.java)
        // The dashboard lists the one saved booking, and the HIS queue screen must reach three
        // entries once the new booking appears there.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rv_list_booking).adapter!!.itemCount)
        main.click(R.id.lay_antrian_his)
        val queue = next(AntrianHISActivity::class.java).findViewById<RecyclerView>(R.id.rv_list_antrian2)
        waitFor("the queue with the new booking") { queue.adapter?.itemCount == 3 }
    }

    @Test
    fun tpaBookingNeedsASuccessfulCardCheck() {
        val step1 = openStep1(null)
        // Without poli_id, polyclinic row 3 yields no doctors and shows the empty layout; row 1
        // has doctors and hides it again.
        step1.reloadingDoctors { step1.binding.rvPoli.tap(3) }
        assertTrue(step1.shown(R.id.lay_no_doctor))
        step1.reloadingDoctors { step1.binding.rvPoli.tap(1) }
        assertFalse(step1.shown(R.id.lay_no_doctor))
        step1.chooseGuarantee(1)
        step1.binding.rvListDoctor.tap(0)
        assertFalse(step1.binding.btnLanjutkan.isEnabled)

        step1.checkCard(goodCard, goodBirth, R.id.lay_success_admedika)
        // A successful check saves the card number plus the registration key and member key the
        // server recorded for that card.
        assertEquals(goodCard, pref.getNo_kartu_admedika())
        assertEquals(server.store.admRegistrations[goodCard], pref.getRegKeyNase())
        assertEquals(server.store.admMemberKeys[goodCard], pref.getAdmMemberKey())
        step1.toStep3().submit()

        next(RegisterRawatJalanFinishActivity::class.java)
        val made = server.store.appointments.last()
        // The appointment is TPA with guarantor G01 on S301, the schedule of row 1's first doctor.
        assertEquals(listOf("P1", "S301", "TPA", "G01"), listOf(made.patientId, made.scheduleId, made.assuranceType, made.guarantorId))
        val booking = pref.getBooking().single()
        assertEquals(listOf("TPA", "G01", goodCard), listOf(booking.jaminan_id, booking.selected_penjamin_id, booking.no_kartu))
    }

    @Test
    fun cardCheckRefusalsShowTheirPanels() {
        val step1 = tpaStep1()
        // Each card and birth pair must bring up the panel beside it; the good card with a birth
        // date one day off is refused too.
        step1.checkCard("8000100099999999", goodBirth, R.id.lay_error_admedika)
        step1.checkCard(goodCard, "13/05/1985", R.id.lay_error_admedika)
        step1.checkCard("8000100087654321", "03/11/1990", R.id.lay_error_admedika_benefit)
        step1.checkCard("8000100055550000", "21/01/1978", R.id.lay_error_belum_bekerjasama)
        // With the Admedika URL unreachable, even the good card ends on the general error panel.
        System.setProperty("api.admedika.url", "http://127.0.0.1:1/")
        step1.checkCard(goodCard, goodBirth, R.id.lay_error_admedika_general)
    }

    @Test
    fun expiredAdmedikaTokenIsRenewedOnce() {
        val step1 = tpaStep1()
        step1.checkCard(goodCard, goodBirth, R.id.lay_success_admedika)
        val first = pref.getNaseToken()

        // After the server expires its tokens, one check fetches a second token and still
        // succeeds, and the saved token changes.
        server.store.expireAdmedikaTokens()
        step1.checkCard(goodCard, goodBirth, R.id.lay_success_admedika)
        assertEquals(2, server.store.admTokens.size)
        assertNotEquals(first, pref.getNaseToken())

        // Expiring tokens and clearing admApps under the lock makes the renewal itself fail; the
        // count staying at 2 shows no further token was issued.
        synchronized(server.store) {
            server.store.expireAdmedikaTokens()
            server.store.admApps.clear()
        }
        step1.checkCard(goodCard, goodBirth, R.id.lay_error_admedika_general)
        assertEquals(2, server.store.admTokens.size)
    }

    @Test
    fun fullQuotaShowsTheSubmitErrorAndNoFinishScreen() {
        val step1 = openStep1("102")
        step1.binding.rvListDoctor.tap(0)
        val step3 = step1.toStep3()
        // Step 3 is already open when another patient's appointment on S301 is added, so the quota
        // fills between choosing and submitting.
        synchronized(server.store) { server.store.appointments += Appointment(patientId = "P2", scheduleId = "S301") }
        step3.submit()

        // The submit error shows, no finish screen starts, nothing is saved locally and the server
        // holds no P1 appointment on S301.
        waitFor("the submit error") { step3.shown(R.id.lay_submit_error) }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(pref.getBooking().isEmpty())
        assertTrue(server.store.appointments.none { it.patientId == "P1" && it.scheduleId == "S301" })
    }

    @Test
    fun step2ShowsTheCachedDatesWithTheBookedHoursAndQuota() {
        val step1 = openStep1("101")
        // Guarantee position 3 shows five dates; its first slot reads 08:00 - 11:00 with 5 seats
        // left.
        step1.chooseGuarantee(3)
        step1.binding.rvListDoctor.tap(0)
        val insured = step1.toStep2()
        val dates = insured.findViewById<RecyclerView>(R.id.rv_jadwal)
        val slots = insured.findViewById<RecyclerView>(R.id.rv_list_doctor)
        assertEquals(5, dates.adapter!!.itemCount)
        assertEquals("08:00 - 11:00", slots.rowText(0, R.id.tv_jadwal_name))
        assertEquals("Kuota Tersedia 5", slots.rowText(0, R.id.tv_kuota))
        slots.tap(0)
        assertTrue(insured.findViewById<TextView>(R.id.btn_lanjutkan).isEnabled)
        // Date row 2 shows the same slot with 4 seats left.
        dates.tap(2)
        assertEquals("Kuota Tersedia 4", slots.rowText(0, R.id.tv_kuota))
        // another date needs a slot of its own
        assertFalse(insured.findViewById<TextView>(R.id.btn_lanjutkan).isEnabled)

        // Guarantee 0 on the same doctor gives a different slot, 08:00 - 12:00 with 9 left, so
        // hours and quota follow the guarantee.
        step1.chooseGuarantee(0)
        step1.binding.rvListDoctor.tap(0)
        val cash = step1.toStep2().findViewById<RecyclerView>(R.id.rv_list_doctor)
        assertEquals("08:00 - 12:00", cash.rowText(0, R.id.tv_jadwal_name))
        assertEquals("Kuota Tersedia 9", cash.rowText(0, R.id.tv_kuota))
    }

    @Test
    fun step3ChecksRequiredFieldsAndListsMarriedFirst() {
        val step1 = openStep1("101")
        step1.binding.rvListDoctor.tap(0)
        val step3 = step1.toStep3()
        val marital = step3.findViewById<Spinner>(R.id.spinner_status_nikah)
        // Options come in id order 2, 1, 3, 4, so id 2 is the default that validation 2 starts
        // with.
        assertEquals(listOf("2", "1", "3", "4"), (0 until marital.count).map { (marital.getItemAtPosition(it) as MaritalStatus).id })

        step3.toValidation2()
        assertEquals("2", step3.selectedMenikahID)
        // Blanking each required field in turn must raise a toast naming it and keep validation 2
        // shown; the value is restored before the next field.
        for ((id, message) in listOf(R.id.et_nama_ayah to "Nama Ayah", R.id.et_telp_hp to "Nomor HP", R.id.et_nama_pasangan to "Nama Pasangan")) {
            val kept = step3.field(id).text.toString()
            step3.field(id).setText("")
            step3.click(R.id.btn_lanjutkan)
            assertTrue(ShadowToast.getTextOfLatestToast().contains(message))
            assertTrue(step3.shown(R.id.lay_validasi_2))
            step3.field(id).setText(kept)
        }

        // With status id 1 the spouse name may stay empty, and Continue reaches validation 3.
        step3.field(R.id.et_nama_pasangan).setText("")
        marital.setSelection(1)
        waitFor("Belum Kawin") { marital.layOut(); step3.selectedMenikahID == "1" }
        step3.click(R.id.btn_lanjutkan)
        assertTrue(step3.shown(R.id.lay_validasi_3))
    }

    @Test
    fun step3AndTheFinishScreenWithoutAUserLogOut() {
        // With no signed-in user, each screen starts the splash with logout set to true, and no
        // booking is saved.
        for (cls in listOf(RegisterRawatJalanStep3Activity::class.java, RegisterRawatJalanFinishActivity::class.java)) {
            launch(cls)
            val splash = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, splash.component?.className)
            assertTrue(splash.getBooleanExtra("logout", false))
        }
        assertTrue(pref.getBooking().isEmpty())
    }

    @Test
    fun backFromValidationStep2ShowsStep1() {
        val step1 = openStep1("101")
        step1.binding.rvListDoctor.tap(0)
        val step3 = step1.toStep3()
        step3.click(R.id.btn_lanjutkan)
        assertTrue(step3.shown(R.id.img_step_2))

        // From validation 2 the back arrow returns to validation 1, with only the first step
        // marker shown.
        step3.click(R.id.img_back)
        assertEquals(listOf(true, false, false), listOf(R.id.img_step_1, R.id.img_step_2, R.id.img_step_3).map { step3.shown(it) })
        assertTrue(step3.shown(R.id.lay_validasi_1))
    }
}
