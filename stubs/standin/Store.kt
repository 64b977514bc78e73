// Stand-in for the hospital system, Admedika and account servers, for tests and local runs.
// The state of the stand-in server: everything it knows, loaded from standin/seed.json (day offsets
// resolved against today) and changed by the requests. Every property is public so tests can read and
// change it; lock on the store (synchronized(store)) when changing it while the app is running.
package standin

import com.google.gson.Gson
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/** dd/MM/yyyy or yyyy-MM-dd, else null. */
fun parseDate(text: String?): LocalDate? {
    val t = text?.trim().orEmpty()
    for (f in listOf(DATE, DateTimeFormatter.ISO_LOCAL_DATE)) {
        try { return LocalDate.parse(t, f) } catch (e: DateTimeParseException) { }
    }
    return null
}

private val random = SecureRandom()
fun randomKey(bytes: Int = 24): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

// The classes below are read from the seed by Gson (all parameters have defaults, so Gson uses the
// no-argument constructor and the defaults hold). @Transient fields are computed after loading.

class Patient(
    var id: String = "", var mrNo: String = "", var nik: String = "", var fullName: String = "", var familyName: String = "",
    var gender: String = "", var maritalStatus: Int = 1, var spouseName: String = "", var phoneNo: String = "", var homeNo: String = "",
    var birthDate: String = "", var birthPlace: String = "", var bpjsNo: String = "", var bpjsProvider: String = "", var lineAddress: String = ""
)

class Account(
    var id: String = "", var email: String = "", var fullName: String = "", var nickname: String = "", var nik: String = "",
    var personId: String = "", var status: String = "active",
    /** Only in the seed: replaced by passwordHash when the store loads. */
    var password: String = ""
) {
    @Transient var salt: String = randomKey(8)
    @Transient var passwordHash: String = ""
    fun changePassword(plain: String) { salt = randomKey(8); passwordHash = hash(plain) }
    fun checkPassword(plain: String) = passwordHash.isNotEmpty() && passwordHash == hash(plain)
    private fun hash(plain: String) = MessageDigest.getInstance("SHA-256").digest((salt + plain).toByteArray())
        .joinToString("") { "%02x".format(it) }
}

class ResetRequest(val email: String, val token: String, val createdAt: LocalDateTime)

class Polyclinic(var id: String = "", var polyCode: String = "", var polyName: String = "")

class Doctor(var id: String = "", var name: String = "", var bpjsCode: String = "", var polyId: String = "",
             var schedules: MutableList<Schedule> = mutableListOf())

class Schedule(
    var id: String = "", var doctorId: String = "", var dayOffset: Long = 0, var shift: String = "",
    var cashStart: String = "", var cashEnd: String = "", var insuranceStart: String = "", var insuranceEnd: String = "",
    var cashQuota: Int = 0, var insuranceQuota: Int = 0, var active: Boolean = true
) {
    @Transient var date: LocalDate = LocalDate.now()
}

class Appointment(
    var patientId: String = "", var scheduleId: String = "", var doctorId: String = "", var dayOffset: Long = 0,
    var queueNo: String = "", var assuranceType: String = "CASH", var guarantorId: String = "", var appointmentNo: String = "",
    var clinicId: String = "", var startTime: String = "", var endTime: String = "", var shift: String = "", var notes: String = ""
) {
    @Transient var date: LocalDate = LocalDate.now()
    @Transient var createdAt: LocalDateTime = LocalDateTime.now()
}

class AssuranceType(var name: String = "", var value: String = "")
class Guarantor(var id: String = "", var name: String = "", var type: String = "")
class MaritalStatus(var id: Int = 0, var name: String = "", var spouseRequired: Boolean = false)
class Gender(var name: String = "", var value: String = "")

class Ward(var id: String = "", var name: String = "")
class Bed(var id: String = "", var wardId: String = "", var name: String = "", var className: String = "",
          var occupied: Boolean = false, var minutesAgo: Long = 0) {
    @Transient var modified: LocalDateTime = LocalDateTime.now()
}

class PrescriptionItem(var name: String = "", var description: String = "")
class Prescription(var patientId: String = "", var appointmentNo: String = "", var doctorName: String = "",
                   var dayOffset: Long = 0, var time: String = "09:00", var items: MutableList<PrescriptionItem> = mutableListOf()) {
    @Transient var dateTime: LocalDateTime = LocalDateTime.now()
}

class LabResult(var id: String = "", var patientId: String = "", var nameItem: String = "", var codeItem: String = "",
                var dayOffset: Long = 0, var polyCode: String = "", var polyName: String = "", var description: String = "",
                var note: String = "", var values: MutableList<String> = mutableListOf()) {
    @Transient var date: LocalDate = LocalDate.now()
}

