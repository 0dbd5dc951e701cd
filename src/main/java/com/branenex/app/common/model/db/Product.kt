/*
 * Describes a catalog product. Gson fills it from JSON, where the id, cover, downloadLink and
 * aupubSize keys map to renamed properties. A hand-written writeToParcel and Creator move it
 * through a Parcel, with each list sent as a count followed by its elements. compareTo works as a
 * change check between two copies, not as a sort order.
 */
package com.branenex.app.common.model.db

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import util.ProductCodes
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    val pId: Int,
    val sku: String,
    val name: String,
    @SerializedName("cover")
    val pImage: String?,
    var categoryId: List<Int>,
    @SerializedName("downloadLink")
    var downloadUrl: String?,
    var sampleDownloadUrl: String?,
    @SerializedName("aupubSize")
    val size: String?,
    val revision: Int,
    val year: String?,
    val samples: List<SampleContent>,
    val issueNumber: Int,
    val webUrl: String?
) : Parcelable, Comparable<Product> {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }

    /**
     * The write order here is the read order in Creator.createFromParcel, so both must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pId)
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(pImage)
        // The count prefix tells the reader how many ints follow. For example, categoryId [3, 7]
        // is written as 2, 3, 7.
        parcel.writeInt(categoryId.size)
        categoryId.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(downloadUrl)
        parcel.writeString(sampleDownloadUrl)
        parcel.writeString(size)
        parcel.writeInt(revision)
        parcel.writeString(year)
        parcel.writeInt(samples.size)
        // Each sample writes its own fields inline. The reader rebuilds them one by one with the
        // SampleContent creator, using samples.size as the count.
        samples.forEach { sample -> sample.writeToParcel(parcel, flags) }
        parcel.writeInt(issueNumber)
        parcel.writeString(webUrl)
    }

    class Creator : Parcelable.Creator<Product> {
        /**
         * Reads run strictly in the order writeToParcel wrote. The list loops rely on the count
         * read just before each list.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            val pId = parcel.readInt()
            val sku = parcel.readString()
            val name = parcel.readString()
            val pImage = parcel.readString()
            val catSize = parcel.readInt()
            val categoryId = ArrayList<Int>(catSize)
            for (i in 0 until catSize) {
                categoryId.add(parcel.readInt())
            }
            val downloadUrl = parcel.readString()
            val sampleDownloadUrl = parcel.readString()
            val size = parcel.readString()
            val revision = parcel.readInt()
            val year = parcel.readString()
            val samplesSize = parcel.readInt()
            val samples = ArrayList<SampleContent>(samplesSize)
            for (i in 0 until samplesSize) {
                // parcelableCreator from kotlinx.parcelize looks up SampleContent's CREATOR, and
                // each call consumes one sample's fields from the parcel.
                samples.add(parcelableCreator<SampleContent>().createFromParcel(parcel))
            }
            val issueNumber = parcel.readInt()
            val webUrl = parcel.readString()
            // sku and name are asserted non-null because writeToParcel writes them from non-null
            // properties.
            return Product(
                pId,
                sku!!,
                name!!,
                pImage,
                categoryId,
                downloadUrl,
                sampleDownloadUrl,
                size,
                revision,
                year,
                samples,
                issueNumber,
                webUrl
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Not an ordering: 1 if any of the compared fields differ, 0 otherwise
    override fun compareTo(other: Product): Int {
        // sku, categoryId and downloadUrl are never compared. Two products that differ only in
        // those fields therefore return 0, and the first differing field found stops the check
        // with 1.
        if (pId != other.pId)
            return 1
        if (name != other.name)
            return 1
        if (pImage != other.pImage)
            return 1
        if (sampleDownloadUrl != other.sampleDownloadUrl)
            return 1
        if (size != other.size)
            return 1
        if (revision != other.revision)
            return 1
        if (year != other.year)
            return 1
        // Sample lists count as equal only when ProductCodes.compareElements returns 0.
        if (ProductCodes.compareElements(samples, other.samples) != 0)
            return 1
        if (issueNumber != other.issueNumber)
            return 1
        if (webUrl != other.webUrl)
            return 1
        return 0
    }
}
