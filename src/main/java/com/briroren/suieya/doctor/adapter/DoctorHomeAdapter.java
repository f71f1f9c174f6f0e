/*
 * Drives the doctor home screen as a RecyclerView with exactly three rows: a banner showing online
 * doctor and user counts, a nested list of latest enquiries, and an article block with two image
 * slots above a nested list. getItemViewType maps each position to a type code. onCreateViewHolder
 * builds and wires the matching holder, and onBindViewHolder fills it from the shared homeModule.
 * Every tap is forwarded to homeAdapterInterface.OnClickType with a code that tells the screen
 * what was tapped. setStopBanner and setHomeModule let the hosting screen pause the banner or swap
 * in new data.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.module.bean01.DoctorHomeModule;
import com.briroren.suieya.user.holder.HomeArticleHolder;
import com.briroren.suieya.user.holder.HomeBannerHolder;
import com.briroren.suieya.user.adapter.ArticleAdapter;
import com.briroren.suieya.user.holder.HotDoctorHolder;
import com.briroren.suieya.user.module.bean02.ArticleBean;
import com.briroren.suieya.user.module.bean02.BannerInfoBean;
import com.briroren.suieya.user.module.bean02.HomeHeadItem;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生端首页适配器
 */
public class DoctorHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final HomeAdapterInterface homeAdapterInterface;
    /**
     * Read on every bind and again inside click handlers, so a module swapped in by setHomeModule
     * is seen by later binds and by handlers that are already attached.
     */
    private DoctorHomeModule homeModule;

    // 医生端“最新问诊数据”适配器
    private final LatestEnquiriesAdapter latestEnquiriesAdapter;
    /**
     * Set when the banner row is bound and kept so setStopBanner can reach its BannerView; it
     * stays null until the first banner bind.
     */
    private HomeBannerHolder mHolder;//记录banner

    /**
     * 首页文章数据（去掉前两篇后的列表）
     */
    private List<ArticleBean> article3;

    /**
     * 医生端首页适配器
     *
     * @param context              本页面上下文对象
     * @param homeModule           首页数据
     * @param homeAdapterInterface 本页面适配器接口
     */
    public DoctorHomeAdapter(Context context, DoctorHomeModule homeModule, HomeAdapterInterface homeAdapterInterface) {
        super();
        this.context = context;
        this.homeModule = homeModule;
        this.homeAdapterInterface = homeAdapterInterface;

        // A single inner adapter instance, created with no data, serves the enquiries row. It is
        // attached in onCreateViewHolder and receives its list in onBindViewHolder.
        latestEnquiriesAdapter = new LatestEnquiriesAdapter(context, null, R.layout.item_latest_enquiries_layout);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        // Only the three codes produced by getItemViewType are handled; any other value would
        // leave viewHolder null.
        switch (viewType) {
            //Banner
            case 100101:
                view = inflater.inflate(R.layout.layout_home_banner, null, false);
                // 设置“最新发布”布局不可见
                (view.findViewById(R.id.release_layout_home_banner_layout)).setVisibility(View.GONE);
                HomeBannerHolder homeBannerHolder = new HomeBannerHolder(view);
                // 调整banner高度
                DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
                // The banner height is half the screen width, e.g. a screen 1080 px wide gives a
                // banner 540 px tall, matching the 2:1 pages built by BannerViewFactory.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, metrics.widthPixels / 2
                );
                homeBannerHolder.bannerView.setLayoutParams(params);
                viewHolder = homeBannerHolder;
                break;

            // 最新问诊
            case 100200:
                // The enquiries row reuses the hot-doctor layout and holder, with its title
                // replaced below.
                view = inflater.inflate(R.layout.layout_hot_doctor, null, false);
                // 设置标题
                TextView title = view.findViewById(R.id.hotDoctorItemTitle_hotDoctorLayout);
                title.setText("最新问诊");

                HotDoctorHolder hotDoctorHolder = new HotDoctorHolder(view);
                hotDoctorHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // 分隔线
                DividerItem01 itemDecoration = new DividerItem01(context, RecyclerView.VERTICAL);
                // Dividers in the nested list are inset 10 dp from each side and drawn with the
                // shared divider shape.
                itemDecoration.setLeftMargin(Util.dp2px(10));
                itemDecoration.setRightMargin(Util.dp2px(10));
                itemDecoration.setDrawable(
                        context.getResources().getDrawable(R.drawable.shape_divider_02)
                );
                hotDoctorHolder.recyclerView.addItemDecoration(itemDecoration);
                // Attaching the shared latestEnquiriesAdapter here is what lets onBindViewHolder
                // cast getAdapter() back to LatestEnquiriesAdapter.
                hotDoctorHolder.recyclerView.setAdapter(latestEnquiriesAdapter);
                viewHolder = hotDoctorHolder;
                break;

            // 文章
            case 100400:
                view = inflater.inflate(R.layout.layout_home_article, null, false);
                HomeArticleHolder homeArticleHolder = new HomeArticleHolder(view);
                homeArticleHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                DividerItem01 itemDecoration2 = new DividerItem01(context, RecyclerView.VERTICAL);
                itemDecoration2.setLeftMargin(Util.dp2px(10));
                itemDecoration2.setRightMargin(Util.dp2px(10));
                itemDecoration2.setDrawable(
                        context.getResources().getDrawable(R.drawable.shape_divider_02)
                );
                homeArticleHolder.recyclerView.addItemDecoration(itemDecoration2);
                // Each article holder gets its own ArticleAdapter with no data; onBindViewHolder
                // casts it back and feeds it the articles after the first two.
                homeArticleHolder.recyclerView.setAdapter(
                        new ArticleAdapter(context, null, R.layout.item_will_show_you)
                );

                // The shared tail-article list is reset whenever an article holder is created.
                article3 = new ArrayList<>();

                viewHolder = homeArticleHolder;
                break;

        }

        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // Positions beyond 2 fall back to the banner code, although getItemCount limits positions
        // to 0..2.
        int viewType = 100101;
        if (position == 0) {
            viewType = 100101;
        } else if (position == 1) {
            viewType = 100200;
        } else if (position == 2) {
            viewType = 100400;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Nothing is bound until a module is present, so rows keep their inflated state.
        if (homeModule == null) {
            return;
        }
        HomeHeadItem indexData = homeModule.getIndexData();
        // The holder class identifies the row, so each branch below handles exactly one row type.
        if (HomeBannerHolder.class.isInstance(holder)) {
            // The banner needs the index data for both counts and the banner list, so it is
            // skipped when that data is missing.
            if (indexData == null) {
                return;
            }
            int doctorCount = indexData.getDoctorCount();

            int userCount = indexData.getUserCount();
            mHolder = (HomeBannerHolder) holder;

            mHolder.onLineNumDoctor.setText(doctorCount + "");
            mHolder.onLineNumUser.setText(userCount + "");

            // 设置Banner滚动
            mHolder.bannerView.setViewFactory(new BannerViewFactory());
            // Pages are built by BannerViewFactory from this list, and start() is called only
            // after both the factory and the data are set.
            mHolder.bannerView.setDataList(homeModule.getIndexData().getBannerInfo());
            mHolder.bannerView.start();

        } else if (HotDoctorHolder.class.isInstance(holder)) {
            HotDoctorHolder hotDoctorHolder = (HotDoctorHolder) holder;
            // Tapping the row's "more" item reports code 200202 with this row's outer position.
            hotDoctorHolder.hotDoctorMoreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (homeAdapterInterface != null) {
                        homeAdapterInterface.OnClickType(view, position, 200202, "");
                    }
                }
            });


            LatestEnquiriesAdapter hotDoctorAdapter = (LatestEnquiriesAdapter) hotDoctorHolder.recyclerView.getAdapter();
            hotDoctorAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder metaViewHolder, View metaBean, int position1) {
                    // Reports code 200201 with the position inside the enquiries list, not the
                    // outer row position.
                    homeAdapterInterface.OnClickType(metaBean, position1, 200201, "");
                }
            });

            // The shared inner adapter is refreshed with the module's enquiry list on every bind.
            hotDoctorAdapter.setData(homeModule.getInteNeeds());

        } else if (HomeArticleHolder.class.isInstance(holder)) {
            final HomeArticleHolder homeArticleHolder = (HomeArticleHolder) holder;
            ArticleAdapter hotDoctorAdapter1 = (ArticleAdapter) homeArticleHolder.recyclerView.getAdapter();
            // The first two articles, when present, fill news01 and news02.
            List<ArticleBean> dataResult = homeModule.getArticle();
            // The size checks leave an image slot unloaded when there are fewer than one or two
            // articles.
            if (dataResult.size() > 0) {
                ImageLoaderManager.getInstance(context)
                        .displayImage(homeArticleHolder.news01, dataResult.get(0).getImgUrl());
            }

            if (dataResult.size() > 1) {
                ImageLoaderManager.getInstance(context)
                        .displayImage(homeArticleHolder.news02, dataResult.get(1).getImgUrl());
            }

            homeArticleHolder.news01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article list is read at click time, so the tap uses whatever module is
                    // current; it reports code 5 with that article's click URL.
                    if (homeModule.getArticle().size() > 0) {
                        homeAdapterInterface.OnClickType(v, 0, 5, homeModule.getArticle().get(0).getClickUrl());
                    }
                }
            });

            homeArticleHolder.news02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeModule.getArticle().size() > 1) {
                        homeAdapterInterface.OnClickType(v, 1, 5, homeModule.getArticle().get(1).getClickUrl());
                    }
                }
            });

            // article3 is cleared and refilled in place rather than replaced, so the list handed
            // to the inner adapter and read by its click listener stays the same object.
            if (article3 == null) {
                article3 = new ArrayList<>();
            }
            if (article3.size() != 0) {
                article3.clear();
            }

            // Articles are copied from index 2 onward. With 5 articles, article3 holds indices 2,
            // 3 and 4, so inner position 0 maps to article 2.
            for (int i = 2; i < dataResult.size(); i++) {
                article3.add(dataResult.get(i));
            }

            hotDoctorAdapter1.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder metaViewHolder, View metaBean, int position1) {
                    // Reports code 100401 with the URL of the tapped tail article, looked up in
                    // article3 at click time.
                    homeAdapterInterface.OnClickType(metaBean, position1, 100401, article3.get(position1).getClickUrl());
                }
            });
            hotDoctorAdapter1.setData(article3);
        }
    }


    @Override
    public int getItemCount() {
        // The count is fixed at three, one row per type, however much data the module holds.
        int itemCount = 3;
        return itemCount;
    }

    /**
     * Banner适配器
     */
    public class BannerViewFactory implements BannerView.ViewFactory<BannerInfoBean> {
        @Override
        public View create(BannerInfoBean item, final int position, ViewGroup container) {
            // Each page is an ImageView stretched with FIT_XY to the full screen width and half
            // that height.
            ImageView view = new ImageView(container.getContext());
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            view.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels / 2));
            // The image URL is looked up by position in homeModule's banner list rather than taken
            // from item.
            ImageLoaderManager.getInstance(context)
                    .displayImage(view, homeModule.getIndexData().getBannerInfo().get(position).getBannerUrl());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports code 100101 with the banner page position.
                    homeAdapterInterface.OnClickType(v, position, 100101, "");
                    String clickUrl = homeModule.getIndexData().getBannerInfo().get(position).getClickUrl();
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }
    }


    public void setStopBanner(boolean isStop) {
        if (mHolder != null && mHolder.bannerView != null) {

            // Turns auto-scroll off when isStop is true and on otherwise, then calls start().
            // Nothing happens until the banner row has been bound.
            mHolder.bannerView.setIsAuto(!isStop);
            mHolder.bannerView.start();
        }
    }

    public void setHomeModule(DoctorHomeModule doctorHomeModule) {
        // This only swaps the reference; rows show the new data once they are rebound, for example
        // after notifyDataSetChanged.
        this.homeModule = doctorHomeModule;
    }
}
