package com.quatetix.aupubreader.core

import java.io.Serializable

/**
 * An AuPub meta data object.
 *
 * This object contains necessary informations for processing, but the properties are mutable for customize.
 */
data class AuPubMeta(
    var mimeType: String = "",
    var encoding: String = ""
):Serializable
