/*
 * Builds the signed-in dashboard from the user JSON kept in UserPref. onCreate parses that JSON,
 * wires the menu tiles, then starts three independent loads: the patient lookup, the local booking
 * list and the polyclinic request. The two network callbacks fill the card pager and the
 * polyclinic strip, and a 401 from either one ends in logoutApp. The adapters call back through
 * getBooking and getPoli to open the booking view, or step 1 of outpatient registration with the
 * chosen polyclinic id. Unregistering first goes through the Admedika card when a card number is
 * stored; otherwise it goes straight to deleting the account.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvonex.pdkopi.adapter.AdapterBooking
import com.zalvonex.pdkopi.adapter.AdapterPoli
import com.zalvonex.pdkopi.databinding.ActivityMainBinding
import com.zalvonex.pdkopi.databinding.DialogUnregConfirmationBinding
import com.zalvonex.pdkopi.fragment.IntroFragment
import com.zalvonex.pdkopi.model.MyBooking
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.message.AdmMemberCheckMessage
import com.zalvonex.pdkopi.model.response.BaseResponse
import com.zalvonex.pdkopi.model.response.GetPatientResponse
import com.zalvonex.pdkopi.model.response.NaseTokenResponse
import com.zalvonex.pdkopi.model.response.PolyClinic
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dashboard: the patient's cards, the menu tiles, the bookings saved on this device and the
 * polyclinics, plus log out and unregister.
 */
