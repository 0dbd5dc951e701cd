/*
 * Carries the parts of a deep link; every field is nullable and all but schema can be changed.
 */
package com.branenex.app.common.model

import java.util.HashMap

data class DeepLinkData(
    val schema: String? = null,
    var host: String? = null,
    var path: String? = null,
    var params: HashMap<String, String>? = null,
    var urlToBrowse: String? = null,
)
