/*
 * Shows the summary of a finished outpatient registration and records it as a local booking.
 * onCreate loads the signed-in user from the JSON kept in UserPref, copies the booking details
 * passed as Intent extras into fields and views, then appends a MyBooking built from them to the
 * stored booking list. Which guarantor rows appear depends on jaminan_id. The finish button and
 * Back both restart MainActivity in a fresh task, while a missing stored user sends the app to
 * SplashActivity through logoutApp.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvonex.pdkopi.databinding.ActivityRawatJalanFinishBinding
import com.zalvonex.pdkopi.model.MyBooking
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.utils.UserPref

class RegisterRawatJalanFinishActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRawatJalanFinishBinding
    /**
     * Assigned only when the stored JSON parses, and read for its nik when the booking is built.
     */
    lateinit var user: UserItem
    lateinit var appPref: UserPref

    /**
     * These fields hold copies of the Intent extras, taken once in onCreate and used for both the
     * views and the saved booking.
     */
    var selected_doctor_name = ""
    var selected_poli_name = ""
    var scheduleIds = ""
    var selected_poli_id = ""
    var selected_doc_id = ""
    var jaminan_id = ""
    var jaminan_name = ""
    var no_rm = ""
    var pasien = ""
    var booking_date = ""
    var jadwal = ""

    var appointmentNo = ""
    var queueNo = ""
    var selected_penjamin_id = ""
    var selected_penjamin_name = ""
    var no_kartu = ""
    var penjamin_tgl_lahir = ""

    lateinit var dialogNotif: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRawatJalanFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        try {
            Log.e("xlogx", "user : " + appPref.getXUser())
            // With no stored user the screen logs out and returns at once, so nothing is filled or
            // saved.
            if (appPref.getXUser() != null) {
                user = Gson().fromJson(appPref.getXUser(), UserItem::class.java)
            } else {
                logoutApp()
                return
            }
        } catch (ex: JsonSyntaxException) {
            Log.e("xlogx", "error here")
            ex.printStackTrace()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }

        // getStringExtra returns null for an absent key, and toString turns that into the text
        // "null" rather than an empty string. For example, no "queueNo" extra makes tvNoAntrian
        // show null.
        selected_doctor_name = intent.getStringExtra("selected_doctor_name").toString()
        selected_poli_name = intent.getStringExtra("selected_poli_name").toString()
        selected_poli_id = intent.getStringExtra("selected_poli_id").toString()
        selected_doc_id = intent.getStringExtra("selected_doc_id").toString()
        scheduleIds = intent.getStringExtra("scheduleIds").toString()
        selected_penjamin_id = intent.getStringExtra("selected_penjamin_id").toString()
        selected_penjamin_name = intent.getStringExtra("selected_penjamin_name").toString()
        no_kartu = intent.getStringExtra("no_kartu").toString()
        penjamin_tgl_lahir = intent.getStringExtra("penjamin_tgl_lahir").toString()
        no_rm = intent.getStringExtra("no_rm").toString()
        pasien = intent.getStringExtra("pasien").toString()
        booking_date = intent.getStringExtra("booking_date").toString()
        jadwal = intent.getStringExtra("jadwal").toString()
        jaminan_name = intent.getStringExtra("jaminan_name").toString()
        jaminan_id = intent.getStringExtra("jaminan_id").toString()
        appointmentNo = intent.getStringExtra("appointmentNo").toString()
        queueNo = intent.getStringExtra("queueNo").toString()

        Log.e("xlogx_bdate", "booking date " + booking_date)
        Log.e("xlogx_bdate", "jaminan id " + jaminan_id)

        binding.tvJaminan.text = jaminan_name
        binding.tvNoRekamMedis.text = no_rm
        binding.tvNamaPasien.text = pasien
        binding.tvJadwalName.text = jadwal
        binding.tvPoliName.text = selected_poli_name
        binding.tvDoctorName.text = selected_doctor_name
        binding.tvAppointment.text = appointmentNo
        binding.tvNoAntrian.text = queueNo

        // Saved on the first creation only: a recreation (a rotation, for example) restores
        // savedInstanceState and must not save the same booking again.
        val savebook = appPref.getBooking()
        // Copies the stored bookings into a mutable list so one can be appended. Two saved
        // bookings become three after one finished registration.
        val bookList = ArrayList(savebook)

        // The arguments are positional, so their order must follow the MyBooking constructor
        // exactly.
        val myBookingNew = MyBooking(
            booking_date,
            user.nik,
            jaminan_id,
            jaminan_name,
            selected_penjamin_id,
            selected_penjamin_name,
            no_kartu,
            penjamin_tgl_lahir,
            no_rm,
            pasien,
            jadwal,
            selected_poli_name,
            selected_doctor_name,
            appointmentNo,
            queueNo
        )
        // The new booking is appended, so the newest booking is always last in the saved list.
        bookList.add(myBookingNew)

        Log.e("xlogxbbb", "cek 123 my list booking " + bookList.toList().toString())
        if (savedInstanceState == null) appPref.saveBooking(bookList.toList())

        // Clearing the task leaves MainActivity alone on the stack, so Back cannot return to the
        // registration screens.
        binding.btnSelesai.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        // prepare dialog
        dialogNotif = Dialog(this)

        // The match ignores case, so "tpa" also counts. TPA shows the guarantor name and card
        // number. EMPLOYER or INSURANCE shows the name but hides the card row. Any other value
        // leaves these layouts as the XML inflated them.
        if (jaminan_id.equals("TPA", true)) {
            binding.layPenjamin.visibility = View.VISIBLE
            binding.tvPenjaminName.text = selected_penjamin_name
            binding.tvNoKartu.text = no_kartu
            binding.layInsuranceInfo.visibility = View.VISIBLE
        } else if (jaminan_id.equals("EMPLOYER", true) || jaminan_id.equals("INSURANCE", true)) {
            binding.layPenjamin.visibility = View.VISIBLE
            binding.tvPenjaminName.text = selected_penjamin_name
            binding.layNoKartu.visibility = View.GONE
            binding.layInsuranceInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Does the same as the finish button, so Back also ends the booking flow instead of stepping
     * back through it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun logoutApp() {
        // The token is deleted only when one is stored.
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }
        val intent = Intent(this, SplashActivity::class.java)
        // These flags make SplashActivity the only activity left, and the logout extra marks this
        // launch as a logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }

}
