/*
 * Shows chapter titles in a RecyclerView. Tapping a row stores the chapter's zero-based page index
 * and title in public static fields, starts Viewctivity, and then asks Utils for an interstitial.
 * The fields and lists are static and shared by every instance, so the last adapter built and the
 * last row tapped decide their values.
 */
package com.Garreno.BukuSeniBudayaKelas9K13.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.R;
import com.Garreno.BukuSeniBudayaKelas9K13.Viewctivity;
import com.Garreno.BukuSeniBudayaKelas9K13.config.SettingsGarreno;
import com.Garreno.BukuSeniBudayaKelas9K13.config.Utils;
import com.Garreno.BukuSeniBudayaKelas9K13.model.Chapter;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.PostViewHolder> {


    public static ArrayList<Chapter> mFilteredList;
    private final Context context;
    public static ArrayList<Chapter> items;
    /**
     * Zero-based page index of the last tapped chapter, derived from its content text.
     */
    public static int pageno;
    public static String nameChapter;

    public ChapterAdapter(Context context, ArrayList<Chapter> items) {
        this.context = context;
        this.items = items;
        mFilteredList = items;
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        LinearLayout clickPDF;
        TextView postTitle;

        public PostViewHolder(final View mView) {
            super(mView);
            clickPDF = mView.findViewById(R.id.clickPDF);
            postTitle = mView.findViewById(R.id.txtBab);

        }
    }

    @Override
    public ChapterAdapter.PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new PostViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {

        final Chapter item = mFilteredList.get(position);

        holder.postTitle.setText(item.getTitle());

        holder.clickPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content holds a one-based page number as text, so subtracting one gives the
                // index: "5" becomes 4 and "1" becomes 0. Text that is not a number throws
                // NumberFormatException, and nothing opens.
                pageno = Integer.parseInt(item.getContent())-1;
                nameChapter = item.getTitle();
                Intent i = new Intent(context, Viewctivity.class);
                context.startActivity(i);
                // The cast requires the adapter to be built with an Activity context.
                Utils.ShowInterstitialAds((Activity) context, SettingsGarreno.INTERVAL);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }
}
