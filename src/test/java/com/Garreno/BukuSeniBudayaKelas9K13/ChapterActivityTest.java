/*
 * Robolectric tests for the chapter list screen, opened on the second book. With bundled data it
 * lists only that book's chapters and copies its PDF and JSON into the files directory. With
 * remote data on, it fetches the list from a loopback HTTP server, shows an error toast on a
 * failed request, and falls back to bundled data when there is no network. A chapter tap starts
 * the reader, handing over the page and title.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.adapter.ChapterAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.config.SettingsGarreno;
import com.Garreno.BukuSeniBudayaKelas9K13.config.Utils;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {
    private HttpServer server;
    /**
     * Number of requests the /data handler answered; tests read it to tell remote loading from
     * bundled loading.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * The hand-off that BookAdapter makes for the second book, and the data server's replacement
     * on loopback, serving the bundled JSON.
     */
    @Before
    public void openSecondBook() throws Exception {
        // Registers Picasso's provider so that Picasso can obtain a context in the Robolectric
        // sandbox.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomeActivity.dir = RuntimeEnvironment.getApplication().getFilesDir();
        BookAdapter.bookid = "2";
        BookAdapter.title_book = "Seni Budaya Kelas 9 Semester 2";
        BookAdapter.short_des = "Semester 2";
        BookAdapter.imgLink = "file:///android_asset/cover2.png";
        BookAdapter.urlPDF = "book2.pdf";
        // openWithRemoteData switches this static to "1", so each test starts again from bundled
        // data.
        SettingsGarreno.ON_OFF_DATA = "0";
        final byte[] json = Files.readAllBytes(Paths.get("src/main/assets/BukuSeniBudayaKelas9K13.json"));
        // Port 0 lets the system pick a free loopback port, which is read back later through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only paths under /data are handled. Any other path, such as /missing, gets the server's
        // not-found answer and is not counted.
        server.createContext("/data", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Opens the book with the remote data on, reading it from this path of the loopback server,
     * and waits until its list or a toast shows.
     */
    private RecyclerView openWithRemoteData(String path) throws InterruptedException {
        SettingsGarreno.ON_OFF_DATA = "1";
        // Points the app's data address at this server; the path chooses between the handled /data
        // and an unhandled path.
        Utils.DATA = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        RecyclerView recChapter = activity.findViewById(R.id.recChapter);
        // Waits up to 200 rounds of 20 ms, about 4 s. Sleeping lets work off the main thread
        // finish, and idling the main looper runs what that work posted. The loop ends early once
        // the list has an adapter or a toast has shown.
        for (int i = 0; i < 200 && recChapter.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recChapter;
    }

    private static String titleAt(int position) {
        return ChapterAdapter.mFilteredList.get(position).getTitle();
    }

    @Test
    public void bundledDataListsOnlyTheBooksChaptersAndCopiesTheFiles() throws Exception {
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class).setup().get();

        assertEquals("Seni Budaya Kelas 9 Semester 2", ((TextView) activity.findViewById(R.id.txtTitleBook)).getText().toString());
        assertEquals("Semester 2", ((TextView) activity.findViewById(R.id.txtDescriptionBook)).getText().toString());
        // Three rows running from Bab 4 to Bab 6 show that chapters of the other book are left
        // out.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recChapter)).getAdapter().getItemCount());
        assertEquals("Bab 4 Seni Teater", titleAt(0));
        assertEquals("Bab 6 Seni Musik", titleAt(2));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/book2.pdf")),
                Files.readAllBytes(new File(HomeActivity.dir, "book2.pdf").toPath()));
        assertTrue(new File(HomeActivity.dir, "BukuSeniBudayaKelas9K13.json").exists());
        assertEquals(0, requests.get());
    }

    @Test
    public void remoteDataIsListedFromTheServer() throws Exception {
        RecyclerView recChapter = openWithRemoteData("/data");
        assertEquals(1, requests.get());
        assertEquals(3, recChapter.getAdapter().getItemCount());
        assertEquals("Bab 5 Seni Rupa", titleAt(1));
    }

    @Test
    public void failedRequestShowsErrorAndLeavesTheListEmpty() throws Exception {
        RecyclerView recChapter = openWithRemoteData("/missing");
        // The unhandled path makes the request fail. An Error toast appears, no adapter is
        // attached, and the activity's latest dialog is no longer showing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertNull(recChapter.getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void remoteSettingWithoutNetworkFallsBackToBundledData() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so remote mode must fall back to
        // the bundled JSON without sending a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(3, openWithRemoteData("/data").getAdapter().getItemCount());
        assertEquals(0, requests.get());
    }

    @Test
    public void chapterTapOpensTheReaderAtItsPage() {
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        RecyclerView recChapter = activity.findViewById(R.id.recChapter);

        recChapter.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Viewctivity.class.getName(), next.getComponent().getClassName());
        // Tapping position 1 hands page 1 and the chapter title to the reader through
        // ChapterAdapter's statics.
        assertEquals(1, ChapterAdapter.pageno);
        assertEquals("Bab 5 Seni Rupa", ChapterAdapter.nameChapter);
    }
}
