/*
 * Pairs a navigation item with its read time.
 */
package com.branenex.app.common.model

import com.quatetix.aupubreader.core.AuNavItem

data class AuNavItemHolder(
    val auNavItem: AuNavItem,
    val readTime: Int,
)
