package com.branenex.app.common.model

import android.content.Intent
import com.branenex.app.feature.reader.AuPubResource
import java.io.File

/** What the reader was opened with; the file name is resolved to the sample or the full issue. */
data class ReaderParams(
    val auPubFileName: String?,
    val magazineTitle: String?,
    val selectedArticleId: String?,
    val isSampleArticle: Boolean,
) {
    companion object {
        /**
         * A missing aupub extra gives a null file name; only a present one is resolved against
         * [folder]. Sample defaults to false.
         */
        fun fromIntent(intent: Intent, folder: File) = ReaderParams(
            intent.getStringExtra("aupub")?.let { AuPubResource(it, folder.absolutePath).aupubFile() },
            intent.getStringExtra("title"),
            intent.getStringExtra("page"),
            intent.getBooleanExtra("sample", false),
        )
    }
}
