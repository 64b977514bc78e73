/*
 * Second screen of a booking flow. It reads the earlier choices from the launching intent and a
 * cached schedule list from UserPref, keeps the entries for the chosen doctor, and shows their
 * distinct dates in a horizontal list. Picking a date, done automatically for the first one,
 * rebuilds the vertical list of time slots for that date, with times and remaining quota chosen by
 * whether the guarantee id is "CASH". Picking a slot copies its fields into this activity's vars
 * and, together with the date pick, enables the continue button. The button sends those vars to
 * RegisterRawatJalanStep3Activity. getJadwalTime reads selectedJadwal, so a date must be selected
 * before a slot callback arrives.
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
import com.zalvonex.pdkopi.model.DoctorClinic
import com.zalvonex.pdkopi.model.JadwalDokterItem
import com.zalvonex.pdkopi.model.JadwalTime
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.response.Doctor
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.bookingDate
import com.zalvonex.pdkopi.utils.convertToShow
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements both adapter listener interfaces, so the two adapters built here call getJadwal and
 * getJadwalTime back on this activity.
 */
class RegisterRawatJalanStep2Activity : AppCompatActivity() , AdapterJadwalTime.ListJadwalTimeListner, AdapterJadwalDokter.ListJadwalListner{

    private lateinit var binding: ActivityRegisterRawatJalanStep2Binding

    /**
     * Stays null until a slot list is first built, so the earlier adapterTime?. calls do nothing.
     */
    private var adapterTime: AdapterJadwalTime? = null
    /**
     * Makes the automatic pick of the first date in showDataJadwal_V2 happen at most once per
     * activity instance.
     */
    private var hasJadwalSelected = false
    /**
     * Filled once in onCreate from the cached schedule list; both the date list and the slot list
     * are derived by filtering it on selected_doc_id.
     */
    private var dataDoctorList : ArrayList<DoctorClinic> = arrayListOf()
    private var dataJadwalTime : ArrayList<JadwalTime> = arrayListOf()
    private var dataJadwal : ArrayList<JadwalDokterItem> = arrayListOf()
    private var adapterJadwal: AdapterJadwalDokter? = null
    /**
     * The vars from here to booking_date start empty and are filled from the launching intent in
     * onCreate or from the picked slot in getJadwalTime; the continue button sends all of them
     * except selected_doctor_img on as extras.
     */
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
    var selected_jaminan_id = ""
    var selected_jaminan_name = ""
    var final_jadwal = ""
    var booking_date = ""
    /**
     * Used only as the idx of date items; showDataJadwal_V2's dates all get MON whatever their
     * weekday.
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


    /**
     * Left uninitialized when no user is stored or the stored JSON fails to parse; reading it then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var user: UserItem
    lateinit var appPref: UserPref

    lateinit var selected_doctor: Doctor
    /**
     * Must be set before getJadwalTime runs, since that reads selectedJadwal.date; it is set by
     * the automatic first-date pick and by every date tap.
     */
    lateinit var selectedJadwal:JadwalDokterItem
    lateinit var selectedJadwalTime:JadwalTime
    /**
     * These two flags are the only inputs of checkButton.
     */
    var jadwalTimeSelected = false
    var jadwalSelected = false

