/*
 * Runs a three-step registration screen that ends in booking a doctor appointment. Step 1 shows
 * the guarantor chosen earlier, step 2 collects the patient's identity fields, and step 3 shows
 * the doctor, schedule and clinic and asks for agreement before booking. onCreate copies the
 * earlier screens' choices from Intent extras into fields, wires the buttons, and starts three
 * Retrofit calls that run side by side: a patient lookup by the stored user's NIK, the marital
 * statuses and the genders. currStepValidasi is the shared step counter that the continue button
 * and onBackPressed move up and down, each time swapping the step layouts and step images. The
 * validate button sends all collected values to the booking endpoint, and a reply that carries a
 * queue number opens the finish screen.
 */
package com.zalvonex.pdkopi

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvonex.pdkopi.databinding.ActivityRegisterRawatJalanStep3Binding
import com.zalvonex.pdkopi.model.AssuranceType
import com.zalvonex.pdkopi.model.BookingResponse
import com.zalvonex.pdkopi.model.Gender
import com.zalvonex.pdkopi.model.MaritalStatus
import com.zalvonex.pdkopi.model.UserItem
import com.zalvonex.pdkopi.model.response.GetPatientResponse
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref

import java.util.ArrayList
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the whole form state in mutable fields, so every step, callback and the final booking read
 * the same values.
 */
class RegisterRawatJalanStep3Activity : AppCompatActivity() {
    /**
     * Generated view binding; layValidasi1, layValidasi2 and layValidasi3 are the included layouts
     * for steps 1 to 3.
     */
    private lateinit var binding: ActivityRegisterRawatJalanStep3Binding
    /**
     * Parsed from the JSON string in UserPref during onCreate. checkByNIK reads its nik, and its
     * full_name becomes the fallback patient name.
     */
    lateinit var user: UserItem
    lateinit var dialogNotif: Dialog
    lateinit var appPref: UserPref

    /**
     * This value and the following ones arrive from the previous screen as Intent extras. They are
     * sent unchanged to booking, and several are forwarded to the finish screen.
     */
    var shift: String = ""
    var booking_date: String = ""
    var scheduleIds: String = ""

    var selected_poli_id: String = ""
    var selected_poli_name: String = ""
    var clinic_id: String = ""
    var clinic_name: String = ""
    var bpjsCode: String = ""
    var appointmentDate: String = ""
    var appointmentStartTime: String = ""
    var appointmentEndTime: String = ""

    var selected_doc_id: String = ""
    var selected_doctor_name: String = ""
    var selected_jaminan_id: String = ""
    var selected_jaminan_name: String = ""
    var final_jadwal: String = ""

    /**
     * These lists back the two spinners. showDataV2 walks them by position to preselect the stored
     * patient's values, so their order must match the adapters' order.
     */
    private var dataJaminan = ArrayList<AssuranceType>()
    private var dataStatusNikah = ArrayList<MaritalStatus>()
    private var dataGender = ArrayList<Gender>()
    /**
     * These four are written only by the spinner listeners. When selectedMenikahID is "2", step 2
     * requires a spouse name.
     */
    var selectedMenikah: String = ""
    var selectedMenikahID: String = ""
    var selectedGender: String = ""
    var selectedGenderID: String = ""

    /**
     * Current step, from 1 to 3. The continue button raises it and onBackPressed lowers it.
     */
    var currStepValidasi: Int = 1

    /**
     * Filled from the first patient found by NIK. Both stay empty when nothing is found, and then
     * showResult takes the medical record number from the booking reply.
     */
    var patient_id: String = ""
    var no_rm: String = ""

    var selected_penjamin_id: String = ""
    var selected_penjamin_name: String = ""

    /**
     * Holds the card number from the previous screen, unless showDataV2 finds no patient and
     * replaces it with the stored MR number.
     */
    var no_kartu: String = ""
    var penjamin_tgl_lahir: String = ""

    /**
     * Fallback for the name field when the NIK search returns an empty list.
     */
    var get_name: String = ""




