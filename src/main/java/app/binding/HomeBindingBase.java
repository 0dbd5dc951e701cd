/*
 * Holds the views of the magazine list header as final fields, plus a nullable magazine slot. A
 * subclass passes each view to the constructor, which stores it and hands the root to
 * ViewDataBinding. The three featured slots come in matching sets: ivFeaturedN, rlFeatureN and
 * tvFeaturedTitleN for N from 1 to 3. Nothing in this class sets magazine.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branenex.app.common.model.MagazineContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of header_magazine_list; HomeBinding supplies them from its bindings array.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    @NonNull public final MaterialButton btnRead;
    @NonNull public final MaterialButton btnPrevious;
    /**
     * The featured images, numbered to line up with rlFeatureN and tvFeaturedTitleN.
     */
    @NonNull public final AppCompatImageView ivFeatured1;
    @NonNull public final AppCompatImageView ivFeatured2;
    @NonNull public final AppCompatImageView ivFeatured3;
    @NonNull public final RelativeLayout rlFeature1;
    @NonNull public final RelativeLayout rlFeature2;
    @NonNull public final RelativeLayout rlFeature3;
    /**
     * Label above the three featured slots.
     */
    @NonNull public final AppCompatTextView tvFeaturedItemsLabel;
    @NonNull public final MaterialTextView tvFeaturedTitle1;
    @NonNull public final MaterialTextView tvFeaturedTitle2;
    @NonNull public final MaterialTextView tvFeaturedTitle3;
    @NonNull public final AppCompatTextView tvTitle;
    /**
     * The pager of issues shown inside the header.
     */
    @NonNull public final ViewPager2 vpIssues;

    /**
     * Starts null and is not tied to any view here, so any code that reads it must handle null.
     */
    @Nullable
    public MagazineContainer magazine;

    /**
     * The subclass must pass the views in this parameter order. Several parameters share a type,
     * so a swapped pair still compiles but lands in the wrong field.
     */
    public HomeBindingBase(View root, MaterialButton btnRead, MaterialButton btnPrevious,
            AppCompatImageView ivFeatured1, AppCompatImageView ivFeatured2, AppCompatImageView ivFeatured3,
            RelativeLayout rlFeature1, RelativeLayout rlFeature2, RelativeLayout rlFeature3,
            AppCompatTextView tvFeaturedItemsLabel, MaterialTextView tvFeaturedTitle1,
            MaterialTextView tvFeaturedTitle2, MaterialTextView tvFeaturedTitle3,
            AppCompatTextView tvTitle, ViewPager2 vpIssues) {
        // No binding component and zero local fields, so this binding registers no observable data
        // of its own.
        super(null, root, 0);
        this.btnRead = btnRead;
        this.btnPrevious = btnPrevious;
        this.ivFeatured1 = ivFeatured1;
        this.ivFeatured2 = ivFeatured2;
        this.ivFeatured3 = ivFeatured3;
        this.rlFeature1 = rlFeature1;
        this.rlFeature2 = rlFeature2;
        this.rlFeature3 = rlFeature3;
        this.tvFeaturedItemsLabel = tvFeaturedItemsLabel;
        this.tvFeaturedTitle1 = tvFeaturedTitle1;
        this.tvFeaturedTitle2 = tvFeaturedTitle2;
        this.tvFeaturedTitle3 = tvFeaturedTitle3;
        this.tvTitle = tvTitle;
        this.vpIssues = vpIssues;
    }
}
