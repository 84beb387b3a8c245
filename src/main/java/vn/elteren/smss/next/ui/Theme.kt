/*
 * Defines the app's palette as top-level colours that screens also use directly, such as Muted,
 * Green, Pink and Canvas. The same values are mapped into a light Material colour scheme, and
 * SMSSTheme applies that scheme together with a type scale. Only a light scheme is defined here.
 * Scheme slots and type styles that are not set keep the Material defaults.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each value is 0xAARRGGBB with full alpha (FF).
 */
val Ink = Color(0xFF20243A)
val Muted = Color(0xFF667087)
val Brand = Color(0xFF6150D9)
val Green = Color(0xFF168772)
val Pink = Color(0xFFE94D86)
val Line = Color(0xFFECEEF5)
val Canvas = Color(0xFFF7F8FC)

/**
 * Private, so screens reach these slots only through MaterialTheme.colorScheme; for example,
 * surface is what the permission cards in StartupPermissions.kt use.
 */
private val colors = lightColorScheme(
    primary = Brand,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFEBEEFF),
    onPrimaryContainer = Brand,
    secondary = Green,
    secondaryContainer = Color(0xFFE1F4ED),
    tertiary = Pink,
    background = Canvas,
    surface = Color.White,
    onSurface = Ink,
    surfaceVariant = Color(0xFFF0F2F8),
    onSurfaceVariant = Muted,
    error = Color(0xFFD54961),
    outline = Color(0xFFDCE0EC),
)

/** The app theme: the colours above as a light colour scheme, and the type scale. */
@Composable
fun SMSSTheme(content: @Composable () -> Unit) {
    // The Typography object is built again on each recomposition of SMSSTheme. Styles that other
    // screens use, such as titleMedium, bodySmall and labelLarge, are defined here.
    MaterialTheme(
        colorScheme = colors,
        typography = Typography(
            titleLarge = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp),
            titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 23.sp),
            bodyLarge = TextStyle(fontSize = 15.sp, lineHeight = 23.sp),
            bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 21.sp),
            bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 18.sp),
            labelLarge = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp),
            labelSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, lineHeight = 15.sp),
        ),
        content = content
    )
}
