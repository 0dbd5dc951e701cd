/*
 * A view-binding holder for the login header. bind() finds the back button and the title view by
 * their header-login ids inside a ConstraintLayout root. If either is absent, it throws a
 * NullPointerException naming the first id it could not find.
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
public final class HeaderLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HeaderLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
                             @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoginBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run button first, then title. id is updated before each lookup, so
    // getResourceName(id) names the view that was missing.
    missingId: {
      id = R.id.btnBackHeaderLogin;
      MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitleHeaderLogin;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other view type fails this cast with ClassCastException.
      return new HeaderLoginBinding((ConstraintLayout) rootView, btnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a lookup returned null; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
