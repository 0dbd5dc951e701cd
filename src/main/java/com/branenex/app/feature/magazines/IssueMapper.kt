package mapper

import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Product

/** The issue shown for a stored product; a sample issue carries no full-issue download URL. */
fun Product.toMagazineIssue(isSample: Boolean) = MagazineIssue(
    image = pImage, title = name, desc = "", sku = sku, size = size ?: "",
    downloadUrl = if (isSample) null else downloadUrl, sampleDownloadUrl = sampleDownloadUrl,
    samples = samples, revision = revision, year = year ?: "", issueNumber = issueNumber, webUrl = webUrl ?: "",
)
