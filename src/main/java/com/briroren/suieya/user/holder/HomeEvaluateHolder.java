package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HomeEvaluateHolder extends RecyclerView.ViewHolder{
    public RecyclerView recyclerView;
    public HomeEvaluateHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
    }
}
