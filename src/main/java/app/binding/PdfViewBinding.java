/*
 * A view-binding holder for the PDF screen. inflate() builds the pdf_view layout and wraps its
 * ConstraintLayout root and its PDFView; getPdfViewer returns that same PDFView under another
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branenex.app.R;
import com.github.barteksc.pdfviewer.PDFView;

@SuppressWarnings("all")
public final class PdfViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  public PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** PdfFragment's name for the viewer. */
  @NonNull
  public final PDFView getPdfViewer() {
    return pdfView;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding decides whether to add the root itself. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pdf_view, parent, false);
    if (attachToParent) parent.addView(root);
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new PdfViewBinding((ConstraintLayout) root, root.findViewById(R.id.pdfView));
  }


}
