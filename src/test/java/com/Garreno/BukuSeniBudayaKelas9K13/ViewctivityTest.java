/*
 * Robolectric tests of the reader screen. One test opens the first book's chapter list, taps the
 * second chapter, and checks that the reader shows that chapter's title, a page with visible ink,
 * and page turns that stop at both ends of the PDF. The other presses Print and checks that the
 * bytes written through the captured print adapter equal the bundled PDF.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.adapter.ChapterAdapter;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Native graphics mode gives the bitmaps real pixels, which the dark-pixel count reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewctivityTest {
    private static Bitmap pageShown(Viewctivity activity) {
        // Returns the bitmap behind the page view. Each real turn renders a new bitmap, so
        // comparing identity tells whether a page was rendered.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgPage)).getDrawable()).getBitmap();
    }

    @Test
    public void readerShowsTheChaptersPageAndTurnsPagesWithinTheBook() {
        // The first book opened as BookAdapter opens it, and its second chapter tapped.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomeActivity.dir = RuntimeEnvironment.getApplication().getFilesDir();
        BookAdapter.bookid = "1";
        BookAdapter.urlPDF = "book1.pdf";
        BookAdapter.title_book = "Seni Budaya Kelas 9 Semester 1";
        // The reader needs book1.pdf in the files directory, so the chapter screen is built first
        // instead of starting the reader alone.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        ((RecyclerView) chapters.findViewById(R.id.recChapter)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Viewctivity activity = Robolectric.buildActivity(Viewctivity.class, shadowOf(chapters).getNextStartedActivity()).setup().get();

        assertEquals("Bab 2 Seni Musik", ((TextView) activity.findViewById(R.id.txtChapter)).getText().toString());
        Bitmap page = pageShown(activity);
        int dark = 0;
        for (int x = 0; x < page.getWidth(); x++) {
            for (int y = 0; y < page.getHeight(); y++) {
                // The low byte of an ARGB colour is blue. Needing more than 100 pixels with blue
                // under 100 shows the page is not blank white.
                if ((page.getPixel(x, y) & 0xFF) < 100) {
                    dark++;
                }
            }
        }
        assertTrue(dark > 100);

        // From the chapter's page, one Next reaches the last page, so a second Next renders
        // nothing and the same bitmap stays. Two Previous then reach page 0, and a third Previous
        // leaves that page as well.
        activity.findViewById(R.id.btnNext).performClick();
        Bitmap last = pageShown(activity);
        assertNotSame(page, last);
        activity.findViewById(R.id.btnNext).performClick();
        assertSame(last, pageShown(activity));
        activity.findViewById(R.id.btnPrevious).performClick();
        activity.findViewById(R.id.btnPrevious).performClick();
        Bitmap first = pageShown(activity);
        activity.findViewById(R.id.btnPrevious).performClick();
        assertSame(first, pageShown(activity));
    }

    @Test
    @Config(shadows = PrintManagerThatKeepsTheJob.class)
    public void printHandsTheBooksPdfToThePrintFramework() throws Exception {
        HomeActivity.dir = RuntimeEnvironment.getApplication().getFilesDir();
        BookAdapter.urlPDF = "book1.pdf";
        // Page index 0 and a fresh copy of the PDF let the reader open without going through the
        // chapter screen.
        ChapterAdapter.pageno = 0;
        Files.copy(Paths.get("src/main/assets/book1.pdf"), new File(HomeActivity.dir, "book1.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Viewctivity activity = Robolectric.buildActivity(Viewctivity.class).setup().get();

        // The click reaches the shadow below, which keeps the adapter instead of printing.
        activity.findViewById(R.id.btnPrint).performClick();
        File printed = File.createTempFile("printed", ".pdf");
        // Running the kept adapter must finish both steps and write the PDF unchanged.
        assertEquals("layout finished, write finished",
                PdfDocumentAdapterTest.print(PrintManagerThatKeepsTheJob.adapter, new CancellationSignal(), printed));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/book1.pdf")), Files.readAllBytes(printed.toPath()));
    }

    /**
     * The print service is not on Robolectric's device: this keeps the job's adapter instead.
     */
    @Implements(PrintManager.class)
    public static class PrintManagerThatKeepsTheJob {
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // Only the adapter is kept. The click listener ignores the returned job, so null is
            // enough.
            adapter = documentAdapter;
            return null;
        }
    }
}
