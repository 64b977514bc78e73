/*
 * Collects the choices for step 1 of an outpatient booking and decides when Continue may be
 * pressed. Every selection change ends in checkButton, which reads the selected guarantee type,
 * guarantor, polyclinic, doctor and admedikaValid. The assurance spinner and the polyclinic list
 * load in parallel and each one calls getDoctors. getDoctors only proceeds once both are chosen,
 * so whichever load arrives second fetches the schedules. For TPA, checkAdmedika starts a chain of
 * Admedika calls (token if missing, member check with registration on first use, member access,
 * provider check); all of them reply through admedikaCallback and end in showAdmedikaPanel, the
 * only place admedikaValid changes.
 */
package com.zalvonex.pdkopi

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalvonex.pdkopi.adapter.AdapterDoctorVertical
import com.zalvonex.pdkopi.adapter.AdapterPoliAll
import com.zalvonex.pdkopi.databinding.ActivityRegisterRawatJalanBinding
import com.zalvonex.pdkopi.model.AssuranceType
import com.zalvonex.pdkopi.model.DoctorClinic
import com.zalvonex.pdkopi.model.Guarantor
import com.zalvonex.pdkopi.model.message.AdmMemberAccessMessage
import com.zalvonex.pdkopi.model.message.AdmMemberCheckMessage
import com.zalvonex.pdkopi.model.message.AdmRequestBody
import com.zalvonex.pdkopi.model.response.AdmMemberAccessErrorResponse
import com.zalvonex.pdkopi.model.response.AdmMemberAccessResponse
import com.zalvonex.pdkopi.model.response.AdmMemberCheckResponse
import com.zalvonex.pdkopi.model.response.AdmUnregMemberResponse
import com.zalvonex.pdkopi.model.response.CheckProviderResponse
import com.zalvonex.pdkopi.model.response.NaseTokenResponse
import com.zalvonex.pdkopi.model.response.PolyClinic
import com.zalvonex.pdkopi.network.ApiConfig
import com.zalvonex.pdkopi.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * Outpatient booking, step 1: guarantee type and guarantor, the Admedika card check for TPA, the
 * polyclinic and the doctor. Continue opens step 2 with the doctor's schedules cached in UserPref.
 */
