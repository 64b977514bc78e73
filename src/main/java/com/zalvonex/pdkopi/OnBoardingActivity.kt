/*
 * The app's entry screen offers register and login buttons, each opening its own activity on top.
 * If UserPref already holds a usable token, the user is sent on without seeing this screen. A
 * null, an empty string or the literal text "null" all count as having no token. gotoDashboard
 * picks the next activity and then finishes this one, so Back from there does not return here.
 */
package com.zalvonex.pdkopi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zalvonex.pdkopi.databinding.ActivityOnBoardingBinding
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.utils.UserPref

class OnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnBoardingBinding
    lateinit var appPref: UserPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)
        // A stored token skips this screen: gotoDashboard opens MainActivity.
        if (!appPref.getXTokenKey().isNullOrEmpty() && appPref.getXTokenKey() != "null") {
            gotoDashboard()
        }

        Log.e("xlogx", "on splash")

        binding.btnDaftar.setOnClickListener{
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        binding.btnMasuk.setOnClickListener{
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
    /**
     * The token check is repeated here, so this method also sends the user to LoginActivity when
     * it is called without a usable token.
     */
    fun  gotoDashboard(){
        Log.e("xlogx","token:" + appPref.getXTokenKey())

            // without a stored token go to login, otherwise to MainActivity
            if(appPref.getXTokenKey().isNullOrEmpty()
                || appPref.getXTokenKey().toString() == "null"
                || appPref.getXTokenKey().toString().isNotEmpty() == false){
                //direct user to login
                startActivity(Intent(this, LoginActivity::class.java))
            }
            else{
                //direct user to MainActivity
                if(!appPref.getXTokenKey().isNullOrEmpty()  && appPref.getXTokenKey().toString().isNotEmpty() && appPref.getXTokenKey().toString() != "null"){
                    //already login
                    Log.e("xlogx", "has login? ${appPref.getXTokenKey() != "null" && appPref.getXTokenKey()!!.isNotEmpty()}")

                    val users = Gson().fromJson<UserItem>(appPref.getXUser(), UserItem::class.java)

                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
        // finish() runs after either branch, so this screen leaves the back stack whichever
        // activity was started.
        finish()
    }

}
