/*
 * Shows the doctor and clinic picked in the previous step, lets the user choose a day of the week
 * and then a time slot, and passes the choice on to RegisterRawatJalanStep3Activity. Day taps
 * arrive in getJadwal, which resets the time choice and rebuilds the time list. Time taps arrive
 * in getJadwalTime, which records scheduleIds. Both end in checkButton, which enables the continue
 * button only when both flags are set. The stored user is read from UserPref as JSON in onCreate,
 * and a missing user or a 401 from either schedule request ends in logoutApp.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvonex.pdkopi.adapter.AdapterJadwalDokter
import com.zalvonex.pdkopi.adapter.AdapterJadwalTime
import com.zalvonex.pdkopi.databinding.ActivityRegisterRawatJalanStep2Binding
import com.zalvonex.pdkopi.model.JadwalDokterItem
import com.zalvonex.pdkopi.model.JadwalTime
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.response.Doctor
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is the listener for both adapters, so selection state lives here rather than in the
 * adapters.
 */
class Backup_RegisterRawatJalanStep2Activity : AppCompatActivity(), AdapterJadwalTime.ListJadwalTimeListner,
    AdapterJadwalDokter.ListJadwalListner {

    private lateinit var binding: ActivityRegisterRawatJalanStep2Binding
    lateinit var selected_doctor : Doctor
    lateinit var selectedJadwalTime : JadwalTime
    /**
     * Set by getJadwalTime and cleared by getJadwal, so a time picked for an earlier day never
     * counts once the day changes.
     */
    var jadwalTimeSelected : Boolean = false
    lateinit var selectedJadwal : JadwalDokterItem
    var jadwalSelected : Boolean = false
    lateinit var user : UserItem
    lateinit var appPref : UserPref
    lateinit var dialogNotif : Dialog
    private var dataJadwalTime = ArrayList<JadwalTime>()
    private var dataJadwal = ArrayList<JadwalDokterItem>()
    /**
     * These start empty and are filled from intent extras in onCreate before any view is bound.
     */
    var selected_doctor_name = ""
    var selected_doctor_img = ""
    var selected_poli_name = ""
    /**
     * Holds the value from the last picked JadwalTime and is sent unchanged as the scheduleIds
     * extra; it stays empty until a time is chosen.
     */
    var scheduleIds = ""
    var selected_poli_id = ""
    var selected_doc_id = ""
    private var adapterTime: AdapterJadwalTime? = null
    private var adapterJadwal : AdapterJadwalDokter? = null
    /**
     * Day keys placed in the JadwalDokterItem entries that showDataJadwal builds, in
     * Monday-to-Sunday order.
     */
    val MON = "monday"
    val TUE = "tuesday"
    val WED = "wednesday"
    val THU = "thursday"
    val FRI = "friday"
    val SAT = "saturday"
    val SUN = "sunday"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterRawatJalanStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)
        // getStringExtra gives null for a missing key, and toString() on that null yields the text
        // "null", so these fields are never null but may hold that word.
        selected_doctor_name = intent.getStringExtra("selected_doctor_name").toString()
        selected_doctor_img = intent.getStringExtra("selected_doctor_img").toString()
        selected_poli_name = intent.getStringExtra("selected_poli_name").toString()
        selected_poli_id = intent.getStringExtra("poli_id").toString()
        selected_doc_id = intent.getStringExtra("doc_id").toString()
        for (item in appPref.getPolyClinics()){
            if (item.polyCode.equals(selected_poli_id)){
            }
        }
        Log.e("xlogx_poli", ""+selected_poli_name)
        binding.tvDoctorName.text = selected_doctor_name
        binding.tvPoli.text = selected_poli_name
        // If the image fails to load, Glide shows the doc_medika drawable instead.
        Glide.with(this@Backup_RegisterRawatJalanStep2Activity).load(selected_doctor_img).error(R.drawable.doc_medika).into(binding.imgviewDoctorPic)
        binding.imgBack.setOnClickListener {
            finish()
        }
        // The button starts disabled, and only checkButton turns it back on.
        binding.btnLanjutkan.isEnabled = false
        binding.btnLanjutkan.setOnClickListener {
            // The extras go out under keys that differ from the ones read in onCreate: doc_id is
            // sent as selected_doc_id and poli_id as selected_poli_id.
            val nextIntent = Intent(this@Backup_RegisterRawatJalanStep2Activity, RegisterRawatJalanStep3Activity::class.java)
            nextIntent.putExtra("selected_doc_id", selected_doc_id )
            nextIntent.putExtra("selected_doctor_name", selected_doctor_name )
            nextIntent.putExtra("selected_poli_id", selected_poli_id )
            nextIntent.putExtra("selected_poli_name", selected_poli_name )
            nextIntent.putExtra("scheduleIds", scheduleIds )
            startActivity(nextIntent)
        }
        try {
            Log.e("xlogx", "user : "+appPref.getXUser() )
            // A null stored user leads to logoutApp. Malformed JSON is only logged, and user then
            // stays uninitialized.
            if (appPref.getXUser()!=null){
                user = Gson().fromJson(appPref.getXUser(), UserItem::class.java)
            }else{
                logoutApp()
            }
        }catch (ex: JsonSyntaxException){
            Log.e("xlogx", "error here" )
            ex.printStackTrace()
        }catch (ex: IllegalStateException){
            ex.printStackTrace()
        }
        dialogNotif = Dialog(this@Backup_RegisterRawatJalanStep2Activity)
    }

    /**
     * The token is deleted only if one exists. The app then restarts at SplashActivity with the
     * logout extra set to true, and this screen finishes.
     */
    fun logoutApp(){
        if (UserPref(this@Backup_RegisterRawatJalanStep2Activity).getXTokenKey()!=null){
            UserPref(this@Backup_RegisterRawatJalanStep2Activity).deleteToken()
        }
        val logoutIntent = Intent(this@Backup_RegisterRawatJalanStep2Activity, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so back
        // navigation cannot return here after logout.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        logoutIntent.putExtra("logout", true)
        startActivity(logoutIntent)
        finish()
    }

    /**
     * Requests the doctor schedule list asynchronously. The callbacks run on the main thread, so
     * calling logoutApp from them can start activities directly.
     */
    private fun get_list_jadwal() {
        ApiConfig.apiMockup.getListJadwal().enqueue(object : Callback<List<JadwalDokterItem>> {
            override fun onResponse(call: Call<List<JadwalDokterItem>>, response: Response<List<JadwalDokterItem>>) {
                if (response.isSuccessful) {
                    val list = response.body()
                } else {
                    Log.e("xlogx_poli", "2 44 " + response.message())
                    // errorBody().string() consumes the response stream, so the text is read once
                    // into error and then only logged.
                    val error = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : "+response.code() )
                    Log.e("xlogx", "onFailure aa errb msg : "+error )

                    // Only a 401 forces logout. A 404 and every other error code are only logged.
                    if (response.code()!=404){
                        if (response.code()==401){
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }

            // A transport failure, such as no network, is only logged: there is no retry and no
            // logout.
            override fun onFailure(call: Call<List<JadwalDokterItem>>, t: Throwable) {
                Log.e("xlogx_poli", " 2 zz onFailure: jack " + t.message)

            }
        })
    }

    /**
     * Uses the same success and error handling as get_list_jadwal, but for time slots, with 401
     * again as the only code that logs the user out.
     */
    private fun get_list_jadwal_time() {
        Log.e("xlogx_doc2", "11")
        ApiConfig.apiMockup.getListJadwalTime().enqueue(object : Callback<List<JadwalTime>> {
            override fun onResponse(call: Call<List<JadwalTime>>, response: Response<List<JadwalTime>>) {
                Log.e("xlogx_doc2", "22")
                if (response.isSuccessful) {
                    Log.e("xlogx_doc2", "33")
                    val list = response.body()
                } else {
                    Log.e("xlogx_doc2", "44 " + response.message())
                    val error = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : "+response.code() )
                    Log.e("xlogx", "onFailure aa errb msg : "+error )

                    if (response.code()!=404){
                        if (response.code()==401){
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<JadwalTime>>, t: Throwable) {
                Log.e("xlogx_doc", "zz onFailure: jack " + t.message)

            }
        })
    }

    /**
     * Returns at most one date: the currSchedDate of the first slot on the earliest of Monday,
     * Tuesday or Wednesday that has any slots. Later days are not checked, so the list comes back
     * empty when those three days have no slots.
     */
    fun getDate(doc: Doctor): ArrayList<String> {
        val listDate = ArrayList<String>()
        if (doc.monday.slots.isNotEmpty()){
            listDate.add(doc.monday.slots[0].currSchedDate)
            Log.e("xlogx_date","found monday")
            return listDate
        }else if (doc.tuesday.slots.size > 0){
            listDate.add(doc.tuesday.slots[0].currSchedDate)
            Log.e("xlogx_date","found tuesday")
            return listDate
        }else if (doc.wednesday.slots.size > 0){
            listDate.add(doc.wednesday.slots[0].currSchedDate)
            Log.e("xlogx_date","found wednesday")
            return listDate
        }
        return listDate
    }


    /**
     * Turns a "dd/MM/yyyy" date into numberOfDays labels that start at the Monday on or before it.
     * For example, a Thursday start steps back three days, and a request for 7 days then yields
     * labels Monday through Sunday of that week.
     */
    fun generateDateList(startDate: String, numberOfDays: Int): ArrayList<String> {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()

        try {
            // Parse the input date string
            calendar.time = dateFormat.parse(startDate)
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList<String>()
        }

        // Find the nearest previous Monday
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DATE, -1)
        }

        // Labels use "dd MMMM" with Indonesian month names, independent of the device locale used
        // for parsing.
        val outputFormat = SimpleDateFormat("dd MMMM", Locale("id", "ID"))
        val dateList = ArrayList<String>()

        for (i in 0 until numberOfDays) {
            dateList.add(outputFormat.format(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }

        return dateList
    }


    /**
     * Builds the week strip from the doctor's first found slot date. Nothing is shown when getDate
     * finds no date in Monday to Wednesday.
     */
    private fun showDataJadwal(doc: Doctor) {
        var slotDates = getDate(doc)
        if(slotDates.size > 0){
            Log.e("xlogx_datex", ""+slotDates.toString())
            var date_string = slotDates[0]
            // Generate dates from the nearest previous Monday
            val generatedDates = generateDateList(date_string, 7)

            for (date in generatedDates) {
                Log.e("xlogx_datez", date)
            }
            // Each day gets an empty first field, its day key, its date label, an Indonesian day
            // name and false. The entries are appended to dataJadwal, which is not cleared here.
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    MON,
                    generatedDates[0],
                    "Senin",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    TUE,
                    generatedDates[1],
                    "Selasa",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    WED,
                    generatedDates[2],
                    "Rabu",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    THU,
                    generatedDates[3],
                    "Kamis",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    FRI,
                    generatedDates[4],
                    "Jumat",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    SAT,
                    generatedDates[5],
                    "Sabtu",
                    false
                )
            )
            dataJadwal.add(
                JadwalDokterItem(
                    "",
                    SUN,
                    generatedDates[6],
                    "Minggu",
                    false
                )
            )
            // The activity is passed as the listener, so a tap on a day calls getJadwal.
            adapterJadwal = AdapterJadwalDokter(
                this@Backup_RegisterRawatJalanStep2Activity,
                dataJadwal,
                "",
                this@Backup_RegisterRawatJalanStep2Activity
            )
            // Days scroll horizontally, while time slots in showDataTime scroll vertically.
            val layoutManager = LinearLayoutManager(
                this@Backup_RegisterRawatJalanStep2Activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rvJadwal.layoutManager = layoutManager
            binding.rvJadwal.adapter = adapterJadwal
            adapterTime?.notifyDataSetChanged()
        }
    }

    /**
     * Clears dataJadwalTime first so the previous day's times disappear, then binds a new adapter
     * to rvListDoctor with the activity as the listener for time taps.
     */
    private fun showDataTime(day: String) {
        dataJadwalTime.clear()
        val polyClinics = appPref.getPolyClinics()
        //show the data in recycler view.. call the adapter class recycler view and set layout manager and pass the data to adapter class.
        adapterTime = AdapterJadwalTime(this@Backup_RegisterRawatJalanStep2Activity, dataJadwalTime, "", this@Backup_RegisterRawatJalanStep2Activity)
        val layoutManager = LinearLayoutManager(this@Backup_RegisterRawatJalanStep2Activity, LinearLayoutManager.VERTICAL, false)
        binding.rvListDoctor.layoutManager = layoutManager
        binding.rvListDoctor.adapter = adapterTime
        //notifying adapter that data has changed
        adapterTime?.notifyDataSetChanged()
    }

    /**
     * Both a day and a time of that day must be chosen for the button to be enabled.
     */
    fun checkButton(){
        binding.btnLanjutkan.isEnabled = jadwalSelected && jadwalTimeSelected
    }

    /**
     * Choosing a day stores it, shows its time list and re-checks the button.
     */
    override fun getJadwal(data: JadwalDokterItem) {
        selectedJadwal = data
        jadwalSelected = true
        // Reset so that continuing always needs a fresh time pick for the newly chosen day.
        jadwalTimeSelected = false
        showDataTime(data.idx)
        checkButton()
    }

    /**
     * Records the chosen slot and its scheduleIds, which the continue button forwards, then
     * re-checks the button, which enables only if a day was already chosen.
     */
    override fun getJadwalTime(data: JadwalTime) {
        selectedJadwalTime = data
        jadwalTimeSelected = true
        scheduleIds = data.scheduleIds
        checkButton()
    }
}
