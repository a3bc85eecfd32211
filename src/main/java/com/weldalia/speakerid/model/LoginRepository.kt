/*
 * Handles sign-in, registration and token refresh against the service API, storing tokens in
 * preferences and the signed-in profile in the local database. Each public operation is a lazy Rx
 * chain, so nothing is sent or stored until a caller subscribes. Each step runs only after the
 * previous one succeeds.
 */
package com.weldalia.speakerid.model

import com.weldalia.speakerid.model.api.ServiceApi
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.data.LoginResponse
import com.weldalia.speakerid.model.data.ProfileResponse
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.model.db.toEntity
import com.weldalia.speakerid.model.prefs.PrefsLoader
import com.squareup.moshi.JsonAdapter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

/**
 * Репозиторий для вопросов логина
 */
@Singleton
class LoginRepository @Inject constructor(
    private val api: ServiceApi,
    private val prefsLoader: PrefsLoader,
    private val db: ProfileDao,
    private val jsonAdapter: JsonAdapter<ErrorModel>
) {
    /**
     * Both subjects start at false and replay their latest value to each new subscriber.
     */
    val isBlocked: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply {
        onNext(false)
    }
    val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply {
        onNext(false)
    }

    /**
     * The login reply's tokens are saved before the profile is fetched, so if the profile call or
     * the DB write fails, the tokens stay stored.
     */
    fun loginWithPassword(login: String, password: String): Completable {
        return api.login(login, password)
            .flatMap { saveTokens(it) }
            .flatMap { api.getProfile(login) }
            .flatMapCompletable {
                db.saveProfile(it.toEntity())
            }
    }

    fun registerNewUser(lastname: String?, firstname: String, middlename: String?,
    email: String, phone: String,
    login: String, password: String): Completable {
        return api.createClient(RegistrationRequest(
            client = Client(
                lastname = lastname,
                firstname = firstname,
                middlename = middlename
            ),
            user = User(
                login = login,
                password = password,
                email = email,
                phone = phone
            )
        )).flatMapCompletable {
            // After the account is created, a normal login runs with the same credentials, which
            // also loads and saves the profile.
            loginWithPassword(login, password)
        }
    }

    /**
     * Only the refresh token is checked, so a missing access token alone still counts as having a
     * token.
     */
    fun hasToken(): Boolean = prefsLoader.getRefreshToken() != null

    fun updateAccessToken(): Completable {
        return api.refreshToken()
            .flatMapCompletable { saveTokens(it).ignoreElement() }
    }

    fun logout(): Completable {
        return api.logout()
    }

    private fun saveTokens(loginResponse: LoginResponse): Single<LoginResponse> {
        // The writes run only on subscription, and the same response is emitted so that the next
        // flatMap can continue.
        return Single.create { emitter ->
            prefsLoader.saveAccessToken(loginResponse.access_token)
            prefsLoader.saveRefreshToken(loginResponse.refresh_token)
            emitter.onSuccess(loginResponse)
        }
    }

    private fun removeTokens(): Completable {
        return Completable.create { emitter ->
            prefsLoader.saveAccessToken(null)
            prefsLoader.saveRefreshToken(null)
            db.clear()
            emitter.onComplete()
        }
    }

    /**
     * Returns the message list from an HTTP error body parsed as ErrorModel; a non-HTTP error, a
     * missing body or unparsable JSON all give null instead of throwing.
     */
    fun getErrorList(error: Throwable): List<String>? {
        return if (error is HttpException) {
            error.response()?.errorBody()?.string()?.let {
                runCatching { jsonAdapter.fromJson(it) }.getOrNull()
            }?.message
        } else null
    }
}
