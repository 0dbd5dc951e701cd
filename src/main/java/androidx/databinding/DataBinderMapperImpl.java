/*
 * Maps a layout resource id to the binding object that wraps a view inflated from it, and maps a
 * root-view tag back to its layout id. getDataBinder switches over the sixteen layouts and builds
 * the matching binding from the single root view. getLayoutId walks TAGS and LAYOUTS side by side.
 * The two arrays are parallel, so a new layout needs an entry at the same index in both arrays and
 * a case in the switch.
 */
package androidx.databinding;

import android.view.View;

import com.branenex.app.R;

import app.binding.BookmarkItemBinding;
import app.binding.CategoryItemBinding;
import app.binding.ComposeBindingImpl;
import app.binding.DownloadItemBindingImpl;
import app.binding.FavoriteItemBindingImpl;
import app.binding.FeatureItemBinding;
import app.binding.HomeBinding;
import app.binding.IssueDownloadBinding;
import app.binding.IssueItemBinding;
import app.binding.MagazineItemBindingImpl;
import app.binding.NavigationItemBinding;
import app.binding.PdfContentsBinding;
import app.binding.ReaderControlsBinding;
import app.binding.SubscriptionBinding;
import app.binding.TextItemBinding;
import app.binding.YearMagazineBindingImpl;

/**
 * The mapper DataBindingUtil looks up: each data-binding layout of the app to its binding class in
 * app.binding. The layouts' root tag is "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Parallel to TAGS index for index: getLayoutId returns LAYOUTS[i] when the tag matches
     * TAGS[i].
     */
    private static final int[] LAYOUTS = {R.layout.header_magazine_list, R.layout.row_magazine_featured,
            R.layout.row_magazine_year, R.layout.row_magazine_container_year, R.layout.row_downloaded,
            R.layout.row_reader_control_font, R.layout.dialog_pdf_contents, R.layout.dialog_read_controls,
            R.layout.row_category, R.layout.dialog_unsubscribed, R.layout.row_favorite,
            R.layout.row_magazine_content, R.layout.row_feature, R.layout.row_navigation, R.layout.row_subscription,
            R.layout.row_bookmark};
    /**
     * Bare layout names. getLayoutId wraps each one before comparing, so "row_category" matches
     * the tag "layout/row_category_0".
     */
    private static final String[] TAGS = {"header_magazine_list", "row_magazine_featured", "row_magazine_year",
            "row_magazine_container_year", "row_downloaded", "row_reader_control_font", "dialog_pdf_contents",
            "dialog_read_controls", "row_category", "dialog_unsubscribed", "row_favorite", "row_magazine_content",
            "row_feature", "row_navigation", "row_subscription", "row_bookmark"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case builds its binding from the one root view; the component argument is not
        // passed on.
        switch (layoutId) {
            case R.layout.header_magazine_list: return new HomeBinding(view);
            case R.layout.row_magazine_featured: return new IssueDownloadBinding(view);
            case R.layout.row_magazine_year: return new IssueItemBinding(view);
            case R.layout.row_magazine_container_year: return new YearMagazineBindingImpl(view);
            case R.layout.row_downloaded: return new DownloadItemBindingImpl(view);
            case R.layout.row_reader_control_font: return new TextItemBinding(view);
            case R.layout.dialog_pdf_contents: return new PdfContentsBinding(view);
            case R.layout.dialog_read_controls: return new ReaderControlsBinding(view);
            case R.layout.row_category: return new CategoryItemBinding(view);
            case R.layout.dialog_unsubscribed: return new ComposeBindingImpl(view);
            case R.layout.row_favorite: return new FavoriteItemBindingImpl(view);
            case R.layout.row_magazine_content: return new MagazineItemBindingImpl(view);
            case R.layout.row_feature: return new FeatureItemBinding(view);
            case R.layout.row_navigation: return new NavigationItemBinding(view);
            case R.layout.row_subscription: return new SubscriptionBinding(view);
            case R.layout.row_bookmark: return new BookmarkItemBinding(view);
            // An id outside these sixteen layouts yields null, not an exception.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped here; every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear search that rebuilds each candidate tag on every pass. For example,
        // "layout/row_bookmark_0" matches at index 15 and yields R.layout.row_bookmark.
        for (int i = 0; i < TAGS.length; i++) {
            if (("layout/" + TAGS[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // An unknown tag yields 0, and so does a null tag, because equals(null) is false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named here, so every id maps to null.
        return null;
    }
}
