/*
 * Holds one magazine issue's metadata, access links, samples and download state, and writes itself
 * to a Parcel by hand. writeToParcel writes the fields in a fixed order, with the sample count
 * just before the samples. Creator.createFromParcel reads them back in exactly that order, so any
 * field added, removed or moved in one must be changed the same way in the other. Local file names
 * come from the sku joined with the suffix constants.
 */
package com.branenex.app.common.model

import android.os.Parcel
import android.os.Parcelable
import com.branenex.app.common.model.db.SampleContent
import kotlinx.parcelize.parcelableCreator

data class MagazineIssue(
    var image: String?,
    var title: String,
    var desc: String,
    var sku: String = "",
    var size: String = "",
    var downloadUrl: String? = "",
    var sampleDownloadUrl: String? = "",
    val samples: List<SampleContent> = emptyList(),
    val revision: Int,
    val year: String,
    val issueNumber: Int,
    val webUrl: String,
    var downloadState: DownloadState = DownloadState.NONE,
) : Diffable, Parcelable {
    /**
     * The issue file name is the sku plus the issue suffix, e.g. sku "ab12" gives "ab12.aupub".
     */
    fun downloadDestination(): String? {
        return "$sku$AUPUB_FILE_SUFFIX"
    }

    /**
     * The sample file name is the sku plus the sample suffix, e.g. sku "ab12" gives
     * "ab12-sample.aupub".
     */
    fun sampleDownloadDestination(): String? {
        return "$sku$AUPUB_SAMPLE_FILE_SUFFIX"
    }

    /**
     * Access is granted only when downloadUrl is neither null nor empty, so the default "" means
     * no access.
     */
    fun hasAccess() : Boolean {
        return !downloadUrl.isNullOrEmpty()
    }

    /**
     * The sku is the identity reported through Diffable.
     */
    override fun uniqueId(): String {
        return sku
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(sku)
        out.writeString(size)
        out.writeString(downloadUrl)
        out.writeString(sampleDownloadUrl)
        // The count goes first so the reader knows how many sample entries follow.
        out.writeInt(samples.size)
        for (sample in samples) {
            sample.writeToParcel(out, flags)
        }
        out.writeInt(revision)
        out.writeString(year)
        out.writeInt(issueNumber)
        out.writeString(webUrl)
        // The enum is stored by its name and read back with valueOf, which throws if the name
        // matches no constant.
        out.writeString(downloadState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val AUPUB_FILE_SUFFIX = ".aupub"
        const val AUPUB_SAMPLE_FILE_SUFFIX = "-sample.aupub"

        @JvmField
        val CREATOR: Parcelable.Creator<MagazineIssue> = Creator()
    }

    class Creator : Parcelable.Creator<MagazineIssue> {

        override fun createFromParcel(parcel: Parcel): MagazineIssue {
            // The non-null fields use !!, so a null string at those positions throws instead of
            // building an issue.
            return MagazineIssue(
                image = parcel.readString(),
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                sku = parcel.readString()!!,
                size = parcel.readString()!!,
                downloadUrl = parcel.readString(),
                sampleDownloadUrl = parcel.readString(),
                samples = ArrayList<SampleContent>().also {
                    // This reads the count written before the samples and then reads that many
                    // SampleContent entries with the parcelize creator.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        it.add(i, parcelableCreator<SampleContent>().createFromParcel(parcel))
                },
                revision = parcel.readInt(),
                year = parcel.readString()!!,
                issueNumber = parcel.readInt(),
                webUrl = parcel.readString()!!,
                downloadState = DownloadState.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<MagazineIssue?> {
            return arrayOfNulls(size)
        }
    }
}
