/*
 * On tap, checks write and read storage permissions. It then either exports the PDF through the
 * shared DateFilterState or asks the state to request storage permission. Export errors are
 * printed and otherwise ignored.
 */
package app.report.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.export.ExportException;

import java.io.FileNotFoundException;

public final class ExportClickListener implements View.OnClickListener {
    public final DateFilterState fragment;

    public ExportClickListener(DateFilterState fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            final int hasWritePermission = ContextCompat.checkSelfPermission(
                    this.fragment.requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final int hasReadPermission = ContextCompat.checkSelfPermission(
                    this.fragment.requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);

            // True only when both permissions are missing, so holding either one is enough to go
            // straight to export.
            final boolean permissionDennied = (hasWritePermission != PackageManager.PERMISSION_GRANTED
                    && hasReadPermission != PackageManager.PERMISSION_GRANTED);

            if (!permissionDennied) {
                this.fragment.exportPdf();
            } else {
                this.fragment.requestStoragePermission();
            }
        } catch (FileNotFoundException | ExportException e) {
            e.printStackTrace();
        }

    }
}
