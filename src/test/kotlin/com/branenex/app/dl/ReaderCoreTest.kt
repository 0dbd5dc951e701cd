/*
 * Checks the book-reading core under Robolectric with a small Koin graph. setUp registers the
 * shared BookCache, a files-dir folder under the "aupub-folder" qualifier and a word-count
 * calculator built from both, then points BookCache at that folder. Each test copies one bundled
 * sample book into the folder under the name it needs, then drives ReaderParams, ContentLoader,
 * the cache or AupReader directly. tearDown stops Koin so the next test's startKoin does not meet
 * a running context.
 */
package com.branenex.app.dl

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.readerfont.WordCountCalculator
import com.branenex.app.common.model.ReaderParams
import com.branenex.app.feature.reader.WordCalculatorImpl
import com.quatetix.aupubreader.core.AuPubEofException
import com.quatetix.aupubreader.core.AuPubException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reader.aup.AupReader
import reader.aup.BookCache
import reader.aup.ImageDiskCache
import readerfont.ContentLoader
import util.flattenNavigation
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderCoreTest {
    /**
     * The folder the Koin graph resolves under "aupub-folder"; set in setUp and used by sample and
     * every test.
     */
    private lateinit var folder: File

    @Before
    fun setUp() {
        // The bindings of di/appModule the reader uses, and BookCache set up as App.onCreate does.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module {
                single { BookCache.instance }
                // mkdir returns false when the folder already exists and that result is ignored,
                // so repeated setUps reuse the same folder.
                single(qualifier("aupub-folder")) { File(androidContext().filesDir, "aupub").also { it.mkdir() } }
                // Resolving the calculator needs both bindings above: get() finds the BookCache
                // single and the qualified get finds the folder.
                single<WordCountCalculator> { WordCalculatorImpl(get(), get(qualifier("aupub-folder"))) }
            })
        }
        folder = GlobalContext.get().get(named("aupub-folder"))
        // The cache folder and disk tier are set on the process-wide instance, so every test that
        // uses BookCache.instance shares this folder.
        BookCache.instance.also { it.cacheDir = folder; it.diskCache = ImageDiskCache(it.memory, folder) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Copies the one bundled resource under any name, so every name used holds identical bytes;
     * the !! fails the test at once if the resource is not on the test classpath.
     */
    private fun sample(name: String) = File(folder, name).also { out ->
        javaClass.getResourceAsStream("/dl/sample.aupub")!!.use { it.copyTo(out.outputStream()) }
    }

    @Test
    fun opensSampleListsArticlesReadsEntryAndCountsReadTime() = runBlocking {
        sample("NEWS-2024-01.aupub")
        // The reader is asked for the sample, which is missing while the full issue is there.
        val intent = Intent().putExtra("aupub", "NEWS-2024-01-sample.aupub").putExtra("page", "101")
        val params = ReaderParams.fromIntent(intent, folder)
        assertEquals("NEWS-2024-01.aupub", params.auPubFileName)

        val loader = ContentLoader(GlobalContext.get().get(), folder)
        loader.loadBook(params.auPubFileName!!, params.selectedArticleId)
        val content = loader.content!!
        assertEquals(1, content.contentType)
        assertEquals(listOf("102" to "a2.html", "101" to "a1.html"),
            flattenNavigation(content.navigation).map { it.id to it.href.file })
        assertTrue(String(loader.readFile("a2.html")!!).contains("short text"))
        // Entries read after the book is closed reopen the file.
        loader.reader!!.close()
        assertEquals("image/png", content.files.first { it.name == "cover.png" }.meta.mimeType)
        assertTrue(String(loader.readFile("a1.html")!!).startsWith("<html>"))

        val words = GlobalContext.get().get<WordCountCalculator>()
        // Article 101 counts 3 under the sample name, 102 counts 1, and an id absent from the book
        // gives 0 rather than an exception.
        assertEquals(3, words.calculate("NEWS-2024-01-sample.aupub", "101"))
        assertEquals(1, words.calculate("NEWS-2024-01.aupub", "102"))
        assertEquals(0, words.calculate("NEWS-2024-01.aupub", "999"))
    }

    @Test
    fun imagesComeFromTheBookThenFromTheDiskCache() {
        sample("NEWS-2024-01.aupub")
        val cache = BookCache.instance
        assertNotNull(cache.loadImage("NEWS-2024-01.aupub", "cover.png"))
        // The disk copy is named after the book file, then "-__-", then the entry name, inside a
        // thumbs folder.
        val stored = File(folder, "thumbs/NEWS-2024-01.aupub-__-cover.png")
        assertTrue(stored.exists())
        // Without the book and the memory tier, the disk copy still serves the image.
        File(folder, "NEWS-2024-01.aupub").delete()
        // With the book deleted and the memory tier cleared, the second loadImage can only succeed
        // from the disk copy.
        cache.memory.evictAll()
        assertNotNull(cache.loadImage("NEWS-2024-01.aupub", "cover.png"))
    }

    @Test
    fun missingTruncatedAndForeignFilesFail() = runBlocking {
        val loader = ContentLoader(BookCache.instance, folder)
        // No file of this name was copied, so loadBook must fail with FileNotFoundException.
        assertThrows<FileNotFoundException> { loader.loadBook("SCI-2024-01.aupub", null) }

        val full = sample("full.aupub").readBytes()
        // Cuts the last 10 bytes off a valid book; open must report this as reaching the end of
        // the file.
        File(folder, "cut.aupub").writeBytes(full.copyOf(full.size - 10))
        assertThrows<AuPubEofException> { AupReader().open(File(folder, "cut.aupub").path) }
        // Bytes starting with a zip signature followed by junk must be refused as not in AuPub
        // format.
        File(folder, "zip.aupub").writeBytes("PK\u0003\u0004rest".toByteArray())
        assertThrows<AuPubException.NotValidAuPubFormat> { AupReader().open(File(folder, "zip.aupub").path) }
    }

    /**
     * Reified so the is-check on T works at run time; runCatching catches any Throwable, and the
     * message names the expected class next to what was thrown, or null when nothing was.
     */
    private suspend inline fun <reified T : Throwable> assertThrows(block: suspend () -> Unit) {
        val e = runCatching { block() }.exceptionOrNull()
        assertTrue("expected ${T::class.simpleName}, got $e", e is T)
    }
}