class Eresume(var patientId: String = "", var doctorName: String = "", var dayOffset: Long = 0, var diagnosa: String = "",
              var resumeMedis: String = "", var resep: String = "") {
    @Transient var date: LocalDate = LocalDate.now()
}

class AdmApp(var appId: String = "", var secretKey: String = "")
class AdmPlan(var planCode: String = "", var planType: String = "", var coverage: String = "", var network: String = "",
              var startOffset: Long = -365, var endOffset: Long = 365) {
    @Transient var start: LocalDate = LocalDate.now()
    @Transient var end: LocalDate = LocalDate.now()
}
class AdmMember(
    var cardNo: String = "", var dateOfBirth: String = "", var name: String = "", var nik: String = "", var gender: String = "",
    var corpCode: String = "", var employeeId: String = "", var policyNo: String = "", var memberType: String = "",
    var payorName: String = "", var payorCode: String = "", var corporateInfo: String = "", var vip: String = "N",
    var gpAvailable: String = "Y", var plans: MutableList<AdmPlan> = mutableListOf()
)
class AdmSeed(var apps: MutableList<AdmApp> = mutableListOf(), var tokenTtlSeconds: Long = 3600,
              var networks: MutableMap<String, MutableList<String>> = mutableMapOf(), var members: MutableList<AdmMember> = mutableListOf())
class VersionSeed(var platform: String = "android", var latest: String = "1.0", var min: String = "1.0", var url: String = "")

class Seed(
    var hospitalId: String = "2", var providerCode: String = "2", var version: VersionSeed = VersionSeed(),
    var patients: MutableList<Patient> = mutableListOf(), var accounts: MutableList<Account> = mutableListOf(),
    var polyclinics: MutableList<Polyclinic> = mutableListOf(), var doctors: MutableList<Doctor> = mutableListOf(),
    var appointments: MutableList<Appointment> = mutableListOf(), var assuranceTypes: MutableList<AssuranceType> = mutableListOf(),
    var guarantors: MutableList<Guarantor> = mutableListOf(), var maritalStatuses: MutableList<MaritalStatus> = mutableListOf(),
    var genders: MutableList<Gender> = mutableListOf(), var wards: MutableList<Ward> = mutableListOf(),
    var beds: MutableList<Bed> = mutableListOf(), var prescriptions: MutableList<Prescription> = mutableListOf(),
    var labResults: MutableList<LabResult> = mutableListOf(), var eresumes: MutableList<Eresume> = mutableListOf(),
    var admedika: AdmSeed = AdmSeed()
)

class Store(seed: Seed) {
    var hospitalId = seed.hospitalId
    /** This hospital's provider code in the Admedika networks. */
    var providerCode = seed.providerCode

    var platform = seed.version.platform
    var latestVersion = seed.version.latest
    var minVersion = seed.version.min
    var updateUrl = seed.version.url

    val patients = seed.patients
    val accounts = seed.accounts
    /** Session token -> account id. */
    val sessions = mutableMapOf<String, String>()
    /** Password reset requests (no mail is sent). */
    val resetOutbox = mutableListOf<ResetRequest>()

    val polyclinics = seed.polyclinics
    val doctors = seed.doctors
    val schedules = mutableListOf<Schedule>()
    val appointments = mutableListOf<Appointment>()
    val assuranceTypes = seed.assuranceTypes
    val guarantors = seed.guarantors
    val maritalStatuses = seed.maritalStatuses
    val genders = seed.genders
    val wards = seed.wards
    val beds = seed.beds
    val prescriptions = seed.prescriptions
    val labResults = seed.labResults
    val eresumes = seed.eresumes

    val admApps = seed.admedika.apps
    var admTokenTtlSeconds = seed.admedika.tokenTtlSeconds
    /** Network name -> provider codes in it. */
    val admNetworks = seed.admedika.networks
    val admMembers = seed.admedika.members
    /** NaSe token -> expiry. */
    val admTokens = mutableMapOf<String, Instant>()
    /** Card number -> registration key of its registration to this app. */
    val admRegistrations = mutableMapOf<String, String>()
    /** Card number -> member key issued by AdmMemberAccess. */
    val admMemberKeys = mutableMapOf<String, String>()

    private var appointmentSeq = 0