    /**
     * The order inside onCreate matters. The user must be parsed before checkByNIK reads user.nik,
     * and step 1 is shown before any button can change the step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterRawatJalanStep3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        try {
            // Without a stored user there is no session. logoutApp restarts at the splash screen,
            // and the return skips the rest of the setup.
            if (appPref.getXUser() != null) {
                user = Gson().fromJson(appPref.getXUser(), UserItem::class.java)
                get_name = user.full_name
            } else {
                logoutApp()
                return
            }
        } catch(e: JsonSyntaxException) {
            Log.e("xlogx", "error here")
            e.printStackTrace()
        } catch(e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }

        // A string template turns a missing extra into the four-letter text "null" rather than a
        // Kotlin null, so these fields are never null.
        selected_jaminan_id = "${intent.getStringExtra("selected_jaminan_id")}"
        selected_jaminan_name = "${intent.getStringExtra("selected_jaminan_name")}"
        selected_penjamin_id = "${intent.getStringExtra("selected_penjamin_id")}"
        selected_penjamin_name = "${intent.getStringExtra("selected_penjamin_name")}"
        no_kartu = "${intent.getStringExtra("no_kartu")}"
        penjamin_tgl_lahir = "${intent.getStringExtra("penjamin_tgl_lahir")}"

        selected_doctor_name = "${intent.getStringExtra("selected_doctor_name")}"
        selected_poli_name = "${intent.getStringExtra("selected_poli_name")}"
        selected_poli_id = "${intent.getStringExtra("selected_poli_id")}"
        selected_doc_id = "${intent.getStringExtra("selected_doc_id")}"
        clinic_id = "${intent.getStringExtra("clinic_id")}"
        clinic_name = "${intent.getStringExtra("clinic_name")}"
        bpjsCode = "${intent.getStringExtra("bpjsCode")}"
        appointmentDate = "${intent.getStringExtra("appointmentDate")}"
        appointmentStartTime = "${intent.getStringExtra("appointmentStartTime")}"
        appointmentEndTime = "${intent.getStringExtra("appointmentEndTime")}"
        shift = "${intent.getStringExtra("shift")}"
        booking_date = "${intent.getStringExtra("booking_date")}"
        scheduleIds = "${intent.getStringExtra("scheduleIds")}"
        final_jadwal = "${intent.getStringExtra("final_jadwal")}"



        val myCalendar = Calendar.getInstance()
        // Writes the picked date as zero-padded dd/MM/yyyy. Android months start at 0, hence the
        // +1: dayOfMonth 5 and monthOfYear 2 give "05/03/" followed by the year.
        val datePicker = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val strdayOfMonth: String = String.format("%02d", dayOfMonth)
            val strMonthOfYear: String = String.format("%02d", (monthOfYear +1))

            binding.layValidasi2.etTglLahir.setText("$strdayOfMonth/$strMonthOfYear/$year")
        }
        // Opens at today's date. showDataV2 may later replace the click listener with a picker
        // that opens at the stored birth date.
        val DP = DatePickerDialog(
            this,
            R.style.SpinnerDatePickerDialogTheme,
            datePicker,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        binding.layValidasi2.etTglLahir.setOnClickListener {
            DP.show()
        }

        // These three requests run at the same time and may answer in any order. showDataV2 can
        // preselect the spinners only if the gender and marital lists have already arrived.
        checkByNIK()


        binding.layValidasi1.tvJaminan.text = selected_jaminan_name
        getStatusNikah()
        getGender()


        // The screen always starts at step 1, whatever layout visibility the XML defines.
        binding.layValidasi1.validasi1.visibility = View.VISIBLE
        binding.layValidasi2.validasi2.visibility = View.GONE
        binding.layValidasi3.validasi3.visibility = View.GONE


        binding.imgBack.setOnClickListener{
            onBackPressed()
        }

        // Moving from step 1 to step 2 has no checks. At step 2, the first empty required field
        // shows a toast and the step stays at 2.
        binding.btnLanjutkan.setOnClickListener{
            if (currStepValidasi == 1) {


                // Lanjutkan validasi 2
                currStepValidasi = 2

                binding.layValidasi1.validasi1.visibility = View.GONE
                binding.layValidasi2.validasi2.visibility = View.VISIBLE
                binding.layValidasi3.validasi3.visibility = View.GONE

                binding.imgStep1.visibility = View.GONE
                binding.imgStep2.visibility = View.VISIBLE
                binding.imgStep3.visibility = View.GONE

                binding.btnLanjutkan.visibility = View.VISIBLE
                binding.btnValidasi.visibility = View.GONE
            } else if (currStepValidasi == 2) {

                // Cek validasi 2

                if (binding.layValidasi2.etName.text.toString().isEmpty()) {
                    Toast.makeText(applicationContext, "Nama Lengkap harap isi!", Toast.LENGTH_SHORT).show()
                } else if (binding.layValidasi2.etNamaAyah.text.toString().isEmpty()) {
                    Toast.makeText(applicationContext, "Nama Ayah harap isi!", Toast.LENGTH_SHORT).show()
                } else if ((binding.layValidasi2.etNamaPasangan.text.toString().isEmpty()) && (selectedMenikahID == "2")) {
                    Toast.makeText(applicationContext, "Jika Status Menikah, Nama Pasangan harap isi!", Toast.LENGTH_SHORT).show()
                } else if (binding.layValidasi2.etTglLahir.text.toString().isEmpty()) {
                    Toast.makeText(applicationContext, "Tanggal Lahir harap isi!", Toast.LENGTH_SHORT).show()
                } else if (binding.layValidasi2.etTelpHp.text.toString().isEmpty()) {
                    Toast.makeText(applicationContext, "Nomor HP harap isi!", Toast.LENGTH_SHORT).show()
                } else {

                    // Lanjutkan validasi 3
                    currStepValidasi = 3

                    binding.layValidasi1.validasi1.visibility = View.GONE
                    binding.layValidasi2.validasi2.visibility = View.GONE
                    binding.layValidasi3.validasi3.visibility = View.VISIBLE

                    binding.imgStep1.visibility = View.GONE
                    binding.imgStep2.visibility = View.GONE
                    binding.imgStep3.visibility = View.VISIBLE

                    binding.btnLanjutkan.visibility = View.GONE
                    binding.btnValidasi.visibility = View.VISIBLE
                    // The submit button stays disabled until the agreement checkbox is ticked.
                    binding.btnValidasi.isEnabled = false

                    // Step 3 fields are refilled each time step 2 passes, so they always show the
                    // values received from the previous screen.
                    binding.layValidasi3.etDokter.setText(selected_doctor_name)
                    binding.layValidasi3.etJadwalDokter.setText(final_jadwal)

                    binding.layValidasi3.etPoliName.setText(clinic_name)


                }
            }

        }

        // Logs the values about to be sent, then submits. No validation happens here, because step
        // 2 already checked the fields.
        binding.btnValidasi.setOnClickListener{
            Log.e("xlogx", "selected_doctor_name ${selected_doctor_name}")
            Log.e("xlogx", "selected_poli_name ${selected_poli_name}")
            Log.e("xlogx", "jaminan ${selected_jaminan_name}")
            Log.e("xlogx", "jadwal ${final_jadwal}")
            Log.e("xlogx", "fullname ${binding.layValidasi2.etName.text}")
            Log.e("xlogx", "nama ayah ${binding.layValidasi2.etNamaAyah.text}")
            Log.e("xlogx", "marital status ${selectedMenikahID}")
            Log.e("xlogx", "gender ${selectedGenderID}")
            Log.e("xlogx", "clinic_id ${clinic_id}")
            Log.e("xlogx", "clinic_name ${clinic_name}")
            Log.e("xlogx", "bpjsCode ${bpjsCode}")
            Log.e("xlogx", "appointmentDate ${appointmentDate}")
            Log.e("xlogx", "appointmentStartTime ${appointmentStartTime}")
            Log.e("xlogx", "appointmentEndTime ${appointmentEndTime}")
            Log.e("xlogx", "shift ${shift}")
            Log.e("xlogx", "selected_poli_id ${selected_poli_id}")
            Log.e("xlogx", "selected_poli_name ${selected_poli_name}")
            Log.e("xlogx", "notes ${binding.layValidasi3.etCatatan.text}")
            Log.e("xlogx", "scheduleId ${scheduleIds}")


            booking()

        }

        dialogNotif = Dialog(this)


        // The checkbox alone decides whether submitting is possible.
        binding.layValidasi3.customCheckBox.setOnCheckedChangeListener{_,isChecked->
            binding.btnValidasi.isEnabled = isChecked
        }
        // Tapping the description flips the checkbox. Because the listener above fires on that
        // change, the button's enabled state follows.
        binding.layValidasi3.customDescription.setOnClickListener {
            Log.e("xlogx", "desc clicked!")
            if (binding.layValidasi3.customCheckBox.isChecked) {
                binding.layValidasi3.customCheckBox.isChecked = false
            } else {
                binding.layValidasi3.customCheckBox.isChecked = true
            }
        }



        // The comparison ignores case. TPA shows the guarantor name, card number and birth date.
        // EMPLOYER and INSURANCE show only the guarantor name. Any other value leaves layTpa as
        // the layout defines it.
        if (selected_jaminan_id.equals("TPA", true)) {
            binding.layValidasi1.layTpa.visibility = View.VISIBLE
            binding.layValidasi1.tvPenjaminName.setText(selected_penjamin_name)

            binding.layValidasi1.etNomorKartu.setText(no_kartu)
            binding.layValidasi1.etTglLahir.setText(penjamin_tgl_lahir)
        } else if (selected_jaminan_id.equals("EMPLOYER", true) || selected_jaminan_id.equals("INSURANCE", true)) {
            binding.layValidasi1.layTpa.visibility = View.VISIBLE
            binding.layValidasi1.tvPenjaminName.setText(selected_penjamin_name)

            binding.layValidasi1.labelNoKartu.visibility = View.GONE
            binding.layValidasi1.etNomorKartu.visibility = View.GONE
            binding.layValidasi1.labelTanggalLahir.visibility = View.GONE
            binding.layValidasi1.etTglLahir.visibility = View.GONE
        }


    }

    /**
     * A successful reply with a body goes to showDataV2. A 401 logs the user out. Other error
     * codes and network failures are only logged, after the progress bar is hidden.
     */
    private fun checkByNIK() {
        Log.e("xlogx", "cek 33")
        showLoading(true)
        val client = ApiConfig.apiPondokKopiService.searchPatient(user.nik)
        client.enqueue(object : Callback<List<GetPatientResponse>> {
            override fun onResponse(
                call: Call<List<GetPatientResponse>>,
                response: Response<List<GetPatientResponse>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    response.body()?.let {
                        showDataV2(it)
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    // errorBody().string() consumes the body, so it is read once and kept for
                    // logging.
                    val errorMessage = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : ${errorMessage}")
                    when (response.code()) {
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<List<GetPatientResponse>>, t: Throwable) {
                Log.e("xlogx", "onFailure: jack ${t.message}")
                showLoading(false)
            }
        })
    }


    /**
     * Uses only the first patient in the list. An empty list means no record, and the else branch
     * fills the form from the logged-in user instead.
     */
    private fun showDataV2(responseBody: List<GetPatientResponse>) {
        if (responseBody.isNotEmpty()) {
            val data_get = responseBody[0]

            var get_no_rm = data_get.mrNo

            if (get_no_rm != null) {
                var val_no_rm: String
                // Keeps only the text after the first dot. For example, "12.3456" becomes "3456",
                // and a number without a dot is kept whole. The result is stored in prefs and
                // shown as the medical record number.
                if (get_no_rm.contains(".")) {
                    val_no_rm = get_no_rm.substringAfter(".")
                } else {
                    val_no_rm = get_no_rm
                }
                appPref.setMrNo(val_no_rm)

                var birth = data_get.birthDate

                // A birth date longer than 8 characters is read as day/month/year. For example,
                // parts "05", "03" and the year give day 5 and Calendar month 2.
                if (birth.length > 8) {
                    var dateParts = birth.split("/")
                    var day = dateParts[0].toInt()
                    var month = dateParts[1].toInt() -1
                    var year = dateParts[2].toInt()
                    val myCalendar2 = Calendar.getInstance()

                    myCalendar2.set(year, month, day)
                    val datePicker2 = DatePickerDialog.OnDateSetListener { view, pickedYear, monthOfYear, dayOfMonth ->
                        val strdayOfMonth: String = String.format("%02d", dayOfMonth)
                        val strMonthOfYear: String = String.format("%02d", (monthOfYear +1))

                        binding.layValidasi2.etTglLahir.setText("$strdayOfMonth/$strMonthOfYear/$pickedYear")
                    }
                    val DP2 = DatePickerDialog(
                        this,
                        R.style.SpinnerDatePickerDialogTheme,
                        datePicker2,
                        myCalendar2.get(Calendar.YEAR),
                        myCalendar2.get(Calendar.MONTH),
                        myCalendar2.get(Calendar.DAY_OF_MONTH)
                    )

                    // Replaces the listener set in onCreate, so the picker now opens at the stored
                    // birth date instead of today.
                    binding.layValidasi2.etTglLahir.setOnClickListener {
                        DP2.show()
                    }
                }


                // These feed booking. An empty no_rm later makes showResult use the server's new
                // record number.
                no_rm = val_no_rm
                patient_id = data_get.id


                binding.layValidasi2.etNoRekamMedis.setText(val_no_rm)
                binding.layValidasi2.etName.setText(data_get.fullName)
                // Shows the stored birth date exactly as received. Only a date picked later is
                // reformatted to zero-padded form.
                binding.layValidasi2.etTglLahir.setText(data_get.birthDate)
                binding.layValidasi2.etNamaAyah.setText(data_get.familyName)
                binding.layValidasi2.etNamaPasangan.setText(data_get.spouseName)
                binding.layValidasi2.etTelpHp.setText(data_get.phoneNo)

                Log.e("xlogx_M", "menikah ${data_get.maritalStatus.id}")
                Log.e("xlogx_M", "gender ${data_get.gender}")



                // Finds the first gender whose value equals the patient's gender and selects that
                // position. setSelection fires the spinner listener, which updates
                // selectedGenderID. If nothing matches, the selection is left as it was.
                var index_gender = 0
                for (item:Gender in dataGender) {
                    if (item.value == data_get.gender) {
                        binding.layValidasi2.spinnerJenisKelamin.setSelection(index_gender)
                        Log.e("xlogx_M", "kepilih id ${index_gender} ${dataGender.get(index_gender)}")
                        break
                    } else {
                        index_gender++
                    }


                }



                var index_status = 0
                for (item:MaritalStatus in dataStatusNikah) {
                    // Both ids are compared as strings. Because of moveMenikahToFirst, index 0 is
                    // the status with id "2".
                    if (item.id == data_get.maritalStatus.id.toString()) {
                        binding.layValidasi2.spinnerStatusNikah.setSelection(index_status)
                        Log.e("xlogx_M", "status kepilih id ${index_status} ${dataStatusNikah.get(index_status)}")
                        break
                    } else {
                        index_status++
                    }
                }
            }



        } else {

            // A missing stored MR number becomes the text "null" through toString. This value
            // replaces the card number that showResult forwards as no_kartu.
            var stored_mr_no = appPref.getMrNo()
            no_kartu = stored_mr_no.toString()

            Log.e("xlogx", "no nik empty !! name ${get_name}")

            binding.layValidasi2.etName.setText(get_name)
            binding.layValidasi2.etNoRekamMedis.setText(no_kartu)
        }



    }


    /**
     * Clears the stored token and resets the stored card number and MR number to empty strings. It
     * then starts the splash screen with the extra "logout" set to true and finishes this screen.
     */
    fun logoutApp() {
        val context: Context = this
        if (UserPref(context).getXTokenKey() != null) {
            UserPref(context).deleteToken()
        }
        if(UserPref(context).getNo_kartu_admedika() != null) {
            UserPref(context).setNo_kartu_admedika("")
        }
        if(UserPref(context).getMrNo() != null) {
            UserPref(context).setMrNo("")
        }

        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the registration screens and those below them,
        // so Back cannot return to them after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("logout", true)
        startActivity(intent)
        finish()
    }


    /**
     * Same reply handling as checkByNIK. A successful body rebuilds the marital spinner through
     * fillDataStatusNikah.
     */
    private fun getStatusNikah() {
        showLoading(true)
        val client = ApiConfig.apiPondokKopiService.getMaritalStatuses()
        client.enqueue(object : Callback<List<MaritalStatus>> {
            override fun onResponse(
                call: Call<List<MaritalStatus>>,
                response: Response<List<MaritalStatus>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    response.body()?.let { fillDataStatusNikah(it) }
                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    val errorMessage = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : ${errorMessage}")
                    when (response.code()) {
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<List<MaritalStatus>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")
            }
        })
    }

    /**
     * penjamin_id carries selected_penjamin_id only for TPA, EMPLOYER or INSURANCE, and is empty
     * for any other guarantor type.
     */
    private fun booking() {
        showLoading(true)

        var penjamin_id = ""
        if (selected_jaminan_id.equals("TPA", true)) {
            penjamin_id = selected_penjamin_id
        } else if (selected_jaminan_id.equals("EMPLOYER", true) || selected_jaminan_id.equals("INSURANCE", true)) {
            penjamin_id = selected_penjamin_id
        }


        // The arguments are positional, so their order must match the booking method's parameters.
        // Text fields are read at the moment of submitting, so edits made after step 2 are
        // included.
        val client = ApiConfig.apiPondokKopiStagingService.booking(
            selected_jaminan_id,
            penjamin_id,
            patient_id,
            no_rm,
            binding.layValidasi2.etName.text.toString(),
            binding.layValidasi2.etNamaAyah.text.toString(),
            selectedMenikahID,
            binding.layValidasi2.etNamaPasangan.text.toString(),
            binding.layValidasi2.etTglLahir.text.toString(),
            selectedGenderID,
            binding.layValidasi2.etTelpHp.text.toString(),
            binding.layValidasi2.etTelpRumah.text.toString(),
            selected_doc_id,
            selected_doctor_name,
            bpjsCode,
            appointmentDate,
            appointmentStartTime,
            appointmentEndTime,
            shift,
            clinic_id,
            clinic_name,
            binding.layValidasi3.etCatatan.text.toString(),
            scheduleIds
        )
        // Only a successful reply with a body reaches showResult. A 401 logs out, and other errors
        // only hide the progress bar and log.
        client.enqueue(object : Callback<BookingResponse> {
            override fun onResponse(
                call: Call<BookingResponse>,
                response: Response<BookingResponse>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    response.body()?.let { showResult(it) }
                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    val errorMessage = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : ${errorMessage}")
                    when (response.code()) {
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")
            }
        })
    }


    /**
     * A queue number marks a completed booking and opens the finish screen with these extras.
     * Without one, the error layout in step 3 is shown and the user stays here.
     */
    private fun showResult(data: BookingResponse) {

        if (data.queueNo != null) {
            val intent = Intent(this, RegisterRawatJalanFinishActivity::class.java)
            intent.putExtra("selected_doc_id", selected_doc_id)
            intent.putExtra("selected_doctor_name", selected_doctor_name)
            intent.putExtra("selected_poli_id", selected_poli_id)
            // The key says poli name, but the value sent is clinic_name, which matches what step 3
            // displayed.
            intent.putExtra("selected_poli_name", clinic_name)
            intent.putExtra("booking_date", booking_date)

            intent.putExtra("appointmentNo", data.appointmentNo)
            intent.putExtra("queueNo", data.queueNo)

            intent.putExtra("jaminan_id", selected_jaminan_id)
            intent.putExtra("jaminan_name", selected_jaminan_name)


            // An empty value or the text "null" means no record existed, so the number the server
            // created for the patient is used. Otherwise the value is taken from the record-number
            // field, which showDataV2 filled with the shortened number.
            if (no_rm.isEmpty() || no_rm == "null") {
                no_rm = data.noMrPatient
                Log.e("xlogx_rmbaru", "x no rm baru ${no_rm}")
            } else {
                no_rm = binding.layValidasi2.etNoRekamMedis.text.toString()
            }

            Log.e("xlogx", "NO RM!!! ${no_rm}")
            Log.e("xlogx", "no kartu!!! ${no_kartu}")

            intent.putExtra("no_rm", no_rm)

            intent.putExtra("pasien", binding.layValidasi2.etName.text.toString())
            intent.putExtra("jadwal", final_jadwal)

            intent.putExtra("scheduleIds", scheduleIds)

            intent.putExtra("selected_penjamin_id", selected_penjamin_id)
            intent.putExtra("selected_penjamin_name", selected_penjamin_name)

            intent.putExtra("no_kartu", no_kartu)
            intent.putExtra("penjamin_tgl_lahir", penjamin_tgl_lahir)

            startActivity(intent)
        } else {
            Log.e("xlogx", "resp body : ${data}")
            binding.layValidasi3.laySubmitError.visibility = View.VISIBLE
            binding.layValidasi3.laySubmitError.isEnabled = false
        }


    }

    /**
     * Same reply handling as getStatusNikah. A successful body rebuilds the gender spinner through
     * fillDataStatusGender.
     */
    private fun getGender() {
        showLoading(true)
        val client = ApiConfig.apiPondokKopiService.getGender()
        client.enqueue(object : Callback<List<Gender>> {
            override fun onResponse(
                call: Call<List<Gender>>,
                response: Response<List<Gender>>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    response.body()?.let { fillDataStatusGender(it) }
                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    val errorMessage = response.errorBody()?.string()
                    Log.e("xlogx", "onFailure aa errb code : ${response.code()}")
                    Log.e("xlogx", "onFailure aa errb msg : ${errorMessage}")
                    when (response.code()) {
                        401 -> {
                            Log.e("xlogx", "401 force logout!")
                            logoutApp()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<List<Gender>>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")
            }
        })
    }


    /**
     * Moves the first entry whose id is "2" to the front and changes the list in place. For
     * example, ids [1, 2, 3] become [2, 1, 3], and a list without "2" is left unchanged.
     */
    fun moveMenikahToFirst(list: ArrayList<MaritalStatus>) {
        var menikahIndex = -1  // Default index if the married status is not found

        // Find the index of the status with id "2" (married)
        for (i in list.indices) {
            if (list[i].id == "2") {
                menikahIndex = i
                break
            }
        }

        // If the married status was found, move it to the first index
        if (menikahIndex != -1) {
            val menikahObj = list.removeAt(menikahIndex)
            list.add(0, menikahObj)
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating. For
     * example, 10 at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun Int.dpToPx(): Int {
        val density = this@RegisterRawatJalanStep3Activity.resources.displayMetrics.density
        return (this * density + 0.5f).toInt()
    }

    /**
     * Back moves one step down instead of leaving the screen. Only at step 1 does the system back
     * behaviour run. Going from step 2 to step 1 leaves the buttons as step 2 set them.
     */
    override fun onBackPressed() {
        if (currStepValidasi == 3) {
            currStepValidasi = 2
            binding.layValidasi1.validasi1.visibility = View.GONE
            binding.layValidasi2.validasi2.visibility = View.VISIBLE
            binding.layValidasi3.validasi3.visibility = View.GONE

            binding.imgStep1.visibility = View.GONE
            binding.imgStep2.visibility = View.VISIBLE
            binding.imgStep3.visibility = View.GONE

            binding.btnLanjutkan.visibility = View.VISIBLE
            binding.btnValidasi.visibility = View.GONE
        } else if (currStepValidasi == 2) {

            currStepValidasi = 1
            binding.layValidasi1.validasi1.visibility = View.VISIBLE
            binding.layValidasi2.validasi2.visibility = View.GONE
            binding.layValidasi3.validasi3.visibility = View.GONE

            binding.imgStep1.visibility = View.VISIBLE
            binding.imgStep2.visibility = View.GONE
            binding.imgStep3.visibility = View.GONE
        } else if (currStepValidasi == 1) {
            super.onBackPressed()
        }
    }


    /**
     * The list is rebuilt inside the same ArrayList the adapter holds, so the adapter's position
     * indexes stay equal to dataStatusNikah's indexes. moveMenikahToFirst runs before the adapter
     * is created, so position 0 is the status with id "2".
     */
    private fun fillDataStatusNikah(data: List<MaritalStatus>) {
        val items = ArrayList(data)
        dataStatusNikah.clear()
        dataStatusNikah.addAll(items)

        moveMenikahToFirst(dataStatusNikah)


        val adapter = object : ArrayAdapter<MaritalStatus>(
            this,
            android.R.layout.simple_spinner_item,
            dataStatusNikah
        ) {

            // Both views show only the item's name, with 10dp padding on the left, top and bottom
            // and 11sp text. Without this, the adapter would show the item's toString.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val item = getItem(position)
                val name = item?.name ?: ""
                val textView = view as TextView
                textView.setPadding(10.dpToPx(), 10.dpToPx(), 0, 10.dpToPx())
                textView.textSize = 11f
                textView.text = name
                return view
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                val item = getItem(position)
                val name = item?.name ?: ""
                val textView = view as TextView
                textView.setPadding(10.dpToPx(), 10.dpToPx(), 0, 10.dpToPx())
                textView.textSize = 11f
                textView.text = name
                return view
            }
        }
        binding.layValidasi2.spinnerStatusNikah.adapter = adapter
        binding.layValidasi2.spinnerStatusNikah.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // The listener maps the spinner position back into dataStatusNikah. This relies on
                // the list order matching the adapter order.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val selectedData = dataStatusNikah[position]
                    selectedMenikahID = selectedData.id
                    selectedMenikah = selectedData.name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Same setup as the marital spinner, but without reordering, so genders keep the server's
     * order.
     */
    private fun fillDataStatusGender(data: List<Gender>) {
        val items = ArrayList(data)
        dataGender.clear()
        dataGender.addAll(items)


        val adapter = object : ArrayAdapter<Gender>(
            this,
            android.R.layout.simple_spinner_item,
            dataGender
        ) {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                val item = getItem(position)
                val name = item?.name ?: ""
                val textView = view as TextView
                textView.setPadding(10.dpToPx(), 10.dpToPx(), 0, 10.dpToPx())
                textView.textSize = 11f
                textView.text = name
                return view
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                val item = getItem(position)
                val name = item?.name ?: ""
                val textView = view as TextView
                textView.setPadding(10.dpToPx(), 10.dpToPx(), 0, 10.dpToPx())
                textView.textSize = 11f
                textView.text = name
                return view
            }
        }
        binding.layValidasi2.spinnerJenisKelamin.adapter = adapter
        binding.layValidasi2.spinnerJenisKelamin.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The gender's value, not an id, is stored and sent to booking. showDataV2
                    // matches the stored patient by this same value.
                    val selectedData = dataGender[position]
                    selectedGenderID = selectedData.value
                    selectedGender = selectedData.name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }


    /**
     * One progress bar is shared by all four calls, so whichever reply comes first hides it, even
     * while other calls are still running.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }


}
