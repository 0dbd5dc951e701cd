package util

import com.quatetix.aupubreader.core.AuNavItem
import com.quatetix.aupubreader.core.AuNavigation

/** Every article of the issue: its contents, then those of each supplement in turn. */
fun flattenNavigation(navigation: AuNavigation?): List<AuNavItem> =
    navigation?.let { it.contents + it.supplements.orEmpty().flatMap(::flattenNavigation) }.orEmpty()
