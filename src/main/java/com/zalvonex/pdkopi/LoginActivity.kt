/*
 * Signs the user in with the username and password typed on screen, and also lets the user show or
 * hide the password and open the forgot-password screen. On a 2xx reply with a body, it stores the
 * returned token and a Gson-serialized UserItem in UserPref, then opens MainActivity as a fresh
 * task. A non-2xx reply shows the error layout, and a transport failure shows a toast.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalvonex.pdkopi.databinding.ActivityLoginBinding
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.message.LoginMessage
import com.zalvonex.pdkopi.model.response.LoginResponse
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Starts false, so the first tap on imgEye reveals the password; the click listener keeps this
     * flag and the field's transformation method in step.
     */
    var isPassShow = false
    lateinit var appPref: UserPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The login callback writes through appPref, so it must be set here before any click can
        // call login().
        appPref = UserPref(applicationContext)

        binding.imgEye.setOnClickListener{
            if(isPassShow){
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imgEye.setImageResource(R.drawable.ic_eye_visible)

                isPassShow = false
            }else{
                // HideReturnsTransformationMethod shows the typed characters as plain text, which
                // undoes the masking set in the other branch.
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imgEye.setImageResource(R.drawable.ic_eye_hidden)

                isPassShow = true
            }
        }
        binding.btnMasuk.setOnClickListener{
            login()
        }
        binding.btnForgotPass.setOnClickListener{
            gotoForgotPass()
        }
    }

    fun gotoMain(){
        Log.e("xlogx", "clear top here")
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity starts,
        // so Back from MainActivity cannot return to this screen or to OnBoardingActivity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
    fun gotoForgotPass(){
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
        // Finishing here means Back from ForgotPasswordActivity does not land on this screen
        // again.
        finish()
    }

    private fun login() {
        // The fields are read when the button is tapped and sent without any check, so empty input
        // still makes a request. enqueue runs asynchronously, and on Android Retrofit delivers the
        // callbacks on the main thread, which is why they can touch views directly.
        ApiConfig.apiService.login(LoginMessage(binding.etUsername.text.toString(), binding.etPassword.text.toString(), "2"))
            .enqueue(object : Callback<LoginResponse?> {
                override fun onResponse(
                    call: Call<LoginResponse?>,
                    response: Response<LoginResponse?>
                ) {
                    // isSuccessful covers codes 200 to 299. A 2xx reply whose body is null hides
                    // the error layout but saves nothing and stays on this screen.
                    if(response.isSuccessful){
                        binding.layLoginError.visibility = View.GONE
                        val respon: LoginResponse? = response.body()
                        if (respon != null) {
                            // The token and then the user are saved before gotoMain, so both are
                            // in UserPref by the time MainActivity starts.
                            appPref.setXTokenKey(respon.token)
                            Log.e("xlogx_token", "xtoken saved")
                            val gson = Gson()
                            val users = UserItem("",
                                respon.data.full_name,
                                respon.data.email,
                                respon.data.person_id,
                                respon.data.nickname,
                                respon.data.status,
                                respon.data.nik
                            )
                            // OnBoardingActivity reads this JSON back through getXUser and parses
                            // it into UserItem.
                            appPref.setXUser(gson.toJson(users))

                            gotoMain()
                        }
                    }
                    else{
                        // Only a non-2xx response shows the error layout; a network failure in
                        // onFailure shows its message instead.
                        binding.layLoginError.visibility = View.VISIBLE
                        Log.e("xlogx", "onFailure aB: ${response.message()}")
                    }

                }

                override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                    Log.e("xlogx", "onFailure: jack " + t.message)
                    // The toast uses applicationContext, so it is still shown if this activity is
                    // finishing.
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }
}
