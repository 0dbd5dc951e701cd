@file:JvmName("ComposeValues")

package app.textstyle

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb

// Compose value-class members under names Java can call (their JVM names are mangled).
@JvmField val UNSPECIFIED_SIZE = Size.Unspecified.packedValue
@JvmField val UNSPECIFIED_COLOR = Color.Unspecified.value.toLong()
fun size(packedValue: Long): Size? = Size(packedValue)
fun colorOf(brush: SolidColor) = brush.value.value.toLong()
fun colorOf(shadow: Shadow) = shadow.color.value.toLong()
fun shaderOf(brush: ShaderBrush, size: Long) = brush.createShader(Size(size))
fun toArgb(color: Long) = Color(color.toULong()).toArgb()
fun offsetX(shadow: Shadow) = shadow.offset.x
fun offsetY(shadow: Shadow) = shadow.offset.y
