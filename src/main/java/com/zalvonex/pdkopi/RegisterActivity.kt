/*
 * Runs a sign-up screen that first looks up a patient by NIK and then sends the registration form
 * to the server. A NIK of 16 or more characters, or a tap on the check button, calls
 * searchPatient. A match fills the name fields and stores person_id; an empty result offers a
 * new-patient path that reveals the same form. Text watchers on the email, password, repeat and
 * name fields keep validity flags, and checkValidInput turns those flags into the enabled state of
 * the two submit buttons. Either button calls register, which opens WaitingActivity on success,
 * while a 401 from the lookup logs the app out to SplashActivity.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalvonex.pdkopi.databinding.ActivityRegisterBinding
import com.zalvonex.pdkopi.model.message.RegisterMessage
import com.zalvonex.pdkopi.model.response.ErrorResponse
import com.zalvonex.pdkopi.model.response.GetPatientResponse
import com.zalvonex.pdkopi.model.response.GetPersonResponse
import com.zalvonex.pdkopi.model.response.LoginResponse
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import kotlin.io.readText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The flags below are written by the text watchers and the Retrofit callbacks, both on the main
 * thread, and are read together by checkValidInput.
 */
class RegisterActivity : AppCompatActivity() {

    private lateinit var binding : ActivityRegisterBinding
    lateinit var appPref : UserPref

    var person_id: String = ""    //ini dari search nik
    /**
     * Becomes true when a lookup returns a patient and person_id holds its id; an empty lookup
     * sets it back to false, and btnLanjutkan stays disabled while it is false.
     */
    var is_personId_loaded = false

    var isEmail_valid : Boolean = false
    var isPasswordValid : Boolean = false

    var isPassShow = false

    var isPassRepeatShow = false

    /**
     * True only when the repeat field equals the current password text; it does not itself require
     * a strong password.
     */
    var isPasswordValidConfirm : Boolean = false

    /**
     * Set in onCreate before any watcher is attached, so the NIK watcher's check on it passes from
     * the first edit.
     */
    var hasToken = false

    /**
     * Set true by the new-patient button and by an empty lookup, and false by any lookup that
     * returns a list.
     */
    var isPasienNew = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hasToken = true
        appPref = UserPref(applicationContext)

        binding.imgBack.setOnClickListener {
            finish()
        }

