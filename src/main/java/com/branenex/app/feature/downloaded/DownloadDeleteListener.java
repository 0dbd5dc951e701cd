package com.branenex.app.feature.downloaded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.DownloadItemBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.branenex.app.R;
import com.branenex.app.common.model.db.Download;

import downloads.RemoveClickListener;
import downloads.SuggestionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for a download row's delete icon; the captured adapter, binding and items stay
 * fixed for the row it was bound to.
 */
public final class DownloadDeleteListener implements View.OnClickListener {
    public final DownloadsAdapter this$0;
    public final DownloadItemBinding $b;
    public final Download $download;
    public final Download $it;

    public DownloadDeleteListener(DownloadsAdapter downloadsAdapter, DownloadItemBinding downloadItemBinding, Download d, Download d2) {
        this.this$0 = downloadsAdapter;
        this.$b = downloadItemBinding;
        this.$download = d;
        this.$it = d2;
    }

    /**
     * Builds a new dialog on every click, so repeated taps can stack several dialogs.
     */
    @Override
    public final void onClick(View it) {
        DownloadsAdapter this$0 = this.this$0;
        DownloadItemBinding $b = this.$b;
        Download $download = this.$download;
        Download $it = this.$it;
        View ivDelete = $b.secondButton;
        String title = $download.getTitle();
        String size = $download.getSize();
        // Both actions are built against the second download item, while the dialog text comes
        // from the first.
        Function0<Unit> removeFromPhone = () -> this$0.getOnDeleteClick().invoke($it);
        Function0<Unit> orderThis = () -> this$0.getOnFeedBackClick().invoke($it);
        // The icon's context is used so the dialog inflates with the activity theme rather than an
        // application context.
        Context context = ivDelete.getContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.DownloadDetailDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_downloaded, null);
        // The inflated layout must become the dialog's content before a(), because a() creates the
        // dialog from the builder state.
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        // Each view lookup is null-checked, so a layout without one of these IDs just leaves that
        // part out instead of crashing.
        TextView textView = (TextView) inflate.findViewById(R.id.tvDownloadedDialogTitle);
        if (textView != null) {
            textView.setText(title);
        }
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvDownloadedDialogValueDesc);
        if (textView2 != null) {
            textView2.setText(size);
        }
        Button button = (Button) inflate.findViewById(R.id.btnSuggestionDialog);
        if (button != null) {
            // The listener takes the dialog, which lets the button close it when running its
            // action.
            button.setOnClickListener(new SuggestionClickListener(dialog, orderThis));
        }
        Button button2 = (Button) inflate.findViewById(R.id.btnRemoveFromDeviceDialog);
        if (button2 != null) {
            button2.setOnClickListener(new RemoveClickListener(dialog, removeFromPhone));
        }
        dialog.show();
    }
}
