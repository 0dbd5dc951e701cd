/*
 * Rebuilds a List<SampleContent> from JSON with Gson; the anonymous TypeToken keeps the element
 * type, and null JSON gives null.
 */
package converters

import com.branenex.app.common.model.db.SampleContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores product.samples as JSON. */
class SamplesConverter {
    @JvmField
    val serializer = Gson()

    fun toSamples(json: String?): List<SampleContent>? =
        serializer.fromJson(json, object : TypeToken<List<SampleContent>>() {}.type)
}
