/*
 * Robolectric tests that run PdfDocumentAdapter through its layout and write callbacks without the
 * print service and record, as one string, which outcomes it reported. With a signal cancelled
 * beforehand, both steps report cancelled. With a path that names no file, layout finishes but the
 * write fails.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import static org.junit.Assert.assertEquals;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.PdfDocumentAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfDocumentAdapterTest {
    /**
     * Drives the adapter as the print framework does, onLayout then onWrite into the file, and
     * tells which callbacks it reached.
     */
    static String print(PrintDocumentAdapter adapter, CancellationSignal signal, File out) throws Exception {
        // Each callback appends its outcome, so the result lists them in order, for example
        // "layout finished, write finished".
        final StringBuilder calls = new StringBuilder();
        // Old attributes and extras are passed as null, and the new attributes are a builder's
        // defaults.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), signal, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                calls.append("layout finished");
            }

            @Override
            public void onLayoutCancelled() {
                calls.append("layout cancelled");
            }
        }, null);
        // The descriptor is closed as soon as onWrite returns, so only callbacks reported before
        // then are recorded.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, signal, new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    calls.append(", write finished");
                }

                @Override
                public void onWriteCancelled() {
                    calls.append(", write cancelled");
                }

                @Override
                public void onWriteFailed(CharSequence error) {
                    calls.append(", write failed");
                }
            });
        }
        return calls.toString();
    }

    @Test
    public void cancelledPrintIsReportedCancelled() throws Exception {
        CancellationSignal signal = new CancellationSignal();
        // The signal is cancelled before either call, so the adapter sees the cancellation at both
        // layout and write.
        signal.cancel();
        assertEquals("layout cancelled, write cancelled", print(new PdfDocumentAdapter(RuntimeEnvironment.getApplication(),
                "src/main/assets/book1.pdf"), signal, File.createTempFile("printed", ".pdf")));
    }

    @Test
    public void missingFileFailsTheWrite() throws Exception {
        // Relative paths resolve against the working directory; this one names no file, while the
        // other test names the bundled book.
        assertEquals("layout finished, write failed", print(new PdfDocumentAdapter(RuntimeEnvironment.getApplication(),
                "no/such/book.pdf"), new CancellationSignal(), File.createTempFile("printed", ".pdf")));
    }
}
