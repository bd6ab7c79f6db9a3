package app.network

import app.api.ApiService
import app.config.WebUrls
import app.interceptor.DataEncryptInterceptor
import app.interceptor.LoginSignInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP stack: OkHttp with the sign and encryption interceptors, Retrofit with Gson, based at
 * the signed API host. The calls of the encrypted host name it in full (see ApiService).
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(LoginSignInterceptor())
            .addInterceptor(DataEncryptInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(WebUrls.getHttpSecondaryHost())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
