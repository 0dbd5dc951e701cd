/*
 * Value object for update-dialog text: two message strings and two button-label string resources.
 * The button resources are always the same, so two configs are equal exactly when their messages
 * match. equals, hashCode and toString cover all four fields.
 */
package update;

import com.branenex.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateConfig
{
    public final String forceMessage;
    public final int cancelButtonTextRes;
    public final String optionalMessage;
    public final int updateButtonTextRes;
    
    /**
     * Precondition: both messages must be non-null, because hashCode calls hashCode on them
     * directly.
     */
    public AppUpdateConfig(final String optionalMessage, final String forceMessage) {
        this.optionalMessage = optionalMessage;
        this.forceMessage = forceMessage;
        this.updateButtonTextRes = R.string.text_update;
        this.cancelButtonTextRes = R.string.title_cancel;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AppUpdateConfig) {
            final AppUpdateConfig appUpdateConfig = (AppUpdateConfig)o;
            // Intrinsics.areEqual compares the messages with null handling, and the resource ids
            // are ints, so they are compared with ==.
            return Intrinsics.areEqual(this.optionalMessage, appUpdateConfig.optionalMessage) && Intrinsics.areEqual(this.forceMessage, appUpdateConfig.forceMessage) && this.updateButtonTextRes == appUpdateConfig.updateButtonTextRes && this.cancelButtonTextRes == appUpdateConfig.cancelButtonTextRes;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, so the field order optionalMessage, forceMessage,
        // update, cancel changes the result.
        return ((this.optionalMessage.hashCode() * 31 + this.forceMessage.hashCode()) * 31 + this.updateButtonTextRes) * 31 + this.cancelButtonTextRes;
    }
    
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("AppUpdateConfig(optionalMessage=");
        builder.append(this.optionalMessage);
        builder.append(", forceMessage=");
        builder.append(this.forceMessage);
        builder.append(", updateButtonTextRes=");
        builder.append(this.updateButtonTextRes);
        builder.append(", cancelButtonTextRes=");
        return builder.append(this.cancelButtonTextRes).append(')').toString();
    }
}