class MainActivity : AppCompatActivity(), AdapterPoli.ListPoliListner, AdapterBooking.ListBookingListener {
    lateinit var binding: ActivityMainBinding
    lateinit var appPref: UserPref
    /**
     * Set only from the stored JSON in onCreate, and every method below reads user.nik, so none of
     * them may run before that parse succeeds.
     */
    lateinit var user: UserItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)

        try {
            // A null parse result and malformed JSON both log out. The return also stops onCreate,
            // so nothing below touches the still-uninitialized user.
            user = Gson().fromJson(appPref.getXUser(), UserItem::class.java) ?: return logoutApp()
        } catch (e: JsonSyntaxException) {
            return logoutApp()
        }

        binding.layAntrianHis.setOnClickListener { startActivity(Intent(this, AntrianHISActivity::class.java)) }
        binding.layBedInfo.setOnClickListener { startActivity(Intent(this, BedInfoActivity::class.java)) }
        binding.layELab.setOnClickListener { startActivity(Intent(this, ElabActivity::class.java)) }
        binding.layEResep.setOnClickListener { startActivity(Intent(this, EresepActivity::class.java)) }
        binding.layEResume.setOnClickListener { startActivity(Intent(this, EresumeActivity::class.java)) }
        binding.imgLogout.setOnClickListener { showLogoutDialog() }
        binding.imgUnreg.setOnClickListener { showUnregDialog() }

        // These run after the parse because checkNoRM and showBookings read user. The two network
        // calls may finish in any order and touch separate views.
        checkNoRM()
        showBookings()
        getPoly()
    }

    /**
     * Looks the user's patient record up by NIK, stores its record number the way the other
     * screens do (the text after the first ".") and shows the hospital and BPJS cards.
     */
    private fun checkNoRM() {
        binding.progressBarCheckNoRM.visibility = View.VISIBLE
        ApiConfig.apiPondokKopiService.searchPatient(user.nik).enqueue(object : Callback<List<GetPatientResponse>> {
            override fun onResponse(call: Call<List<GetPatientResponse>>, response: Response<List<GetPatientResponse>>) {
                // Hidden before any branch, so the spinner stops on a 401, a success and an empty
                // result alike.
                binding.progressBarCheckNoRM.visibility = View.GONE
                val patients = response.body()
                // The 401 test comes before the body check, so an expired session logs out
                // whatever the body holds.
                if (response.code() == 401) {
                    logoutApp()
                } else if (!patients.isNullOrEmpty()) {
                    // When the search returns several records, only the first is used.
                    val patient = patients[0]
                    // A number with no "." is stored whole, because substringAfter returns the
                    // full string when the delimiter is missing; for example "12.345" stores
                    // "345".
                    appPref.setMrNo(patient.mrNo.substringAfter("."))
                    showCards(patient)
                } else {
                    Log.e("xlogx", "no patient record: ${response.code()}")
                    binding.layCards.visibility = View.GONE
                }
            }

            // A network failure only stops the spinner, and the card area keeps whatever
            // visibility it had.
            override fun onFailure(call: Call<List<GetPatientResponse>>, t: Throwable) {
                binding.progressBarCheckNoRM.visibility = View.GONE
                Log.e("xlogx", "onFailure: " + t.message)
            }
        })
    }

    /**
     * Each card is a fresh IntroFragment filled through its setters before the pager attaches it.
     * The patient card shows the full mrNo, while checkNoRM stores only the part after the dot.
     */
    private fun showCards(patient: GetPatientResponse) {
        val card = IntroFragment()
        card.setTitle("kartu")
        card.setSubTitle("Kartu Pasien")
        card.setNoKartu(patient.mrNo)
        card.setName(patient.fullName)
        card.setTglLahir(patient.birthDate)
        card.setJK(patient.gender)

        val bpjs = IntroFragment()
        bpjs.setTitle("bpjs")
        bpjs.setSubTitle("Kartu BPJS")
        bpjs.setNoBPJS(patient.bpjsNo)
        bpjs.setName(patient.fullName)
        bpjs.setTglLahir(patient.birthDate)
        bpjs.setAddress(patient.lineAddress)
        bpjs.setNIK(user.nik)
        bpjs.setFaskes(patient.member.providerName)

        val pages = listOf(card, bpjs)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible card is resumed. getItem
        // hands back the same two prebuilt fragments rather than creating new ones.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
    }

    /**
     * Called only from onCreate, so bookings stored while this screen stays alive appear only
     * after it is created again.
     */
    private fun showBookings() {
        // Keeps only the bookings whose nik matches the signed-in user, so bookings saved by
        // another account on this device stay hidden. The filtered list is copied into an
        // ArrayList for the adapter.
        val bookings = ArrayList(appPref.getBooking().filter { it.nik == user.nik })
        // The empty text and the list are toggled as a pair, with exactly one of them visible.
        binding.tvBookingNotFound.visibility = if (bookings.isEmpty()) View.VISIBLE else View.GONE
        binding.rvListBooking.visibility = if (bookings.isEmpty()) View.GONE else View.VISIBLE

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val scrollListener = MainScrollListener(layoutManager, bookings.size, this, 1)
        binding.rvListBooking.layoutManager = layoutManager
        binding.rvListBooking.adapter = AdapterBooking(this, bookings, this)
        binding.rvListBooking.addOnScrollListener(scrollListener)
        // Runs the listener once with zero offsets, so it acts on the initial position before any
        // real scroll event arrives.
        scrollListener.onScrolled(binding.rvListBooking, 0, 0)
    }

    /**
     * Copies the saved booking into the extras field by field, under the same key names that
     * MyBooking uses.
     */
    override fun getBooking(data: MyBooking) {
        val intent = Intent(this, BookingViewActivity::class.java)
        intent.putExtra("selected_doctor_name", data.selected_doctor_name)
        intent.putExtra("selected_poli_name", data.selected_poli_name)
        // not kept in MyBooking, but BookingViewActivity reads them and fails on a missing one
        intent.putExtra("selected_poli_id", "")
        intent.putExtra("selected_doc_id", "")
        intent.putExtra("scheduleIds", "")
        intent.putExtra("selected_penjamin_id", data.selected_penjamin_id)
        intent.putExtra("selected_penjamin_name", data.selected_penjamin_name)
        intent.putExtra("no_kartu", data.no_kartu)
        intent.putExtra("penjamin_tgl_lahir", data.penjamin_tgl_lahir)
        intent.putExtra("no_rm", data.no_rm)
        intent.putExtra("pasien", data.pasien)
        intent.putExtra("booking_date", data.booking_date)
        intent.putExtra("jadwal", data.jadwal)
        intent.putExtra("jaminan_id", data.jaminan_id)
        intent.putExtra("jaminan_name", data.jaminan_name)
        intent.putExtra("appointmentNo", data.appointmentNo)
        intent.putExtra("queueNo", data.queueNo)
        startActivity(intent)
    }

    /**
     * The list is saved with savePolyClinics before it is shown. A non-401 reply with no body
     * leaves the strip as it was.
     */
    private fun getPoly() {
        ApiConfig.apiPondokKopiService.getPoly().enqueue(object : Callback<List<PolyClinic>> {
            override fun onResponse(call: Call<List<PolyClinic>>, response: Response<List<PolyClinic>>) {
                val list = response.body()
                if (response.code() == 401) {
                    logoutApp()
                } else if (list != null) {
                    appPref.savePolyClinics(list)
                    binding.rvListPoli.layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)
                    // Taps on a polyclinic come back through getPoli below, because this activity
                    // is passed as the listener.
                    binding.rvListPoli.adapter = AdapterPoli(this@MainActivity, ArrayList(list), "", this@MainActivity)
                }
            }

            // A failure is only logged, and the strip gets no items until this screen is created
            // again.
            override fun onFailure(call: Call<List<PolyClinic>>, t: Throwable) {
                Log.e("xlogx", "onFailure: " + t.message)
            }
        })
    }

    /**
     * Passes the polyclinic id as "poli_id", which RegisterRawatJalanActivity reads to preselect
     * that polyclinic.
     */
    override fun getPoli(data: PolyClinic) {
        startActivity(Intent(this, RegisterRawatJalanActivity::class.java).putExtra("poli_id", data.id))
    }

    private fun showLogoutDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_logout_confirmation)
        dialog.findViewById<View>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before logoutApp finishes the activity, so its window is not
        // left attached to a finished activity.
        dialog.findViewById<View>(R.id.btn_logout).setOnClickListener {
            dialog.dismiss()
            logoutApp()
        }
        dialog.show()
    }

    private fun showUnregDialog() {
        val dialog = Dialog(this)
        val bindingUnreg = DialogUnregConfirmationBinding.inflate(layoutInflater)
        dialog.setContentView(bindingUnreg.root)
        bindingUnreg.btnCancel.setOnClickListener { dialog.dismiss() }
        // The spinner shows at once, and the path taken depends only on whether an Admedika card
        // number is stored.
        bindingUnreg.btnUnreg.setOnClickListener {
            bindingUnreg.progressBarUnreg.visibility = View.VISIBLE
            // A null or empty stored card number skips the Admedika step and deletes only the
            // account; otherwise the card is unregistered with Admedika first.
            if (appPref.getNo_kartu_admedika().isNullOrEmpty()) {
                unRegister(bindingUnreg)
            } else {
                unregAdmedika(bindingUnreg)
            }
        }
        dialog.show()
    }

    private fun unregAdmedika(bindingUnreg: DialogUnregConfirmationBinding) {
        // Sends the stored token as a bearer header, together with the stored card number and
        // registration key. The reply is handled by UnRegAdmedikaCallback, which receives this
        // activity and the dialog binding, the same arguments that unRegister and getTokenAdmedika
        // take.
        ApiConfig.apiAdmedika.AdmUnregMember(
            "Bearer ${appPref.getNaseToken()}",
            AdmMemberCheckMessage(appPref.getNo_kartu_admedika(), appPref.getRegKeyNase())
        ).enqueue(UnRegAdmedikaCallback(this, bindingUnreg))
    }

    /**
     * Deletes the account on the server, clears what this device keeps for it and logs out.
     */
    fun unRegister(bindingUnreg: DialogUnregConfirmationBinding) {
        bindingUnreg.progressBarUnreg.visibility = View.VISIBLE
        // Authenticated with the app's own token from getXTokenKey, not the Admedika one.
        ApiConfig.apiService.unreg("Bearer ${appPref.getXTokenKey()}").enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                bindingUnreg.progressBarUnreg.visibility = View.GONE
                // A 401 logs out without clearing the stored card, registration key, member key,
                // record number or user.
                if (response.code() == 401) {
                    logoutApp()
                } else if (response.isSuccessful) {
                    // logoutApp only deletes the token. So the card number, registration key,
                    // member key, record number and user JSON are blanked here before it runs.
                    appPref.setNo_kartu_admedika("")
                    appPref.setRegKeyNase("")
                    appPref.setAdmMemberKey("")
                    appPref.setMrNo("")
                    appPref.setXUser("")
                    logoutApp()
                } else {
                    // Any other status keeps the dialog open and shows the server's message, so
                    // the user can try again or cancel.
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                bindingUnreg.progressBarUnreg.visibility = View.GONE
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fetches a new Admedika token after a 401 and runs the card unregistration again.
     */
    fun getTokenAdmedika(bindingUnreg: DialogUnregConfirmationBinding) {
        bindingUnreg.progressBarUnreg.visibility = View.VISIBLE
        // This is the same client-credentials request that registration step 1 sends in its own
        // getTokenAdmedika.
        ApiConfig.apiAdmedika.getTokenAdmedika("client_credentials", ApiConfig.APIKEY, "2")
            .enqueue(object : Callback<NaseTokenResponse> {
                override fun onResponse(call: Call<NaseTokenResponse>, response: Response<NaseTokenResponse>) {
                    val body = response.body()
                    // The new token is stored before unregAdmedika runs, since unregAdmedika reads
                    // it from UserPref.
                    if (response.isSuccessful && body != null) {
                        appPref.setNaseToken(body.data.token)
                        unregAdmedika(bindingUnreg)
                    } else {
                        unRegister(bindingUnreg)
                    }
                }

                override fun onFailure(call: Call<NaseTokenResponse>, t: Throwable) {
                    unRegister(bindingUnreg)
                }
            })
    }

    /**
     * Builds its own UserPref instead of using appPref, and calls deleteToken only when a token is
     * present.
     */
    fun logoutApp() {
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so Back from
        // SplashActivity cannot return to this dashboard.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // SplashActivity reads this extra after its version check and shows the session-ended
        // dialog before routing on.
        intent.putExtra("logout", true)
        startActivity(intent)
        // finish also matters when this runs from onCreate, which returns right after calling it.
        finish()
    }
}
