/*
 * Navigation action from the supplements screen to the reader, carrying one AuNavItem argument
 * under the key navItem. The constructor stores the item in the arguments map, getArguments turns
 * that map into a Bundle, and getActionId returns the action resource id. equals, hashCode and
 * toString all read the argument through getNavItem, so two instances match when their nav items
 * match.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quatetix.aupubreader.core.AuNavItem;
import com.branenex.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class SupplementsToReaderDirections implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor makes the only put shown, under navItem.
     */
    public final HashMap arguments = new HashMap();

    public SupplementsToReaderDirections(@NonNull AuNavItem navItem) {
        this.arguments.put("navItem", navItem);
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap args = this.arguments;
        // The key is present after construction even when the stored item is null.
        if (args.containsKey("navItem")) {
            AuNavItem navItem = (AuNavItem) args.get("navItem");
            // The test is made on the declared class, not on the runtime object. A Parcelable
            // type, or a null item, goes through putParcelable. Otherwise the type must be
            // Serializable, and a type that is neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom((Class<?>) AuNavItem.class) || navItem == null) {
                bundle.putParcelable("navItem", (Parcelable) Parcelable.class.cast(navItem));
            } else {
                if (!Serializable.class.isAssignableFrom((Class<?>) AuNavItem.class)) {
                    StringBuilder message = new StringBuilder();
                    message.append(AuNavItem.class.getName());
                    message.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(message.toString());
                }

                bundle.putSerializable("navItem", (Serializable) Serializable.class.cast(navItem));
            }
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_supplementsFragment_to_readerFragment;
    }

    @Nullable
    public final AuNavItem getNavItem() {
        return (AuNavItem) this.arguments.get("navItem");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SupplementsToReaderDirections.class == other.getClass()) {
            SupplementsToReaderDirections that = (SupplementsToReaderDirections) other;
            // Both instances must agree on having the key, and then on the item by equals; two
            // null items count as equal.
            boolean hasNavItem = this.arguments.containsKey("navItem");
            boolean thatHasNavItem = that.arguments.containsKey("navItem");
            if (hasNavItem != thatHasNavItem) {
                return false;
            } else {
                if (this.getNavItem() != null) {
                    if (!this.getNavItem().equals(that.getNavItem())) {
                        return false;
                    }
                } else if (that.getNavItem() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result;
        if (this.getNavItem() != null) {
            result = this.getNavItem().hashCode();
        } else {
            result = 0;
        }

        // Example: a null item gives result 0, so the hash is (0 + 31) * 31, that is 961, plus the
        // fixed constant. Every null-item instance therefore shares one hash, and equal items give
        // equal hashes, as equals requires.
        return ((result + 31) * 31 + 2131296349);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionSupplementsFragmentToReaderFragment(actionId=");
        // Prints the resource integer, not the resource name.
        builder.append(R.id.action_supplementsFragment_to_readerFragment);
        builder.append("){");
        builder.append("navItem=");
        builder.append(this.getNavItem());
        builder.append("}");
        return builder.toString();
    }
}
