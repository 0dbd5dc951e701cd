/*
 * Extends OkHttp's builder with thirty-second timeouts and a bearer-token interceptor.
 */
package extensions

import app.prefs.AppPreferences
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit

/** Timeouts, and the signed-in user's token on every request. */
fun OkHttpClient.Builder.applyClientConfig(): OkHttpClient.Builder = apply {
    connectTimeout(30, TimeUnit.SECONDS)
    readTimeout(30, TimeUnit.SECONDS)
    writeTimeout(30, TimeUnit.SECONDS)
    addInterceptor { chain ->
        val token = GlobalContext.get().get<AppPreferences>().token
        val request = chain.request()
        chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
