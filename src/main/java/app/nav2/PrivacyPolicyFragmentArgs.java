/*
 * Rebuilds the arguments for the receiving screen from a Bundle, under the same "data" key that
 * ActionRegisterFragmentToPrivacyPolicyFragment writes. fromBundle is the only path that fills the
 * map. It fails with an exception when the key is missing, when the value is null, or when
 * UrlWithTitle can't be stored in a Bundle. Once built, getData returns a non-null value.
 */
package app.nav2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.branenex.app.common.model.UrlWithTitle;

import java.io.Serializable;
import java.util.HashMap;

public final class PrivacyPolicyFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public final UrlWithTitle getData() {
        return (UrlWithTitle) this.arguments.get("data");
    }

    public static PrivacyPolicyFragmentArgs fromBundle(Bundle bundle) {
        PrivacyPolicyFragmentArgs privacyPolicyFragmentArgs = new PrivacyPolicyFragmentArgs();
        // Setting the app's class loader lets the Bundle unmarshal the app-defined UrlWithTitle;
        // the platform loader may not find that class.
        bundle.setClassLoader(PrivacyPolicyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // Both checks test the class, not the value, so they give the same result on every
            // call.
            if (Parcelable.class.isAssignableFrom(UrlWithTitle.class) || Serializable.class.isAssignableFrom(UrlWithTitle.class)) {
                UrlWithTitle urlWithTitle = (UrlWithTitle) bundle.get("data");
                if (urlWithTitle == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                }
                privacyPolicyFragmentArgs.arguments.put("data", urlWithTitle);
                return privacyPolicyFragmentArgs;
            }
            throw new UnsupportedOperationException(UrlWithTitle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A Bundle without "data" is rejected outright, because the argument has no default value.
        throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivacyPolicyFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PrivacyPolicyFragmentArgs privacyPolicyFragmentArgs = (PrivacyPolicyFragmentArgs) obj;
        if (this.arguments.containsKey("data") != privacyPolicyFragmentArgs.arguments.containsKey("data")) {
            return false;
        }
        return getData() == null ? privacyPolicyFragmentArgs.getData() == null : getData().equals(privacyPolicyFragmentArgs.getData());
    }

    @Override
    public final int hashCode() {
        // Unlike the action's hash, this one leaves out the action id; null data hashes to 31.
        return 31 + (getData() != null ? getData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PrivacyPolicyFragmentArgs{data=" + getData() + "}";
    }
}
