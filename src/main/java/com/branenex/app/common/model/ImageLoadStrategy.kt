package com.branenex.app.common.model

import androidx.annotation.DrawableRes

/** Where an image comes from: the network, a drawable, or an entry inside an .aupub file. */
sealed class ImageLoadStrategy {
    data class Url(val url: String) : ImageLoadStrategy()
    data class Resource(@DrawableRes val res: Int) : ImageLoadStrategy()
    /**
     * Only AuPub can lack an image name; img is then null.
     */
    data class AuPub(val aupFile: String, val img: String?) : ImageLoadStrategy()
}
