/*
 * Lets a user ask for a password-reset email, checking the address as it is typed and allowing the
 * send only for a well-formed address. Each edit runs checkEmail, which sets isEmail_valid and the
 * field's error styling. checkValidInput then copies that flag to the send button's enabled state,
 * so checkEmail must run first. Tapping the button calls sendEmail, which posts the typed address
 * to forgotPass. A successful reply with a body opens a dialog that cannot be cancelled, and its
 * OK button goes to LoginActivity. Error replies and network failures show a toast instead.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalvonex.pdkopi.databinding.ActivityForgotPasswordBinding
import com.zalvonex.pdkopi.databinding.DialogSendEmailBinding
import com.zalvonex.pdkopi.model.message.ForgotPassMessage
import com.zalvonex.pdkopi.model.response.LoginResponse
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {
    private  lateinit var binding: ActivityForgotPasswordBinding
    lateinit var appPref: UserPref

    /**
     * Created once in onCreate; showSuccessDialog sets its window style and content each time it
     * is shown.
     */
    lateinit var successDialog: Dialog

    var hasToken: Boolean = false

    /**
     * Written by checkEmail and read by checkValidInput; starts false.
     */
    var isEmail_valid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        successDialog = Dialog(this)

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnKirimEmail.setOnClickListener {
            sendEmail()
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, so the flag, styling and button always follow the current
            // text.
            override fun afterTextChanged(s: Editable) {
                checkEmail(s.toString())
                checkValidInput()
            }

        })
    }

    fun checkValidInput() {
        binding.btnKirimEmail.isEnabled = isEmail_valid
    }

    fun checkEmail(str: String) {

        // An empty field fails the match too, so clearing it shows the red box and error row.
        if ( isEmailValid(str) == true ) {
            isEmail_valid = true
            binding.etEmail.setBackgroundResource(R.drawable.round_edittext)
            binding.layEmailError.visibility = View.GONE
        } else {
            isEmail_valid = false
            binding.etEmail.setBackgroundResource(R.drawable.bg_red_error_box)
            binding.layEmailError.visibility = View.VISIBLE
        }

    }

    private fun showSuccessDialog() {
        successDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        successDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        successDialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This local binding hides the activity's binding; btnOke belongs to the dialog layout.
        val binding: DialogSendEmailBinding = DialogSendEmailBinding.inflate(inflater)
        successDialog.setContentView(binding.root)
        // Back presses and outside taps cannot close the dialog, so btnOke is the only way out.
        successDialog.setCancelable(false)
        successDialog.setCanceledOnTouchOutside(false)

        binding.btnOke.setOnClickListener {
            successDialog.dismiss()
            // Unlike gotoLogin, no flags are set; LoginActivity is pushed on top of the remaining
            // back stack once this screen finishes.
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

        successDialog.show()

    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isPassValid(pass: String): Boolean {
        return true
    }

    private fun sendEmail() {
        // Stays visible until one of the two callbacks hides it.
        binding.progressBar.setVisibility(View.VISIBLE)

        // The address is not checked again here; the button is only enabled while isEmail_valid is
        // true.
        ApiConfig.apiService.forgotPass(ForgotPassMessage(binding.etEmail.text.toString(), "2")).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                binding.progressBar.setVisibility(View.GONE)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A successful reply with a null body hides the progress bar and shows nothing
                    // else.
                    if (responseBody != null) {
                        showSuccessDialog()
                        Log.e("xlogx", "code ${response.code()}")
                    }
                } else {
                    Log.e("xlogx", "2 code ${response.code()}")
                    // Shows the HTTP status message from the response, not the contents of the
                    // error body.
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_LONG).show()
                    Log.e("xlogx", "onFailure aB: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // A network failure hides the progress bar and shows its message.
                binding.progressBar.setVisibility(View.GONE)
                Log.e("xlogx", "onFailure: jack " + t.message)
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }


    fun gotoLogin() {
        // Opens LoginActivity with flags that clear the screens above it, then closes this one.
        val intent = Intent(this, LoginActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }



}
