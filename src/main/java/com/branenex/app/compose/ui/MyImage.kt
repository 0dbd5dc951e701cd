package com.branenex.app.compose.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.branenex.app.R
import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.ImageLoadStrategy
import util.ProductCodes
import reader.aup.BookCache

/**
 * Load an image from an AUP file in a composable.
 * 
 * If nothing is found, the image is looked up again under the
 * product code derived from the file path.
 * 
 * @param aupFile AUP file path
 * @param img image name within AUP file
 * @param fullSize if true, reads the image bytes from the cache and decodes them
 * @return Bitmap image or null if not found
 */
@Composable
fun loadAupubImage(aupFile: String, img: String, fullSize: Boolean = false): Bitmap? {
    // The state is keyed on the concatenated path and name, so a new file or image starts from
    // null instead of showing the previous bitmap.
    val bitmap = remember(aupFile+img) { mutableStateOf<Bitmap?>(null) }
    // Same key as the state: a change of file or image cancels the running load and starts a new
    // one.
    LaunchedEffect(aupFile + img) {
        val bookCache = BookCache.instance
        // Any exception from the archive or decoder becomes null, which the caller shows as the
        // placeholder.
        bitmap.value = withIoDispatcher {
            try {
                if(fullSize) {
                    val book = bookCache.openBook(aupFile)
                    // A missing entry or bytes the decoder cannot read both give null here.
                    book.readFile(img)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
                else {
                    bookCache.loadImage(aupFile, img)
                }
            } catch (e: Exception) {
                null
            }
        }

        // The retry runs only when the first attempt gave nothing and the path is not already a
        // product code, so a product code is never looked up twice.
        if(bitmap.value == null && !ProductCodes.endsWithSampleSuffix(aupFile)) {
            bitmap.value = withIoDispatcher {
                // Try again under the derived product code
                val productCode = ProductCodes.appendSampleSuffix(ProductCodes.stripSampleSuffix(aupFile), true)
                try {
                    if(fullSize) {
                        val book = bookCache.openBook(productCode)
                        book.readFile(img)?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                    }
                    else {
                        bookCache.loadImage(productCode, img)
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
    // Returns null on the first composition and until a load finishes; the caller recomposes when
    // the state is set.
    return bitmap.value
}

/**
 * Load and display an image on the screen.
 * 
 * @param modifier composable modifier
 * @param loader image loading strategy (Url, Resource, or AuPub)
 * @param contentScale how to scale the image (default: Fit)
 * @param alignment image alignment (default: Center)
 * @param contentDesc accessibility description
 * @param tintColor optional tint color
 */
@Composable
fun MyImage(
    modifier: Modifier,
    loader: ImageLoadStrategy,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    contentDesc: String = "",
    tintColor: Color? = null,
) {
    // SrcIn keeps the image's alpha and replaces its colours with the tint, so a tint recolours
    // the shape only.
    val colorFilter = if(tintColor != null) ColorFilter.tint(tintColor, BlendMode.SrcIn)
        else null
    
    when(loader) {
        is ImageLoadStrategy.AuPub -> {
            // A missing image name is passed as an empty string, and fullSize stays false, so this
            // path always uses loadImage.
            val bitmap = loadAupubImage(loader.aupFile, loader.img ?: "")
            if(bitmap != null)
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = contentDesc,
                    contentScale = contentScale,
                    alignment = alignment,
                    modifier = modifier,
                    colorFilter = colorFilter
                )
                else
                Image(
                    painter = painterResource(R.drawable.placeholder),
                    contentDescription = contentDesc,
                    contentScale = contentScale,
                    alignment = alignment,
                    modifier = modifier,
                    colorFilter = colorFilter
                )
        }
        is ImageLoadStrategy.Resource -> {
            Image(
                painter = painterResource(loader.res),
                contentDescription = contentDesc,
                contentScale = contentScale,
                alignment = alignment,
                modifier = modifier,
                colorFilter = colorFilter
            )
        }
        is ImageLoadStrategy.Url -> {
            val imageLoader = LocalImageLoader.current

            // The request is rebuilt on every recomposition; the placeholder is shown until the
            // URL loads.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(loader.url)
                .placeholder(R.drawable.placeholder)
                .build()
            Image(
                painter = rememberImagePainter(request, imageLoader),
                contentDescription = contentDesc,
                contentScale = contentScale,
                alignment = alignment,
                modifier = modifier,
                colorFilter = colorFilter
            )
        }
    }    
}
