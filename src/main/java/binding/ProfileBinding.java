/*
 * Binds the profile layout once at inflation, so the profile screen reads fields instead of
 * looking views up each time. inflate is the only way in: it inflates fragment_profile and casts
 * its root to ConstraintLayout. The private constructor then resolves each child by id, handing
 * the header view to HeaderBinding.bind.
 */
package binding;

import app.binding.HeaderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branenex.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_profile: the header, the name, surname and e-mail fields and the save
 * button.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final HeaderBinding profileHeader;
  @NonNull public final AppCompatEditText etNameProfile;
  @NonNull public final AppCompatEditText etSurnameProfile;
  @NonNull public final AppCompatEditText etMailProfile;
  @NonNull public final MaterialButton btnUpdateProfile;

  /**
   * Each id must be in the root's view hierarchy, because findViewById returns null for an id it
   * cannot find.
   */
  private ProfileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.profileHeader = HeaderBinding.bind(rootView.findViewById(R.id.profileHeader));
    this.etNameProfile = rootView.findViewById(R.id.etNameProfile);
    this.etSurnameProfile = rootView.findViewById(R.id.etSurnameProfile);
    this.etMailProfile = rootView.findViewById(R.id.etMailProfile);
    this.btnUpdateProfile = rootView.findViewById(R.id.btnUpdateProfile);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, LayoutInflater returns the parent rather
    // than the layout root, so the cast then needs the parent itself to be a ConstraintLayout.
    return new ProfileBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_profile, parent, attachToParent));
  }
}
