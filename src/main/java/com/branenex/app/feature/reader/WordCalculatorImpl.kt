/*
 * Estimates an article's reading size in units of 200 words, working on the IO dispatcher. It
 * opens the book through the cache and finds the navigation entry whose id matches the article. It
 * then reads that entry's file as UTF-8 and counts space-separated pieces.
 */
package com.branenex.app.feature.reader

import reader.aup.BookCache
import com.branenex.app.common.ext.withIoDispatcher
import app.readerfont.WordCountCalculator
import util.flattenNavigation
import java.io.File
import kotlin.math.ceil

class WordCalculatorImpl(private val bookCache: BookCache, private val downloadDir: File) : WordCountCalculator {

    override suspend fun calculate(aupFile: String, articleId: String?): Int {
        when {
            // A null or empty id returns 0 without opening any file.
            articleId.isNullOrEmpty() -> return 0
            else -> return withIoDispatcher {
                var count = 0
                try {
                    val fileName = AuPubResource(aupFile, downloadDir.absolutePath).aupubFile()
                    val book = bookCache.openBook(fileName)
                    // If no entry matches, !! throws, and the catch below leaves the result at 0.
                    val navigationElement = flattenNavigation(book.content!!.navigation).firstOrNull { it.id == articleId }!!
                    var text = book.readFile(navigationElement.href.file)
                    book.close()
                    val wordCount = when {
                        text != null -> String(text, Charsets.UTF_8)
                            .split(" ").size
                        else -> 0
                    }
                    // One unit per 200 words, never less than one
                    when {
                        // For example, 150 words gives 1 and 450 gives ceil(2.25) = 3.
                        wordCount < 200 -> count = 1
                        else -> count = ceil(((wordCount.toDouble() / 200))).toInt()
                    }
                } catch (e: Exception) {
                }
                // Any exception raised before count is assigned makes this return 0.
                return@withIoDispatcher count
            }
        }
    }
}
