/*
 * Declares the backend's Retrofit endpoints: sign-in, token refresh and sign-out, profile lookup,
 * client creation, and upload, listing, download and batch deletion for two parallel sets of voice
 * files under the enroll and verify paths. Each call returns an RxJava Single or Completable, so
 * no request is made until it is subscribed. Apart from login's query credentials, no call takes a
 * token parameter.
 */
package com.weldalia.speakerid.model.api

import com.weldalia.speakerid.model.RegistrationRequest
import com.weldalia.speakerid.model.RegistrationResponse
import com.weldalia.speakerid.model.data.DeleteFilesBody
import com.weldalia.speakerid.model.data.LoginResponse
import com.weldalia.speakerid.model.data.ProfileResponse
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.model.data.VoiceFileData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ServiceApi {
    @GET("api/login/in")
    fun login(@Query("login") login: String, @Query("password") password: String): Single<LoginResponse>

    /**
     * Takes no arguments, so anything the server needs must travel in headers.
     */
    @GET("api/login/refresh/")
    fun refreshToken(): Single<LoginResponse>

    @GET("api/login/out")
    fun logout(): Completable

    @GET("api/user/get/client/profile/")
    fun getProfile(@Query("login") login: String): Single<ProfileResponse>

    @POST("api/user/create/client")
    fun createClient(@Body request: RegistrationRequest): Single<RegistrationResponse>

    /**
     * No part name is given here, so the caller's MultipartBody.Part must carry its own form name
     * and file name.
     */
    @Multipart
    @POST("api/enroll/upload")
    fun sendVoicePrint(@Part file: MultipartBody.Part): Single<SendFileResponse>

    @Multipart
    @POST("api/verify/upload")
    fun sendVoiceCheck(@Part file: MultipartBody.Part): Single<SendFileResponse>

    @GET("api/enroll/get/many")
    fun getVoicePrintFileList(): Single<List<VoiceFileData>>

    /**
     * Raw bytes come back as a ResponseBody that the caller must read and close.
     */
    @GET("api/enroll/get/bin")
    fun getVoicePrintFile(@Query("uid") uid: String): Single<ResponseBody>

    @GET("api/verify/get/bin")
    fun getVoiceCheckFile(@Query("uid") uid: String): Single<ResponseBody>

    @GET("api/verify/get/many")
    fun getVoiceCheckFileList(): Single<List<VoiceFileData>>

    @POST("api/enroll/delete/listbin")
    fun deleteVoicePrintFiles(@Body request: DeleteFilesBody): Completable

    @POST("api/verify/delete/listbin")
    fun deleteVoiceCheckFiles(@Body request: DeleteFilesBody): Completable
}
