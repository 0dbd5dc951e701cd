/*
 * Renders one order as a rounded card with a header and an expandable product list. The header
 * shows a fanned stack of three product covers, the group title, the creation date and a chevron.
 * The card keeps no expanded state of its own. A tap anywhere on it sends the order to
 * expandClicked, and the caller decides what to pass back in expanded, which turns the chevron and
 * opens or closes the list. A tap on a single product row goes out through productClick.
 */
package com.branenex.app.feature.account.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.branenex.app.R
import com.branenex.app.common.model.ImageLoadStrategy
import com.branenex.app.common.model.OrderItem
import com.branenex.app.common.model.OrderProduct
import com.branenex.app.compose.theme.contentPadding
import com.branenex.app.compose.theme.defaultPadding
import com.branenex.app.compose.theme.itemSpacing
import com.branenex.app.compose.ui.MyImage

import colors.lightOnPrimary
import colors.opaqueDark

import icons.chevron

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun OrderItemGroupComposable(
   order: OrderItem,
   expanded: Boolean = false,
   expandClicked: (OrderItem) -> Unit = {},
   productClick: (OrderProduct) -> Unit = {}
) {
   // Clip comes before background, so the white fill is cut to corners whose radius is 10 percent
   // of the card's shorter side. indication = null turns off the ripple on tap.
   Column(
      modifier = Modifier
         .fillMaxWidth()
         .padding(bottom = itemSpacing())
         .clip(RoundedCornerShape(10))
         .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { expandClicked(order) }
         .background(lightOnPrimary),
      content = {
         ConstraintLayout(
            modifier = Modifier
               .fillMaxWidth()
               .padding(defaultPadding()),
            content = {
               val (icon, title, date, arrow) = createRefs()

               Box(
                  modifier = Modifier
                     .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                     },
                  content = {
                     // Covers of the first three products, placeholder where one is missing
                     val covers = List(3) { order.group?.products?.getOrNull(it)?.cover.orEmpty() }
                        .map {
                           // An empty string means there is nothing to load and selects the
                           // placeholder. orEmpty produces one when the group is null, when the
                           // list has fewer than three products, or when a cover is null. An order
                           // with one product gives one Url followed by two placeholders.
                           if (it.isEmpty()) ImageLoadStrategy.Resource(R.drawable.placeholder)
                           else ImageLoadStrategy.Url(it)
                        }
                     // Rotation pivots: bottom-left, bottom-right, top-right
                     val xPivots = listOf(0f, 1f, 1f)
                     val yPivots = listOf(1f, 1f, 0f)
                     for (i in 0..2) {
                        // The three images share the same Box position with no offsets, so they
                        // sit on top of each other. Only the rotations fan them out, and the
                        // third, unrotated image is drawn on top.
                        MyImage(
                           Modifier
                              .size(50.dp)
                              .graphicsLayer {
                                 // The pivot values are fractions of the image size. (0, 1) is the
                                 // bottom-left corner, so the first image tips -7 degrees about
                                 // that corner.
                                 transformOrigin = TransformOrigin(xPivots[i], yPivots[i])
                                 rotationZ = if (i == 0) -7f
                                 else if (i == 1) 7f else 0f

                                 // The rotationY values lean the two side images in opposite
                                 // directions around the vertical axis. This adds depth to the
                                 // tilt from rotationZ.
                                 rotationY = if (i == 0) -10f
                                 else if (i == 1) 10f else 0f
                              },
                           covers[i]
                        )
                     }
                  }
               )

               Text(
                  text = order.group?.title ?: "",
                  modifier = Modifier
                     .constrainAs(title) {
                        // With fillToConstraints, the title is limited to the space between the
                        // covers plus 18 dp and the chevron. Long text then wraps instead of
                        // running under the arrow.
                        start.linkTo(icon.end, margin = 18.dp)
                        end.linkTo(arrow.start)
                        width = Dimension.fillToConstraints
                     }
               )
               Text(
                  text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(order.createdAt),
                  modifier = Modifier
                     .constrainAs(date) {
                        // The date line starts at the title's left edge and sits below it. It is
                        // limited by the chevron in the same way as the title.
                        start.linkTo(title.start)
                        top.linkTo(title.bottom)
                        end.linkTo(arrow.start)
                        width = Dimension.fillToConstraints
                     },
                  style = MaterialTheme.typography.caption
               )
               Box(
                  modifier = Modifier
                     .constrainAs(arrow) {
                        // The chevron is pinned to the right and centred vertically. It turns 90
                        // degrees while expanded.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                     }
                     .rotate(if (expanded) 90f else 0f),
                  content = {
                     Icon(
                        imageVector = chevron,
                        contentDescription = "",
                        tint = opaqueDark
                     )
                  }
               )

            }
         )
         val products = order.group?.products
         if (!products.isNullOrEmpty()){
            // The expandable area is only built when the list holds at least one product. An empty
            // or missing group shows the header alone.
            ExpandableViewComposable(expanded = expanded) {
               Column(modifier = Modifier
                  .padding(start = contentPadding())
               ) {
                  order.group?.products?.forEachIndexed { index, customerProduct ->
                     OrderItemProductComposable(customerProduct, click = productClick)
                     // A divider follows every row except the last. With three products, dividers
                     // appear after index 0 and index 1. The !! depends on the same list having
                     // been checked as non-empty above.
                     if (index < order.group?.products?.size!! - 1) {
                        Divider(modifier = Modifier
                           .padding(start = defaultPadding()))
                     }
                  }
               }
            }
         }
      }
   )
}
