/*
 * Gives a RecyclerView a vertical linear layout and one horizontal divider between rows.
 */
package com.briroren.suieya.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list with a divider between the rows. */
public class RvLineUtil {

    public static void Line(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each call adds another decoration, so call this once per RecyclerView or the dividers
        // double.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }
}
