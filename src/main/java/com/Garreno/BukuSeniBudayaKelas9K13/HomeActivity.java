/*
 * Home screen that runs the Utils setup calls, stores the app's files directory in the static dir,
 * and shows the books from a bundled JSON asset as a horizontal card list. Its static fields are
 * the hand-off read by the adapter and by the later chapter and reader screens, so they hold
 * values only after onCreate has run.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.config.Utils;
import com.Garreno.BukuSeniBudayaKelas9K13.model.Book;
import com.cleveroad.fanlayoutmanager.FanLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {
    /**
     * Read by BookAdapter to select and open a book.
     */
    public static FanLayoutManager fanLayoutManager;
    public static RecyclerView recBook;
    /**
     * ChapterActivity copies the bundled files here, and the reader opens the PDF from here.
     */
    public static File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Utils.CheckMrKim(this);
        Utils.LoadGDPR(this);
        Utils.CheckInitializeAds(this);
        Utils.LoadInterstitialAds(this);
        Utils.NativeAdsListview(this, findViewById(R.id.layAds));
        dir = getFilesDir();
        recBook = findViewById(R.id.recBook);
        fanLayoutManager = new FanLayoutManager(this);
        recBook.setLayoutManager(fanLayoutManager);
        recBook.setAdapter(new BookAdapter(this, getBookdata()));
    }

    /**
     * Builds Book objects in file order. A read or parse error shows the exception in a toast and
     * returns the entries added before it, which is an empty list if the asset cannot be opened.
     */
    private ArrayList<Book> getBookdata() {
        ArrayList<Book> books = new ArrayList<>();
        try (Scanner scanner = new Scanner(getAssets().open("BukuSeniBudayaKelas9K13.json"), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONArray m_jArry = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("Book");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // Each entry needs all five keys and an integer book_id, or JSONException ends the
                // loop.
                books.add(new Book(jo_inside.getInt("book_id"), jo_inside.getString("book_name"), jo_inside.getString("short_description"),
                        jo_inside.getString("image_pdf"), jo_inside.getString("url_pdf")));
            }
        } catch (IOException | JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        return books;
    }
}
