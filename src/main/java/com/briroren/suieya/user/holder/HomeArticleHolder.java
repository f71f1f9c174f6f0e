/*
 * Caches two image views and a nested RecyclerView from one home-list row, so an adapter reaches
 * them without repeated lookups. ButterKnife.bind in the constructor fills each annotated field
 * through HomeArticleHolder_ViewBinding.
 */
package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroren.suieya.R;

public class HomeArticleHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.news01_home_fragment) public ImageView news01;
    @BindView(R.id.news02_home_fragment) public ImageView news02;
    @BindView(R.id.recyclerView_article_layout) public RecyclerView recyclerView;
    public HomeArticleHolder(View view){
        super(view);
        // Binding must run after super so the row view is already set on the holder.
        ButterKnife.bind(this,view);
    }
}
