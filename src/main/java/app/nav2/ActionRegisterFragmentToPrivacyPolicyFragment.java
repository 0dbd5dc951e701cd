/*
 * Describes one navigation action that carries a single UrlWithTitle under the key "data", with
 * the resource id action_registerFragment_to_privacyPolicyFragment as its action id. The
 * constructor stores the value in the arguments map. getArguments copies it into a Bundle, and
 * equals, hashCode and toString read it back through getData. PrivacyPolicyFragmentArgs.fromBundle
 * reads the same "data" key on the receiving side, so the key string must match in both classes.
 */
package app.nav2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.branenex.app.R;
import com.branenex.app.common.model.UrlWithTitle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRegisterFragmentToPrivacyPolicyFragment implements NavDirections {

    /**
     * Raw map from argument name to value; after construction it always contains the "data" key,
     * though the value may be null.
     */
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("data")) {
            UrlWithTitle urlWithTitle = (UrlWithTitle) this.arguments.get("data");
            // The class test gives the same answer on every call, so the branch is fixed by
            // UrlWithTitle's type; a null value is always stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(UrlWithTitle.class) || urlWithTitle == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(urlWithTitle));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable, which fails the navigation instead of dropping the argument.
                if (!Serializable.class.isAssignableFrom(UrlWithTitle.class)) {
                    throw new UnsupportedOperationException(UrlWithTitle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(urlWithTitle));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionRegisterFragmentToPrivacyPolicyFragment.class != obj.getClass()) {
            return false;
        }
        ActionRegisterFragmentToPrivacyPolicyFragment actionRegisterFragmentToPrivacyPolicyFragment = (ActionRegisterFragmentToPrivacyPolicyFragment) obj;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // are not equal.
        if (this.arguments.containsKey("data") != actionRegisterFragmentToPrivacyPolicyFragment.arguments.containsKey("data")) {
            return false;
        }
        if (getData() == null ? actionRegisterFragmentToPrivacyPolicyFragment.getData() == null : getData().equals(actionRegisterFragmentToPrivacyPolicyFragment.getData())) {
            return true;
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_registerFragment_to_privacyPolicyFragment;
    }

    public final UrlWithTitle getData() {
        return (UrlWithTitle) this.arguments.get("data");
    }

    @Override
    public final int hashCode() {
        // With null data this gives (0 + 31) * 31 + actionId = 961 + actionId, so equal actions
        // hash alike, as equals requires.
        return (((getData() != null ? getData().hashCode() : 0) + 31) * 31) + R.id.action_registerFragment_to_privacyPolicyFragment;
    }

    @Override
    public final String toString() {
        return "ActionRegisterFragmentToPrivacyPolicyFragment(actionId=" + R.id.action_registerFragment_to_privacyPolicyFragment + "){data=" + getData() + "}";
    }

    /**
     * Null is accepted and stored as is; the receiving fromBundle later rejects a null "data"
     * value.
     */
    public ActionRegisterFragmentToPrivacyPolicyFragment(UrlWithTitle urlWithTitle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("data", urlWithTitle);
    }
}