    lateinit var dialogNotif: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterRawatJalanStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)


        // getStringExtra gives null for a missing extra, and Kotlin's toString() on null yields
        // the text "null", so absent extras become "null", not empty.
        selected_jaminan_id = intent.getStringExtra("selected_jaminan_id").toString()
        selected_jaminan_name = intent.getStringExtra("selected_jaminan_name").toString()
        selected_penjamin_id = intent.getStringExtra("selected_penjamin_id").toString()
        selected_penjamin_name = intent.getStringExtra("selected_penjamin_name").toString()
        no_kartu= intent.getStringExtra("no_kartu").toString()
        penjamin_tgl_lahir = intent.getStringExtra("penjamin_tgl_lahir").toString()

        selected_doctor_name = intent.getStringExtra("selected_doctor_name").toString()
        selected_doctor_img =intent.getStringExtra("selected_doctor_img").toString()
        selected_poli_name = intent.getStringExtra("selected_poli_name").toString()
        // The incoming keys are "poli_id" and "doc_id", but the continue button forwards them as
        // "selected_poli_id" and "selected_doc_id".
        selected_poli_id = intent.getStringExtra("poli_id").toString()
        selected_doc_id = intent.getStringExtra("doc_id").toString()
        Log.e("xlogx_s2A","cek doc $selected_doc_id")
        Log.e("xlogx_s2A","cek doc $selected_doctor_name")


        val listJadwalAll = appPref.getListJadwalTemp()

        dataDoctorList = listJadwalAll.toCollection(ArrayList())

        // At this point adapterJadwal is still null, so only the clear has an effect.
        dataJadwal.clear()
        adapterJadwal?.notifyDataSetChanged()

        // Collects each schedule date only once
        var seenDates = "datex_x "
        // Keeps the cached order, so the first date added, and later auto-selected, is the date of
        // the first matching entry.
        for (doc in dataDoctorList){

            if (doc.doctorId == selected_doc_id){

                Log.e("xlogx",doc.name + " >> " + doc.schDate)

                // This is a substring test on the whole accumulated string. After one date, seenDates
                // is "datex_x datex_<date> ". An empty schDate always counts as already seen, so
                // it is never added.
                if (!(seenDates.contains(doc.schDate))){

                    // For dates A, A, B in that order, two items result: A with the id of the
                    // first A entry, then B. convertToDayName throws ParseException if schDate is
                    // not dd/MM/yyyy, and nothing here catches it.
                    dataJadwal.add(JadwalDokterItem(
                        id = doc.id,
                        idx = MON,
                        date = doc.schDate,
                        jadwal_name = convertToDayName(doc.schDate),
                        selected = false
                    ))

                    seenDates += "datex_" + doc.schDate + " "
                }

            }
        }

        // When no entry matches the doctor, the date list is never bound, no slots are shown and
        // the button stays disabled.
        if(dataJadwal.size > 0 ){
            showDataJadwal_V2()
        }

        Log.e("xlogx_poli",""+selected_poli_name)

        binding.tvDoctorName.setText(selected_doctor_name)
        binding.tvPoli.setText(selected_poli_name)

        // Glide shows doc_medika when loading fails, which includes a missing image extra that
        // became the text "null".
        Glide.with(this)
            .load(selected_doctor_img)
            .error(R.drawable.doc_medika)
            .into(binding.imgviewDoctorPic)

        binding.apply {
            imgBack.setOnClickListener {
                finish()
            }

            // showDataJadwal_V2 has already run checkButton above with no slot picked, so this
            // keeps the button disabled until getJadwalTime enables it.
            btnLanjutkan.isEnabled = false

            // The extras are read from the fields at click time, so they reflect the latest slot
            // pick.
            btnLanjutkan.setOnClickListener {


                val intent = Intent(this@RegisterRawatJalanStep2Activity, RegisterRawatJalanStep3Activity::class.java)
                intent.putExtra("selected_jaminan_id", selected_jaminan_id)
                intent.putExtra("selected_jaminan_name", selected_jaminan_name)

                intent.putExtra("selected_doc_id", selected_doc_id)
                intent.putExtra("selected_doctor_name", selected_doctor_name)
                intent.putExtra("selected_poli_id", selected_poli_id)
                intent.putExtra("selected_poli_name", selected_poli_name)
                intent.putExtra("bpjsCode", bpjsCode)
                intent.putExtra("appointmentDate", appointmentDate)

                intent.putExtra("appointmentStartTime", appointmentStartTime)
                intent.putExtra("appointmentEndTime", appointmentEndTime)
                intent.putExtra("clinic_id", clinic_id)
                intent.putExtra("clinic_name", clinic_name)

                intent.putExtra("shift", shift)
                intent.putExtra("scheduleIds", scheduleIds)
                intent.putExtra("final_jadwal", final_jadwal)
                intent.putExtra("booking_date", booking_date)

                intent.putExtra("selected_penjamin_id", selected_penjamin_id)
                intent.putExtra("selected_penjamin_name", selected_penjamin_name)
                intent.putExtra("no_kartu", no_kartu)
                intent.putExtra("penjamin_tgl_lahir", penjamin_tgl_lahir)


                startActivity(intent)
            }
        }

        try {

            Log.e("xlogx","user : " + appPref.getXUser())
            // A missing user sends the app to the logout path, which finishes this screen; a
            // present but malformed value only logs, leaving user uninitialized.
            if(appPref.getXUser() != null){
                val gson = Gson()
                user = gson.fromJson(appPref.getXUser(), UserItem::class.java)
            }else{
                logoutApp()
            }

        } catch (ex: JsonSyntaxException) {
            Log.e("xlogx","error here")
            ex.printStackTrace()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }

        // Created last, after any logoutApp call above, so it exists even when that path ran.
        dialogNotif = Dialog(this)
    }


    /**
     * The token is deleted only if one is stored. CLEAR_TASK with NEW_TASK sends the user to
     * SplashActivity with the logout flag in place of this stack, and this screen finishes.
     */
    fun logoutApp(){
        if(UserPref(this).getXTokenKey() != null) UserPref(this).deleteToken()
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }


    /**
     * Asynchronous call; a successful body is ignored. Only a non-success response with code 401
     * logs out, other codes and transport failures are only logged. Reading errorBody().string()
     * consumes that body.
     */
    private fun get_list_jadwal(){
        ApiConfig.apiMockup.getListJadwal().enqueue(object :
            Callback<List<JadwalDokterItem>> {
            override fun onResponse(
                call: Call<List<JadwalDokterItem>>,
                response: Response<List<JadwalDokterItem>>
            ) {
                if (response.isSuccessful) {



                } else {
                    Log.e("xlogx_poli", "2 44 "+response.message())
                    val errB = response.errorBody()?.string()
                    Log.e("xlogx","onFailure aa errb code : " + response.code())
                    Log.e("xlogx","onFailure aa errb msg : " + errB)
                    if(response.code() == 401){
                        Log.e("xlogx","401 force logout!")
                        logoutApp()
                    }
                }
            }

            override fun onFailure(call: Call<List<JadwalDokterItem>>, t: Throwable) {
                Log.e("xlogx_poli", " 2 zz onFailure: tomo "+t.message )
            }
        })
    }

    /**
     * Same handling as get_list_jadwal: success does nothing with the body, a 401 logs out, and
     * everything else is only logged.
     */
    private fun get_list_jadwal_time(){


        Log.e("xlogx_doc2","11")
        ApiConfig.apiMockup.getListJadwalTime().enqueue(object :
            Callback<List<JadwalTime>> {
            override fun onResponse(
                call: Call<List<JadwalTime>>,
                response: Response<List<JadwalTime>>
            ) {

                Log.e("xlogx_doc2","22")
                if (response.isSuccessful) {

                    Log.e("xlogx_doc2","33")

                } else {
                    Log.e("xlogx_doc2", "44 "+response.message())
                    val errB = response.errorBody()?.string()
                    Log.e("xlogx","onFailure aa errb code : " + response.code())
                    Log.e("xlogx","onFailure aa errb msg : " + errB)
                    if(response.code() == 401){
                        Log.e("xlogx","401 force logout!")
                        logoutApp()
                    }
                }
            }

            override fun onFailure(call: Call<List<JadwalTime>>, t: Throwable) {
                Log.e("xlogx_doc", "zz onFailure: tomo "+t.message )
            }
        })
    }

    /**
     * Returns at most one date: the currSchedDate of the first slot of the first day among monday,
     * tuesday and wednesday that has any slots, checked in that order. Days after Wednesday are
     * not checked, so such a doctor gives an empty list.
     */
    fun getDate(doc : Doctor) : ArrayList<String> {

        var tmpDate = arrayListOf<String>()

        if (doc.monday.slots.size > 0){
            tmpDate.add(doc.monday.slots[0].currSchedDate)
            Log.e("xlogx_date", "found monday")
            return tmpDate
        }

        if (doc.tuesday.slots.size > 0){
            tmpDate.add(doc.tuesday.slots[0].currSchedDate)
            Log.e("xlogx_date", "found tuesday")
            return tmpDate
        }

        if (doc.wednesday.slots.size > 0){
            tmpDate.add(doc.wednesday.slots[0].currSchedDate)
            Log.e("xlogx_date", "found tuesday")
        }

        return tmpDate
    }

    /**
     * Returns an empty list when startDate is not dd/MM/yyyy. Otherwise it steps back to that
     * week's Monday and formats numberOfDays consecutive days; for a Wednesday start and 7 days,
     * the result runs Monday to Sunday with the start date third.
     */
    fun generateDateList(startDate: String, numberOfDays: Int): ArrayList<String> {

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()

        try {
            calendar.time = sdf.parse(startDate)!!
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }

        // Set to Monday of the given week
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DATE, -1)
        }

        // The day and month-name format with the Indonesian locale has no year, so these strings
        // cannot be parsed back by convertToDayName's dd/MM/yyyy pattern.
        val displayFormat = SimpleDateFormat("dd MMMM", Locale("id", "ID"))
        val dateList = arrayListOf<String>()
        for (i in 0 until numberOfDays) {
            dateList.add(displayFormat.format(calendar.time))
            calendar.add(Calendar.DATE, 1)
        }
        return dateList
    }

    /**
     * DAY_OF_WEEK is always one of the seven constants, so the "Unknown" branch is never reached;
     * an unparseable input throws ParseException before that point.
     */
    fun convertToDayName(startDate: String): String {

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = sdf.parse(startDate)
        val calendar = Calendar.getInstance()
        calendar.time = date!!

        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val dayName = when (dayOfWeek) {
            Calendar.SUNDAY -> "Minggu"
            Calendar.MONDAY -> "Senin"
            Calendar.TUESDAY -> "Selasa"
            Calendar.WEDNESDAY -> "Rabu"
            Calendar.THURSDAY -> "Kamis"
            Calendar.FRIDAY -> "Jumat"
            Calendar.SATURDAY -> "Sabtu"
            else -> "Unknown"
        }

        return dayName
    }

    /**
     * Precondition: dataJadwal is non-empty, since element 0 is read; onCreate calls this only
     * when size > 0.
     */
    private fun showDataJadwal_V2(){


        Log.e("xlogx_show", "SIZE " + dataJadwal.size + " "  )

        for (item in dataJadwal){
            Log.e("xlogx_show", "show data jadwal " + item.date  + " - " + item.jadwal_name )
        }

        Log.e("xlogx","yohoho here adapter jadwal build")

        // Marks the first date before the adapter is built, so that item reaches the adapter with
        // selected = true; it also builds its slots and runs checkButton, which stays disabled as
        // no slot is picked yet.
        if(!hasJadwalSelected){
            dataJadwal[0].selected = true
            selectedJadwal = dataJadwal[0]
            jadwalSelected = true
            showDataTime_V2(dataJadwal[0].date)
            checkButton()

            hasJadwalSelected = true
        }


        adapterJadwal = AdapterJadwalDokter(this, dataJadwal, "", this@RegisterRawatJalanStep2Activity)
        val llm = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        binding.rvJadwal.layoutManager = llm
        binding.rvJadwal.adapter = adapterJadwal

        adapterTime?.notifyDataSetChanged()

    }



    /**
     * Appends seven Monday-to-Sunday items for the week of the doctor's first date from getDate,
     * without clearing dataJadwal. If generateDateList fails to parse, its empty result makes
     * date_list[0] throw IndexOutOfBoundsException.
     */
    private fun showDataJadwal(doc : Doctor){

        val tmpDate = getDate(doc)

        if (tmpDate.size > 0){

            Log.e("xlogx_datex",""+tmpDate.toString())
            val date_list = generateDateList(tmpDate[0],7)

            for (s in date_list){
                Log.e("xlogx_datez",s)
            }

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = MON,
                date = date_list[0],
                jadwal_name = "Senin",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = TUE,
                date = date_list[1],
                jadwal_name = "Selasa",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = WED,
                date = date_list[2],
                jadwal_name = "Rabu",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = THU,
                date = date_list[3],
                jadwal_name = "Kamis",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = FRI,
                date = date_list[4],
                jadwal_name = "Jumat",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = SAT,
                date = date_list[5],
                jadwal_name = "Sabtu",
                selected = false
            ))

            dataJadwal.add(JadwalDokterItem(
                id = "",
                idx = SUN,
                date = date_list[6],
                jadwal_name = "Minggu",
                selected = false
            ))

            adapterJadwal = AdapterJadwalDokter(this, dataJadwal, "", this@RegisterRawatJalanStep2Activity)
            val llm = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
            binding.rvJadwal.layoutManager = llm
            binding.rvJadwal.adapter = adapterJadwal

            adapterTime?.notifyDataSetChanged()



        }

    }


    /**
     * Builds one slot per cached entry whose doctorId equals selected_doc_id and whose schDate
     * string equals date exactly.
     */
    private fun showDataTime_V2(date:String){

        dataJadwalTime.clear()
        // Clears before notifying, so any existing adapter is told the list it was given has
        // changed before a new one replaces it.
        adapterTime?.notifyDataSetChanged()

        for (doc in dataDoctorList){
            if (doc.doctorId == selected_doc_id){

                if ( doc.schDate == date){

                    var bookingDateText = bookingDate(doc.schDate)
                    var timeStart = ""
                    var timeEnd = ""
                    var quota = ""

                    // Any other guarantee id, including the text "null" from a missing extra, uses
                    // the insurance times and quota.
                    if(selected_jaminan_id == "CASH") {
                        Log.e("xlogx_234", "CASH HERE")
                        timeStart = doc.cashStartime
                        timeEnd = doc.cashEndtime
                        // Remaining quota is allocated minus used, e.g. 20 allocated and 5 used
                        // gives "15"; it goes negative if used exceeds allocated.
                        quota = (doc.cashAllocatedOnlineQuota - doc.cashUsedOnlineQuota).toString()
                    }else{
                        timeStart = doc.insuranceStarttime
                        timeEnd = doc.insuranaceEndtime
                        quota = (doc.insuranceAllocatedOnlineQuota - doc.insuranceUsedOnlineQuota).toString()
                    }

                    // Both jadwal_time_id and scheduleIds take the entry id; appointmentDate keeps
                    // the raw schDate, while booking_date comes from the bookingDate helper.
                    dataJadwalTime.add(JadwalTime(
                        jadwal_time_id = doc.id,
                        jadwal_name = timeStart + " - " + timeEnd,
                        kuota = quota,
                        selectedAssuranceid = "",
                        clinic_id = doc.clinic.id,
                        clinic_name = doc.clinic.name,
                        bpjsCode = doc.bpjsCode,
                        booking_date = bookingDateText,
                        appointmentStartTime =  timeStart,
                        appointmentEndTime = timeEnd,
                        shift = doc.shift,
                        scheduleIds  = doc.id,
                        appointmentDate = doc.schDate,
                        isSelected = false
                    ))
                }

            }
        }

        // Slots are shown in the reverse of their cached order.
        dataJadwalTime.reverse()

        // A new adapter is built on every date change, and every slot starts with isSelected =
        // false, so no slot shows as picked after the date changes.
        adapterTime = AdapterJadwalTime(this, dataJadwalTime, "", this@RegisterRawatJalanStep2Activity)
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        binding.rvListDoctor.layoutManager = llm
        binding.rvListDoctor.adapter = adapterTime

        adapterTime?.notifyDataSetChanged()

    }

    private fun showDataTime(day:String){

        dataJadwalTime.clear()

        val polyClinics = appPref.getPolyClinics()


        // Leaves the slot list empty: dataJadwalTime is cleared and a new adapter is bound over
        // it.
        adapterTime = AdapterJadwalTime(this, dataJadwalTime, "", this@RegisterRawatJalanStep2Activity)
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        binding.rvListDoctor.layoutManager = llm
        binding.rvListDoctor.adapter = adapterTime

        adapterTime?.notifyDataSetChanged()

    }

    /**
     * The button is enabled only while both a date and a time slot of that date are picked.
     */
    fun checkButton(){
        binding.btnLanjutkan.isEnabled = jadwalSelected && jadwalTimeSelected
    }



    /**
     * Changing the date rebuilds the slots and drops the earlier slot pick, so the button waits
     * for a slot of the new date.
     */
    override fun getJadwal(data: JadwalDokterItem) {

        selectedJadwal = data
        jadwalSelected = true
        jadwalTimeSelected = false
        showDataTime_V2(data.date)

        checkButton()

    }

    /**
     * Does not check jadwalSelected; it relies on selectedJadwal having been set. final_jadwal
     * joins convertToShow of the date with the slot label, such as "08:00 - 12:00".
     */
    override fun getJadwalTime(data: JadwalTime) {
        selectedJadwalTime = data
        jadwalTimeSelected = true

        final_jadwal = convertToShow(selectedJadwal.date) + " | " + selectedJadwalTime.jadwal_name
        Log.e("xlogx",final_jadwal)

        // Copies the picked slot's fields into the vars the continue button sends, replacing any
        // earlier slot's values.
        scheduleIds = data.scheduleIds
        booking_date = data.booking_date
        shift = data.shift
        clinic_id = data.clinic_id
        clinic_name = data.clinic_name
        bpjsCode = data.bpjsCode


        appointmentDate = data.appointmentDate
        appointmentStartTime = data.appointmentStartTime
        appointmentEndTime = data.appointmentEndTime


        checkButton()

    }


}
