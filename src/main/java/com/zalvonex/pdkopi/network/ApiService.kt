/*
 * Declares the HTTP endpoints that Retrofit turns into a client. ApiConfig creates this one
 * interface against every base URL, so each method resolves its relative path against whichever
 * base the chosen ApiConfig property carries. A method only builds a Call; nothing is sent until
 * the caller runs execute or enqueue, and Gson then turns the JSON reply into the declared type.
 * Parameters become query strings, form fields, JSON bodies or an Authorization header as
 * annotated, and the header value is passed through exactly as the caller gives it.
 */
package com.zalvonex.pdkopi.network

import com.zalvonex.pdkopi.model.AdmissionItem
import com.zalvonex.pdkopi.model.AntrianItem
import com.zalvonex.pdkopi.model.AssuranceType
import com.zalvonex.pdkopi.model.BedItem
import com.zalvonex.pdkopi.model.BookingResponse
import com.zalvonex.pdkopi.model.DoctorClinic
import com.zalvonex.pdkopi.model.ElabItem
import com.zalvonex.pdkopi.model.EresepItem
import com.zalvonex.pdkopi.model.EresumeItem
import com.zalvonex.pdkopi.model.Gender
import com.zalvonex.pdkopi.model.Guarantor
import com.zalvonex.pdkopi.model.JadwalDokterItem
import com.zalvonex.pdkopi.model.JadwalTime
import com.zalvonex.pdkopi.model.MaritalStatus
import com.zalvonex.pdkopi.model.WardItem
import com.zalvonex.pdkopi.model.message.AdmMemberAccessMessage
import com.zalvonex.pdkopi.model.message.AdmMemberCheckMessage
import com.zalvonex.pdkopi.model.message.AdmRequestBody
import com.zalvonex.pdkopi.model.message.ForgotPassMessage
import com.zalvonex.pdkopi.model.message.LoginMessage
import com.zalvonex.pdkopi.model.message.RegisterMessage
import com.zalvonex.pdkopi.model.message.VersionCheckMessage
import com.zalvonex.pdkopi.model.response.AdmMemberAccessErrorResponse
import com.zalvonex.pdkopi.model.response.AdmMemberAccessResponse
import com.zalvonex.pdkopi.model.response.AdmMemberCheckResponse
import com.zalvonex.pdkopi.model.response.AdmUnregMemberResponse
import com.zalvonex.pdkopi.model.response.AntrianResponse
import com.zalvonex.pdkopi.model.response.BaseResponse
import com.zalvonex.pdkopi.model.response.CheckProviderResponse
import com.zalvonex.pdkopi.model.response.Drug
import com.zalvonex.pdkopi.model.response.Elab
import com.zalvonex.pdkopi.model.response.GetPatientResponse
import com.zalvonex.pdkopi.model.response.LoginResponse
import com.zalvonex.pdkopi.model.response.NaseTokenResponse
import com.zalvonex.pdkopi.model.response.PolyClinic
import com.zalvonex.pdkopi.model.response.TokenResponse
import com.zalvonex.pdkopi.model.response.VersionResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * No path starts with '/', which keeps the path segments of each base URL in front of the endpoint
 * path.
 */
interface ApiService {
    /**
     * Endpoints returning Call<List<...>> expect a JSON array. If the server replies with an
     * object instead, Gson fails the parse and the call reports a failure rather than an empty
     * list.
     */
    @GET("search/registrationList")
    fun getQueueInfo(@Query("mrNo") mrNo: String): Call<List<AntrianResponse>>

    /**
     * govtId is URL-encoded into the query, so spaces or symbols in an ID are escaped instead of
     * breaking the URL.
     */
    @GET("search/patient")
    fun searchPatient(@Query("govtId") govtId: String): Call<List<GetPatientResponse>>

    @GET("search/drug")
    fun getDrugs(@Query("mrNo") mrNo: String): Call<List<Drug>>

    @GET("search/anci/transactionItems")
    fun getELab(@Query("mrNo") mrNo: String): Call<List<Elab>>

