package com.branenex.app.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Compose screens as a person sees them: the texts shown, a tap on one, waiting for the app. */
object Ui {
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(a: Activity) = nodes(a.window.decorView).flatMap { it.texts() }

    /** Taps the composable that shows [text] (or its nearest clickable parent). */
    fun click(a: Activity, text: String) {
        val node = nodes(a.window.decorView).first { text in it.texts() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app run (its requests reach the stub server) until [cond] holds. */
    fun waitFor(what: String, cond: () -> Boolean) {
        repeat(150) { if (cond()) return; idle(); Thread.sleep(20) }
        fail("never: $what")
    }
}

/** The stub backend's own routes, and a log-in that gives a token. */
object Stub {
    private val base = System.getProperty("api.url", "http://127.0.0.1:8089/api/").removeSuffix("api/")
    private val http = OkHttpClient()

    private fun call(path: String, body: String? = null): JSONObject {
        val req = Request.Builder().url(base + path)
        body?.let { req.post(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(req.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    fun reset() = call("__test/reset", "{}")
    fun grant(email: String, sku: String) = call("__test/grant", """{"email":"$email","sku":"$sku"}""")
    fun state(email: String): JSONObject = call("__test/state?email=$email").getJSONObject("data")
    fun token(email: String, password: String): String =
        call("api/auth/login", """{"username":"$email","password":"$password"}""").getString("data")
}
