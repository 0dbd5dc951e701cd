package app.binding;

import android.util.SparseIntArray;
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

    // ViewDataBinding's members under the short names BookmarkItemBinding calls and overrides.

    protected static Object[] e(View root, int numBindings, @Nullable SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    protected final void a() {
        notifyChange();
    }

    protected final void f() {
        requestRebind();
    }

    public abstract boolean c();

    public abstract void b();

    public abstract boolean g(int variableId, @Nullable Object variable);

    @Override
    public boolean hasPendingBindings() {
        return c();
    }

    @Override
    protected void executeBindings() {
        b();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return g(variableId, variable);
    }

    /** The bookmark is the only bound value: setting it again marks the row for a full rebind. */
    @Override
    public void invalidateAll() {
        g(1, bookmark);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
