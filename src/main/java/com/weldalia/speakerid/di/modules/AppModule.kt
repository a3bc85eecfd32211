/*
 * Supplies the singleton bindings behind AppComponent: the Application as the app Context, private
 * shared preferences, an OkHttp client carrying the header interceptor and timeouts, a Retrofit
 * ServiceApi on that client, a Room database with its ProfileDao, and a Moshi adapter for error
 * bodies. The bindings chain: the client feeds ServiceApi and the database feeds ProfileDao, and
 * each is built once per AppComponent.
 */
package com.weldalia.speakerid.di.modules

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.weldalia.speakerid.App
import com.weldalia.speakerid.di.AppContext
import com.weldalia.speakerid.model.api.HeaderInterceptor
import com.weldalia.speakerid.model.api.ServiceApi
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.db.CacheDatabase
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.util.RESPONSE_TIMEOUT_IN_SECOND
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class AppModule(private val app: App) {

    fun getApp(): App = app

    companion object {
        /**
         * System property that points the app at another server, such as the stand-in in stubs/.
         */
        const val BASE_URL_PROPERTY = "speakerid.baseUrl"
    }

    @Provides
    @Singleton
    @AppContext
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideSharedPreference(@AppContext context: Context): SharedPreferences {
        // The file is named prefs, so renaming it leaves earlier saved values behind in the old
        // file.
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideHttpClient(headerInterceptor: HeaderInterceptor): OkHttpClient{
        val httpClientBuilder = OkHttpClient.Builder()
        // As a network interceptor it runs only on requests that reach the network, once per
        // redirect or retry, and it sees headers that OkHttp itself adds.
        httpClientBuilder.addNetworkInterceptor(headerInterceptor)
        // Read and connect timeouts share one constant, while the write and whole-call timeouts
        // keep OkHttp's defaults.
        httpClientBuilder.readTimeout(RESPONSE_TIMEOUT_IN_SECOND, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(RESPONSE_TIMEOUT_IN_SECOND, TimeUnit.SECONDS)
        return httpClientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideServiceApi(httpClient: OkHttpClient): ServiceApi{
        // The property is read once, when the singleton is first built, and Retrofit rejects a
        // base URL whose path does not end in a slash, so an override must end in one.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://voice-api.example/"))
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ServiceApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCacheDataBase(@AppContext context: Context): CacheDatabase {
        // Room's default builder rejects queries on the main thread, so ProfileDao calls must run
        // off it.
        return Room.databaseBuilder(
            context,
            CacheDatabase::class.java, "cache-database"
        ).build()
    }

    @Provides
    @Singleton
    fun provideProfileDao(db: CacheDatabase): ProfileDao = db.profileDao()

    @Provides
    @Singleton
    fun provideErrorJSONAdapter(): JsonAdapter<ErrorModel> =
        Moshi.Builder().build().adapter(ErrorModel::class.java)


}
