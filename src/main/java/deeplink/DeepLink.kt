package deeplink

import android.net.Uri
import com.branenex.app.common.model.DeepLinkData

/** Scheme, host, path and query parameters of a link. */
fun Uri.parseDeepLink() = DeepLinkData(scheme, host, path, HashMap(queryParameterNames.associateWith { getQueryParameter(it) ?: "" }))
