/*
 * Shows a doctor's week of days and the time slots of the chosen day, and enables the continue
 * button once both a day and a slot are chosen. Day rows come from a Doctor: getDate finds one
 * slot date, generateDateList expands it into a Monday-to-Sunday week, and showDataJadwal wraps
 * those dates in JadwalDokterItem rows for a horizontal list. Choosing a day, by tap through
 * getJadwal or by the one-time auto-pick in showDataJadwal_V2, refills the slot list through
 * showDataTime_V2. Choosing a slot through getJadwalTime copies its booking fields into this
 * activity's fields. jadwalSelected and jadwalTimeSelected are the shared state that checkButton
 * reads, so each handler sets them before calling it.
 */
package com.zalvonex.pdkopi

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvonex.pdkopi.adapter.AdapterJadwalDokter
import com.zalvonex.pdkopi.adapter.AdapterJadwalTime
import com.zalvonex.pdkopi.databinding.ActivityRegisterRawatJalanStep2Binding
import com.zalvonex.pdkopi.model.DoctorClinic
import com.zalvonex.pdkopi.model.JadwalDokterItem
import com.zalvonex.pdkopi.model.JadwalTime
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.response.Doctor
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.bookingDate
import com.zalvonex.pdkopi.utils.convertToShow
import com.zalvonex.pdkopi.utils.UserPref

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the listener for both adapters: AdapterJadwalDokter reports day taps through getJadwal,
 * and AdapterJadwalTime reports slot taps through getJadwalTime.
 */
