/*
 * Reads the stub server's PDF issue the way a person would. The test downloads the issue through
 * DownloadUseCase, opens HomeActivity from the intent the launcher screen started, switches to the
 * Downloads tab and taps the first row, then builds ReaderActivity from the intent Home started.
 * It checks the page count, the outline dialog and its jump to a page, and that the back button
 * finishes the reader. Screen.signIn runs before each test and Screen.endApp after it.
 */
package com.branenex.app.pdf

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.branenex.app.R
import com.branenex.app.Screen
import com.branenex.app.Screen.waitFor
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.feature.downloaded.DownloadUseCase
import com.branenex.app.feature.home.HomeActivity
import com.branenex.app.feature.reader.ReaderActivity
import com.github.barteksc.pdfviewer.PDFView
import kotlinx.coroutines.runBlocking
import mapper.toDownloadItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A PDF issue (the stub server's PDF-2025-01: three pages, an outline of three entries) read from the Downloads tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PdfTest {
    /**
     * Read on each use, so it sees the Koin context of the current test.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Used both for the issue that is downloaded and for the title checked on the reader screen.
     */
    private val title = "Travel Guide 2025 (PDF)"

    @Before
    fun signIn() = Screen.signIn("PDF-2025-01")

    @After
    fun end() = Screen.endApp()


    /** A touch on the shown text [text] under [root]: its nearest clickable view gets the click. */
    private fun press(root: View, text: String) {
        // Depth-first, it returns the first shown TextView whose text equals the given text
        // exactly.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root)
        // Climbs to the nearest ancestor with a click listener; a missing text throws on view!!.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Lets the click's effects run before the caller checks them.
        Screen.settle()
    }

    /** The owned PDF issue downloaded as the issue screens start it, then opened from its Downloads row. */
    private fun openFromDownloads(): ReaderActivity {
        runBlocking {
            val issue = MagazineIssue(null, title, "", "PDF-2025-01", "3 KB", Screen.host + "files/PDF-2025-01.aupub",
                null, revision = 1, year = "2025", issueNumber = 1, webUrl = "")
            // runBlocking waits for startDownload to return before Home is opened.
            koin.get<DownloadUseCase>().startDownload(issue, issue.toDownloadItem(), false)
        }
        // Home is built from the intent that the launch activity started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(Screen.launch()).nextStartedActivity).setup().get()
        home.findViewById<View>(R.id.downloadedFragment).performClick()
        // "Delete" shows once the Downloads list has its row, so the tap below has a row to hit.
        waitFor { "Delete" in Screen.texts(home.window.decorView) }
        home.findViewById<RecyclerView>(R.id.rvDownloaded).getChildAt(0).performClick()
        // The row's click starts the reader; its intent is taken from Home.
        return Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun aPdfIssueOpensWithItsPagesAndItsContentsJumpToTheChosenPage() {
        val reader = openFromDownloads()
        waitFor { Screen.destination(reader) == "pdfFragment" }
        val pdf = reader.findViewById<PDFView>(R.id.pdfView)
        assertEquals(3, pdf.pageCount)
        assertTrue(title in Screen.texts(reader.window.decorView))

        Screen.click(reader, "Contents")
        val contents = Screen.dialog()!!
        assertEquals(listOf("Cover", "Chapter 1", "Chapter 2"), Screen.texts(contents.window!!.decorView))
        press(contents.window!!.decorView, "Chapter 2")
        // "Chapter 2" is the third outline entry, which is page index 2 counting from zero.
        assertEquals(2, pdf.currentPage)
        // Choosing an entry closes the dialog.
        assertNull(Screen.dialog())
        Screen.settle(21) // the page stays open past the 20 s read log

        // The header's back button finishes the reader.
        reader.findViewById<View>(R.id.ivBackHeader).performClick()
        assertTrue(reader.isFinishing)
    }
}