    @GET("search/getSchedules")
    fun getSchedule(@Query("mrNo") mrNo: String): Call<List<PolyClinic>>

    @GET("search/getMaritalStatuses")
    fun getMaritalStatuses(): Call<List<MaritalStatus>>

    @GET("search/getGender")
    fun getGender(): Call<List<Gender>>

    @GET("search/getAssuranceTypes")
    fun getAssuranceTypes(): Call<List<AssuranceType>>

    @GET("search/assurances")
    fun getGuarantor(@Query("assuranceType") assuranceType: String): Call<List<Guarantor>>

    /**
     * All four filters are non-null Strings and always appear in the query; an empty string is
     * sent as an empty value, such as online=, rather than being left out.
     */
    @GET("schedules/poly/doctors")
    fun getSchedulesBooking(
        @Query("polyId") polyId: String,
        @Query("assuranceType") assuranceType: String,
        @Query("menuAccess") menuAccess: String,
        @Query("online") online: String
    ): Call<List<DoctorClinic>>

    @GET("search/getPolyclinics")
    fun getPoly(): Call<List<PolyClinic>>

    /**
     * Form-encoded: every parameter becomes a key=value pair in the body, and dotted keys such as
     * selectedPatient.maritalStatus.id are sent literally. All 23 fields are non-null Strings, so
     * a value the caller lacks has to be passed as an empty string.
     */
    @FormUrlEncoded
    @POST("appointment/save")
    fun booking(
        @Field("assuranceType") assuranceType: String,
        @Field("selectedAssurance.id") selectedAssuranceid: String,
        @Field("selectedPatient.id") selectedPatientId: String,
        @Field("selectedPatient.mrNo") selectedPatientMrNo: String,
        @Field("selectedPatient.fullName") fullName: String,
        @Field("selectedPatient.familyName") familyName: String,
        @Field("selectedPatient.maritalStatus.id") maritalStatusid: String,
        @Field("selectedPatient.spouseName") spouseName: String,
        @Field("selectedPatient.birthDate") birthDate: String,
        @Field("selectedPatient.gender") gender: String,
        @Field("selectedPatient.phoneNo") phoneNo: String,
        @Field("selectedPatient.homeNo") homeNo: String,
        @Field("selectedDoctor.id") selectedDoctorid: String,
        @Field("selectedDoctor.name") selectedDoctorname: String,
        @Field("selectedDoctor.bpjsCode") bpjsCode: String,
        @Field("appointmentDate") appointmentDate: String,
        @Field("appointmentStartTime") appointmentStartTime: String,
        @Field("appointmentEndTime") appointmentEndTime: String,
        @Field("shift") shift: String,
        @Field("selectedClinic.id") selectedClinicid: String,
        @Field("selectedClinic.name") selectedClinicname: String,
        @Field("notes") notes: String,
        @Field("scheduleId") scheduleId: String,
    ): Call<BookingResponse>

    @GET("getBedInformation")
    fun getBedInfo(): Call<List<BedItem>>

    @GET("getWardInformation")
    fun getWardInfo(@Query("wardId") wardId: String): Call<List<WardItem>>

    /**
     * These .php paths are relative as well and share the host of whichever property was used;
     * none of them sends parameters.
     */
    @GET("list_eresume.php")
    fun getListEresume(): Call<List<EresumeItem>>

    @GET("list_eresep.php")
    fun getListEresep(): Call<List<EresepItem>>

    @GET("list_elab.php")
    fun getListElab(): Call<List<ElabItem>>

    @GET("list_jadwal.php")
    fun getListJadwal(): Call<List<JadwalDokterItem>>

    @GET("list_jadwal_time.php")
    fun getListJadwalTime(): Call<List<JadwalTime>>

    // HOSPITAL INFORMATION SYSTEM ENDPOINTS
    @POST("medlinx/admission/list")
    fun getAdmissionListByPersonId(
        @Header("Authorization") Authorization: String,
        @Query("hospital_id") hospital_id: String,
        @Query("start_date") start_date: String,
        @Query("end_date") end_date: String,
        @Query("person_id") person_id: String
    ): Call<List<AdmissionItem>>

