package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shockwave.pdfium.PdfDocument;

/**
 * Holds one PDF outline entry for a list row; the title is its only bound view.
 */
public abstract class BookmarkBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    @Nullable
    public PdfDocument.Bookmark bookmark;

    public BookmarkBindingBase(View _root,
        TextView tvTitle) {
        super(null, _root, 0);
        this.tvTitle = tvTitle;
    }

    /** The bookmark is the only bound value: setting it again marks the row for a full rebind. */
    @Override
    public void invalidateAll() {
        setVariable(1, bookmark);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
