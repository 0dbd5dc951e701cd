/*
 * Stores the views of the reader-controls dialog under the names other code reads, renaming
 * several constructor parameters on the way. atDropDown becomes fontTextView, clHeaderFonts
 * becomes backFont, rvReadControls becomes rvFonts, tvBigger becomes increaseFont and tvSmaller
 * becomes decreaseFont. The other parameters keep their names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_read_controls under the names ReadControlsDialog uses: the font size buttons
 * (tvSmaller, tvBigger), the font picker (atDropDown, clFonts, clHeaderFonts, rvReadControls), the
 * line heights (btnLineHeight1-3) and the backgrounds (tvLight, tvSepia, tvGray, tvDark).
 */
public abstract class ReaderControlsBindingBase extends ViewDataBinding {
    /**
     * Receives the atDropDown parameter.
     */
    @NonNull public final AppCompatTextView fontTextView;
    @NonNull public final AppCompatImageView btnLineHeight1;
    @NonNull public final AppCompatImageView btnLineHeight2;
    @NonNull public final AppCompatImageView btnLineHeight3;
    @NonNull public final ConstraintLayout clFonts;
    /**
     * Receives the clHeaderFonts parameter.
     */
    @NonNull public final ConstraintLayout backFont;
    /**
     * Receives the rvReadControls parameter.
     */
    @NonNull public final RecyclerView rvFonts;
    /**
     * Receives tvBigger; decreaseFont below receives tvSmaller.
     */
    @NonNull public final AppCompatTextView increaseFont;
    @NonNull public final AppCompatImageView tvDark;
    @NonNull public final AppCompatImageView tvGray;
    @NonNull public final AppCompatImageView tvLight;
    @NonNull public final AppCompatImageView tvSepia;
    @NonNull public final AppCompatTextView decreaseFont;

    /**
     * Parameter order differs from field order. Many parameters share a type, so a subclass that
     * swaps two of them still compiles but wires the wrong view.
     */
    public ReaderControlsBindingBase(View root, AppCompatTextView atDropDown,
            AppCompatImageView btnLineHeight1, AppCompatImageView btnLineHeight2, AppCompatImageView btnLineHeight3,
            ConstraintLayout clFonts, ConstraintLayout clHeaderFonts, RecyclerView rvReadControls,
            AppCompatTextView tvBigger, AppCompatImageView tvDark, AppCompatImageView tvGray,
            AppCompatImageView tvLight, AppCompatImageView tvSepia, AppCompatTextView tvSmaller) {
        // No binding component and zero local fields: nothing observable is bound here.
        super(null, root, 0);
        this.fontTextView = atDropDown;
        this.btnLineHeight1 = btnLineHeight1;
        this.btnLineHeight2 = btnLineHeight2;
        this.btnLineHeight3 = btnLineHeight3;
        this.clFonts = clFonts;
        this.backFont = clHeaderFonts;
        this.rvFonts = rvReadControls;
        this.increaseFont = tvBigger;
        this.tvDark = tvDark;
        this.tvGray = tvGray;
        this.tvLight = tvLight;
        this.tvSepia = tvSepia;
        this.decreaseFont = tvSmaller;
    }
}
