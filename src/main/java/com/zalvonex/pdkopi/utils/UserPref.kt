/*
 * Stores app settings, session tokens, user identifiers and cached lists in one encrypted
 * SharedPreferences file, mostly through matched setter and getter methods. Construction resolves
 * a Keystore master key and opens the file, and every method then reads or writes through the
 * shared sharedPreferences handle. Lists go through Gson to JSON on save and back on read, while
 * scalar values use the typed preference calls directly. Writes use apply(), so the in-memory
 * value changes at once and the disk write finishes in the background. Getters supply defaults, so
 * they can be called before any setter.
 */
package com.zalvonex.pdkopi.utils

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvonex.pdkopi.model.DoctorClinic
import com.zalvonex.pdkopi.model.MyBooking
import com.zalvonex.pdkopi.model.response.PolyClinic

/**
 * Uses the Context only to open the preference file; each instance builds its own encrypted
 * handle, so constructing one does Keystore and file work.
 */
class UserPref(ctx: Context) {
    private val context = ctx

    /**
     * Each string below is the storage key for one value; renaming one leaves earlier saved data
     * under the old name, unreachable by these methods.
     */
    private val appVersionKey = "APP_VERSION_KEY"
    private val getGeneralBaseUrl = "GET_GENERAL_BASE_URL"
    private val getSocketUrl = "SOCKET_URL"
    private val getCMSUrl = "CMS_URL"
    private val getGmapKey = "gmap_apikey"
    private val getSymptomCheckerUrl = "GET_SYMPTOM_CHECKER_URL"
    private val getOCRUrl = "GET_OCR_URL"
    private val XUser = "XUser"
    private val XAgen = "XAgen"

    private val XTokenKey = "XTokenKey"
    private val xAntrian = "xAntrian"
    private val FirstTokenKey = "FirstTokenKey"
    private val NaseToken = "NaseToken"
    private val no_kartu_admedika = "no_kartu_admedika"
    private val AdmMemberKey = "AdmMemberKey"
    private val regKeyNase = "regKeyNase"
    private val printerModelKey = "printerModelKey"

    private val XMrNo = "XMrNo"

    private val TokenType = "TokenType"
    private val splashscreenWasShowed = "SPLASHSCREEN_WAS_SHOWED"
    private val currentCallTimer = "CURRENT_CALL_TIMER"
    private val timerSavedTime = "timerSavedTime"
    private val lastUsed = "LAST_USED"
    private val currentConsult = "CURR_CONSULT"
    private val skipTutorial = "SKIP_TUTORIAL"
    private val isVideoActive = "IS_VIDEO_ACTIVE"
    private val isInApp = "IS_IN_APP"
    private val CURR_LAT = "CURR_LAT"
    private val currJob = "currJob"
    private val CURR_LONG = "CURR_LONG"
    private val isAdmin = "IS_ADMIN"

    /**
     * AES-256 GCM spec used to generate or look up the master key in the Android Keystore.
     */
    val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC

    /**
     * getOrCreate returns the alias of the existing master key and creates the key only on first
     * use, so every instance encrypts with the same key.
     */
    val masterKeyAlias : String = MasterKeys.getOrCreate(keyGenParameterSpec)

    /**
     * Key names use deterministic AES256_SIV, so the same plain key always maps to the same stored
     * entry and lookups work; values use AES256_GCM. The file name must stay constant or saved
     * data is not found.
     */
    val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "rsij2_pref",
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * One Gson instance shared by the three list save and load pairs.
     */
    private val gson = Gson()

    /**
     * Serialises the whole list to one JSON string and replaces any previous list; an empty list
     * is stored as [] and later reads back as an empty list.
     */
    fun savePolyClinics(polyClinics: List<PolyClinic>) {
        val json = gson.toJson(polyClinics)
        sharedPreferences.edit().putString("polyClinics", json).apply()
    }

