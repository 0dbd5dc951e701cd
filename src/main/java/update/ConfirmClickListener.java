/*
 * Dialog button listener that passes true to its callback on every click, whichever button was
 * pressed and whatever the dialog.
 */
package update;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final Function1<? super Boolean, ?> callback;
    
    public ConfirmClickListener(final Function1<? super Boolean, ?> callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.callback.invoke(Boolean.TRUE);
    }
}
