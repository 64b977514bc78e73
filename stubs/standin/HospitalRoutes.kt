// Stand-in for the hospital system, Admedika and account servers, for tests and local runs.
// The hospital information system routes (prefix "/api/admedika/") and the e-resume list ("/api/").
// List routes answer bare JSON arrays, as the app's Call<List<X>> expects.
package standin

import java.time.LocalDateTime

class HospitalRoutes(private val store: Store) {
    companion object {
        const val LAB_PDF_PATH = "/api/admedika/lab/pdf/"
    }

    private fun patientJson(p: Patient): Map<String, Any?> {
        val ms = store.maritalStatuses.find { it.id == p.maritalStatus }
        return mapOf(
            "id" to p.id, "mrNo" to p.mrNo, "govtId" to p.nik, "fullName" to p.fullName, "familyName" to p.familyName,
            "gender" to p.gender,
            "maritalStatus" to mapOf("id" to p.maritalStatus, "name" to (ms?.name ?: ""), "spouseRequired" to (ms?.spouseRequired ?: false),
                "notactive" to false, "disabled" to false),
            "spouseName" to p.spouseName, "phoneNo" to p.phoneNo, "homeNo" to p.homeNo, "birthDate" to p.birthDate,
            "birthPlace" to p.birthPlace, "bpjsNo" to p.bpjsNo, "lineAddress" to p.lineAddress,
            "member" to mapOf("memberNo" to p.bpjsNo, "providerName" to p.bpjsProvider),
            "address" to mapOf("line" to p.lineAddress)
        )
    }

    fun searchPatient(r: Req): Reply {
        val nik = r.q("govtId")?.trim() ?: return Reply.error(400, "govtId wajib diisi")
        return Reply.ok(store.patients.filter { nik.isNotEmpty() && it.nik == nik }.map(::patientJson))
    }

    fun registrationList(r: Req): Reply {
        val mrNo = r.q("mrNo")?.trim().orEmpty()
        if (mrNo.isEmpty() || mrNo == "null") return Reply.error(400, "mrNo wajib diisi")
        val p = store.findPatientByMrNo(mrNo) ?: return Reply.error(404, "Pasien tidak ditemukan")
        return Reply.ok(store.appointments.filter { it.patientId == p.id }
            .sortedWith(compareBy({ it.date }, { it.queueNo.toIntOrNull() ?: 0 })).map { a ->
                val doctor = store.doctors.find { it.id == a.doctorId }
                mapOf(
                    "patient" to mapOf("fullName" to p.fullName, "familyName" to p.familyName),
                    "selectedDoctor" to mapOf("id" to a.doctorId, "name" to (doctor?.name ?: ""), "bpjsCode" to (doctor?.bpjsCode ?: "")),
                    "wardOrClinicName" to (store.polyclinics.find { it.id == a.clinicId }?.polyName ?: ""),
                    "registrationNo" to a.queueNo,
                    "regDoctorName" to (doctor?.name ?: ""),
                    "createdDate" to a.date.format(DATE),
                    "appointmentNo" to a.appointmentNo,
                    "appointmentStartTime" to a.startTime, "appointmentEndTime" to a.endTime, "shift" to a.shift
                )
            })
    }

    fun drugs(r: Req): Reply {
        val p = store.findPatientByMrNo(r.q("mrNo")) ?: return Reply.ok(emptyList<Any>())
        return Reply.ok(store.prescriptions.filter { it.patientId == p.id }.sortedBy { it.dateTime }.map { rx ->
            mapOf("appointmentNo" to rx.appointmentNo, "doctorName" to rx.doctorName, "date" to rx.dateTime.format(DATE_TIME),
                "admedikaPrescription" to rx.items.map { mapOf("name" to it.name, "description" to it.description) })
        })
    }

    private fun pdfUrl(r: Req, lab: LabResult) = "http://${r.host}$LAB_PDF_PATH${lab.id}?pdfFileName=lab_${lab.id}.pdf"

    fun labItems(r: Req): Reply {
        val p = store.findPatientByMrNo(r.q("mrNo")) ?: return Reply.ok(emptyList<Any>())
        return Reply.ok(store.labResults.filter { it.patientId == p.id }.sortedByDescending { it.date }.map { lab ->
            mapOf("id" to lab.id, "nameItem" to lab.nameItem, "codeItem" to lab.codeItem, "createdDate" to lab.date.format(DATE),
                "polyName" to lab.polyName, "polyCode" to lab.polyCode, "resultDate" to lab.date.format(DATE),
                "resultDecription" to lab.description, "resultNote" to lab.note,
                "displayView" to pdfUrl(r, lab), "pdfView" to pdfUrl(r, lab))
        })
    }

