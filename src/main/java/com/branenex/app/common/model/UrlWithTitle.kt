package com.branenex.app.common.model

import java.io.Serializable

/** A web page to show with its title (terms, privacy policy). */
data class UrlWithTitle(val title: String, val url: String) : Serializable
