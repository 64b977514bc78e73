/*
 * Builds Retrofit clients for the ApiService interface, with one companion property for each
 * backend base URL. Every property follows the same path. A BASIC logging interceptor goes into an
 * OkHttpClient with 430-second connect, read and write timeouts, that client goes into a Retrofit
 * builder with a Gson converter, and Retrofit then generates the ApiService proxy. Each base URL
 * is read from a JVM system property and falls back to a built-in default when the property is
 * unset. Nothing is cached, so every read of a property rebuilds the whole client stack and
 * returns a new service instance.
 */
package com.zalvonex.pdkopi.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The members live in the companion object, so callers read them as ApiConfig.apiService without
 * creating an instance.
 */
class ApiConfig {
    companion object {

        /**
         * Each read runs this getter from the start, so callers making several requests can keep
         * the returned ApiService instead of reading the property again.
         */
        val apiService: ApiService
            get() {
                // BASIC logs only the request line and the response status line with size and
                // timing, not headers or bodies, so Authorization headers passed by ApiService
                // methods stay out of the log.
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                // The same 430-second limit applies to connecting, to each read and to each write;
                // a server that stays silent for longer fails the call with a timeout.
                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                // Retrofit rejects a base URL that does not end in '/', so any override set
                // through the system property must keep the trailing slash. Relative paths in
                // ApiService, such as search/patient, are then appended after the last path
                // segment of the base.
                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.service.url", "http://203.0.113.10/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }

        /**
         * Reads api.version.url; with no override it resolves to the same default base as
         * apiService, so both then reach one host.
         */
        val apiVersionService: ApiService
            get() {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.version.url", "http://203.0.113.10/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }

        val apiMockup: ApiService
            get() {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.mockup.url", "https://mockup.example/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }

        /**
         * Reads api.his.url. apiPondokKopiStagingService below has the same default and differs
         * only in reading api.his.staging.url, so when neither property is set both target the
         * same base.
         */
        val apiPondokKopiService: ApiService
            get() {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.his.url", "https://his.hospital.example/api/admedika/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }

        val apiAdmedika: ApiService
            get() {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.admedika.url", "https://api.nahsehat.id/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }


        val apiPondokKopiStagingService: ApiService
            get() {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }

                val client = OkHttpClient.Builder()
                    .connectTimeout(430L, TimeUnit.SECONDS)
                    .readTimeout(430L, TimeUnit.SECONDS)
                    .writeTimeout(430L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()

                val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.his.staging.url", "https://his.hospital.example/api/admedika/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()

                return retrofit.create(ApiService::class.java)
            }

        val APIKEY: String
            get() = "API_KEY_PLACEHOLDER"

    }
}
