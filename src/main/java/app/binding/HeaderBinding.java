/*
 * A view-binding holder for a header layout. bind() looks up a back button and a title view inside
 * a ConstraintLayout root and returns them, or throws an exception that names the first id it
 * could not find. The back button is exposed through two fields that hold the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branenex.app.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /** The back button under its view id's name. */
  @NonNull
  public final MaterialButton ivBackHeader;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
                        @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    // Same reference as btnBack, so reading either field gives the one button.
    this.ivBackHeader = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the id of the most recent lookup, so breaking out reports that view. For
    // example, if the button is found but the title is absent, the message names tvTitleHeader.
    missingId: {
      id = R.id.ivBackHeader;
      MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new HeaderBinding((ConstraintLayout) rootView, btnBack, tvTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
