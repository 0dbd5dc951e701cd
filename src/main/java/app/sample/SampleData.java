/*
 * Builds fixed example model objects once, when the class is first loaded, and exposes them as
 * static fields. sampleIssue is a magazine issue holding three content entries, the first with a
 * long title. sampleOrderItems holds a single-product order item and a group item with three
 * products under one group title. Fields the samples leave unused are filled with empty strings,
 * zeros, nulls and DownloadState.NONE.
 */
package app.sample;

import com.branenex.app.common.model.DownloadState;
import com.branenex.app.common.model.MagazineIssue;
import com.branenex.app.common.model.OrderItem;
import com.branenex.app.common.model.OrderItemGroup;
import com.branenex.app.common.model.OrderProduct;
import com.branenex.app.common.model.db.Favorite;
import com.branenex.app.common.model.db.SampleContent;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SampleData {
    public static final MagazineIssue sampleIssue;
    public static final List<OrderItem> sampleOrderItems;

    static {
        List<SampleContent> sampleContent = CollectionsKt.listOf(new SampleContent[]{new SampleContent("", "Article Title 1 long long long long long long text", ""), new SampleContent("", "Article Title 2", ""), new SampleContent("", "Article Title 3", "")});
        sampleIssue = new MagazineIssue("", "Magazine Title", "", "", "", null, null, sampleContent, 0, "", 0, "", DownloadState.NONE);
        // Built but not kept
        new Favorite(0, "", "Title", "", "Summ", "", 0L, 5);
        // Each OrderItem carries either a product or a group: the "product" entry passes a null
        // group, and the "group" entry passes a null product.
        sampleOrderItems = CollectionsKt.listOf(new OrderItem[]{new OrderItem(new Date(), "product", null, new OrderProduct(0, "Y11503181", "Product 1", false, null, false)), new OrderItem(new Date(), "group", new OrderItemGroup("Group Title", CollectionsKt.listOf(new OrderProduct[]{new OrderProduct(0, "sku", "Product 2", false, null, false), new OrderProduct(0, "Y1150318", "Product 3", false, null, false), new OrderProduct(0, "Y1150318", "Product 10", false, null, false)})), null)});
    }
}
