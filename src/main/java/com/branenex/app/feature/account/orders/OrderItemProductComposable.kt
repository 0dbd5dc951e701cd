/*
 * Draws one ordered product as a rounded card with a cover image, the product name, and either the
 * order date or a not-published caption. A download icon is laid over the card's right end when
 * the product is published but not yet downloaded. A tap passes the product to the click callback,
 * which does nothing by default. paddingBottom spaces stacked cards and lies outside the clipped
 * background.
 */
package com.branenex.app.feature.account.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.branenex.app.R
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.common.model.OrderProduct
import com.branenex.app.compose.theme.padDefault
import com.branenex.app.compose.theme.smallSize
import com.branenex.app.compose.theme.smallerSize
import com.branenex.app.compose.ui.MyImage
import palette.downloadIconTint
import palette.orderItemBackground

@Composable
fun OrderItemProductComposable(
    product: OrderProduct,
    orderDate: String? = null,
    paddingBottom: Float = 0f,
    click: (OrderProduct) -> Unit = {}
){
    // A null or empty cover falls back to the bundled placeholder drawable, so cover = "" gives
    // Resource(placeholder); only a non-empty string is loaded as a URL.
    val strategy = product.cover.let {
        if (it.isNullOrEmpty()) ImageLoadStrategy.Resource(R.drawable.placeholder)
        else ImageLoadStrategy.Url(it)
    }
    // Read once, this flag decides the alpha, the click guard, the caption and the download icon.
    val isPublished = product.isPublished

    // Unpublished products are dimmed and ignore clicks
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = paddingBottom.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(orderItemBackground)
        .alpha(if (isPublished) 1f else 0.5f)
        .clickable { if (isPublished) click(product) }
        .padDefault()
    ){
        Row(verticalAlignment = Alignment.CenterVertically){
            // Padding comes after size, so the 60 dp box includes the end gap and the rounded
            // picture itself is 60 dp minus smallSize wide.
            MyImage(
                loader = strategy,
                modifier = Modifier
                    .size(60.dp)
                    .padding(end = smallSize)
                    .clip(RoundedCornerShape(smallerSize)),
            )

            // The 30 dp end padding keeps long names clear of the download icon drawn over the
            // row's right end.
            Column(verticalArrangement = Arrangement.Center, modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(end = 30.dp)){

                 Text(text = product.name)

                if (isPublished){

                    // A published product with no orderDate shows only its name.
                    orderDate?.let {
                        Text(text = it, style = MaterialTheme.typography.caption)
                    }
                }else{
                    Text(text = stringResource(id = R.string.order_not_published), style = MaterialTheme.typography.caption)
                }
            }
        }
        // This box is a second child of the card, so it overlays the row instead of sitting beside
        // it.
        if (isPublished && !product.isDownloaded){
            Box(modifier = Modifier
                .fillMaxWidth()
                .size(60.dp),
                contentAlignment = Alignment.CenterEnd){
                Icon(painter = painterResource(id = R.drawable.cloud_download), contentDescription = null, Modifier.size(24.dp), tint = downloadIconTint)
            }
        }
    }
}
