/*
 * Shows bed availability grouped by ward: it fetches the bed list, collects the distinct ward ids
 * from it, then requests each ward's details in parallel and renders the combined results in a
 * RecyclerView. Control runs onCreate → getBedInfo → showData → getWardInfo (one per ward) →
 * showWardData. The shared state is dataBedInfo, which gathers ward items from every reply, and
 * wardCalls, which tracks pending ward requests so a reload can cancel them. A 401 from either
 * request clears the stored token and restarts at the splash screen. Swipe-to-refresh empties the
 * list and repeats the whole load.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvonex.pdkopi.adapter.AdapterBedInfo
import com.zalvonex.pdkopi.databinding.ActivityBedInfoBinding
import com.zalvonex.pdkopi.model.BedItem
import com.zalvonex.pdkopi.model.WardItem
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BedInfoActivity : AppCompatActivity(), AdapterBedInfo.ListTransactionListener {
    private lateinit var binding: ActivityBedInfoBinding
    /**
     * Grows with each ward reply, so item order follows the order replies arrive, not the order of
     * listWardID.
     */
    private var dataBedInfo: ArrayList<WardItem> = ArrayList()
    private var adapterBedInfo: AdapterBedInfo? = null
    lateinit var appPref: UserPref
    private var listWardID = ArrayList<String>()
    /**
     * Keeps every ward request sent for the current bed list, so showData can cancel the ones
     * still pending when a newer bed list arrives.
     */
    private val wardCalls = ArrayList<Call<List<WardItem>>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBedInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        binding.imgBack.setOnClickListener {
            finish()
        }
        getBedInfo(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is dismissed at once; progress is shown by progressBar through
            // showLoading instead.
            binding.swipeRefreshLayout.isRefreshing = false
            dataBedInfo.clear()
            // Clearing before the reload empties the screen until the first ward reply comes back.
            adapterBedInfo?.notifyDataSetChanged()
            getBedInfo(false)
        }
    }
    private fun getBedInfo(show : Boolean) {
        showLoading(true)
        val client: Call<List<BedItem>> = ApiConfig.apiPondokKopiService.getBedInfo()
        client.enqueue(object : Callback<List<BedItem>> {
            override fun onResponse(
                call: Call<List<BedItem>>,
                response: Response<List<BedItem>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val beds = response.body()
                    if (beds != null) {
                        showData(beds)
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    val error = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : " + response.code())
                    Log.e("xlogx", "onFailure aa errb msg : " + error)
                    // Any error status is logged, but only 401 acts on it, by logging out; 404 and
                    // every other code leave the screen as it is.
                    if(response.code() != 404){
                        // Unauthorized: the session is no longer valid
                        if (response.code() == 401) {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }

                }
            }

            override fun onFailure(call: Call<List<BedItem>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })
    }

    private fun getWardInfo(show : Boolean, idward : String) {
        showLoading(true)
        val client: Call<List<WardItem>> = ApiConfig.apiPondokKopiService.getWardInfo(idward)
        // Added before enqueue, so the call can be cancelled by a later showData even if it has
        // not answered yet.
        wardCalls.add(client)
        client.enqueue(object : Callback<List<WardItem>> {
            override fun onResponse(
                call: Call<List<WardItem>>,
                response: Response<List<WardItem>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val wards = response.body()
                    if (wards != null) {
                        showWardData(wards)
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    val error = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : " + response.code())
                    Log.e("xlogx", "onFailure aa errb msg : " + error)
                    if(response.code() != 404){
                        // Unauthorized: the session is no longer valid
                        if (response.code() == 401) {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }

                }
            }

            override fun onFailure(call: Call<List<WardItem>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })
    }

    fun logoutApp(){
        // The token is deleted only when one is stored; the splash screen opens either way.
        if (UserPref(this).getXTokenKey()!=null){
            UserPref(this).deleteToken()

        }

        val intent = Intent(this, SplashActivity::class.java)
        // These flags clear the task's back stack, so Back cannot return to this screen; the
        // "logout" extra tells SplashActivity why it was opened.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }
    private fun showData(list: List<BedItem>) {
        // Collect the distinct ward ids, then load each ward's details
        val uniqueIdWards = HashSet<String>()
        for (bed in list) {
            uniqueIdWards.add(bed.idward)
        }
        // The HashSet drops repeats, so beds in wards A, A and B lead to two ward requests, not
        // three; the order of listWardID is not defined.
        listWardID = ArrayList<String>(uniqueIdWards)
        Log.e("xlogx", "jumlah list : " + listWardID.size)

        // Cleared here, before any ward reply is appended, and the previous load's pending ward
        // requests are cancelled, so a reload does not repeat wards. If the bed list is empty, no
        // ward request is sent.
        wardCalls.forEach { it.cancel() }
        wardCalls.clear()
        dataBedInfo.clear()
        if(listWardID.isNotEmpty()) {
             for (idWard in listWardID){
                 getWardInfo(true, idWard)
             }
        }
    }
    private fun showWardData(list: List<WardItem>) {
        dataBedInfo.addAll(list)

        // A new adapter is built on each ward reply and bound to the whole accumulated list; with
        // three wards, the adapter is replaced three times and the last one shows every item.
        adapterBedInfo = AdapterBedInfo(this@BedInfoActivity, dataBedInfo, "", this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListBed.layoutManager = layoutManager
        binding.rvListBed.adapter = adapterBedInfo

        adapterBedInfo?.notifyDataSetChanged()
    }

    /**
     * Item callbacks from the adapter are accepted but not handled.
     */
    override fun getData(data: WardItem) {

    }


    /**
     * Calls from concurrent requests share this one bar, so the last call made sets what is shown.
     */
    private fun showLoading(state: Boolean) {
        if (state) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
