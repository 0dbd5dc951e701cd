/*
 * Dialog button listener that passes its activity to the static AppUpdater.openStoreImpl on each
 * click. It stores the AppUpdater singleton, which onClick never uses.
 */
package update;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class UpdateClickListener implements DialogInterface.OnClickListener
{
    public final AppUpdater updater;
    public final Activity activity;
    
    public UpdateClickListener(final FragmentActivity activity) {
        this.updater = AppUpdater.INSTANCE;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        AppUpdater.openStoreImpl(this.activity);
    }
}
