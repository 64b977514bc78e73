/*
 * Shows a confirmation screen for a finished booking. onCreate copies the booking details from the
 * launching Intent's string extras into fields, then writes them into the bound views. It also
 * restores the saved user from UserPref as JSON through Gson, and logs out when none is stored.
 * The guarantor rows appear only for some jaminan_id values. Both the back arrow and the finish
 * button restart MainActivity as the root of a new task, so leaving this screen never returns to
 * the earlier booking screens.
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
import com.zalvonex.pdkopi.databinding.ActivityBookingViewBinding
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.utils.UserPref

class BookingViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBookingViewBinding
    lateinit var dialogNotif: Dialog

    lateinit var appPref: UserPref
    lateinit var user: UserItem

    /**
     * These fields hold the Intent extras read in onCreate and keep their empty default only until
     * then.
     */
    var selected_doctor_name: String =""
    var selected_poli_name: String =""
    var scheduleIds: String =""
    var selected_poli_id: String =""
    var selected_doc_id: String =""
    var jaminan_id: String =""
    var jaminan_name: String =""
    var no_rm: String =""
    var pasien: String =""
    var booking_date: String =""
    var jadwal: String =""
    var appointmentNo: String =""
    var queueNo: String =""

    var selected_penjamin_id: String =""
    var selected_penjamin_name: String =""
    var no_kartu: String =""
    var penjamin_tgl_lahir: String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        appPref = UserPref(this.applicationContext)

        // getStringExtra returns null for a missing key, and Kotlin's toString() on null gives the
        // text "null". A missing extra therefore shows as "null" rather than as a blank field.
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
        jaminan_id = intent.getStringExtra("jaminan_id").toString()
        jaminan_name = intent.getStringExtra("jaminan_name").toString()
        appointmentNo = intent.getStringExtra("appointmentNo").toString()
        queueNo = intent.getStringExtra("queueNo").toString()

        Log.e("xlogx_bdate", "booking date $booking_date")
        Log.e("xlogx_bdate", "jaminan id $jaminan_id")

        binding.tvJaminan.setText(jaminan_name)
        binding.tvNoRekamMedis.setText(no_rm)
        binding.tvNamaPasien.setText(pasien)

        binding.tvJadwalName.setText(jadwal)

        binding.tvPoliName.setText(selected_poli_name)
        binding.tvDoctorName.setText(selected_doctor_name)

        binding.tvAppointment.setText(appointmentNo)
        binding.tvNoAntrian.setText(queueNo)

        // This routes through the overridden onBackPressed, so the on-screen arrow and the system
        // back key do the same thing.
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSelesai.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task before
            // MainActivity starts, so MainActivity becomes the only screen on the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        try {
            Log.e("xlogx", "user : ${appPref.getXUser()}")

            // A null stored user means there is no saved session, so the user is sent to logout
            // instead of being parsed.
            if ( appPref.getXUser() != null) {
                user = Gson().fromJson(appPref.getXUser(), UserItem::class.java)
            } else {
                logoutApp()
            }
        } catch (e: JsonSyntaxException) {
            Log.e("xlogx", "error here")
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        dialogNotif = Dialog(this)

        // All three comparisons ignore case, so "tpa" also matches. TPA shows both the guarantor
        // name and the card number. EMPLOYER and INSURANCE show the name but hide the card-number
        // row. Any other value, including "null", keeps the layout's own visibility.
        if (jaminan_id.equals("TPA", ignoreCase = true)) {
            binding.layPenjamin.visibility = View.VISIBLE

            binding.tvPenjaminName.setText(selected_penjamin_name)
            binding.tvNoKartu.setText(no_kartu)
            binding.layInsuranceInfo.visibility = View.VISIBLE
        } else if (jaminan_id.equals("EMPLOYER", ignoreCase = true) ||
            jaminan_id.equals("INSURANCE", ignoreCase = true)){
            binding.layPenjamin.visibility = View.VISIBLE
            binding.tvPenjaminName.setText(selected_penjamin_name)

            binding.layNoKartu.visibility = View.GONE
            binding.layInsuranceInfo.visibility = View.VISIBLE
        }
    }

    /**
     * super is not called, so the default back behaviour never runs. The same task-clearing
     * restart used by btnSelesai replaces it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }


    /**
     * The stored token is deleted only if one exists. SplashActivity then opens in a new task with
     * a "logout" extra set to true, and this screen closes.
     */
    fun logoutApp(){
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }
        val sessionIntent = Intent(this, SplashActivity::class.java)
        sessionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        sessionIntent.putExtra("logout", true)
        startActivity(sessionIntent)
        finish()
    }
}