    fun labPdf(r: Req): Reply {
        val lab = store.labResults.find { it.id == r.path.removePrefix(LAB_PDF_PATH) } ?: return Reply.error(404, "Hasil lab tidak ditemukan")
        val p = store.patients.find { it.id == lab.patientId }
        val lines = listOf(
            "Pasien: ${p?.fullName.orEmpty()}    No. RM: ${p?.mrNo.orEmpty()}",
            "Pemeriksaan: ${lab.nameItem} (${lab.codeItem})",
            "Tanggal: ${lab.date.format(DATE)}    Poli: ${lab.polyCode} - ${lab.polyName}",
            "", "Hasil:") + lab.values.map { "  - $it" } + listOf("", "Kesimpulan: ${lab.description}", "Catatan: ${lab.note}")
        return Reply(200, Pdf.textDocument("Hasil Laboratorium", lines), "application/pdf")
    }

    fun maritalStatuses(r: Req) = Reply.ok(store.maritalStatuses.map {
        mapOf("id" to it.id.toString(), "name" to it.name, "spouseRequired" to it.spouseRequired, "notactive" to false, "disabled" to false)
    })

    fun genders(r: Req) = Reply.ok(store.genders.map { mapOf("name" to it.name, "value" to it.value) })

    fun assuranceTypes(r: Req) = Reply.ok(store.assuranceTypes.map { mapOf("name" to it.name, "value" to it.value) })

    fun guarantors(r: Req): Reply {
        val type = r.q("assuranceType")?.trim().orEmpty()
        return Reply.ok(store.guarantors.filter { it.type.equals(type, true) }
            .map { mapOf("id" to it.id, "name" to it.name, "assuranceType" to it.type) })
    }

    fun polyclinics(r: Req) = Reply.ok(store.polyclinics.map {
        mapOf("id" to it.id, "polyCode" to it.polyCode, "polyName" to it.polyName, "is_selected" to false)
    })

    /** One DoctorClinic per schedule, from today on, of the doctors of the polyclinic (id or polyCode). */
    fun doctorSchedules(r: Req): Reply {
        val polyId = r.q("polyId")?.trim() ?: return Reply.error(400, "polyId wajib diisi")
        val type = r.q("assuranceType")?.trim().orEmpty()
        val poly = store.polyclinics.find { it.id == polyId || it.polyCode.equals(polyId, true) } ?: return Reply.ok(emptyList<Any>())
        val today = store.today()
        val list = store.schedules.mapNotNull { s -> store.doctors.find { it.id == s.doctorId && it.polyId == poly.id }?.let { s to it } }
            .filter { (s, _) -> !s.date.isBefore(today) }
            .sortedWith(compareBy({ it.first.date }, { it.first.cashStart }, { it.second.name }))
        return Reply.ok(list.map { (s, d) ->
            mapOf("id" to s.id, "shift" to s.shift, "bpjsCode" to d.bpjsCode, "doctorId" to d.id, "name" to d.name,
                "schDate" to s.date.format(DATE), "cashStartime" to s.cashStart, "cashEndtime" to s.cashEnd,
                "insuranceStarttime" to s.insuranceStart, "insuranaceEndtime" to s.insuranceEnd,
                "cashAllocatedOnlineQuota" to s.cashQuota, "cashUsedOnlineQuota" to store.usedQuota(s, true),
                "insuranceAllocatedOnlineQuota" to s.insuranceQuota, "insuranceUsedOnlineQuota" to store.usedQuota(s, false),
                "disabled" to (!s.active || store.remaining(s, type) <= 0), "notactive" to !s.active, "is_selected" to false,
                "clinic" to mapOf("id" to poly.id, "name" to poly.polyName))
        })
    }

