package com.branenex.app.dl

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.downloader.DownloaderConfiguration
import com.quatetix.downloader.AuDownloadItem
import com.quatetix.downloader.AuDownloader
import com.quatetix.downloader.State
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchTest {
    val ctx: Application = ApplicationProvider.getApplicationContext()
    val events = mutableListOf<Intent>()

    fun setup(): File {
        val folder = File(ctx.filesDir, "aupub").also { it.mkdir() }
        WorkManager.initialize(ctx, Configuration.Builder().setExecutor { it.run() }.build())
        AuDownloader.init(ctx, DownloaderConfiguration(folder), { okhttp3.OkHttpClient.Builder() }, emptyList(), null, null)
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent) { events += i }
        }, IntentFilter("action_progress"))
        return folder
    }

    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("timeout ${events.map { it.extras?.keySet()?.associateWith { k -> it.extras?.get(k) } }}", cond())
    }

    @After fun tearDown() { WorkManagerImpl.setDelegate(null) }

    @Test fun download() {
        val folder = setup()
        val item = AuDownloadItem("http://127.0.0.1:8091/files/NEWS-2024-01-sample.aupub", "a-sample.aupub")
        AuDownloader.enqueue(item, "T")
        waitFor { events.any { it.getBooleanExtra("dl_success", false) } }
        assertTrue(File(folder, "a-sample.aupub").length() == 3239L)
        assertEquals(State.DOWNLOADED, AuDownloader.getState(item))
    }

    @Test fun cancel() {
        val folder = setup()
        val item = AuDownloadItem("http://127.0.0.1:8091/files/NEWS-2024-01-sample.aupub?slow=1", "b-sample.aupub")
        AuDownloader.enqueue(item, "T")
        waitFor { events.any { it.getFloatExtra("progress", 0f) > 0f } }
        val n = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.last()
        n.actions[0].actionIntent.send()
        waitFor { events.any { it.getBooleanExtra("cancelled", false) || it.getBooleanExtra("failed", false) } }
        println(events.map { it.extras?.keySet()?.associateWith { k -> it.extras?.get(k) } })
        assertTrue(events.any { it.getBooleanExtra("cancelled", false) })
        assertFalse(File(folder, "b-sample.aupub").exists())
    }
}
