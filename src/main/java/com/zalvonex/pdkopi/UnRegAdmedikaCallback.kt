/*
 * Handles the result of an unregister-member request on behalf of MainActivity, using the
 * confirmation dialog's binding. Each callback first hides the dialog's progress bar. Every
 * outcome calls activity.unRegister(bindingUnreg), whether it is a 2xx reply with or without a
 * body, a non-401 error or a transport failure. The one exception is HTTP 401, which calls
 * activity.getTokenAdmedika(bindingUnreg) instead.
 */
package com.zalvonex.pdkopi

import android.util.Log
import android.view.View
import com.zalvonex.pdkopi.databinding.DialogUnregConfirmationBinding
import com.zalvonex.pdkopi.model.response.AdmUnregMemberResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnRegAdmedikaCallback(
    private val activity: MainActivity,
    private val bindingUnreg: DialogUnregConfirmationBinding
) : Callback<AdmUnregMemberResponse> {

    override fun onResponse(call: Call<AdmUnregMemberResponse>, response: Response<AdmUnregMemberResponse>) {
        // The progress bar is hidden before any branching, so it disappears for every response
        // code.
        bindingUnreg.progressBarUnreg.visibility = View.GONE
        Log.e("xlogx", "response 1 code ${response.errorBody()}")
        Log.e("xlogx", "response 2 code ${response.code()}")
        Log.e("xlogx", "response 3 code ${response.body()}")
        Log.e("xlogx", "response 4 code ${response.message()}")
        Log.e("xlogx", "response 5 code ${response}")

        // isSuccessful means a code from 200 to 299. Both the non-null and the null body branches
        // below lead to the same unRegister call.
        if (response.isSuccessful) {
            Log.e("xlogx", "a1 ${response.code()}")
            if (response.body() != null) {
                Log.e("xlogx_unreg", "admedika OK 01")
                activity.unRegister(bindingUnreg)


                // Handle the successful response
            } else {
                // Handle the empty response body
                Log.e("xlogx_unreg", "admedika not ok 02")
                activity.unRegister(bindingUnreg)

            }
        } else {
            // Handle the error response; on 401 fetch a new token first

            Log.e("xlogx", "onFailure x A1 aB go on not success: ${response.message()}")
            // Only exactly 401 takes the token path. Other codes such as 403 or 500 go to
            // unRegister, as a success would.
            if (response.code() == 401) {
                Log.e("xlogx", "Anaru lakukan get token ulang")
                activity.getTokenAdmedika(bindingUnreg)
            }
            else{
                Log.e("xlogx_unreg", "admedika not ok 03")
                activity.unRegister(bindingUnreg)
            }
        }
    }
    override fun onFailure(call: Call<AdmUnregMemberResponse>, t: Throwable) {
        // A network or conversion failure follows the same path as a non-401 error: the spinner is
        // hidden and unRegister is called with the same dialog binding.
        bindingUnreg.progressBarUnreg.visibility = View.GONE
        Log.e("xlogx", "onFailure: A2 jack $t")
        Log.e("xlogx", "onFailure: A2 jack ${t.message}")
        Log.e("xlogx", "onFailure: ${t.message}")
        Log.e("xlogx_unreg", "admedika not ok 04")
        activity.unRegister(bindingUnreg)
    }
}
