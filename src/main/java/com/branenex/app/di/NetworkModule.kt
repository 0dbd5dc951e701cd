/*
 * Koin module with three singletons resolved by type: Gson, OkHttpClient and the Retrofit
 * ApiService, which pulls in the other two through get(). The base URL is a String that must be
 * registered under the "api-url" qualifier, or creating ApiService fails.
 */
package com.branenex.app.di

import com.branenex.app.network.ApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import extensions.applyClientConfig
import okhttp3.OkHttpClient
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** OkHttp with the shared client config, Gson with the wire date format, and the Retrofit [ApiService]. */
val networkModule = module {
    // Date fields in requests and responses must use this pattern to parse.
    single<Gson> { GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create() }
    single<OkHttpClient> { OkHttpClient.Builder().applyClientConfig().build() }
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(get<String>(qualifier("api-url")))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
            .create(ApiService::class.java)
    }
}
