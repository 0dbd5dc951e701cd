package readerfont

import com.branenex.app.common.ext.withIoDispatcher
import com.quatetix.aupubreader.core.AuPubContent
import reader.aup.AupReader
import reader.aup.BookCache
import java.io.File
import java.io.FileNotFoundException

/** The book the reader shows, opened from the download folder. */
class ContentLoader(private val bookCache: BookCache, private val folder: File) {
    var content: AuPubContent? = null
    var path: String = ""
    var reader: AupReader? = null
    var selectedArticleId: String? = null

    /**
     * Runs on the IO dispatcher; failures from openBook reach the caller unchanged.
     */
    suspend fun loadBook(fileName: String, selectedArticleId: String?) = withIoDispatcher {
        // Named first: a missing file is then downloaded by this name and reopened at this article.
        path = fileName
        this.selectedArticleId = selectedArticleId
        if (!File(folder, fileName).exists()) throw FileNotFoundException(fileName)
        val book = bookCache.openBook(fileName)
        reader = book
        content = book.content
    }

    /**
     * Null until a book has opened, and after a failed load that never reached it.
     */
    fun readFile(name: String): ByteArray? = reader?.readFile(name)
}