class RegisterRawatJalanStep2TESTActivity : AppCompatActivity(), AdapterJadwalTime.ListJadwalTimeListner,
    AdapterJadwalDokter.ListJadwalListner {
    private lateinit var binding: ActivityRegisterRawatJalanStep2Binding
    private var adapterTime: AdapterJadwalTime? = null
    private var adapterJadwal: AdapterJadwalDokter? = null
    /**
     * Source rows that showDataTime_V2 filters; each DoctorClinic row carries both the cash and
     * the insurance times and quotas for one doctor on one schDate.
     */
    private val dataDoctorList = ArrayList<DoctorClinic>()
    private val list_jadwal = ArrayList<DoctorClinic>()
    /**
     * Backing list of the slot adapter; it is cleared and rebuilt on every day change, so the
     * adapter must be notified or replaced after each change.
     */
    private val dataJadwalTime = ArrayList<JadwalTime>()
    /**
     * Backing list of the day adapter; showDataJadwal appends seven rows to it without clearing it
     * first.
     */
    private val dataJadwal = ArrayList<JadwalDokterItem>()
    var selected_doctor_name = ""
    var selected_doctor_img = ""
    var selected_poli_name = ""
    var clinic_id = ""
    var clinic_name = ""
    var bpjsCode = ""
    var appointmentDate = ""
    var appointmentStartTime = ""
    var appointmentEndTime = ""
    var shift = ""
    var scheduleIds = ""
    var selected_poli_id = ""
    var selected_doc_id = ""
    /**
     * The value "CASH" makes showDataTime_V2 read the cash times and quota; any other value,
     * including the empty default, makes it read the insurance fields.
     */
    var selected_jaminan_id = ""
    var selected_jaminan_name = ""
    var final_jadwal = ""
    var booking_date = ""
    var jadwalSelected = false
    var jadwalTimeSelected = false
    /**
     * Day keys that showDataJadwal stores in the JadwalDokterItem rows, in Monday-to-Sunday order.
     */
    val MON = "monday"
    val TUE = "tuesday"
    val WED = "wednesday"
    val THU = "thursday"
    val FRI = "friday"
    val SAT = "saturday"
    val SUN = "sunday"
    var selected_penjamin_id = ""
    var selected_penjamin_name = ""
    var no_kartu = ""
    var penjamin_tgl_lahir = ""
    lateinit var appPref: UserPref

    /**
     * Limits the auto-selection of the first day in showDataJadwal_V2 to the first call, so later
     * rebuilds keep the user's own choice.
     */
    private var hasJadwalSelected = false

    lateinit var selected_doctor: Doctor

    /**
     * getJadwalTime reads selectedJadwal.date, so a day must be selected first, either by
     * getJadwal or by the auto-pick; otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedJadwal: JadwalDokterItem
    lateinit var selectedJadwalTime: JadwalTime

    lateinit var dialogNotif: Dialog
    lateinit var user: UserItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterRawatJalanStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)
        Log.e("xlogx","DEBUG nothing load here")

        // Reads the schedule list cached in UserPref; here it only feeds the log line below.
        var dataLocal = appPref.getListJadwalTemp()
        val list = ArrayList(dataLocal.toList())

        // Logs the first saved schedule item, if there is one.
        Log.e("xlogx","jadwal cek ${list.firstOrNull()?.name} ${list.firstOrNull()?.cashStartime}")
    }

    /**
     * Deletes the stored token only when getXTokenKey returns non-null, then restarts at
     * SplashActivity with the "logout" extra and finishes this screen.
     */
    fun logoutApp(){
        if(UserPref(this@RegisterRawatJalanStep2TESTActivity).getXTokenKey()!=null){
            UserPref(this@RegisterRawatJalanStep2TESTActivity).deleteToken()
        }

        val i = Intent(this@RegisterRawatJalanStep2TESTActivity,SplashActivity::class.java)
        // CLEAR_TASK removes every activity in the task, so back navigation does not return to
        // this screen after the token is deleted.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.putExtra("logout",true)
        startActivity(i)
        finish()
    }

    private fun get_list_jadwal() {
        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
        // the Android main thread, so the code in them may touch the views.
        ApiConfig.apiMockup.getListJadwal().enqueue(object :
            Callback<List<JadwalDokterItem>> {
            override fun onResponse(call: Call<List<JadwalDokterItem>>, response: Response<List<JadwalDokterItem>>) {
                if (response.isSuccessful) {

                } else {

                    Log.e("xlogx_poli", "2 44 " + response.message())
                    val errB = response.errorBody()
                    // The safe call gives null when there is no error body.
                    val errMsg = errB?.string()
                    Log.e("xlogx", "onFailure aa errb code : " + response.code())
                    Log.e("xlogx", "onFailure aa errb msg : " + errMsg)
                    // Only a 401 forces a logout; a 404 and every other error code is only logged.
                    if(response.code()!=404)
                        if(response.code()==401){
                            Log.e("xlogx","401 force logout!")
                            logoutApp()
                        }


                }
            }

            // Transport failures, such as no connection or an unparseable body, land here and are
            // only logged, with no retry.
            override fun onFailure(call: Call<List<JadwalDokterItem>>, t: Throwable) {
                Log.e("xlogx_poli", " 2 zz onFailure: jack ${t.message}")
            }
        })
    }

    private fun get_list_jadwal_time(

    ) {
        Log.e("xlogx_doc2", "11")
        ApiConfig.apiMockup.getListJadwalTime().enqueue(object : Callback<List<JadwalTime>> {
            override fun onResponse(call: Call<List<JadwalTime>>, response: Response<List<JadwalTime>>) {
                Log.e("xlogx_doc2", "22")
                if (response.isSuccessful) {
                    Log.e("xlogx_doc2", "33")

                } else {
                    Log.e("xlogx_doc2", "44 " + response.message())
                    val errB = response.errorBody()
                    val errMsg = errB?.string()
                    Log.e("xlogx", "onFailure aa errb code : " + response.code())
                    Log.e("xlogx", "onFailure aa errb msg : " + errMsg)
                    if(response.code()!=404){
                        if(response.code()==401){
                            Log.e("xlogx","401 force logout!")
                            logoutApp()
                        }

                    }


                }
            }

            override fun onFailure(call: Call<List<JadwalTime>>, t: Throwable) {
                Log.e("xlogx_doc", "zz onFailure: jack ${t.message}")
            }

        })

    }

    /**
     * Returns at most one date string: the currSchedDate of the first Monday slot, else of the
     * first Tuesday slot, else of the first Wednesday slot. The list is empty when none of these
     * three days has a slot; Thursday to Sunday are not checked.
     */
    fun getDate(doc:Doctor): ArrayList<String> {
        var return_value = ArrayList<String>()

        val monday = doc.monday
        val tuesday = doc.tuesday
        val wednesday = doc.wednesday
        if(monday.slots.size>0){

            val first_monday_slot = monday.slots[0]
            return_value.add(first_monday_slot.currSchedDate)
            Log.e("xlogx_date", "found monday")
            return return_value
        }
        else if(tuesday.slots.size>0){

            val first_tuesday_slot= tuesday.slots[0]
            return_value.add(first_tuesday_slot.currSchedDate)
            Log.e("xlogx_date", "found tuesday")
            return return_value
        }
        else if(wednesday.slots.size>0){

            val first_wednesday_slot = wednesday.slots[0]
            return_value.add(first_wednesday_slot.currSchedDate)
            Log.e("xlogx_date", "found tuesday")
            return return_value
        }
        return return_value
    }


    /**
     * Turns one dd/MM/yyyy date into numberOfDays Indonesian "dd MMMM" labels starting from the
     * Monday of that week. For example, a Thursday start steps back three days to Monday, and
     * numberOfDays 7 then yields Monday through Sunday. Unparseable input returns an empty list.
     */
    fun generateDateList(startDate: String, numberOfDays: Int): ArrayList<String> {
        // Parse startDate string into a Date object
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendar = java.util.Calendar.getInstance()
        try {
            calendar.time = dateFormat.parse(startDate)
        } catch (e: Exception) {
            // Handle parsing error
            e.printStackTrace()
            return ArrayList()
        }

        // Move the calendar to the previous Monday if it's not already Monday
        while (calendar.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.MONDAY) {
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -1)
        }

        // Create a date format with Indonesian month names
        val outputDateFormat = SimpleDateFormat("dd MMMM", Locale("id", "ID"))

        // Generate the list of dates
        val dateList = ArrayList<String>()
        // A numberOfDays of zero or less skips the loop and returns an empty list.
        for (i in 0 until numberOfDays) {
            dateList.add(outputDateFormat.format(calendar.time))
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1) // Move to the next day
        }

        return dateList
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives 2, index 1
     * and "Senin". Bad input throws ParseException from parse.
     */
    @Throws(ParseException::class)
    fun convertToDayName(startDate: String): String {
        // Parse the input date string
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = dateFormat.parse(startDate)!!

        // Create a calendar instance and set it to the parsed date
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date

        // Get the day of the week for the input date
        val dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK)

        // Map the day of the week to its Indonesian name
        val weekdays = arrayOf(
            "Minggu",   // Sunday
            "Senin",    // Monday
            "Selasa",   // Tuesday
            "Rabu",     // Wednesday
            "Kamis",    // Thursday
            "Jumat",    // Friday
            "Sabtu"     // Saturday
        )

        return weekdays[dayOfWeek - 1] // Adjust for 0-based array
    }


    /**
     * On the first call, dataJadwal must already hold rows, because the auto-pick reads
     * dataJadwal[0]. Every call builds a fresh day adapter over the same list.
     */
    private fun showDataJadwal_V2() {
        Log.e("xlogx_show", "SIZE " + dataJadwal.size + " ")
        for (item in dataJadwal) {
            Log.e("xlogx_show", "show data jadwal ${item.date} - ${item.jadwal_name}")
        }
        Log.e("xlogx", "yohoho here adapter jadwal build")

        // The auto-pick sets jadwalSelected but leaves jadwalTimeSelected as it is, so the button
        // stays off until a slot is tapped.
        if(!hasJadwalSelected){
            dataJadwal[0].selected = true
            selectedJadwal = dataJadwal[0]
            jadwalSelected = true
            showDataTime_V2(dataJadwal[0].date)
            checkButton()
            hasJadwalSelected = true
        }

        adapterJadwal = AdapterJadwalDokter(
            this,
            dataJadwal,
            "",
            this@RegisterRawatJalanStep2TESTActivity
        )
        val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvJadwal.layoutManager = layoutManager2
        binding.rvJadwal.adapter = adapterJadwal
        adapterTime?.notifyDataSetChanged()

    }

    /**
     * Builds the week rows for doc and shows them; nothing is added or shown when getDate finds no
     * date.
     */
    private fun showDataJadwal(doc: Doctor) {
        //adding real time schedule
        var date_list = getDate(doc)
        var weekDates = ArrayList<String>()



        if(date_list.size>0){
            var date_str = date_list[0]
            Log.e("xlogx_datex", date_list.toString())
            // generateDateList starts on a Monday, so indices 0 to 6 line up with MON to SUN in
            // the rows below.
            weekDates = generateDateList(date_str,7)
            weekDates.forEach {
                Log.e("xlogx_datez", it)
            }

            dataJadwal.add(JadwalDokterItem("", MON, weekDates[0], "Senin", false))
            dataJadwal.add(JadwalDokterItem("", TUE, weekDates[1], "Selasa", false))
            dataJadwal.add(JadwalDokterItem("", WED, weekDates[2], "Rabu", false))
            dataJadwal.add(JadwalDokterItem("", THU, weekDates[3], "Kamis", false))
            dataJadwal.add(JadwalDokterItem("", FRI, weekDates[4], "Jumat", false))
            dataJadwal.add(JadwalDokterItem("", SAT, weekDates[5], "Sabtu", false))
            dataJadwal.add(JadwalDokterItem("", SUN, weekDates[6], "Minggu", false))


            adapterJadwal = AdapterJadwalDokter(
                this,
                dataJadwal,
                "",
                this@RegisterRawatJalanStep2TESTActivity
            )
            val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.rvJadwal.layoutManager = layoutManager2
            binding.rvJadwal.adapter = adapterJadwal
            adapterTime?.notifyDataSetChanged()
        }
    }
    /**
     * Keeps only the dataDoctorList rows whose doctorId equals selected_doc_id and whose schDate
     * equals date, exactly as strings. Each kept row becomes one slot labelled "start - end" with
     * its remaining quota, and the list is then put behind a new adapter.
     */
    private fun showDataTime_V2(date: String) {
        dataJadwalTime.clear()
        // Notifies the old adapter right after clearing its list, so it does not keep showing rows
        // that are gone.
        adapterTime?.notifyDataSetChanged()
        for(doctorData in dataDoctorList){
            if(doctorData.doctorId==selected_doc_id && doctorData.schDate == date){
                val booking_date = bookingDate(doctorData.schDate)
                var startTime :String = ""
                var endTime : String = ""
                var quota : String = ""

                if(selected_jaminan_id=="CASH"){
                    Log.e("xlogx_234","CASH HERE")
                    startTime=doctorData.cashStartime
                    endTime = doctorData.cashEndtime
                    // Remaining quota is allocated minus used; for example, 10 allocated and 3
                    // used shows "7".
                    quota = "${doctorData.cashAllocatedOnlineQuota-doctorData.cashUsedOnlineQuota}"
                }else{
                    startTime=doctorData.insuranceStarttime
                    endTime = doctorData.insuranaceEndtime
                    quota = "${doctorData.insuranceAllocatedOnlineQuota-doctorData.insuranceUsedOnlineQuota}"
                }

                dataJadwalTime.add(JadwalTime(
                    doctorData.id,
                    "$startTime - $endTime",
                    quota,
                    "",
                    doctorData.clinic.id,
                    doctorData.clinic.name, doctorData.bpjsCode,booking_date,startTime,endTime,
                    doctorData.shift,doctorData.id,
                    doctorData.schDate,false
                ))
            }
        }

        // Reverses the order of the matches: rows A then B in dataDoctorList appear as B then A.
        dataJadwalTime.reverse()
        adapterTime = AdapterJadwalTime(
            this,
            dataJadwalTime,
            "",
            this@RegisterRawatJalanStep2TESTActivity
        )
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListDoctor.layoutManager = layoutManager
        binding.rvListDoctor.adapter = adapterTime
        adapterTime?.notifyDataSetChanged()

    }

    /**
     * Clears the slot list and attaches a new, empty slot adapter to rvListDoctor.
     */
    private fun showDataTime(day: String) {
        dataJadwalTime.clear()
        val polyClinics = appPref.getPolyClinics()
        adapterTime = AdapterJadwalTime(
            this,
            dataJadwalTime,
            "",
            this@RegisterRawatJalanStep2TESTActivity
        )
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListDoctor.layoutManager = layoutManager
        binding.rvListDoctor.adapter = adapterTime
        adapterTime?.notifyDataSetChanged()

    }


    /**
     * The button is enabled only while both a day and a time slot of that day are chosen.
     */
    fun checkButton() {
        binding.btnLanjutkan.isEnabled = jadwalSelected && jadwalTimeSelected
    }

    /**
     * Resets jadwalTimeSelected because the old slot belongs to the previous day, so the button
     * stays off until a slot of the new day is tapped.
     */
    override fun getJadwal(data: JadwalDokterItem) {
        this.selectedJadwal = data
        jadwalSelected = true
        jadwalTimeSelected = false
        showDataTime_V2(data.date)
        checkButton()

    }

    /**
     * final_jadwal joins the display form of the selected day's date and the slot label with " |
     * ", for example "<day> | 08:00 - 12:00".
     */
    override fun getJadwalTime(data: JadwalTime) {
        this.selectedJadwalTime = data
        jadwalTimeSelected = true
        final_jadwal = convertToShow(selectedJadwal.date) + " | " + selectedJadwalTime.jadwal_name
        Log.e("xlogx",final_jadwal)
        // Copies the slot's booking fields into activity fields, so the choice survives the slot
        // adapter, which is rebuilt on every day change.
        this.scheduleIds = data.scheduleIds
        this.booking_date = data.booking_date
        this.shift = data.shift
        this.clinic_id = data.clinic_id
        this.clinic_name = data.clinic_name
        this.bpjsCode = data.bpjsCode
        this.appointmentDate = data.appointmentDate
        this.appointmentStartTime = data.appointmentStartTime
        this.appointmentEndTime = data.appointmentEndTime

        // Runs after jadwalTimeSelected is set, so the button turns on when a day is already
        // selected.
        checkButton()

    }

}
