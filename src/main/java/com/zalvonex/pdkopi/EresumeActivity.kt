/*
 * Loads a list of e-resume items from a mock API and shows them in a vertical list, with a
 * not-found layout visible until a successful response arrives. onCreate shows the empty state,
 * starts the first load and wires pull-to-refresh to clear and reload. get_list_eresume shows the
 * progress bar and enqueues the call. On success it hands the body to showDataEresume, which fills
 * the shared dataEresume list and rebuilds the adapter. A 401 reply clears the stored token and
 * restarts the app at SplashActivity.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvonex.pdkopi.adapter.AdapterEresume
import com.zalvonex.pdkopi.databinding.ActivityEresumeBinding
import com.zalvonex.pdkopi.model.EresumeItem
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EresumeActivity : AppCompatActivity(), AdapterEresume.ListTransactionListener {

    private lateinit var binding: ActivityEresumeBinding
    lateinit var appPref: UserPref

    /**
     * Backing list handed to every adapter built here; the refresh listener clears it and each
     * successful load replaces its contents.
     */
    private var dataEresume: ArrayList<EresumeItem> = ArrayList()
    private var adapterEresume: AdapterEresume? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEresumeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)

        // Empty state first; showDataEresume swaps these two visibilities once data arrives.
        binding.layNotFound.visibility = View.VISIBLE
        binding.rvListBed.visibility = View.GONE

        binding.imgBack.setOnClickListener {
            finish()
        }

        get_list_eresume()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner stops at once and the held rows are cleared before the list is loaded
            // again.
            binding.swipeRefreshLayout.isRefreshing = false
            dataEresume.clear()
            adapterEresume?.notifyDataSetChanged()
            get_list_eresume()
        }
    }

    private fun get_list_eresume() {
        showLoading(true)
        Log.e("xlogx_doc2", "11")
        // Retrofit on Android runs these callbacks on the main thread, so views are changed
        // directly inside them.
        ApiConfig.apiMockup.getListEresume().enqueue(object : Callback<List<EresumeItem>> {
            override fun onResponse(
                call: Call<List<EresumeItem>>,
                response: Response<List<EresumeItem>>
            ) {
                // The progress bar is hidden for every HTTP response, before success or error is
                // checked.
                showLoading(false)
                Log.e("xlogx_doc2", "22")
                if (response.isSuccessful) {
                    Log.e("xlogx_doc2", "33")

                    val responseBody = response.body()
                    // A successful reply with a null body leaves the list and the not-found layout
                    // as they were.
                    if (responseBody != null) {
                        showDataEresume(responseBody)
                    }

                } else {
                    Log.e("xlogx_doc2", "44 ${response.message()}")
                    val errBody = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : $errBody")

                    // Only 401 forces a logout; any other error code, 404 included, is only
                    // logged.
                    if (response.code() == 404) {

                    } else if (response.code() == 401) {
                        Log.e("xlogx", "401 force logout!")
                        logoutApp()
                    }
                }

            }

            override fun onFailure(call: Call<List<EresumeItem>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx_doc", "zz onFailure: jack " + t.message)
            }

        })

    }

    private fun showDataEresume(response: List<EresumeItem>) {

        // Replaces the rows already held, so two loads in flight do not show every row twice.
        dataEresume.clear()
        dataEresume.addAll(response)

        // A new adapter and layout manager are made on each load, always wrapping the same
        // dataEresume list.
        adapterEresume = AdapterEresume(this, dataEresume, "", this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvListBed.layoutManager = layoutManager
        binding.rvListBed.adapter = adapterEresume
        adapterEresume?.notifyDataSetChanged()
        // Runs for any non-null body, an empty list included, so an empty result still hides the
        // not-found layout.
        binding.rvListBed.visibility = View.VISIBLE
        binding.layNotFound.visibility = View.GONE

    }

    override fun getData(data: EresumeItem) {
    }

    fun logoutApp() {
        // The token is deleted only when one is stored.
        if (UserPref(this).getXTokenKey() != null) {
            UserPref(this).deleteToken()
        }

        val intent = Intent(this, SplashActivity::class.java).apply {
            // These flags clear the back stack, so SplashActivity starts as the only screen and
            // back cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("logout", true)
        }
        startActivity(intent)
        finish()
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }


}
