// Stand-in for the hospital system, Admedika and account servers, for tests and local runs.
// The Admedika "NaSe" routes (prefix "/", paths /api/v3/...). Answers use the envelope
// {code, status, message, data}; every route but GetToken needs a live token from GetToken.
package standin

import java.time.Instant

class AdmedikaRoutes(private val store: Store) {
    private fun envelope(code: Int, message: String, extra: Map<String, Any?> = emptyMap()) =
        Reply.json(code, mapOf("code" to code, "status" to if (code in 200..299) "success" else "error", "message" to message) + extra)

    /** null when the request carries a live token, else the 401 reply. */
    private fun unauthorized(r: Req): Reply? {
        val expiry = store.admTokens[r.bearer().orEmpty()]
        return if (expiry != null && expiry.isAfter(Instant.now())) null else envelope(401, "Token tidak valid atau kedaluwarsa")
    }

    private fun member(cardNo: String): AdmMember? = store.admMembers.find { it.cardNo == cardNo.trim() }

    fun getToken(r: Req): Reply {
        val f = r.form()
        if (f["grantType"] != "client_credentials") return envelope(400, "grantType harus client_credentials")
        val app = store.admApps.find { it.appId == f["appID"] }
        if (app == null || app.secretKey != f["secretKey"]) return envelope(401, "appID atau secretKey salah")
        val token = randomKey()
        store.admTokens[token] = Instant.now().plusSeconds(store.admTokenTtlSeconds)
        return envelope(200, "Token dibuat", mapOf("data" to mapOf("token" to token, "token_type" to "Bearer",
            "expires_in" to store.admTokenTtlSeconds)))
    }

    /** AdmMemberCheck {cardno, regKey}: the member and its plans; a given regKey must be the card's registration. */
    fun memberCheck(r: Req): Reply {
        unauthorized(r)?.let { return it }
        val b = r.json()
        val m = member(b.s("cardno")) ?: return envelope(404, "Nomor kartu tidak ditemukan")
        val regKey = b.s("regKey")
        if (regKey.isNotEmpty() && store.admRegistrations[m.cardNo] != regKey) return envelope(400, "regKey tidak sesuai dengan kartu")
        val member = mapOf("name" to m.name, "card_no" to m.cardNo, "corp_code" to m.corpCode, "date_of_birth" to m.dateOfBirth,
            "employee_id" to m.employeeId, "policy_no" to m.policyNo, "nik" to m.nik, "member_type" to m.memberType,
            "payor_name" to m.payorName, "payor_code" to m.payorCode, "corporate_info" to m.corporateInfo, "gender" to m.gender,
            "vip" to m.vip, "plan" to m.plans.map {
                mapOf("coverage" to it.coverage, "plan_code" to it.planCode, "plan_type" to it.planType,
                    "start_date" to it.start.format(DATE), "end_date" to it.end.format(DATE))
            })
        return envelope(200, "Data peserta ditemukan", mapOf("data" to mapOf("member" to member),
            "registered" to (m.cardNo in store.admRegistrations)))
    }

    /** AdmRegMember {cardno}: registers the card to the app with a fresh regKey. */
    fun regMember(r: Req): Reply {
        unauthorized(r)?.let { return it }
        val m = member(r.json().s("cardno")) ?: return envelope(404, "Nomor kartu tidak ditemukan")
        val regKey = randomKey(16)
        store.admRegistrations[m.cardNo] = regKey
        return envelope(200, "Kartu terdaftar", mapOf("regKey" to regKey))
    }

    /** AdmUnregMember {cardno, regKey}: removes the card's registration. */
    fun unregMember(r: Req): Reply {
        unauthorized(r)?.let { return it }
        val b = r.json()
        val m = member(b.s("cardno")) ?: return envelope(404, "Nomor kartu tidak ditemukan")
        val current = store.admRegistrations[m.cardNo] ?: return envelope(404, "Kartu belum terdaftar")
        if (current != b.s("regKey")) return envelope(400, "regKey tidak sesuai dengan kartu")
        store.admRegistrations.remove(m.cardNo)
        return envelope(200, "Pendaftaran kartu dihapus", mapOf("regKey" to null))
    }

    /** AdmMemberAccess {cardno, dateofbirth}: checks the birth date, issues (or keeps) the card's member_key. */
    fun memberAccess(r: Req): Reply {
        unauthorized(r)?.let { return it }
        val b = r.json()
        val m = member(b.s("cardno")) ?: return envelope(404, "Nomor kartu tidak ditemukan")
        val dob = parseDate(b.s("dateofbirth"))
        if (dob == null || dob != parseDate(m.dateOfBirth)) return envelope(400, "Tanggal lahir tidak sesuai")
        val key = store.admMemberKeys.getOrPut(m.cardNo) { randomKey(16) }
        val data = mapOf("card_no" to m.cardNo, "corp_code" to m.corpCode, "date_of_birth" to m.dateOfBirth, "name" to m.name,
            "nik" to m.nik, "member_type" to m.memberType, "payor_name" to m.payorName, "payor_code" to m.payorCode,
            "corporate_info" to m.corporateInfo, "gender" to m.gender, "online_benefit" to mapOf("gp_available" to m.gpAvailable))
        return envelope(200, "Akses peserta diberikan", mapOf("member_key" to key, "data" to data))
    }

    /**
     * AdmCheckProviderByUser?cardno=&member_key= {cardno, plancode[], providercode}: those of the given plans,
     * active today, whose network includes the provider (an empty list when none).
     */
    fun checkProvider(r: Req): Reply {
        unauthorized(r)?.let { return it }
        val b = r.json()
        val m = member(r.q("cardno") ?: b.s("cardno")) ?: return envelope(404, "Nomor kartu tidak ditemukan")
        val key = store.admMemberKeys[m.cardNo]
        if (key == null || key != r.q("member_key")) return envelope(403, "member_key tidak sesuai dengan kartu")
        val codes = b.get("plancode")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        val provider = b.s("providercode")
        val today = store.today()
        val plans = m.plans.filter { p ->
            p.planCode in codes && !today.isBefore(p.start) && !today.isAfter(p.end) &&
                provider in store.admNetworks[p.network].orEmpty()
        }
        return envelope(200, if (plans.isEmpty()) "Provider belum bekerja sama dengan penjamin" else "Provider tersedia",
            mapOf("data" to mapOf("corporate_info" to m.corporateInfo, "payor_name" to m.payorName,
                "data" to plans.map { mapOf("network" to it.network, "plan_code" to it.planCode, "plan_type" to it.planType) })))
    }
}
