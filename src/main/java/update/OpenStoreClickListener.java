/*
 * Dialog button listener that hands its activity to the static AppUpdater.openStoreImpl on each
 * click. The updater field holds the AppUpdater singleton, but onClick does not read it.
 */
package update;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class OpenStoreClickListener implements DialogInterface.OnClickListener
{
    public final AppUpdater updater;
    public final Activity activity;
    
    public OpenStoreClickListener(final FragmentActivity activity) {
        this.updater = AppUpdater.INSTANCE;
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        AppUpdater.openStoreImpl(this.activity);
    }
}