    /**
     * With no saved value the JSON is null, Gson returns null, and the elvis falls back to
     * emptyList(), so callers never get null; stored text that is not valid JSON makes Gson throw
     * instead.
     */
    fun getPolyClinics(): List<PolyClinic> {
        val json = sharedPreferences.getString("polyClinics", null)
        // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
        // PolyClinic objects rather than untyped maps.
        val type = object : TypeToken<List<PolyClinic>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    fun saveListJadwalTemp(listJadwal: List<DoctorClinic>) {
        val json = gson.toJson(listJadwal)
        sharedPreferences.edit().putString("jadwal_temp", json).apply()
    }

    /**
     * Same load path as getPolyClinics, under the jadwal_temp key.
     */
    fun getListJadwalTemp(): List<DoctorClinic> {
        val json = sharedPreferences.getString("jadwal_temp", null)
        val type = object : TypeToken<List<DoctorClinic>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    fun saveBooking(bookings: List<MyBooking>) {
        val json = gson.toJson(bookings)
        sharedPreferences.edit().putString("MyBooking", json).apply()
    }

    fun getBooking(): List<MyBooking> {
        val json = sharedPreferences.getString("MyBooking", null)
        val type = object : TypeToken<List<MyBooking>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    /**
     * getLong falls back to 0 when nothing was saved, so an unset value reads as 0L, never null,
     * despite the nullable type.
     */
    fun getLastUsed() : Long? {
        return sharedPreferences.getLong(lastUsed,0)
    }

    fun setLastUsed(last:Long) {
        sharedPreferences.edit().putLong(lastUsed,last).apply()
    }

    fun setSkipTutorial(skip:Boolean) {
        sharedPreferences.edit().putBoolean(skipTutorial,skip).apply()
    }

    fun getSkipTutorial() : Boolean? {
        return sharedPreferences.getBoolean(skipTutorial,false)
    }

    fun setInApp(inApp:Boolean) {
        sharedPreferences.edit().putBoolean(isInApp,inApp).apply()
    }

    fun isInApp() : Boolean? {
        return sharedPreferences.getBoolean(isInApp,false)
    }

    fun setCurrJob(curr:String) {
        sharedPreferences.edit().putString(currJob,curr).apply()
    }

    /**
     * An unset value here reads as an empty string, unlike the token getters below that return
     * null, so callers must test for the matching case.
     */
    fun getCurrJob() : String? {
        return sharedPreferences.getString(currJob,"")
    }

    fun setCurrLAT(lat:String) {
        sharedPreferences.edit().putString(CURR_LAT,lat).apply()
    }

    fun getCurrLAT() : String? {
        return sharedPreferences.getString(CURR_LAT,"")
    }

    fun setCurrLONG(long:String) {
        sharedPreferences.edit().putString(CURR_LONG,long).apply()
    }

    fun getCurrLONG() : String? {
        return sharedPreferences.getString(CURR_LONG,"")
    }

    fun setAppVersion(appVer:String) {
        sharedPreferences.edit().putString(appVersionKey, appVer).apply()
    }

    fun setXTokenKey(apiKey:String) {
        sharedPreferences.edit().putString(XTokenKey,apiKey).apply()
    }

    fun getXTokenKey() : String? {
        return sharedPreferences.getString(XTokenKey,null)
    }

    fun setFirstTokenKey(apiKey:String) {
        sharedPreferences.edit().putString(FirstTokenKey,apiKey).apply()
    }

    fun getFirstTokenKey() : String? {
        return sharedPreferences.getString(FirstTokenKey,null)
    }

    fun setNaseToken(apiKey:String) {
        sharedPreferences.edit().putString(NaseToken,apiKey).apply()
    }

    fun getNaseToken() : String? {
        return sharedPreferences.getString(NaseToken,null)
    }

    fun setNo_kartu_admedika(noKartu:String) {
        sharedPreferences.edit().putString(no_kartu_admedika,noKartu).apply()
    }

    fun getNo_kartu_admedika() : String? {
        return sharedPreferences.getString(no_kartu_admedika,null)
    }

    fun setAdmMemberKey(apiKey:String) {
        sharedPreferences.edit().putString(AdmMemberKey,apiKey).apply()
    }

    fun getAdmMemberKey() : String? {
        return sharedPreferences.getString(AdmMemberKey,null)
    }

    fun setRegKeyNase(apiKey:String) {
        sharedPreferences.edit().putString(regKeyNase,apiKey).apply()
    }

    fun getRegKeyNase() : String? {
        return sharedPreferences.getString(regKeyNase,null)
    }

    fun setPrinterModel(model:String) {
        sharedPreferences.edit().putString(printerModelKey, model).apply()
    }

    fun getPrinterModel() : String? {
        return sharedPreferences.getString(printerModelKey, "")
    }

    fun setMrNo(mrNo:String) {
        sharedPreferences.edit().putString(XMrNo,mrNo).apply()
    }

    fun getMrNo() : String? {
        return sharedPreferences.getString(XMrNo,null)
    }

    fun setXUser(userJson:String) {
        sharedPreferences.edit().putString(XUser,userJson).apply()
    }

    fun getXUser() : String? {
        return sharedPreferences.getString(XUser,null)
    }

    fun setXAntrian(antrianJson:String) {
        sharedPreferences.edit().putString(xAntrian,antrianJson).apply()
    }

    fun getXAntrian() : String? {
        return sharedPreferences.getString(xAntrian,null)
    }

    fun setXAgen(apiKey:String) {
        sharedPreferences.edit().putString(XAgen,apiKey).apply()
    }

    fun getXAgen() : String? {
        return sharedPreferences.getString(XAgen,null)
    }

    /**
     * Clears the token by storing an empty string rather than removing the key, so getXTokenKey
     * returns "" afterwards, not null.
     */
    fun deleteToken() {
        sharedPreferences.edit().putString(XTokenKey,"").apply()
    }

    /**
     * Writes into the same XTokenKey slot that setXTokenKey fills and getXTokenKey reads,
     * overwriting the current token.
     */
    fun setRefreshToken(token:String?) {
        sharedPreferences.edit().putString(XTokenKey,token).apply()
    }

    fun setTokenType(apiKey:String) {
        sharedPreferences.edit().putString(TokenType,apiKey).apply()
    }

    fun getTokenType() : String? {
        return sharedPreferences.getString(TokenType,null)
    }

    fun setOCRUrl(url:String) {
        sharedPreferences.edit().putString(getOCRUrl,url).apply()
    }

    fun getOCRUrl() : String? {
        return sharedPreferences.getString(getOCRUrl,null)
    }

    /**
     * No setter in this class writes this key or the base-URL, CMS, map and symptom-checker keys,
     * so these getters return null unless the file already holds a value.
     */
    fun getSocketUrl() : String? {
        return sharedPreferences.getString(getSocketUrl,null)
    }

    fun getCMSUrl() : String? {
        return sharedPreferences.getString(getCMSUrl,null)
    }

    fun getGmapKey() : String? {
        return sharedPreferences.getString(getGmapKey,null)
    }

    /**
     * Returns 0 until setWasSplashShowedStatus stores another number.
     */
    fun getSplashShowedStatus() : Int?{
        return sharedPreferences.getInt(splashscreenWasShowed,0)
    }

    fun setWasSplashShowedStatus(status: Int){
        sharedPreferences.edit().putInt(splashscreenWasShowed, status).apply()
    }

    fun getGeneralBaseURL(): String?  {
        return sharedPreferences.getString(getGeneralBaseUrl, null)
    }

    fun getSymptomCheckerUrl(): String?  {
        return sharedPreferences.getString(getSymptomCheckerUrl, null)
    }

    /**
     * These methods use inline literal keys with no field constant, so the setter and getter
     * literals must stay identical.
     */
    fun setImei(imei: String?)  {
        sharedPreferences.edit().putString("userImeiKey", imei).apply()
    }

    fun getImei(): String?  {
        return sharedPreferences.getString("userImeiKey", null)
    }

    fun setPhoneNumber(phoneNumber: String?)  {
        sharedPreferences.edit().putString("userPhoneNumber", phoneNumber).apply()
    }

    fun getPhoneNumber(): String?  {
        return sharedPreferences.getString("userPhoneNumber", null)
    }

    /**
     * Called with no argument this stores an empty string, so getFCMKey then returns "" rather
     * than null.
     */
    fun setFCMKey(fkey: String?="")  {
        sharedPreferences.edit().putString("userFirebaseKey", fkey).apply()
    }

    fun getFCMKey(): String?  {
        return sharedPreferences.getString("userFirebaseKey", null)
    }

    fun isMainActivityRunning(): Boolean? {
        return sharedPreferences.getBoolean("isMainActivityRunningKey", false)
    }

    fun setMainActivityRunningStatus(stat: Boolean) {
        sharedPreferences.edit().putBoolean("isMainActivityRunningKey", stat).apply()
    }

    /**
     * The count is kept as text, so callers parse and format it themselves; an unset value reads
     * as null.
     */
    fun setOTPChances(chances: String?)  {
        sharedPreferences.edit().putString("otpChances", chances).apply()
    }

    fun getOTPChances(): String?  {
        return sharedPreferences.getString("otpChances", null)
    }

    fun setShowIntro(status: Boolean)  {
        sharedPreferences.edit().putBoolean("showIntro", status).apply()
    }

    fun getShowIntro(): Boolean?  {
        return sharedPreferences.getBoolean("showIntro", false)
    }

    /**
     * The call timer and its saved time are separate Long keys written by separate apply() calls,
     * so they are not updated together as one step.
     */
    fun setCurrentCallTimer(timer:Long) {
        sharedPreferences.edit().putLong(currentCallTimer,timer).apply()
    }

    fun setTimerSavedTime(timer:Long) {
        sharedPreferences.edit().putLong(timerSavedTime,timer).apply()
    }

    fun getCurrentCallTimer() : Long? {
        return sharedPreferences.getLong(currentCallTimer,0)
    }

    fun getTimerSavedTime() : Long? {
        return sharedPreferences.getLong(timerSavedTime,0)
    }

    fun setIsAdmin(admin: Boolean) {
        sharedPreferences.edit().putBoolean(isAdmin, admin).apply()
    }

    /**
     * getBoolean falls back to false when the key was never set, so the result is never null.
     */
    fun isAdmin(): Boolean? {
        return sharedPreferences.getBoolean(isAdmin, false)
    }
}