    init {
        val today = today()
        accounts.forEach { it.changePassword(it.password); it.password = "" }
        doctors.forEach { d -> d.schedules.forEach { it.doctorId = d.id; it.date = today.plusDays(it.dayOffset); schedules += it } }
        beds.forEach { it.modified = LocalDateTime.now().withSecond(0).withNano(0).minusMinutes(it.minutesAgo) }
        prescriptions.forEach { p ->
            p.dateTime = today.plusDays(p.dayOffset).atTime(java.time.LocalTime.parse(p.time))
            if (p.appointmentNo.isEmpty()) p.appointmentNo = nextAppointmentNo(p.dateTime.toLocalDate())
        }
        labResults.forEach { it.date = today.plusDays(it.dayOffset) }
        eresumes.forEach { it.date = today.plusDays(it.dayOffset) }
        admMembers.forEach { m -> m.plans.forEach { it.start = today.plusDays(it.startOffset); it.end = today.plusDays(it.endOffset) } }
        for (a in seed.appointments) {
            val s = schedules.find { it.id == a.scheduleId }
            val doctor = doctors.find { it.id == (s?.doctorId ?: a.doctorId) } ?: error("seed appointment: unknown doctor")
            a.doctorId = doctor.id
            a.clinicId = doctor.polyId
            if (s != null) {
                a.date = s.date; a.shift = s.shift
                a.startTime = if (a.assuranceType == "CASH") s.cashStart else s.insuranceStart
                a.endTime = if (a.assuranceType == "CASH") s.cashEnd else s.insuranceEnd
                a.queueNo = nextQueueNo(s)
            } else {
                a.date = today.plusDays(a.dayOffset)
                if (a.queueNo.isEmpty()) a.queueNo = "1"
            }
            a.createdAt = a.date.minusDays(1).atTime(10, 0)
            a.appointmentNo = nextAppointmentNo(a.date)
            appointments += a
        }
    }

    fun today(): LocalDate = LocalDate.now()

    /** The mrNo rule: the input equals the mrNo or the text after its first '.'; "null" and "" match nobody. */
    @Synchronized fun findPatientByMrNo(input: String?): Patient? {
        val t = input?.trim().orEmpty()
        if (t.isEmpty() || t == "null") return null
        return patients.find { it.mrNo == t || it.mrNo.substringAfter(".") == t }
    }

    @Synchronized fun usedQuota(s: Schedule, cash: Boolean): Int =
        appointments.count { it.scheduleId == s.id && (it.assuranceType == "CASH") == cash }

    /** Places left in the bucket an assurance type uses: CASH for "CASH", the insurance bucket otherwise. */
    @Synchronized fun remaining(s: Schedule, assuranceType: String): Int {
        val cash = assuranceType == "CASH"
        return (if (cash) s.cashQuota else s.insuranceQuota) - usedQuota(s, cash)
    }

    @Synchronized fun nextQueueNo(s: Schedule): String =
        ((appointments.filter { it.scheduleId == s.id }.maxOfOrNull { it.queueNo.toIntOrNull() ?: 0 } ?: 0) + 1).toString()

    @Synchronized fun nextAppointmentNo(date: LocalDate): String =
        "APT-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + "%04d".format(++appointmentSeq)

    /** A new medical record number "01.00.12.37": one above the highest in use. */
    @Synchronized fun nextMrNo(): String {
        val n = (patients.maxOfOrNull { it.mrNo.filter(Char::isDigit).toLongOrNull() ?: 0 } ?: 0) + 1
        return "%08d".format(n).chunked(2).joinToString(".")
    }

    @Synchronized fun accountByToken(token: String?): Account? =
        sessions[token?.trim().orEmpty()]?.let { id -> accounts.find { it.id == id } }

    @Synchronized fun accountByEmail(email: String?): Account? =
        accounts.find { it.email.equals(email?.trim(), ignoreCase = true) }

    /** Adds an account (as register does, without its checks); returns it. */
    @Synchronized fun addAccount(email: String, password: String, fullName: String, nik: String, personId: String = ""): Account {
        val a = Account("U" + (accounts.size + 1) + "-" + randomKey(3), email.trim(), fullName, fullName.substringBefore(" "), nik, personId)
        a.changePassword(password)
        accounts += a
        return a
    }

    @Synchronized fun newSession(a: Account): String = randomKey().also { sessions[it] = a.id }

    /** Makes every Admedika token issued so far expired (they stay known, and get 401). */
    @Synchronized fun expireAdmedikaTokens() { admTokens.replaceAll { _, _ -> Instant.EPOCH } }

    companion object {
        fun load(): Store {
            val loaders = listOfNotNull(Store::class.java.classLoader, Thread.currentThread().contextClassLoader)
            val text = loaders.firstNotNullOfOrNull { it.getResourceAsStream("standin/seed.json") }?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: java.io.File("stubs/standin/seed.json").takeIf { it.isFile }?.readText()
                ?: error("standin/seed.json is neither on the class path nor at stubs/standin/seed.json")
            return Store(Gson().fromJson(text, Seed::class.java))
        }
    }
}
