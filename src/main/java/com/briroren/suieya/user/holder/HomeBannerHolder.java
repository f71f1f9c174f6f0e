/*
 * Caches a banner carousel view and four text views from the home header row, so an adapter can
 * fill them without repeated lookups. The constructor binds every annotated field by calling
 * ButterKnife.bind on the row view.
 */
package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroren.suieya.R;

import ezy.ui.view.BannerView;

public class HomeBannerHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.banner1_home_banner_layout) public BannerView bannerView;
    @BindView(R.id.release_home_banner_layout) public TextView releaseCommit;
    @BindView(R.id.onlineNumUser_home_banner_layout) public TextView onLineNumUser;
    @BindView(R.id.onlineNumDoctor_home_banner_layout) public TextView onLineNumDoctor;
    @BindView(R.id.tv_call_phone) public TextView mTvCallPhone;
    public HomeBannerHolder(View view){
        super(view);
        // Each @BindView id must exist in the row layout, or binding fails.
        ButterKnife.bind(this,view);
    }
}
