/*
 * Builds a three-row home screen list: a banner row with online counts and action buttons, a
 * hot-doctor row holding a nested list, and an article row with two image articles above a nested
 * list of the rest. getItemViewType picks each row's type, onCreateViewHolder builds the holder
 * and its nested RecyclerView, and onBindViewHolder fills it from the shared homeModule. Clicks
 * are routed to homeAdapterInterface.OnClickType with a numeric type code, a position and, for
 * most of them, a URL. The bound banner holder is kept in mHolder so that setStopBanner can switch
 * its auto-play later.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.user.holder.HomeArticleHolder;
import com.briroren.suieya.user.holder.HomeBannerHolder;
import com.briroren.suieya.user.holder.HotDoctorHolder;
import com.briroren.suieya.user.module.bean01.HomeModule;
import com.briroren.suieya.user.module.bean02.ArticleBean;
import com.briroren.suieya.user.module.bean02.BannerInfoBean;
import com.briroren.suieya.user.module.bean02.DoctorBean;
import com.briroren.suieya.user.module.bean02.HomeHeadItem;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /**
     * Source for every row. It may be null until setHomeModule is called, and binding leaves rows
     * unfilled while it is.
     */
    private HomeModule homeModule ;

    String TAG = "User_HomeAdapter_BannerViewFactory";

    /**
     * One nested adapter for the hot-doctor row. It is created with no data and filled in
     * onBindViewHolder through setData.
     */
    private final HotDoctorAdapter hotDoctorAdapter;

    /**
     * Holds the articles after the first two for the nested article list. It is refilled on each
     * bind and read again when a list item is clicked, so click positions match the last bound
     * data.
     */
    private List<ArticleBean> article3;
    private HomeAdapterInterface homeAdapterInterface;
    /**
     * Last bound banner holder, kept for setStopBanner. It stays null until the banner row has
     * been bound.
     */
    private HomeBannerHolder mHolder;

    public HomeAdapter(Context context, HomeModule list, HomeAdapterInterface homeAdapterInterface) {

        this.context = context;
        this.homeModule = list;

        this.homeAdapterInterface = homeAdapterInterface;
        // Created once here rather than per holder, so whichever hot-doctor holder is created
        // attaches this same instance.
        hotDoctorAdapter = new HotDoctorAdapter(context,null, R.layout.item_hot_doctor_layout);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder vh = null;
        // Any view type other than the three codes from getItemViewType falls through, and the
        // method returns null.
        switch (viewType){
            case 100101:
                view = inflater.inflate(R.layout.layout_home_banner, null, false);
                 // The banner's height is half the screen width, so a 1080 px wide screen gives a
                 // 540 px tall banner.
                 vh = new HomeBannerHolder(view);
                 ((HomeBannerHolder) vh).bannerView.setLayoutParams(new LinearLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT,
                         parent.getResources().getDisplayMetrics().widthPixels /2));
                break;
            case 100200:
                view = inflater.inflate(R.layout.layout_hot_doctor, null, false);
                vh = new HotDoctorHolder(view);
                ((HotDoctorHolder) vh).recyclerView.setLayoutManager(new LinearLayoutManager(context));

                // Both nested lists get the same divider: vertical lines inset 10 dp from each
                // side, drawn with shape_divider_02.
                DividerItem01 dividerItem01 = new DividerItem01(context, DividerItemDecoration.VERTICAL);
                dividerItem01.setLeftMargin(Util.dp2px(10));
                dividerItem01.setRightMargin(Util.dp2px(10));
                dividerItem01.setDrawable(context.getResources().getDrawable(R.drawable.shape_divider_02));
                ((HotDoctorHolder) vh).recyclerView.addItemDecoration(dividerItem01);

                ((HotDoctorHolder) vh).recyclerView.setAdapter(hotDoctorAdapter);
                break;
            case 100400:
                view = inflater.inflate(R.layout.layout_home_article, null, false);
                vh = new HomeArticleHolder(view);
                ((HomeArticleHolder) vh).recyclerView.setLayoutManager(new LinearLayoutManager(context));

                DividerItem01 dividerItem02 = new DividerItem01(context, DividerItemDecoration.VERTICAL);
                dividerItem02.setLeftMargin(Util.dp2px(10));
                dividerItem02.setRightMargin(Util.dp2px(10));
                dividerItem02.setDrawable(context.getResources().getDrawable(R.drawable.shape_divider_02));

                ((HomeArticleHolder) vh).recyclerView.addItemDecoration(dividerItem02);

                // Each created article holder gets its own ArticleAdapter with no data.
                // onBindViewHolder later gets it back through getAdapter and supplies article3.
                ArticleAdapter articleAdapter = new ArticleAdapter(context, null, R.layout.item_will_show_you);
                ((HomeArticleHolder) vh).recyclerView.setAdapter(articleAdapter);
                // Resets the sublist whenever an article holder is created. onBindViewHolder
                // refills it.
                article3 = new ArrayList<ArticleBean>();
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Nothing is bound until a module is present. setHomeModule alone does not rebind, so the
        // caller has to refresh afterwards.
        if (homeModule == null){
            return;
        }
        // The index data is read for every row type, although only the banner row uses its counts.
        HomeHeadItem indexData = homeModule.getIndexData();
        int doctorCount = indexData.getDoctorCount();
        int userCount = indexData.getUserCount();

        // The holder's class, not the position, selects the branch. onCreateViewHolder pairs each
        // holder class with exactly one view type.
        if (HomeBannerHolder.class.isInstance(holder)){
            // Remembered so that setStopBanner can reach this banner's auto-play.
            mHolder = (HomeBannerHolder) holder;
            ((HomeBannerHolder) holder).onLineNumDoctor.setText(doctorCount + "");//医生在线数
            ((HomeBannerHolder) holder).onLineNumUser.setText(userCount + "");//当前服务人数
            //创建ViewFactory
            BannerView.ViewFactory<BannerInfoBean> factory = new BannerViewFactory();
            ((HomeBannerHolder) holder).bannerView.setViewFactory(factory);
            //数据加载
            ((HomeBannerHolder) holder).bannerView.setDataList(homeModule.getIndexData().getBannerInfo());
            ((HomeBannerHolder) holder).bannerView.start();
             ((HomeBannerHolder) holder).mTvCallPhone.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // ACTION_DIAL opens the dialer with the number filled in; it does not place
                     // the call.
                     Intent intent = new Intent(Intent.ACTION_DIAL);
                     Uri data = Uri.parse("tel:" + context.getString(R.string.call_phone));
                     intent.setData(data);
                     context.startActivity(intent);
                 }
             });
            ((HomeBannerHolder) holder).releaseCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Type 100104, with position 0 and an empty URL, reports the release
                        // button.
                        homeAdapterInterface.OnClickType(view, 0, 100104, "");
                }
            });
        }else if (HotDoctorHolder.class.isInstance(holder)){
            HotDoctorHolder hotDoctorHolder = ((HotDoctorHolder) holder);
            // This cast holds because onCreateViewHolder set hotDoctorAdapter on this row's list.
            HotDoctorAdapter adapter = (HotDoctorAdapter) hotDoctorHolder.recyclerView.getAdapter();
            //热门医生适配器点击事件
            adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, View view, int position) {
                    Util.showDebugToast("热门医生" + position);
                    String clickUrl = homeModule.getDoctor().get(position).getClickUrl();
                    homeAdapterInterface.OnClickType(view, position, 100201, clickUrl);
                }
            });
            adapter.setData(homeModule.getDoctor());

            //热门医生适配器子view的点击事件
            adapter.setOnItemClickListener(homeAdapterInterface);
            //更多医生医生布局的点击事件
             hotDoctorHolder.hotDoctorMoreItem.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Type 100202 reports the more-doctors entry, with position 0 and no URL.
                     homeAdapterInterface.OnClickType(v, 0, 100202, "");
                 }
             });
        }else if ( HomeArticleHolder.class.isInstance(holder)){
            HomeArticleHolder homeArticleHolder = ((HomeArticleHolder) holder);
            ArticleAdapter adapter = (ArticleAdapter) homeArticleHolder.recyclerView.getAdapter();
            // The list must hold at least two articles, because the two get calls below throw for
            // anything shorter.
            List<ArticleBean> article = homeModule.getArticle();

            // The first two articles appear only as images. Their clicks send type 5 with position
            // 0 or 1 and that article's URL.
            ImageLoaderManager.getInstance(context).displayImage(homeArticleHolder.news01, article.get(0).getImgUrl());
            ImageLoaderManager.getInstance(context).displayImage(homeArticleHolder.news02, article.get(1).getImgUrl());

            homeArticleHolder.news01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeAdapterInterface.OnClickType(v, 0, 5, homeModule.getArticle().get(0).getClickUrl());
                }
            });

            homeArticleHolder.news02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeAdapterInterface.OnClickType(v, 1, 5, homeModule.getArticle().get(1).getClickUrl());
                }
            });

            if (article3 == null){
                article3 = new ArrayList<>();

            }
            // Clearing before refilling stops repeated binds from stacking duplicate articles.
            if (article3.size() != 0){
                article3.clear();
            }
            //前两条新闻以图片显示，其余的放入列表
            for (int i = 2; i < article.size(); i++) {
                article3.add(article.get(i));
            }
            //点击回调
            adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ViewHolder holder, View view, int position) {
                    // Type 100401. The position indexes article3, not the full article list.
                    homeAdapterInterface.OnClickType(view, position,100401, article3.get(position).getClickUrl());
                }
            });
            //底部新闻数据
            adapter.setData(article3);
        }
    }
    /**
     * As an inner class, each page reads the adapter's current homeModule and context. A new
     * factory is set on every banner bind.
     */
    public class BannerViewFactory implements BannerView.ViewFactory<BannerInfoBean> {
        @Override
        public View create(BannerInfoBean item, final int position, ViewGroup container) {
            // The image URL comes from homeModule's banner list at this position; the item
            // argument is not read.
            ImageView view = new ImageView(container.getContext());
            Log.e("BannerViewFactory", "create: "+position);
            ImageLoaderManager loaderManager = ImageLoaderManager.getInstance(context);
            loaderManager.displayImage(view,homeModule.getIndexData().getBannerInfo().get(position).getBannerUrl(),
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // When loading succeeds, the bitmap replaces the image, stretched with
                            // FIT_XY to fill the page.
                            if (view != null){
                                ImageView imageView= (ImageView) view;
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                               imageView.setImageBitmap(loadedImage);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });

            // These metrics are logged at error level on every page creation and also size the
            // page below.
            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            Log.e(TAG, "create:density "+displayMetrics.density );
            Log.e(TAG, "create:scaledDensity "+displayMetrics.scaledDensity );
            Log.e(TAG, "create:densityDpi "+displayMetrics.densityDpi );
            Log.e(TAG, "create:heightPixels "+displayMetrics.heightPixels );
            Log.e(TAG, "create:widthPixels "+displayMetrics.widthPixels );
            Log.e(TAG, "create:xdpi "+displayMetrics.xdpi );
            Log.e(TAG, "create:ydpi "+displayMetrics.ydpi );

            // Each page is the full screen width and half as tall, matching the banner height set
            // in onCreateViewHolder.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    displayMetrics.widthPixels,
                    displayMetrics.widthPixels/2));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The banner URL is looked up at click time, so it follows the current
                    // homeModule. It is reported as type 100101.
                    String clickUrl = homeModule.getIndexData().getBannerInfo().get(position).getClickUrl();
                    homeAdapterInterface.OnClickType(v, position, 100101, clickUrl);
                }
            });

            view.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

    }

    /**
     * Passing true turns auto-play off and false turns it on. start is called after either branch,
     * and twice when the argument is true. Nothing happens until a banner row has been bound.
     */
    public void setStopBanner(boolean isBannerStop){
        if (HomeAdapter.this.mHolder != null){
            if (HomeAdapter.this.mHolder.bannerView != null){
                if (isBannerStop){
                    HomeAdapter.this.mHolder.bannerView.setIsAuto(!isBannerStop);
                    HomeAdapter.this.mHolder.bannerView.start();
                }else {
                    HomeAdapter.this.mHolder.bannerView.setIsAuto(!isBannerStop);
                }
                HomeAdapter.this.mHolder.bannerView.start();
            }
        }
    }
    /**
     * Only swaps the model; the caller must trigger a rebind to show the new data.
     */
    public void setHomeModule(HomeModule homeModule){
        this.homeModule = homeModule;
    }
    @Override
    public int getItemCount() {
        // Always three rows, one per section, whatever the module contains.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The default 100101 covers any position outside 0 to 2, though getItemCount never
        // produces one.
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

}
