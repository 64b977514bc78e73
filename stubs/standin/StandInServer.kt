// Stand-in for the hospital system, Admedika and account servers, for tests and local runs.
// One HTTP server on 127.0.0.1 serves the paths of all four hosts the app calls, each under its
// original prefix: "/" (accounts, version, Admedika /api/v3/...), "/api/admedika/" (hospital system)
// and "/api/" (list_eresume.php). State lives in [Store], loaded from standin/seed.json.
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val GSON: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** One request, read whole. */
class Req(val method: String, val path: String, val query: Map<String, String>, val host: String,
          val authorization: String?, val body: String) {
    fun q(name: String): String? = query[name]
    fun json(): JsonObject = try { GSON.fromJson(body, JsonObject::class.java) ?: JsonObject() } catch (e: Exception) { JsonObject() }
    fun form(): Map<String, String> = parseForm(body)
    /** The token of an "Authorization: Bearer <t>" or "Authorization: <t>" header. */
    fun bearer(): String? = authorization?.trim()?.let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else it }
}

class Reply(val code: Int, val bytes: ByteArray, val contentType: String = "application/json; charset=utf-8") {
    companion object {
        fun json(code: Int, body: Any?) = Reply(code, GSON.toJson(body).toByteArray(Charsets.UTF_8))
        fun ok(body: Any?) = json(200, body)
        /** The {status, message} error body the account and hospital routes use. */
        fun error(code: Int, message: String) = json(code, mapOf("status" to "error", "message" to message))
    }
}

fun parseForm(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val k = it.substringBefore('=')
    val v = if ('=' in it) it.substringAfter('=') else ""
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

/** A string member of a JSON object ("" when absent or null). */
fun JsonObject.s(key: String): String {
    val e: JsonElement? = get(key)
    return if (e == null || e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString else e.toString()
}

class StandInServer private constructor(val store: Store, private val server: HttpServer, private val pool: ExecutorService) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private val accounts = AccountRoutes(store)
    private val his = HospitalRoutes(store)
    private val admedika = AdmedikaRoutes(store)

    private val routes: Map<String, (Req) -> Reply> = mapOf(
        "POST /user/auth" to accounts::login,
        "POST /user/register" to accounts::register,
        "POST /user/forgotpass" to accounts::forgotPass,
        "DELETE /user" to accounts::deleteUser,
        "POST /version/check" to accounts::versionCheck,
        "POST /api/v3/auth/GetToken" to admedika::getToken,
        "POST /api/v3/AdmMemberCheck" to admedika::memberCheck,
        "POST /api/v3/AdmRegMember" to admedika::regMember,
        "POST /api/v3/AdmUnregMember" to admedika::unregMember,
        "POST /api/v3/AdmMemberAccess" to admedika::memberAccess,
        "POST /api/v3/AdmCheckProviderByUser" to admedika::checkProvider,
        "GET /api/admedika/search/patient" to his::searchPatient,
        "GET /api/admedika/search/registrationList" to his::registrationList,
        "GET /api/admedika/search/drug" to his::drugs,
        "GET /api/admedika/search/anci/transactionItems" to his::labItems,
        "GET /api/admedika/search/getMaritalStatuses" to his::maritalStatuses,
        "GET /api/admedika/search/getGender" to his::genders,
        "GET /api/admedika/search/getAssuranceTypes" to his::assuranceTypes,
        "GET /api/admedika/search/assurances" to his::guarantors,
        "GET /api/admedika/search/getPolyclinics" to his::polyclinics,
        "GET /api/admedika/schedules/poly/doctors" to his::doctorSchedules,
        "POST /api/admedika/appointment/save" to his::booking,
        "GET /api/admedika/getBedInformation" to his::beds,
        "GET /api/admedika/getWardInformation" to his::wardInformation,
        "GET /api/list_eresume.php" to his::eresumes,
    )

    private fun dispatch(r: Req): Reply {
        routes["${r.method} ${r.path}"]?.let { return it(r) }
        if (r.method == "GET" && r.path.startsWith(HospitalRoutes.LAB_PDF_PATH)) return his.labPdf(r)
        return Reply.error(404, "Not found: ${r.method} ${r.path}")
    }

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            val req = Req(ex.requestMethod.uppercase(), ex.requestURI.rawPath, parseForm(ex.requestURI.rawQuery),
                ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port", ex.requestHeaders.getFirst("Authorization"), body)
            val reply = try {
                synchronized(store) { dispatch(req) }
            } catch (e: Exception) {
                Reply.error(500, e.toString())
            }
            ex.responseHeaders.set("Content-Type", reply.contentType)
            ex.sendResponseHeaders(reply.code, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
            if (reply.bytes.isNotEmpty()) ex.responseBody.use { it.write(reply.bytes) }
        } finally {
            ex.close()
        }
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** Starts a server with a fresh store from the seed, on 127.0.0.1:[port] (0 = any free port). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StandInServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-http").apply { isDaemon = true } }
            http.executor = pool
            val s = StandInServer(Store.load(), http, pool)
            http.createContext("/") { s.handle(it) }
            http.start()
            return s
        }
    }
}

