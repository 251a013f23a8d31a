/*
 * Robolectric test of the launch flow: the launcher intent must resolve to HomeActivity, which
 * lists two books. The second cover must load, a first tap on that card must only select it, and a
 * second tap must open ChapterActivity with the second book's fields in BookAdapter's statics.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsTheCoversFirstTapSelectsSecondTapOpensTheBook() throws Exception {
        // Registers Picasso's provider so the cover load can obtain a context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();

        RecyclerView recBook = activity.findViewById(R.id.recBook);
        assertEquals(2, recBook.getAdapter().getItemCount());
        ImageView cover = recBook.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgBook);
        // Polls up to 100 rounds, each a 20 ms sleep plus 250 ms of looper time, until Picasso has
        // set the cover drawable.
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(cover.getDrawable());

        recBook.findViewHolderForAdapterPosition(1).itemView.performClick();
        // One second of looper time lets the scroll and any animation the tap started finish
        // before the selection is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, HomeActivity.fanLayoutManager.getSelectedItemPosition());
        // Selecting a card must not start a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the card that is already selected opens it.
        recBook.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", BookAdapter.bookid);
        assertEquals("Seni Budaya Kelas 9 Semester 2", BookAdapter.title_book);
        assertEquals("book2.pdf", BookAdapter.urlPDF);
    }
}
