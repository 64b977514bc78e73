/*
 * Shows the signed-in user's current queue entries. The user is read from JSON in preferences,
 * looked up by NIK, and queue entries are then fetched by the patient's MR number; only entries
 * dated today or later are listed. Each step starts from the previous Retrofit callback: onCreate,
 * checkByNIK, showDataV2, getAntrian, showData2. So the queue request runs only after a non-empty
 * patient result with a non-null mrNo. Both requests share the progress bar and the not-found
 * layout, a 401 from either forces logout, and pull-to-refresh reruns the whole chain.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.zalvonex.pdkopi.adapter.AdapterAntrian
import com.zalvonex.pdkopi.databinding.ActivityAntrianHsBinding
import com.zalvonex.pdkopi.model.AntrianItem
import com.zalvonex.pdkopi.model.PrefAntrian
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.response.AntrianResponse
import com.zalvonex.pdkopi.model.response.GetPatientResponse
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.getCurrentDate
import com.zalvonex.pdkopi.utils.UserPref

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AntrianHISActivity : AppCompatActivity(), AdapterAntrian.ListTransactionListener {

    /**
     * Nullable until the first successful queue response; showData2 replaces it with a new adapter
     * on every call.
     */
    private var adapterAntrian: AdapterAntrian? = null
    private lateinit var binding: ActivityAntrianHsBinding
    lateinit var appPref: UserPref
    lateinit var user: UserItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAntrianHsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)
        // Must be set before checkByNIK, which reads user.nik, so this parse has to stay ahead of
        // the first lookup.
        user = Gson().fromJson(appPref.getXUser(), UserItem::class.java)

        binding.imgBack.setOnClickListener {
            finish()
        }

        checkByNIK()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; progress is shown by progressBar through
            // showLoading instead.
            binding.swipeRefreshLayout.isRefreshing = false
            checkByNIK()
        }
    }

    /**
     * Not assigned anywhere in this class, so every adapter receives it in its initial empty
     * state.
     */
    private var doctor_name = ""

    // cek antrian

    fun isDateValid_(dateToCheck: String): Boolean {
        // Today is formatted and re-parsed so its time part is dropped; an entry dated today is
        // then equal, not after, and counts as valid, while yesterday's date returns false. A
        // string that does not parse throws, which is caught and yields false.
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val strDate: Date = sdf.parse(dateToCheck)
            // tanggal sebelum hari ini dianggap tidak valid
            if (sdf.parse(sdf.format(Date())).after(strDate)) {
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun getAntrian(mrNo: String) {
        showLoading(true)
        Log.e("xlogx_cur", "current date " + getCurrentDate())

        val client = ApiConfig.apiPondokKopiService.getQueueInfo(
            mrNo
        )
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        client.enqueue(object : Callback<List<AntrianResponse>> {
            override fun onResponse(
                call: Call<List<AntrianResponse>>,
                response: Response<List<AntrianResponse>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A successful response with a null body leaves the screen unchanged apart
                    // from hiding the loader.
                    if (responseBody != null) {
                        Log.e("xlogx", "data nya " + responseBody)
                        showData2(responseBody)
                    }
                } else {
                    val msg = response.message()
                    Log.e("xlogx", "onFailure aa: $msg")
                    val errb = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure 123 aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : $errb")

                    // Codes other than 400, 404 and 401 are only logged, so the screen shows
                    // neither data nor the not-found layout.
                    when (response.code()) {
                        400, 404 -> {
                            // The stored queue state is overwritten with a false flag and empty
                            // fields as JSON, so other readers of setXAntrian see no active queue.
                            val prefAntrian = PrefAntrian(false, "", "")
                            val prefAntrianJson = Gson().toJson(prefAntrian)
                            appPref.setXAntrian(prefAntrianJson)
                            Log.e("xlogx", "go her " + "A077")
                            binding.layNotFound.visibility = View.VISIBLE
                        }
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }

            // Only the loader is hidden here; unlike checkByNIK's failure path, the not-found
            // layout is not shown.
            override fun onFailure(call: Call<List<AntrianResponse>>, t: Throwable) {
                val msg = t.message
                Log.e("xlogx", "onFailure: jack $msg")

                showLoading(false)
            }
        })
    }

    /**
     * The token is removed only when one is stored, then the splash screen is launched and this
     * activity is closed.
     */
    fun logoutApp() {
        //hapus token
        if (UserPref(this@AntrianHISActivity).getXTokenKey() != null) {
            UserPref(this@AntrianHISActivity).deleteToken()
        }
        val intent = Intent(this@AntrianHISActivity, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK lets SplashActivity start in place of this stack. The logout
        // extra tells it this launch came from a forced logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }

    private fun checkByNIK() {
        Log.e("xlogx", "cek 33")
        showLoading(true)
        val client = ApiConfig.apiPondokKopiService.searchPatient(
            user.nik
        )
        client.enqueue(object : Callback<List<GetPatientResponse>> {
            override fun onResponse(
                call: Call<List<GetPatientResponse>>,
                response: Response<List<GetPatientResponse>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        showDataV2(responseBody)
                    }
                } else {
                    val msg = response.message()
                    Log.e("xlogx", "onFailure aa: $msg")
                    val errb = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : $errb")

                    // Only 401 has a branch; any other error code just hides the loader and logs.
                    when (response.code()) {
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<GetPatientResponse>>, t: Throwable) {
                val msg = t.message
                Log.e("xlogx", "onFailure: jack $msg")
                showLoading(false)
                // A network failure in the patient lookup stops the chain, so getAntrian is never
                // called.
                binding.layNotFound.visibility = View.VISIBLE
            }
        })
    }

    //handle cek antrian via mr no
    private fun showDataV2(responseBody: List<GetPatientResponse>) {
        // Only the first patient returned is used; any further matches are ignored.
        if (responseBody.isNotEmpty()) {
            val item = responseBody[0]
            // A null mrNo ends the chain silently: the loader is already hidden and no not-found
            // layout is shown.
            item.mrNo?.let {
                //handle jika format = 02.01.03, hasil splitnya jadi 01.03
                var resultMrNo = ""
                if (it.contains(".")) {
                    // substringAfter cuts at the first dot only, so any later dots stay in the
                    // result. The trimmed value is saved with setMrNo before the queue request
                    // uses it.
                    resultMrNo = it.substringAfter(".")
                } else {
                    resultMrNo = it
                }
                appPref.setMrNo(resultMrNo)

                Log.e("xlogx", "MR NO HARUS NA $resultMrNo " + "curr date " + getCurrentDate())

                getAntrian(resultMrNo)
            }

        } else {
            Log.e("xlogx", "empty list Abc01")
            binding.layNotFound.visibility = View.VISIBLE
        }
    }

    //tampilkan antrian yang tanggalnya masih valid
    private fun showData2(responseBody: List<AntrianResponse>) {
        // The response list is copied into an ArrayList before being filtered.
        val alAntrian = ArrayList(responseBody) //konversi

        val alTarget = ArrayList<AntrianItem>()
        if (alAntrian.size > 0) {
            Log.e("xlogx", "jum total : " + alAntrian.size)
            for (i in alAntrian.indices) {
                //get tgl nya, bandingkan dgn tanggal hari ini dd/MM/yyyy
                var targetDate: String = alAntrian[i].createdDate
                // Each entry's createdDate must be in dd/MM/yyyy form; anything else fails parsing
                // and drops the entry.
                var isDateValid = isDateValid_(targetDate)
                if (isDateValid) { //add, karena valid masih bisa
                    val aTarget = AntrianItem(
                        alAntrian[i].wardOrClinicName,
                        alAntrian[i].registrationNo,
                        alAntrian[i].regDoctorName
                    )
                    alTarget.add(aTarget)
                }
            }

            Log.e("xlogx", "total data : " + alTarget.size)

            // A new adapter and layout manager are built on every refresh rather than updating the
            // existing adapter's data.
            adapterAntrian = AdapterAntrian(
                this@AntrianHISActivity,
                alTarget,
                doctor_name,
                this
            )
            val mLayoutManager = LinearLayoutManager(
                this@AntrianHISActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.rvListAntrian2.layoutManager = mLayoutManager
            binding.rvListAntrian2.adapter = adapterAntrian

            Log.e("xlogx", "on show data, harus nya ada !! ${alTarget}")

            adapterAntrian?.notifyDataSetChanged()
            // Entries all dated before today leave nothing to show: that is not found too.
            binding.layAntrian.visibility = if (alTarget.isEmpty()) View.GONE else View.VISIBLE
            binding.layNotFound.visibility = if (alTarget.isEmpty()) View.VISIBLE else View.GONE

        } else {
            // An empty response shows not found, but layAntrian keeps whatever visibility an
            // earlier refresh gave it.
            binding.layNotFound.visibility = View.VISIBLE
        }

    }

    /**
     * Called with true before each request and with false in every response and failure path of
     * both calls.
     */
    private fun showLoading(state: Boolean) {
        if (state) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Required by AdapterAntrian.ListTransactionListener; the body is empty, so any call from the
     * adapter has no effect here.
     */
    override fun getData(data: AntrianItem) {
    }

}
