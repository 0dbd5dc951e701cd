/*
 * Captures the adapter, container and binding the same way as its sibling listeners. The issue is
 * picked at the moment of the click, from whichever pager page is showing.
 */
package app.events;

import android.view.View;

import com.branenex.app.common.model.MagazineContainer;
import com.branenex.app.common.model.MagazineIssue;
import com.branenex.app.feature.magazines.MagazineListContainerAdapter;

import app.binding.HomeBindingBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the issue on the visible pager page to the adapter as a click on its sample 0.
 */
public final class IssueReadClickListener implements View.OnClickListener {
    public final HomeBindingBase binding;
    public final MagazineContainer item;
    public final MagazineListContainerAdapter owner;

    /**
     * Takes the adapter first and the binding last; the fields are assigned in a different order,
     * which has no effect.
     */
    public IssueReadClickListener(MagazineListContainerAdapter magazineListContainerAdapter, MagazineContainer magazineContainer, HomeBindingBase homeBindingBase) {
        this.item = magazineContainer;
        this.binding = homeBindingBase;
        this.owner = magazineListContainerAdapter;
    }

    @Override
    public final void onClick(View view) {
        MagazineContainer magazineContainer = this.item;
        HomeBindingBase homeBindingBase = this.binding;
        MagazineListContainerAdapter magazineListContainerAdapter = this.owner;
        Intrinsics.checkNotNullParameter(magazineContainer, "$item");
        Intrinsics.checkNotNullParameter(homeBindingBase, "$binding");
        Intrinsics.checkNotNullParameter(magazineListContainerAdapter, "this$0");
        // Selects the list entry by the pager index, which assumes the pager pages mirror
        // getMagazines one to one.
        Object issue = magazineContainer.getMagazines().get(homeBindingBase.vpIssues.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(issue, "item.magazines[binding.vpIssues.currentItem]");
        // The cast relies on the container list holding MagazineIssue values, and the value 0
        // tells the adapter which sample action this is.
        magazineListContainerAdapter.onSampleContentClick.invoke((MagazineIssue) issue, 0);
    }
}