/** Account and version routes (base "/"). */
class AccountRoutes(private val store: Store) {
    private val emailRule = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    private fun userJson(a: Account) = mapOf("id" to a.id, "full_name" to a.fullName, "email" to a.email, "person_id" to a.personId,
        "nickname" to a.nickname, "status" to a.status, "nik" to a.nik)

    private fun wrongHospital(id: String) = id.isNotEmpty() && id != store.hospitalId

    fun login(r: Req): Reply {
        val b = r.json()
        val email = b.s("email").ifEmpty { b.s("username") }
        if (email.isBlank() || b.s("password").isEmpty()) return Reply.error(400, "Email dan kata sandi wajib diisi")
        val a = store.accountByEmail(email)
        if (a == null || wrongHospital(b.s("hospital_id")) || !a.checkPassword(b.s("password")))
            return Reply.error(401, "Email atau kata sandi salah")
        return Reply.ok(mapOf("token" to store.newSession(a), "data" to userJson(a)))
    }

    fun register(r: Req): Reply {
        val b = r.json()
        val nik = b.s("nik").trim()
        val email = b.s("email").trim()
        val password = b.s("new_pass")
        val fullName = b.s("fullname").trim()
        val personId = b.s("person_id").trim()
        val error = when {
            wrongHospital(b.s("hospital_id")) -> "Rumah sakit tidak dikenal"
            !nik.matches(Regex("\\d{16}")) -> "NIK harus 16 digit angka"
            fullName.isEmpty() -> "Nama lengkap wajib diisi"
            !emailRule.matches(email) -> "Format email tidak valid"
            password != b.s("confirm_pass") -> "Konfirmasi kata sandi tidak sama"
            password.length < 8 || password.none { it.isLowerCase() } || password.none { it.isUpperCase() } || password.none { it.isDigit() } ->
                "Kata sandi minimal 8 karakter dan memuat huruf kecil, huruf besar dan angka"
            personId.isNotEmpty() && store.patients.none { it.id == personId && it.nik == nik } -> "Data pasien tidak sesuai dengan NIK"
            else -> null
        }
        if (error != null) return Reply.error(400, error)
        if (store.accountByEmail(email) != null) return Reply.error(409, "Email sudah terdaftar")
        if (store.accounts.any { it.nik == nik }) return Reply.error(409, "NIK sudah terdaftar")
        // A patient with this NIK is linked even when the app did not send its id.
        val patientId = personId.ifEmpty { store.patients.find { it.nik == nik }?.id.orEmpty() }
        val a = store.addAccount(email, password, fullName, nik, patientId)
        b.s("nickname").trim().takeIf { it.isNotEmpty() }?.let { a.nickname = it }
        return Reply.ok(mapOf("token" to store.newSession(a), "data" to userJson(a)))
    }

    fun forgotPass(r: Req): Reply {
        val b = r.json()
        val a = store.accountByEmail(b.s("email"))
        if (a == null || wrongHospital(b.s("hospital_id"))) return Reply.error(404, "Email tidak terdaftar")
        store.resetOutbox += ResetRequest(a.email, randomKey(16), java.time.LocalDateTime.now())
        return Reply.ok(mapOf("status" to "success", "message" to "Tautan atur ulang kata sandi telah dikirim ke ${a.email}"))
    }

    fun deleteUser(r: Req): Reply {
        val a = store.accountByToken(r.bearer()) ?: return Reply.error(401, "Sesi tidak valid")
        store.accounts.remove(a)
        store.sessions.values.removeAll { it == a.id }
        return Reply.ok(mapOf("status" to "success", "message" to "Akun telah dihapus"))
    }

    fun versionCheck(r: Req): Reply {
        val b = r.json()
        if (!b.s("platform_id").equals(store.platform, true) || wrongHospital(b.s("hospital_id")))
            return Reply.json(404, mapOf("status" to 404, "message" to "Platform tidak dikenal"))
        val required = compareVersions(b.s("version").ifEmpty { "0" }, store.minVersion) < 0
        return Reply.ok(mapOf("status" to 200, "data" to mapOf("version" to store.latestVersion, "update_required" to required,
            "url" to store.updateUrl, "min_version" to store.minVersion)))
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}

/** Starts the stand-in alone: args[0] = port (default 8080). */
fun main(args: Array<String>) {
    val server = StandInServer.start(args.getOrNull(0)?.toIntOrNull() ?: 8080)
    println("Stand-in server listening on ${server.baseUrl}")
    Thread.currentThread().join()
}