    /** appointment/save (form). Refusals are 200 with queueNo null and a message, which the app shows as its error panel. */
    fun booking(r: Req): Reply {
        val f = r.form().mapValues { it.value.trim().let { v -> if (v == "null") "" else v } }
        fun field(name: String) = f[name].orEmpty()
        fun refuse(message: String) = Reply.ok(mapOf("queueNo" to null, "appointmentNo" to null, "noMrPatient" to "",
            "status" to "error", "message" to message))

        val s = store.schedules.find { it.id == field("scheduleId") } ?: return refuse("Jadwal dokter tidak ditemukan")
        val doctor = store.doctors.find { it.id == s.doctorId } ?: return refuse("Dokter tidak ditemukan")
        if (!s.active) return refuse("Jadwal dokter tidak aktif")
        if (s.date.isBefore(store.today())) return refuse("Jadwal dokter sudah lewat")
        val type = store.assuranceTypes.find { it.value.equals(field("assuranceType"), true) }?.value
            ?: return refuse("Jenis jaminan tidak dikenal")
        val guarantorId = field("selectedAssurance.id")
        if (type != "CASH" &&
            store.guarantors.none { it.type.equals(type, true) && (it.id == guarantorId || it.name.equals(guarantorId, true)) })
            return refuse("Penjamin tidak sesuai dengan jenis jaminan")
        if (store.remaining(s, type) <= 0) return refuse("Kuota pendaftaran online untuk jadwal ini sudah penuh")

        val pid = field("selectedPatient.id")
        var patient = if (pid.isNotEmpty()) store.patients.find { it.id == pid } ?: return refuse("Data pasien tidak ditemukan")
                      else store.findPatientByMrNo(field("selectedPatient.mrNo"))
        if (patient != null && store.appointments.any { it.patientId == patient!!.id && it.scheduleId == s.id })
            return refuse("Pasien sudah terdaftar pada jadwal ini")
        if (patient == null) {
            if (field("selectedPatient.fullName").isEmpty()) return refuse("Nama pasien wajib diisi")
            if (parseDate(field("selectedPatient.birthDate")) == null) return refuse("Tanggal lahir tidak valid")
            patient = newPatient(f)
        }

        val cash = type == "CASH"
        val a = Appointment(patientId = patient.id, scheduleId = s.id, doctorId = doctor.id, queueNo = store.nextQueueNo(s),
            assuranceType = type, guarantorId = if (cash) "" else guarantorId, appointmentNo = store.nextAppointmentNo(s.date),
            clinicId = doctor.polyId, startTime = if (cash) s.cashStart else s.insuranceStart,
            endTime = if (cash) s.cashEnd else s.insuranceEnd, shift = s.shift, notes = field("notes"))
        a.date = s.date
        a.createdAt = LocalDateTime.now()
        store.appointments += a
        return Reply.ok(mapOf("queueNo" to a.queueNo, "appointmentNo" to a.appointmentNo, "noMrPatient" to patient.mrNo,
            "status" to "success", "message" to "Pendaftaran berhasil"))
    }

    /**
     * A patient made from the booking form, with a new mrNo. The form carries no NIK: when exactly one account
     * with the same full name has no patient yet, the patient takes that account's NIK and the account is linked
     * to it, so search/patient by the account's NIK finds it afterwards.
     */
    private fun newPatient(f: Map<String, String>): Patient {
        fun field(name: String) = f[name].orEmpty()
        val p = Patient(id = "P" + (store.patients.size + 1) + "-" + randomKey(2), mrNo = store.nextMrNo(),
            fullName = field("selectedPatient.fullName"), familyName = field("selectedPatient.familyName"),
            gender = field("selectedPatient.gender"), maritalStatus = field("selectedPatient.maritalStatus.id").toIntOrNull() ?: 1,
            spouseName = field("selectedPatient.spouseName"), phoneNo = field("selectedPatient.phoneNo"),
            homeNo = field("selectedPatient.homeNo"), birthDate = parseDate(field("selectedPatient.birthDate"))!!.format(DATE))
        val owners = store.accounts.filter { a ->
            a.fullName.equals(p.fullName, true) && store.patients.none { it.id == a.personId || it.nik == a.nik }
        }
        owners.singleOrNull()?.let { p.nik = it.nik; it.personId = p.id }
        store.patients += p
        return p
    }

    fun beds(r: Req) = Reply.ok(store.beds.map { b ->
        mapOf("idbed" to b.id, "name_bed" to b.name, "idward" to b.wardId,
            "name_ward" to (store.wards.find { it.id == b.wardId }?.name ?: ""), "name_class" to b.className,
            "status" to if (b.occupied) "occupied" else "available", "modified_date" to b.modified.format(DATE_TIME))
    })

    /** One WardItem per bed class of the ward: quota = its beds, tersedia = the free ones. */
    fun wardInformation(r: Req): Reply {
        val ward = store.wards.find { it.id == r.q("wardId")?.trim() } ?: return Reply.ok(emptyList<Any>())
        return Reply.ok(store.beds.filter { it.wardId == ward.id }.groupBy { it.className }.map { (cls, beds) ->
            mapOf("name_class" to cls, "idward" to ward.id, "tersedia" to beds.count { !it.occupied }.toString(),
                "quota" to beds.size.toString(), "name_ward" to ward.name,
                "modified_date" to beds.maxOf { it.modified }.format(DATE_TIME))
        })
    }

    fun eresumes(r: Req) = Reply.ok(store.eresumes.sortedByDescending { it.date }.map {
        mapOf("doctor_name" to it.doctorName, "consult_date" to it.date.format(DATE), "diagnosa" to it.diagnosa,
            "resume_medis" to it.resumeMedis, "resep" to it.resep)
    })
}
