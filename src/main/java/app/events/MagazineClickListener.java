/*
 * One click listener class serves three roles chosen by mode, so its three Object fields are
 * reinterpreted per mode instead of being typed. Modes 0 and 1 expect the container adapter as
 * owner, the magazine container as payload and the home binding as extra. Any other mode expects
 * the pager adapter as payload, the issue as extra and the issue binding as owner. Passing objects
 * that do not match the mode fails with a ClassCastException on click, not at construction.
 */
package app.events;

import android.view.View;
import android.widget.RelativeLayout;

import com.branenex.app.common.model.MagazineContainer;
import com.branenex.app.common.model.MagazineIssue;
import com.branenex.app.feature.magazines.MagazineListContainerAdapter;
import com.branenex.app.feature.magazines.MagazineListViewPagerAdapter;

import app.binding.HomeBindingBase;
import app.binding.IssueBindingBase;

import com.branenex.app.ext.ViewUtils;
import mapper.DownloadMapperKt;
import kotlin.jvm.internal.Intrinsics;

public final class MagazineClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object extra;
    public final Object owner;

    /**
     * Nothing is validated here; type and null checks happen only inside onClick, for the chosen
     * mode.
     */
    public MagazineClickListener(Object payload, Object extra, Object owner, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 passes the item click to the container adapter; mode 1 reports the issue on the
        // current pager page as a click on its sample 1; any other mode cancels the issue's download
        // and hides its progress view.
        switch (this.mode) {
            case 0:
                MagazineListContainerAdapter magazineListContainerAdapter = (MagazineListContainerAdapter) this.owner;
                MagazineContainer magazineContainer = (MagazineContainer) this.payload;
                HomeBindingBase homeBindingBase = (HomeBindingBase) this.extra;
                Intrinsics.checkNotNullParameter(magazineContainer, "$item");
                Intrinsics.checkNotNullParameter(homeBindingBase, "$binding");
                Intrinsics.checkNotNullParameter(magazineListContainerAdapter, "this$0");
                magazineListContainerAdapter.invokeMagazineClick(magazineContainer, homeBindingBase);
                return;
            case 1:
                MagazineListContainerAdapter magazineListContainerAdapter2 = (MagazineListContainerAdapter) this.owner;
                MagazineContainer magazineContainer2 = (MagazineContainer) this.payload;
                HomeBindingBase homeBindingBase2 = (HomeBindingBase) this.extra;
                Intrinsics.checkNotNullParameter(magazineContainer2, "$item");
                Intrinsics.checkNotNullParameter(homeBindingBase2, "$binding");
                Intrinsics.checkNotNullParameter(magazineListContainerAdapter2, "this$0");
                // Resolves the issue at click time from the pager's current page index, the same
                // lookup the read and download listeners use.
                Object issue = magazineContainer2.getMagazines().get(homeBindingBase2.vpIssues.getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(issue, "item.magazines[binding.vpIssues.currentItem]");
                magazineListContainerAdapter2.onSampleContentClick.invoke((MagazineIssue) issue, 1);
                return;
            default:
                MagazineListViewPagerAdapter magazineListViewPagerAdapter = (MagazineListViewPagerAdapter) this.payload;
                MagazineIssue magazineIssue = (MagazineIssue) this.extra;
                IssueBindingBase issueBindingBase = (IssueBindingBase) this.owner;
                // Only the pager adapter and the binding are checked; the issue goes straight into
                // toModel to build the value the cancel callback receives.
                Intrinsics.checkNotNullParameter(magazineListViewPagerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(issueBindingBase, "$b");
                magazineListViewPagerAdapter.cancelListener.invoke(DownloadMapperKt.toModel(magazineIssue));
                // Takes the progress view from the binding given at construction, so that binding
                // must belong to the row whose issue is cancelled.
                RelativeLayout relativeLayout = issueBindingBase.rlProgress;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "b.rlProgress");
                ViewUtils.visibilityGone(relativeLayout, false);
                return;
        }
    }
}
