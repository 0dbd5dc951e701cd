/*
 * Binds a PDF bookmark row by writing the bookmark's title into a single TextView, using a
 * dirty-flag long to record when the row needs rebinding. Setting the bookmark raises bit 0x1 and
 * schedules a rebind; the base class's invalidateAll goes through that same path. The constructor
 * raises bit 0x2. executeBindings clears both bits and writes the title, or null when no bookmark
 * is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branenex.app.R;
import com.shockwave.pdfium.PdfDocument;

@SuppressWarnings("all")
public final class BookmarkItemBinding extends BookmarkBindingBase  {

    /**
     * Bit 0x1 means the bookmark changed and bit 0x2 means a full bind is due; the constructor
     * overwrites the initial -1.
     */
    public long dirtyFlags = -1L;

    public BookmarkItemBinding(@NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 is the title TextView.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private BookmarkItemBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);

        // Stores this binding on the root under the dataBinding id, so the binding can be
        // recovered from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // mark everything dirty so the first rebind binds all views
            dirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings, which binds because bit 0x2 is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        java.lang.String bookmarkTitle = null;

        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setVariable that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PdfDocument.Bookmark bookmark = this.bookmark;

        boolean bookmarkIsNull = false;

        // Either bit triggers a bind. For example, 0x2 after construction gives 0x2 & 0x3 = 2;
        // after setVariable the flags are 0x3, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            bookmarkIsNull = (bookmark) == (null);

                if (!bookmarkIsNull) {
                    bookmarkTitle = bookmark.title;
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, bookmarkTitle);
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated id of the bound bookmark variable
        if (1 == variableId) {
            // A value that is not a Bookmark throws ClassCastException here, before any flag
            // changes.
            bookmark =  (com.shockwave.pdfium.PdfDocument.Bookmark) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();

        }
        else {
            // Any other id is not handled here, and returning false tells the caller so.
            variableSet = false;
        }
        return variableSet;
    }
}
