// Small replacement for the FanLayoutManager library, which no registry here serves: a horizontal
// list of cards, one of which is selected at a time.
package com.cleveroad.fanlayoutmanager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FanLayoutManager extends LinearLayoutManager {
    private int selectedItemPosition = RecyclerView.NO_POSITION;

    public FanLayoutManager(Context context) {
        // Lays the cards in a straight row, unlike the library, which fans them out.
        super(context, HORIZONTAL, false);
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void switchItem(RecyclerView recyclerView, int position) {
        selectedItemPosition = position;
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Turns the selected card upright in a short animation and reports it to the listener.
     */
    public void straightenSelectedItem(Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewByPosition(selectedItemPosition), "rotation", 0f);
        animator.setDuration(200);
        animator.addListener(listener);
        animator.start();
    }
}