        // btnLanjutkan serves a matched patient and btnRegister the new-patient path; both send
        // the same request built from the form.
        binding.btnLanjutkan.setOnClickListener {
            register()
        }
        // Accepts the NIK as a new patient without a lookup match: the box turns green, and the
        // form with btnRegister replaces the warning; person_id keeps whatever an earlier lookup
        // left in it.
        binding.btnRegisterGo.setOnClickListener {
            binding.etNik.setBackgroundResource(R.drawable.bg_green_ok_box)
            binding.imgOk.setImageResource(R.drawable.check_ok)
            isPasienNew = true
            binding.layWarning.visibility = View.GONE
            binding.btnRegisterGo.visibility = View.GONE
            binding.layInput.visibility = View.VISIBLE
            binding.btnRegister.visibility = View.VISIBLE
        }
        binding.btnRegister.setOnClickListener {
            register()
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // This runs on every edit, so the error box shows from the first typed character
                // until the whole text is an address.
                checkEmail(s.toString())
                checkValidInput()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkPass(s.toString())
                // A repeat typed earlier must match the password as it is now.
                if (binding.etPasswordRepeat.text.isNotEmpty()) checkPassConfirm(binding.etPasswordRepeat.text.toString())
                else isPasswordValidConfirm = false
                checkValidInput()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.etPasswordRepeat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkPassConfirm(s.toString())
                checkValidInput()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The name has no format rule, only that it is non-empty, so its watcher just
                // re-checks the buttons.
                checkValidInput()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.etNik.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // More than 15 characters means 16 or more: at 15 the button is disabled and the
                // error shows, and at 16 a lookup starts.
                binding.btnCheck.isEnabled = s.length > 15

                Log.e("xlogx", "length zzz : "+s.length.toString())

                // Every edit that leaves 16 or more characters starts a new request, so typing a
                // 17th character looks up again, and each response updates the same views.
                if(hasToken && s.length > 15){
                    binding.layNikError.visibility = View.GONE

                    checkByNIK()
                }else{
                    binding.layNikError.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.btnCheck.setOnClickListener {
            checkByNIK()
        }

        binding.imgEye.setOnClickListener {
            Log.e("xlogx", "clicked!")

            // isPassShow true means the password is shown as plain text; each tap flips the
            // transformation, the icon and the flag together.
            if(isPassShow){

                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.imgEye.setImageResource(R.drawable.ic_eye_visible)
                Log.e("xlogx", "clicked show!")
                isPassShow = false
            }else{

                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.imgEye.setImageResource(R.drawable.ic_eye_hidden)
                Log.e("xlogx", "clicked hide!")
                isPassShow = true
            }
        }

        binding.imgEyeRepeat.setOnClickListener {
            // Same toggle for the repeat field, with its own flag, so the two fields can be shown
            // or hidden independently.
            if(isPassRepeatShow){

                binding.etPasswordRepeat.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.imgEyeRepeat.setImageResource(R.drawable.ic_eye_visible)
                Log.e("xlogx", "clicked show!")
                isPassRepeatShow = false
            }else{

                binding.etPasswordRepeat.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.imgEyeRepeat.setImageResource(R.drawable.ic_eye_hidden)
                Log.e("xlogx", "clicked hide!")
                isPassRepeatShow = true
            }
        }
    }

    fun checkValidInput(){
        Log.e("xlogx", "email "+isEmail_valid)
        Log.e("xlogx", "pass "+isPasswordValid)
        Log.e("xlogx", "pass2 "+isPasswordValidConfirm)
        // Example: valid email, strong password, name "A", matching repeat, but no lookup match
        // gives btnLanjutkan disabled and btnRegister enabled, since only btnLanjutkan also needs
        // is_personId_loaded.
        binding.btnLanjutkan.isEnabled = (isEmail_valid && isPasswordValid
                && binding.etName.text.toString().length>0 && is_personId_loaded && isPasswordValidConfirm)

        binding.btnRegister.isEnabled = (isEmail_valid && isPasswordValid
                && binding.etName.text.toString().length>0 && isPasswordValidConfirm)
    }

    fun checkEmail(s : String){
        // Uses Android's Patterns.EMAIL_ADDRESS on the whole string; the red box and message
        // follow the flag both ways.
        isEmail_valid = isEmailValid(s)
        if(isEmail_valid){
            binding.etEmail.setBackgroundResource(R.drawable.round_edittext)
            binding.layEmailError.visibility = View.GONE
        }else{
            binding.etEmail.setBackgroundResource(R.drawable.bg_red_error_box)
            binding.layEmailError.visibility = View.VISIBLE
        }
    }

    fun checkPass(s : String){
        isPasswordValid = isPassValid(s)
        if(isPasswordValid){
            binding.etPassword.setBackgroundResource(R.drawable.round_edittext)
            binding.layWarningPassword.visibility = View.GONE
        }else{
            binding.etPassword.setBackgroundResource(R.drawable.bg_red_error_box)
            binding.layWarningPassword.visibility = View.VISIBLE
        }
    }
    fun checkPassConfirm(s : String){
        isPasswordValidConfirm = isPassValid(s)
            // Both branches overwrite the isPassValid result, so only equality with the password
            // field decides the flag; the strength rule is applied through isPasswordValid.
            if(s == binding.etPassword.text.toString()){
                isPasswordValidConfirm = true
                binding.etPasswordRepeat.setBackgroundResource(R.drawable.round_edittext)
                binding.layWarningPasswordConfirm.visibility = View.GONE
            }
            else{
                isPasswordValidConfirm = false
                binding.etPasswordRepeat.setBackgroundResource(R.drawable.bg_red_error_box)
                binding.layWarningPasswordConfirm.visibility = View.VISIBLE
            }
    }

    private fun checkByNIK() {
        // The NIK progress bar stays up until one of the two callbacks hides it.
        binding.progressBarCheckNik.visibility = View.VISIBLE
        Log.e("xlogx", "cek by nik here")
        val apiService = ApiConfig.apiPondokKopiService
        // Sends the NIK field's text at the time of the call; the request runs asynchronously and
        // reports back through the callback below.
        val getRequest = apiService.searchPatient(binding.etNik.text.toString())

        getRequest.enqueue(object : Callback<List<GetPatientResponse>> {
            override fun onResponse(
                call: Call<List<GetPatientResponse>>,
                response: Response<List<GetPatientResponse>>
            ) {
                binding.progressBarCheckNik.visibility = View.GONE

                if (response.isSuccessful) {
                    Log.e("xlogx", "cek by nik here A1")
                    val responseBody = response.body()
                    // A successful response with a null body only hides the progress bar and
                    // changes nothing else.
                    if (responseBody != null) {
                        Log.e("xlogx", "succes AAAAAA")
                        binding.layWarning.visibility = View.GONE
                        isPasienNew = false

                        // A non-empty list counts as a match whatever its size; showDataV2 then
                        // reads just its first element.
                        if(responseBody.isNotEmpty()){
                            binding.layInput.visibility = View.VISIBLE
                            binding.layWarning.visibility = View.GONE
                            binding.imgOk.setImageResource(R.drawable.check_ok)
                            binding.imgOk.visibility = View.VISIBLE
                            binding.btnLanjutkan.visibility = View.VISIBLE
                            binding.btnRegisterGo.visibility = View.GONE

                            showDataV2(responseBody);
                        }else{
                            // An empty list means no patient has this NIK, so the screen offers
                            // the new-patient button instead of btnLanjutkan.
                            isPasienNew = true
                            // The patient of an earlier lookup is not this NIK's.
                            person_id = ""
                            is_personId_loaded = false
                            binding.imgOk.setImageResource(R.drawable.ic_warning_circle_solid)
                            binding.imgOk.visibility = View.VISIBLE
                            binding.etNik.setBackgroundResource(R.drawable.bg_red_error_box)
                            binding.layWarning.visibility = View.VISIBLE
                            binding.btnLanjutkan.visibility = View.GONE
                            binding.btnRegisterGo.visibility = View.VISIBLE


                        }
                    }
                } else {
                    Log.e("xlogx", "cek by nik here A2")
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    val errBody = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : " + response.code())
                    Log.e("xlogx", "onFailure aa errb msg : " + errBody)
                    // Only a 401 does more than log: it ends the session through logoutApp, while
                    // 404 and other codes leave the form as it was.
                    if(response.code() == 404){
                        Log.e("xlogx", "err BBB")
                    }else if(response.code() == 401) {

                        Log.e("xlogx", "err CCC")

                        Log.e("xlogx", "401 force logout!")

                        logoutApp()

                    }else{
                        Log.e("xlogx", "err DDD")
                    }
                }
            }

            // A network failure is only logged; no message is shown and the form stays as it was.
            override fun onFailure(call: Call<List<GetPatientResponse>>, t: Throwable) {
                Log.e("xlogx", "onFailure: jack " + t.message)

                Log.e("xlogx", "cek by nik here A3")
                binding.progressBarCheckNik.visibility = View.GONE
            }
        })

    }

    private fun showDataV2(responseBody: List<GetPatientResponse>) {
        if(responseBody.isNotEmpty()){
            // Only the first returned patient is used, even if the list holds several.
            val it = responseBody[0];
            person_id = it.id
            Log.e("xlogx", "person id "+person_id)
            is_personId_loaded = true

            binding.imgOk.setImageResource(R.drawable.check_ok)
            binding.imgOk.visibility = View.VISIBLE

            binding.etNik.setBackgroundResource(R.drawable.bg_green_ok_box)

            binding.etName.setText(it.fullName)
            // The nickname is filled from fullName too, since this response is read for fullName
            // only.
            binding.etPanggilan.setText(it.fullName)
            // setText runs the email watcher, so clearing the field marks the email invalid, shows
            // its error and disables both buttons until the user types an address.
            binding.etEmail.setText("")
        }
    }

    fun logoutApp() {
        // A token is deleted only when one is stored.
        if (UserPref(this).getXTokenKey() != null)
            UserPref(this).deleteToken()

        val intent = Intent(this, SplashActivity::class.java)
        // Opens SplashActivity with the logout extra set to true, then finishes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    // at least 8 characters with a lowercase letter, an uppercase letter and a digit
    fun isPassValid(password: String): Boolean {
        // The lookaheads require at least one lowercase letter, one uppercase letter and one
        // digit, and the class then allows letters, digits and non-word characters. Example:
        // "Abcdefg1" matches, "abcdefg1" lacks an uppercase letter, "Abc1" is too short, and
        // "Abcdefg_1" fails because an underscore is a word character outside the letter and digit
        // ranges.
        val pattern = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d\\W]{8,}\$")
        return pattern.matches(password)
    }

    /**
     * Fills the form from a GetPersonResponse, with its own nickname and email; setting the email
     * runs the email watcher, which re-checks the buttons.
     */
    private fun showData(data: GetPersonResponse) {

        person_id = data.person_id
        Log.e("xlogx", "person id "+person_id)
        is_personId_loaded = true

        binding.imgOk.setImageResource(R.drawable.check_ok)
        binding.imgOk.visibility = View.VISIBLE

        binding.etNik.setBackgroundResource(R.drawable.bg_green_ok_box)

        binding.etName.setText(data.full_name)
        binding.etPanggilan.setText(data.nick_name)
        binding.etEmail.setText(data.email)

    }

    /**
     * Controls the register progress bar, which is separate from the NIK lookup's progress bar.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * For a new patient, person_id is empty (as it started, or reset by the lookup of an unknown
     * NIK), and it is sent as it is.
     */
    private fun register() {
        // The register progress bar stays visible until one of the two callbacks hides it.
        showLoading(true)
        val client =
            ApiConfig.apiService.register(
                RegisterMessage(
                    binding.etNik.text.toString(),
                    binding.etName.text.toString(),
                    binding.etPanggilan.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etPassword.text.toString(),
                    binding.etPasswordRepeat.text.toString(),
                    person_id,
                    "2"
                )
            )

        client.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A successful response with a null body only hides the loading bar, and the
                    // user stays on the form.
                    if (responseBody != null) {
                        gotoLogin()
                    }
                } else {
                    Log.e("xlogx", "onFailure aB: " + response.message())
                    val gson = Gson()
                    // The server's error body is read as an ErrorResponse, and its message is
                    // shown to the user; an empty or unreadable body shows the HTTP status instead.
                    val errBody = try {
                        // A missing error body throws inside the try and takes the same
                        // status-line fallback.
                        gson.fromJson(response.errorBody()!!.charStream().readText(), ErrorResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    val backToast =
                        Toast.makeText(
                            applicationContext, errBody?.message ?: "${response.code()} ${response.message()}",
                            Toast.LENGTH_LONG
                        )
                    backToast.show()
                }
            }

            // A network failure shows the exception's message in a long toast; the form stays
            // filled in, so the user can send it again.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)

                val backToast =
                    Toast.makeText(
                        applicationContext, t.message,
                        Toast.LENGTH_LONG
                    )
                backToast.show()
            }

        })

    }

    /**
     * Opens WaitingActivity with CLEAR_TASK and CLEAR_TOP, and finishes this screen.
     */
    fun gotoLogin(){
        startActivity(Intent(this@RegisterActivity, WaitingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

}
