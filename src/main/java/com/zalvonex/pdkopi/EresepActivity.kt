/*
 * Shows the prescriptions for the stored MrNo value that are dated today or later, loading on
 * creation and on pull-to-refresh. get_list_eresep calls getDrugs through Retrofit. A non-null
 * body goes to showDataEresep, which keeps entries whose date passes isDateValid_, puts them in
 * the shared dataEresep list and binds a fresh AdapterEresep. A null body shows the not-found
 * layout, and a 401 reply logs the user out. Other errors and network failures are only logged.
 */
package com.zalvonex.pdkopi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvonex.pdkopi.adapter.AdapterEresep
import com.zalvonex.pdkopi.databinding.ActivityEresepBinding
import com.zalvonex.pdkopi.model.response.Drug
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EresepActivity : AppCompatActivity(), AdapterEresep.ListTransactionListener {

    lateinit var appPref: UserPref

    private lateinit var binding: ActivityEresepBinding

    private var dataEresep = arrayListOf<Drug>()
    private var adapterEresep: AdapterEresep? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEresepBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)

        binding.imgBack.setOnClickListener {
            finish()
        }


        get_list_eresep()

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            // The old rows are emptied at once, so they do not stay on screen during the reload.
            dataEresep.clear()
            adapterEresep?.notifyDataSetChanged()
            get_list_eresep()
        }


    }


    /**
     * Returns true when the dd/MM/yyyy text is today or later. Today is formatted and parsed back,
     * which drops its time of day, so the check compares whole days. Today's own date gives equal
     * values, after() is false, and the result is true; yesterday's date gives false. Text that
     * fails to parse throws ParseException, which is caught here and returns false.
     */
    fun isDateValid_(dateToCheck: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val yourDate = sdf.parse(dateToCheck)
            val currentDate = SimpleDateFormat("dd/MM/yyyy").parse(sdf.format(Date()))
            !currentDate.after(yourDate)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun get_list_eresep() {
        showLoading(true)

        Log.e("xlogx_doc2", "11")

        // Unlike the lab list, the request is sent even when the MrNo value is null, as an empty
        // string.
        val client = ApiConfig.apiPondokKopiService.getDrugs(appPref.getMrNo().orEmpty())

        client.enqueue(object : Callback<List<Drug>> {
            override fun onResponse(
                call: Call<List<Drug>>,
                response: Response<List<Drug>>
            ) {
                showLoading(false)
                Log.e("xlogx_doc2", "22")

                if (response.isSuccessful) {
                    Log.e("xlogx_doc2", "33")
                    val datain = response.body()
                    if (datain != null) {
                        // Hidden here; showDataEresep shows it again if no entry survives the date
                        // filter.
                        binding.layNotFound.visibility = View.GONE
                        showDataEresep(datain)
                    }else{
                        binding.layNotFound.visibility = View.VISIBLE
                    }
                }else{
                    Log.e("xlogx_doc2", "44 "+ response.message())
                    var errorResponse = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : "+ response.code())
                    Log.e("xlogx", "onFailure aa errb msg : "+ errorResponse)
                    // Only 401 leads anywhere; on 404 and other codes the screen stays as it was,
                    // with the spinner hidden.
                    if(response.code() != 404){
                        if(response.code() == 401){
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }

            // A network failure only hides the progress bar. The list keeps what it showed, which
            // after a refresh is nothing.
            override fun onFailure(call: Call<List<Drug>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx_doc", "zz onFailure: jack "+t.message)
            }
        })

    }



    /**
     * Rebuilds dataEresep from the reply. Entries whose date text is 8 characters or shorter are
     * dropped, and so are those dated before today. An empty reply only shows the not-found
     * layout.
     */
    private fun showDataEresep(dataList: List<Drug>) {

        // Each load replaces the rows, so two loads in flight do not show every row twice.
        dataEresep.clear()
        val data = ArrayList(dataList)
        val size = data.size
        if (size > 0) {
            for (dt in data) {

                Log.e(
                    "xlogx",
                    "data "+ dt.date
                )




                // keep only prescriptions dated today or later
                if(dt.date.toString().length > 8){
                    Log.e(
                        "xlogx",
                        "data "+ dt.date.take(10)
                    )
                    // The first 10 characters (or fewer, as in 5/03/2024) are read as dd/MM/yyyy;
                    // text that does not parse yields false and the entry is dropped.
                    if(isDateValid_(dt.date.take(10))){
                        // A new Drug is built from the four fields rather than adding dt itself.
                        dataEresep.add(
                            Drug(
                                dt.appointmentNo,
                                     dt.doctorName,
                                dt.date,
                                dt.admedikaPrescription
                            )
                        )
                    }
                }
            }

            // The adapter wraps the shared dataEresep list, so clearing it on refresh empties the
            // shown list.
            adapterEresep = AdapterEresep(this, dataEresep, "", this)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvListBed.layoutManager = layoutManager
            binding.rvListBed.adapter = adapterEresep
            adapterEresep?.notifyDataSetChanged()
            // Prescriptions all dated before today leave nothing to show: that is not found too.
            binding.layNotFound.visibility = if (dataEresep.isEmpty()) View.VISIBLE else View.GONE
        } else {
            binding.layNotFound.visibility = View.VISIBLE
        }
    }

    override fun getData(data: Drug) {
    }


    /**
     * Works like logoutApp in ElabActivity: the token is removed when one is present, and the task
     * is replaced by SplashActivity with logout set to true.
     */
    fun logoutApp() {
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }



    private fun showLoading(Loading: Boolean) {
        if (Loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }




}
