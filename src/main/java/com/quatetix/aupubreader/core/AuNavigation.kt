package com.quatetix.aupubreader.core

import java.io.Serializable

/**
 * Object for navigation
 */
data class AuNavigation(
    val title: String? = null,
            val cover: String? = null,
            val coverImage:String? = null,
            val start: AuTarget? = null,
            val featured: AuFeatured? = null,
            val contents: List<AuNavItem> = emptyList(),
            val supplements: List<AuNavigation>? = null):Serializable
