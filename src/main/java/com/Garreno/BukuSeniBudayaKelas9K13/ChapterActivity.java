/*
 * Shows the chapter list of the book picked earlier, taking its image link, title, description and
 * id from static fields of BookAdapter. onCreate fills the header, then picks a data source: when
 * SettingsGarreno.ON_OFF_DATA is "1" and a network is connected, loadUrlData fetches JSON from
 * Utils.DATA with Volley; otherwise getChapterdata parses the bundled asset file. Both paths keep
 * only the "Chapter" entries whose book_id matches, append them to chapList and bind a new
 * ChapterAdapter to the RecyclerView. onCreate then copies the assets synchronously, so that copy
 * finishes before any Volley response is handled on the main thread.
 */
package com.Garreno.BukuSeniBudayaKelas9K13;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.adapter.BookAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.adapter.ChapterAdapter;
import com.Garreno.BukuSeniBudayaKelas9K13.config.SettingsGarreno;
import com.Garreno.BukuSeniBudayaKelas9K13.config.Utils;
import com.Garreno.BukuSeniBudayaKelas9K13.model.Chapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterActivity extends AppCompatActivity {
    private ChapterAdapter adapter;
    private ArrayList<Chapter> chapList;
    private RecyclerView recyclerView;
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw behind a translucent status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(1140850688);
        overridePendingTransition(R.anim.slide_in_likes_counter, R.anim.slide_out_likes_counter);
        setContentView(R.layout.activity_chapter);
        // Picasso loads the image asynchronously; the header reads values BookAdapter keeps in
        // static fields, so those must be set before this activity starts.
        Picasso.get().load(BookAdapter.imgLink).into((ImageView) findViewById(R.id.imgBookChapter));
        ((TextView) findViewById(R.id.txtDescriptionBook)).setText(BookAdapter.short_des);
        ((TextView) findViewById(R.id.txtTitleBook)).setText(BookAdapter.title_book);
        Utils.ShowBannerNatives(this, findViewById(R.id.layAds));
        this.recyclerView = findViewById(R.id.recChapter);
        this.recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the chapters out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Created before either loader runs, because both append to this list.
        this.chapList = new ArrayList<>();
        // Compared as a string, so any value other than "1" (for example "0") uses the bundled
        // asset even when online.
        if (SettingsGarreno.ON_OFF_DATA.equals("1")) {
            if (checkConnectivity()) {
                loadUrlData();
            } else {
                getChapterdata();
            }
        } else {
            getChapterdata();
        }
        // Runs on the main thread right after the loader is chosen.
        copyAssets();
    }

    /**
     * Returns the whole asset as UTF-8 text, or null when opening or reading throws.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("BukuSeniBudayaKelas9K13.json");
            // The buffer is sized from available() and filled with one read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
            return json;
        } catch (IOException e) {
            e.printStackTrace();
            return json;
        }
    }

    public void getChapterdata() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("Chapter");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // book_id is matched as a string, then stored as an int: an entry with "book_id":
                // "3" matches bookid "3" and becomes Chapter(3, ...).
                if (jo_inside.getString("book_id").equals(BookAdapter.bookid)) {
                    this.chapList.add(new Chapter(jo_inside.getInt("book_id"), jo_inside.getString("chapter_name"), jo_inside.getString("page_number")));
                }
            }
            // The adapter is built once, after the loop, so it sees the complete filtered list.
            this.adapter = new ChapterAdapter(this, this.chapList);
            this.recyclerView.setAdapter(this.adapter);
        } catch (JSONException e) {
            // A parse error is shown as a long toast with the exception text, and no adapter is
            // set.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void loadUrlData() {
        // Both listeners dismiss this dialog, so it closes on success and on failure.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        // The queue is kept in a field so onDestroy can stop it.
        this.queue = Volley.newRequestQueue(this);
        this.queue.add(new StringRequest(Request.Method.GET, Utils.DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Dismissed before parsing so the dialog closes even if the JSON is malformed.
                progress.dismiss();
                try {
                    JSONArray m_jArry = new JSONObject(s).getJSONArray("Chapter");
                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);
                        // Same book_id filter as getChapterdata.
                        if (jo_inside.getString("book_id").equals(BookAdapter.bookid)) {
                            ChapterActivity.this.chapList.add(new Chapter(jo_inside.getInt("book_id"), jo_inside.getString("chapter_name"), jo_inside.getString("page_number")));
                        }
                    }
                    // ChapterActivity.this is needed because this code runs inside the anonymous
                    // listener.
                    ChapterActivity.this.adapter = new ChapterAdapter(ChapterActivity.this, ChapterActivity.this.chapList);
                    ChapterActivity.this.recyclerView.setAdapter(ChapterActivity.this.adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ChapterActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the dialog closes and the list stays empty. This path does not
                // fall back to the asset copy.
                progress.dismiss();
                Toast.makeText(ChapterActivity.this, "Error" + volleyError.toString(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads outlive the activity unless stopped here.
        if (this.queue != null) {
            this.queue.stop();
        }
        super.onDestroy();
    }

    private boolean checkConnectivity() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Online means all three checks pass: non-null, connected and available.
        if (info == null || !info.isConnected() || !info.isAvailable()) {
            return false;
        }
        return true;
    }

    // Copies every bundled asset into HomeActivity.dir
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        // A failure on one file is logged and the loop moves on to the next file.
        for (String filename : files) {
            try {
                InputStream in = assetManager.open(filename);
                // Files land flat in HomeActivity.dir under their asset names; FileOutputStream
                // replaces any existing file of that name.
                File outFile = new File(HomeActivity.dir, filename);
                OutputStream out = new FileOutputStream(outFile);
                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read: a
     * 2500-byte asset is written as 1024, 1024 and 452 bytes. The caller closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read != -1) {
                out.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }
}
