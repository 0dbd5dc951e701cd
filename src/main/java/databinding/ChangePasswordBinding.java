/*
 * Holds the views of the change-password layout so callers reach them through fields. The
 * constructor only stores what it is given, so whoever builds it must pass views already found in
 * that layout.
 */
package databinding;

import app.binding.HeaderBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_change_pass; ChangePasswordFragment looks the views up itself.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final MaterialButton btnChangePassword;
  @NonNull public final AppCompatEditText etNewPassword;
  @NonNull public final AppCompatEditText etOldPassword;
  @NonNull public final AppCompatEditText etReNewPassword;
  /**
   * This is the binding of the included header, a nested binding rather than a view.
   */
  @NonNull public final HeaderBinding passProcessesBack;

  public ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnChangePassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etOldPassword,
      @NonNull AppCompatEditText etReNewPassword, @NonNull HeaderBinding passProcessesBack) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReNewPassword = etReNewPassword;
    this.passProcessesBack = passProcessesBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the layout's top-level view, the one to hand to setContentView or return from
    // onCreateView.
    return rootView;
  }
}