class RegisterRawatJalanActivity : AppCompatActivity(), AdapterPoliAll.ListPoliListner,
    AdapterDoctorVertical.ListDoctorListner {
    lateinit var binding: ActivityRegisterRawatJalanBinding
    lateinit var appPref: UserPref

    private var dataPoli = ArrayList<PolyClinic>()
    private var dataDoctor = ArrayList<DoctorClinic>()
    /**
     * Read by spinner position in the assurance listener, so it must be the same list the spinner
     * adapter was built from.
     */
    private var dataAssurance = ArrayList<AssuranceType?>()
    /**
     * Read by spinner position in the guarantor listener, so it is replaced together with that
     * spinner's adapter.
     */
    private var dataGuarantor = ArrayList<Guarantor?>()
    private var selectedAssurance: AssuranceType? = null
    private var selectedGuarantor: Guarantor? = null
    private var selectedPoli: PolyClinic? = null
    private var selectedDoctor: DoctorClinic? = null

    /** True once the TPA card passed every Admedika check. */
    private var admedikaValid = false
    /**
     * Allows a single token refresh per check run. checkAdmedika resets it, and admedikaCallback
     * sets it on the first 401.
     */
    private var admedikaTokenRenewed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterRawatJalanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPref = UserPref(applicationContext)

        binding.imgBack.setOnClickListener { finish() }
        binding.btnLanjutkan.setOnClickListener { gotoStep2() }
        binding.btnCheckAdm.setOnClickListener { checkAdmedika() }
        // Not focusable, so the keyboard never opens and the date comes only from pickBirthDate,
        // whose setText also fires cardWatcher.
        binding.etTglLahir.isFocusable = false
        binding.etTglLahir.setOnClickListener { pickBirthDate() }
        val cardWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any edit to the card number or birth date hides the result panels and resets
                // admedikaValid, so a passed check cannot carry over to changed input.
                showAdmedikaPanel(null, null)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        binding.etNomorKartu.addTextChangedListener(cardWatcher)
        binding.etTglLahir.addTextChangedListener(cardWatcher)

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Setting the spinner's adapter makes it report its first item, which is how
                // selectAssurance first runs without a tap.
                selectAssurance(dataAssurance[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerPenjamin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each guarantor choice re-evaluates Continue but leaves the TPA card result as it
                // is.
                selectedGuarantor = dataGuarantor[position]
                checkButton()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Nothing is selected yet, so Continue starts disabled.
        checkButton()
        getAssuranceTypes()
        // The id comes from MainActivity's polyclinic tiles and only marks which polyclinic starts
        // selected.
        getPoli(intent.getStringExtra("poli_id"))
    }

    fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun checkButton() {
        // A missing assurance counts as an empty type, which needs neither a guarantor nor the
        // card check.
        val type = selectedAssurance?.value.orEmpty()
        // For example, EMPLOYER with a polyclinic, a doctor and a guarantor enables Continue; TPA
        // with the same choices also needs admedikaValid.
        binding.btnLanjutkan.isEnabled = selectedPoli != null && selectedDoctor != null &&
                (!needsGuarantor(type) || selectedGuarantor != null) &&
                (!type.equals("TPA", ignoreCase = true) || admedikaValid)
    }

    private fun needsGuarantor(type: String): Boolean {
        // Compared case-insensitively, so "tpa" and "Tpa" count as well.
        return type.equals("TPA", ignoreCase = true) || type.equals("EMPLOYER", ignoreCase = true) ||
                type.equals("INSURANCE", ignoreCase = true)
    }

    private fun pickBirthDate() {
        val now = Calendar.getInstance()
        // The picker opens on today. Its months are zero-based, hence month + 1, so 5 March 1990
        // becomes "05/03/1990".
        DatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, { _, year, month, day ->
            binding.etTglLahir.setText(String.format("%02d/%02d/%d", day, month + 1, year))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun getAssuranceTypes() {
        ApiConfig.apiPondokKopiService.getAssuranceTypes().enqueue(object : Callback<List<AssuranceType>> {
            override fun onResponse(call: Call<List<AssuranceType>>, response: Response<List<AssuranceType>>) {
                // A missing body leaves the spinner without items, so selectAssurance never runs
                // and no doctors load.
                val list = response.body() ?: return
                dataAssurance = ArrayList(list)
                binding.spinner.adapter = AssuranceTypeSpinnerAdapter(this@RegisterRawatJalanActivity, dataAssurance)
            }

            override fun onFailure(call: Call<List<AssuranceType>>, t: Throwable) {
                Log.e("xlogx", "onFailure: " + t.message)
            }
        })
    }

    /**
     * TPA, EMPLOYER and INSURANCE choose a guarantor; only TPA also asks for the card number and
     * birth date, which the Admedika check verifies.
     */
    private fun selectAssurance(assurance: AssuranceType?) {
        selectedAssurance = assurance
        // The guarantor list belongs to the previous type, so the old choice is dropped before the
        // new list arrives.
        selectedGuarantor = null
        val type = assurance?.value.orEmpty()
        // layTpa shows for all three guarantor types, while the card fields and the check button
        // show only for TPA.
        val tpa = if (type.equals("TPA", ignoreCase = true)) View.VISIBLE else View.GONE
        binding.layTpa.visibility = if (needsGuarantor(type)) View.VISIBLE else View.GONE
        binding.labelNoKartu.visibility = tpa
        binding.labelTanggalLahir.visibility = tpa
        binding.btnCheckAdm.visibility = tpa
        // Also resets admedikaValid, so switching types always needs a fresh card check for TPA.
        showAdmedikaPanel(null, null)
        if (needsGuarantor(type)) getGuarantor(type)
        // Schedules are fetched per guarantee type, so the doctor choice is cleared and the list
        // is reloaded.
        selectedDoctor = null
        getDoctors()
    }

    private fun getGuarantor(type: String) {
        ApiConfig.apiPondokKopiService.getGuarantor(type).enqueue(object : Callback<List<Guarantor>> {
            override fun onResponse(call: Call<List<Guarantor>>, response: Response<List<Guarantor>>) {
                // A missing body keeps the old guarantor list and adapter.
                val list = response.body() ?: return
                dataGuarantor = ArrayList(list)
                binding.spinnerPenjamin.adapter = GuarantorSpinnerAdapter(this@RegisterRawatJalanActivity, dataGuarantor)
            }

            override fun onFailure(call: Call<List<Guarantor>>, t: Throwable) {
                Log.e("xlogx", "onFailure: " + t.message)
            }
        })
    }

    private fun getPoli(chosenId: String?) {
        ApiConfig.apiPondokKopiService.getPoly().enqueue(object : Callback<List<PolyClinic>> {
            override fun onResponse(call: Call<List<PolyClinic>>, response: Response<List<PolyClinic>>) {
                val list = response.body() ?: return
                dataPoli = ArrayList(list)
                // Flags the polyclinic whose id matches chosenId and clears the flag on the rest.
                // selectedPoli is then the first match, or null when none matches.
                dataPoli.forEach { it.isSelected = it.id == chosenId }
                selectedPoli = dataPoli.firstOrNull { it.isSelected }

                // Two rows, scrolling horizontally.
                val layoutManager = GridLayoutManager(this@RegisterRawatJalanActivity, 2, GridLayoutManager.HORIZONTAL, false)
                val scrollListener = PoliScrollListener(layoutManager, dataPoli.size, this@RegisterRawatJalanActivity, 4)
                binding.rvPoli.layoutManager = layoutManager
                binding.rvPoli.adapter = AdapterPoliAll(this@RegisterRawatJalanActivity, dataPoli, "", this@RegisterRawatJalanActivity)
                binding.rvPoli.addOnScrollListener(scrollListener)
                // Runs the listener once at the start position, before any real scroll.
                scrollListener.onScrolled(binding.rvPoli, 0, 0)
                // Returns early unless the assurance spinner has already picked a type.
                getDoctors()
            }

            override fun onFailure(call: Call<List<PolyClinic>>, t: Throwable) {
                Log.e("xlogx", "onFailure: " + t.message)
            }
        })
    }

    /**
     * A null from the adapter clears the polyclinic, and getDoctors then returns at its first
     * guard.
     */
    override fun getPoli(data: PolyClinic?) {
        selectedPoli = data
        selectedDoctor = null
        getDoctors()
    }

    /**
     * Loads the schedules of the chosen polyclinic for the chosen guarantee type, keeps them for
     * step 2 and lists each doctor once.
     */
    private fun getDoctors() {
        // Both guards make this a no-op until a polyclinic and a guarantee type are chosen.
        // checkButton runs only past them, reflecting the doctor that the caller cleared.
        val poli = selectedPoli ?: return
        val assurance = selectedAssurance ?: return
        checkButton()
        binding.progressBar.visibility = View.VISIBLE
        ApiConfig.apiPondokKopiService.getSchedulesBooking(poli.id, assurance.value, "patient", "true")
            .enqueue(object : Callback<List<DoctorClinic>> {
                override fun onResponse(call: Call<List<DoctorClinic>>, response: Response<List<DoctorClinic>>) {
                    binding.progressBar.visibility = View.GONE
                    // A missing body counts as no schedules. It overwrites the stored list with an
                    // empty one and shows layNoDoctor.
                    val list = response.body() ?: emptyList()
                    // The full schedule list is stored for step 2, while the list shown keeps only
                    // the first entry of each doctorId. For example, three schedules of one doctor
                    // and one of another are saved as four and shown as two rows.
                    appPref.saveListJadwalTemp(list)
                    dataDoctor = ArrayList(list.distinctBy { it.doctorId })
                    binding.layNoDoctor.visibility = if (dataDoctor.isEmpty()) View.VISIBLE else View.GONE
                    binding.rvListDoctor.layoutManager = LinearLayoutManager(this@RegisterRawatJalanActivity)
                    binding.rvListDoctor.adapter = AdapterDoctorVertical(this@RegisterRawatJalanActivity, dataDoctor, "", this@RegisterRawatJalanActivity)
                }

                override fun onFailure(call: Call<List<DoctorClinic>>, t: Throwable) {
                    // A failure keeps the previous doctor list and the stored schedules.
                    binding.progressBar.visibility = View.GONE
                    Log.e("xlogx", "onFailure: " + t.message)
                }
            })
    }

    override fun getDoctor(data: DoctorClinic) {
        selectedDoctor = data
        checkButton()
    }

    private fun gotoStep2() {
        // These guards mean step 2 never opens without a type, a polyclinic and a doctor, whatever
        // the button state.
        val assurance = selectedAssurance ?: return
        val poli = selectedPoli ?: return
        val doctor = selectedDoctor ?: return
        val intent = Intent(this, RegisterRawatJalanStep2Activity::class.java)
        intent.putExtra("selected_jaminan_id", assurance.value)
        intent.putExtra("selected_jaminan_name", assurance.name)
        // Without a guarantor, both extras are empty strings rather than missing.
        intent.putExtra("selected_penjamin_id", selectedGuarantor?.id.orEmpty())
        intent.putExtra("selected_penjamin_name", selectedGuarantor?.name.orEmpty())
        // The card fields are sent as typed, for every guarantee type.
        intent.putExtra("no_kartu", binding.etNomorKartu.text.toString())
        intent.putExtra("penjamin_tgl_lahir", binding.etTglLahir.text.toString())
        intent.putExtra("selected_doctor_name", doctor.name)
        intent.putExtra("selected_doctor_img", "")
        intent.putExtra("selected_poli_name", poli.polyName)
        intent.putExtra("poli_id", poli.id)
        // No schedule is passed here; step 2 relies on the list that getDoctors saved.
        intent.putExtra("doc_id", doctor.doctorId)
        startActivity(intent)
    }

    /**
     * Shows one outcome panel of the card check (or none) and hides the others.
     */
    private fun showAdmedikaPanel(panel: View?, message: String?) {
        // Also ends the spinner of any running check.
        binding.progressAdmedika.visibility = View.GONE
        // layErrorBelumBekerjasama has no message view, so any message passed with it is dropped.
        val panels = mapOf(
            binding.laySuccessAdmedika to binding.tvAdmedikaSuccess,
            binding.layErrorAdmedika to binding.tvAdmedikaErrorMsg,
            binding.layErrorAdmedikaBenefit to binding.tvAdmedikaErrorMsgBenefit,
            binding.layErrorAdmedikaGeneral to binding.tvAdmedikaErrorMsgGeneral,
            binding.layErrorBelumBekerjasama to null
        )
        for ((lay, text: TextView?) in panels) {
            lay.visibility = if (lay == panel) View.VISIBLE else View.GONE
            // A null message leaves the panel's earlier text in place.
            if (lay == panel && message != null) text?.text = message
        }
        // Only the success panel makes the card valid; a null panel and every error panel clear
        // it.
        admedikaValid = panel == binding.laySuccessAdmedika
        checkButton()
    }

    private fun checkAdmedika() {
        // Starts from a cleared result, so Continue stays disabled while the chain runs.
        showAdmedikaPanel(null, null)
        binding.progressAdmedika.visibility = View.VISIBLE
        admedikaTokenRenewed = false
        // Without a stored token the chain starts with a token request, which then calls
        // checkMember.
        if (appPref.getNaseToken().isNullOrEmpty()) getTokenAdmedika() else checkMember()
    }

    private fun getTokenAdmedika() {
        ApiConfig.apiAdmedika.getTokenAdmedika("client_credentials", ApiConfig.APIKEY, "2")
            .enqueue(admedikaCallback<NaseTokenResponse> {
                // A renewal from admedikaCallback's 401 branch also lands here and restarts from
                // checkMember, so the whole chain reruns, not only the call that failed.
                appPref.setNaseToken(it.data.token)
                checkMember()
            })
    }

    /**
     * Read on every call, so requests made after a refresh carry the new token.
     */
    private fun auth(): String = "Bearer ${appPref.getNaseToken()}"

    /**
     * Trimmed, so " 123 " and "123" count as the same stored card.
     */
    private fun cardNo(): String = binding.etNomorKartu.text.toString().trim()

    /**
     * Checks the card and reads its plans; a card not yet registered to this app is registered
     * first, keeping its card number and registration key.
     */
    private fun checkMember() {
        val card = cardNo()
        // The registration key is sent only when this card is the one stored; any other card is
        // checked with an empty key.
        val regKey = if (appPref.getNo_kartu_admedika() == card) appPref.getRegKeyNase() else ""
        ApiConfig.apiAdmedika.AdmMemberCheck(auth(), AdmMemberCheckMessage(card, regKey))
            .enqueue(admedikaCallback<AdmMemberCheckResponse> { check ->
                val plans = check.data.member.plan.map { it.plan_code }
                // The stored card number is compared again, so a card registered before skips the
                // registration call.
                if (appPref.getNo_kartu_admedika() == card) {
                    memberAccess(plans)
                } else {
                    ApiConfig.apiAdmedika.AdmRegMember(auth(), AdmMemberCheckMessage(card, ""))
                        .enqueue(admedikaCallback<AdmUnregMemberResponse> { reg ->
                            appPref.setNo_kartu_admedika(card)
                            // A null key from the registration reply is stored as empty.
                            appPref.setRegKeyNase(reg.regKey.orEmpty())
                            memberAccess(plans)
                        })
                }
            })
    }

    private fun memberAccess(plans: List<String>) {
        val card = cardNo()
        // The birth date is sent as the picker wrote it, in dd/MM/yyyy.
        ApiConfig.apiAdmedika.admMemberAccess(auth(), AdmMemberAccessMessage(card, binding.etTglLahir.text.toString()))
            .enqueue(admedikaCallback<AdmMemberAccessResponse> { access ->
                appPref.setAdmMemberKey(access.member_key)
                // Anything other than exactly "Y", including null or "y", counts as no GP benefit.
                if (access.data.online_benefit.gp_available != "Y") {
                    showAdmedikaPanel(binding.layErrorAdmedikaBenefit, null)
                } else {
                    checkProvider(card, plans, access.member_key)
                }
            })
    }

    private fun checkProvider(card: String, plans: List<String>, memberKey: String) {
        // The card number goes both as a parameter and in the body, along with the plan codes from
        // checkMember.
        ApiConfig.apiAdmedika.AdmCheckProviderByUser(auth(), card, memberKey, AdmRequestBody(card, plans, "2"))
            .enqueue(admedikaCallback<CheckProviderResponse> { provider ->
                if (provider.data.data.isEmpty()) {
                    showAdmedikaPanel(binding.layErrorBelumBekerjasama, null)
                } else {
                    showAdmedikaPanel(binding.laySuccessAdmedika, "${provider.data.payor_name}: kartu $card dapat digunakan")
                }
            })
    }

    /**
     * Common handling of the Admedika replies: a 401 fetches a new token once and checks again, a
     * refused card or birth date (400/404) shows layErrorAdmedika, anything else the general panel.
     */
    private fun <T> admedikaCallback(onSuccess: (T) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A successful status with no body falls through. Unless it is a 401, it reaches the
            // general panel, since a 2xx code is neither 400 nor 404.
            if (response.isSuccessful && body != null) {
                onSuccess(body)
            } else if (response.code() == 401 && !admedikaTokenRenewed) {
                admedikaTokenRenewed = true
                getTokenAdmedika()
            } else {
                val message = try {
                    // The error body of any failing reply is read as AdmMemberAccessErrorResponse.
                    // A parse failure or a null message falls back to the HTTP status message.
                    Gson().fromJson(response.errorBody()?.charStream(), AdmMemberAccessErrorResponse::class.java)?.message
                } catch (e: Exception) {
                    null
                } ?: response.message()
                val refused = response.code() == 400 || response.code() == 404
                showAdmedikaPanel(if (refused) binding.layErrorAdmedika else binding.layErrorAdmedikaGeneral, message)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A network failure always lands on the general panel, showing the exception's
            // message.
            showAdmedikaPanel(binding.layErrorAdmedikaGeneral, t.message)
        }
    }
}
