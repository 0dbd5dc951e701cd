package com.quatetix.aupubreader.core

import java.io.Serializable

/**
 * Item object for navigation
 */
data class AuNavItem(
    val order: Int,
    val title: String,
    val id: String?,
    val summary: String?,
    val thumb: String?,
    val href: AuTarget
) : Serializable
