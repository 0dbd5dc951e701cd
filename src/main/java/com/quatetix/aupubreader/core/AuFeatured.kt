/*
 * Serializable holder of an optional title and media, both null by default.
 */
package com.quatetix.aupubreader.core

import java.io.Serializable
import media.AuMedia

data class AuFeatured(
    val title: String? = null,
            val media: AuMedia? = null
):Serializable
