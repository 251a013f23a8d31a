/*
 * Hands an existing file at a given path to the Android print framework. The framework calls
 * onLayout first; it reports a document whose page count is unknown. onWrite then copies the
 * file's bytes unchanged into the descriptor the framework supplies, in 16384-byte chunks.
 * Cancellation is checked before the layout result and between chunks of the write.
 */
package com.Garreno.BukuSeniBudayaKelas9K13.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    String path;

    public PdfDocumentAdapter(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // Cancellation is checked once, before the document info is built.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("file name");
            // The file's pages are never counted, so the count is reported as unknown.
            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            layoutResultCallback.onLayoutFinished(builder.build(), !newAttributes.equals(newAttributes));
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            // A 40000-byte file takes three reads of 16384, 16384 and 7232 bytes; the fourth read
            // returns -1 and ends the loop.
            byte[] buff = new byte[16384];
            int size;
            // The read happens before the cancellation test, so a cancel stops the copy only after
            // the chunk in progress is written.
            while ((size = inputStream.read(buff)) >= 0 && !cancellationSignal.isCanceled()) {
                outputStream.write(buff, 0, size);
            }
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                // The whole file is copied whatever pageRanges asked for, so all pages are
                // reported as written.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // A missing file or a failed read or write lands here. Appending "" in the log line
            // turns a null exception message into the text "null".
            writeResultCallback.onWriteFailed(e.getMessage());
            Log.e("PrintAdapter", e.getMessage() + "");
            e.printStackTrace();
        } finally {
            // The streams are closed in finally, so this runs after success, cancellation and
            // failure alike.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("PrintAdapter", e.getMessage() + "");
            }
        }
    }
}