    @POST("medlinx/admission/data")
    fun getEMR(
        @Header("Authorization") Authorization: String,
        @Query("fields") fields: String,
        @Query("hospital_id") hospital_id: String,
        @Query("admission_id") admission_id: String
    ): Call<AntrianItem>


    // NASE ADMEDIKA
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("auth/obtain-token")
    fun getToken(
        @Header("Authorization") Authorization: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String
    ): Call<TokenResponse>

    /**
     * member_key is the only nullable parameter: when it is null Retrofit leaves it out of the
     * query, while cardno always appears. Gson writes the JSON body from AdmRequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmCheckProviderByUser")
    fun AdmCheckProviderByUser(
        @Header("Authorization") Authorization: String,
        @Query("cardno") cardno: String,
        @Query("member_key") member_key: String?,
        @Body body: AdmRequestBody,
    ): Call<CheckProviderResponse>

    /**
     * Takes no Authorization header, unlike every other api/v3 method here; its three values
     * travel as form fields in the body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/v3/auth/GetToken")
    fun getTokenAdmedika(
        @Field("grantType") grantType: String,
        @Field("secretKey") secretKey: String,
        @Field("appID") appID: String
    ): Call<NaseTokenResponse>

    // REGISTER UNREG
    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmMemberCheck")
    fun AdmMemberCheck(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberCheckMessage
    ): Call<AdmMemberCheckResponse>

    /**
     * Posts to the same path as AdmMemberCheck but with a different body type, and parses the
     * reply as AdmMemberAccessErrorResponse; the method a caller picks decides how Gson reads that
     * endpoint's JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmMemberCheck")
    fun AdmMemberCheckError(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberAccessErrorResponse
    ): Call<AdmMemberAccessErrorResponse>

    /**
     * AdmRegMember and AdmUnregMember take the same AdmMemberCheckMessage body and return the same
     * response type; only the path differs.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmRegMember")
    fun AdmRegMember(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberCheckMessage
    ): Call<AdmUnregMemberResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmUnregMember")
    fun AdmUnregMember(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberCheckMessage
    ): Call<AdmUnregMemberResponse>

    /**
     * admMemberAccess and admMemberAccessError send the same body to the same path, and only the
     * Gson target type differs. A Call runs once, so reading a reply the other way needs a fresh
     * call from the other method.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmMemberAccess")
    fun admMemberAccess(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberAccessMessage
    ): Call<AdmMemberAccessResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v3/AdmMemberAccess")
    fun admMemberAccessError(
        @Header("Authorization") Authorization: String,
        @Body message : AdmMemberAccessMessage
    ): Call<AdmMemberAccessErrorResponse>
    // END REGISTER UNREG

    @Headers("Content-Type: application/json")
    @POST("user/auth")
    fun login(
        @Body message : LoginMessage
    ): Call<LoginResponse>

    /**
     * Sent without an Authorization header; the VersionCheckMessage is serialized to JSON as the
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("version/check")
    fun getVersion(
        @Body message : VersionCheckMessage
    ): Call<VersionResponse>

    /**
     * Shares LoginResponse with login and forgotPass; Gson fills only the fields a given reply
     * contains and leaves the rest unset.
     */
    @Headers("Content-Type: application/json")
    @POST("user/register")
    fun register(
        @Body message : RegisterMessage
    ): Call<LoginResponse>

    /**
     * The DELETE carries no body, only the caller-built Authorization header, and the reply is
     * read as BaseResponse.
     */
    @DELETE("user")
    @Headers("Content-Type: application/json")
    fun unreg(
        @Header("Authorization") Authorization: String
    ): Call<BaseResponse>

    @Headers("Content-Type: application/json")
    @POST("user/forgotpass")
    fun forgotPass(
        @Body message : ForgotPassMessage
    ): Call<LoginResponse>
}
