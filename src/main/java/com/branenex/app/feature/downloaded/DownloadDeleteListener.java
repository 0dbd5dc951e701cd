/*
 * Shows a confirmation dialog for one downloaded item when the delete button is clicked, with the
 * item's title and size and two buttons that pass the target download to the adapter's delete or
 * feedback callback. The dialog is built from an inflated layout before its views are filled in,
 * and each button listener is given the dialog together with its callback.
 */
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

public final class DownloadDeleteListener implements View.OnClickListener {
    public final DownloadsAdapter adapter;
    public final DownloadItemBinding binding;
    public final Download download;
    /**
     * Title and size come from download, while both callbacks receive target.
     */
    public final Download target;

    public DownloadDeleteListener(DownloadsAdapter adapter, DownloadItemBinding binding, Download download, Download target) {
        this.adapter = adapter;
        this.binding = binding;
        this.download = download;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        View ivDelete = binding.secondButton;
        String title = download.getTitle();
        String size = download.getSize();
        // The lambdas look up the adapter's callbacks only when a button is pressed, so they use
        // whatever callback is set at that moment.
        Function0<Unit> removeFromPhone = () -> adapter.getOnDeleteClick().invoke(target);
        Function0<Unit> sendFeedback = () -> adapter.getOnFeedBackClick().invoke(target);
        Context context = ivDelete.getContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.DownloadDetailDialogStyle);
        // Inflated without a parent, since the dialog supplies the container once setView is
        // called.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_downloaded, null);
        // The inflated layout must become the dialog's content before create(), because create() builds
        // the dialog from the builder state.
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView titleView = dialogView.findViewById(R.id.tvDownloadedDialogTitle);
        // A view missing from the layout is skipped rather than failing, so the dialog still shows
        // with the remaining content.
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView sizeView = dialogView.findViewById(R.id.tvDownloadedDialogValueDesc);
        if (sizeView != null) {
            sizeView.setText(size);
        }
        Button suggestionButton = dialogView.findViewById(R.id.btnSuggestionDialog);
        if (suggestionButton != null) {
            suggestionButton.setOnClickListener(new SuggestionClickListener(dialog, sendFeedback));
        }
        Button removeButton = dialogView.findViewById(R.id.btnRemoveFromDeviceDialog);
        if (removeButton != null) {
            removeButton.setOnClickListener(new RemoveClickListener(dialog, removeFromPhone));
        }
        dialog.show();
    }
}
