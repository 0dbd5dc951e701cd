/*
 * Holds the Compose theme's colour constants, the AppColors group built from them, and default
 * Material typography and shapes. AppColors.progress and defaultText reuse primaryLight and
 * SecondaryTextColor, so changing either one changes both places. TitleBarShape rounds only the
 * two bottom corners, by 8 dp each.
 */
package com.branenex.app.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val primaryLight = Color(0xFF3F51B5)
val secondaryLight = Color(0xFFFF4081)
val surfaceLight = Color.White
val onPrimaryColor = Color.White
val BrandSecondary = Color(0xFFE0E0E0)
val SecondaryTextColor = Color(0xFF757575)
val ScreenBackground = Color(0xFFF5F5F5)

object AppColors {
    val barBackground = Color(0x66000000)
    val trackBackground = Color(0xFFBDBDBD)
    val progress = primaryLight
    val defaultText = SecondaryTextColor
}

val AppTypography = Typography()
val AppShapes = Shapes()
val TitleBarShape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
