/*
 * Shows a list of Book items as cards in a RecyclerView, loads each cover with Picasso, and
 * handles taps together with HomeActivity's fan layout manager. Tapping a card that is not
 * selected only moves the selection to it. Tapping the selected card straightens it. When that
 * animation ends, the book's fields are copied into public static fields and ChapterActivity is
 * started. Both lists and those fields are static, so each new adapter replaces them for every
 * class that reads them.
 */
package com.Garreno.BukuSeniBudayaKelas9K13.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Garreno.BukuSeniBudayaKelas9K13.ChapterActivity;
import com.Garreno.BukuSeniBudayaKelas9K13.HomeActivity;
import com.Garreno.BukuSeniBudayaKelas9K13.R;
import com.Garreno.BukuSeniBudayaKelas9K13.config.SettingsGarreno;
import com.Garreno.BukuSeniBudayaKelas9K13.config.Utils;
import com.Garreno.BukuSeniBudayaKelas9K13.model.Book;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.PostViewHolder> {
    /**
     * Binding and counting read this list; the constructor points it at the same list as items, so
     * both names refer to one list.
     */
    public static ArrayList<Book> mFilteredList;
    private final Context context;
    public static ArrayList<Book> items;
    /**
     * Written only when the straighten animation of a selected card ends; they keep the last
     * chosen book's values until another book is chosen.
     */
    public static String imgLink, bookid, title_book, short_des, urlPDF;

    /**
     * The context must be an Activity, because the click handler casts it to one when showing the
     * interstitial.
     */
    public BookAdapter(Context context, ArrayList<Book> items) {
        this.context = context;
        this.items = items;
        mFilteredList = items;
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        ImageView coverBook;
        CardView clickPDF;

        public PostViewHolder(final View mView) {
            super(mView);
            clickPDF = mView.findViewById(R.id.clickPDF);
            coverBook = mView.findViewById(R.id.imgBook);
        }
    }

    @Override
    public BookAdapter.PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.list_book, parent, false);
        return new PostViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {

        // The position indexes mFilteredList, which is the list passed to the constructor.
        final Book item = mFilteredList.get(position);

        Picasso.get()
                .load(item.getImagePDF())
                .into(holder.coverBook);

        holder.clickPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opening a book takes two taps: the first only rotates the fan to this card and
                // returns without opening anything.
                if (HomeActivity.fanLayoutManager.getSelectedItemPosition() != position) {
                    HomeActivity.fanLayoutManager.switchItem(HomeActivity.recBook, position);
                    return;
                }

                HomeActivity.fanLayoutManager.straightenSelectedItem(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // These are assigned before startActivity, so the static fields already
                        // hold this book when ChapterActivity is launched.
                        imgLink = item.getImagePDF();
                        short_des = item.getShort_description();
                        title_book = item.getBookname();
                        urlPDF = item.getUrlPDF();
                        bookid = String.valueOf(item.getId());

                        Intent i = new Intent(context, ChapterActivity.class);
                        context.startActivity(i);
                        // With a context that is not an Activity, this cast throws
                        // ClassCastException after the new screen has been started.
                        Utils.ShowInterstitialAds((Activity) context, SettingsGarreno.INTERVAL);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of a NullPointerException.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }
}
