/*
 * Fills one row of the hot-doctor list per DoctorBean. On each row it first rebinds its own view
 * fields to that row's views, then sets the avatar, name, specialty, sex, level, price and queue
 * count. The commit button reports type 100203 through the HomeAdapterInterface given to
 * setOnItemClickListener, which HomeAdapter supplies.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.user.module.bean02.DoctorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HotDoctorAdapter extends RecyclerCommonAdapter<DoctorBean> {

    /**
     * These fields are rebound to the current row's views on every convert call, so they only
     * point at the row being filled at that moment.
     */
    @BindView(R.id.head_hot_doctor_item)
    CircleImageView headHotDoctorItem;
    @BindView(R.id.doctor_name_hot_doctor_item)
    TextView doctorNameHotDoctorItem;
    @BindView(R.id.be_good_hot_doctor_item)
    TextView beGoodHotDoctorItem;
    @BindView(R.id.experienced_hot_doctor_item)
    TextView experiencedHotDoctorItem;
    @BindView(R.id.queuing_number_hot_doctor_item)
    TextView queuingNumberHotDoctorItem;
    @BindView(R.id.queuing_number_text_hot_doctor_item)
    TextView queuingNumberTextHotDoctorItem;
    @BindView(R.id.be_good_text_hot_doctor_item)
    TextView beGoodTextHotDoctorItem;
    @BindView(R.id.sex_hot_doctor_item)
    TextView sexHotDoctorItem;
    @BindView(R.id.level_hot_doctor_item)
    TextView levelHotDoctorItem;
    @BindView(R.id.commit_button_hot_doctor_item)
    Button commitButtonHotDoctorItem;

    @BindView(R.id.price_hot_doctor_item)
    TextView priceHotDoctorItem;

    private DoctorBean item01;
    private HomeAdapterInterface onItemClickListener;

    /**
     * The format string is read once from resources at construction. The price is passed to it as
     * a string.
     */
    private final String inquiryPriceFormat;

    public HotDoctorAdapter(Context context, List<DoctorBean> datas, int layoutId) {
        super(context, datas, layoutId);
        inquiryPriceFormat = mContext.getString(R.string.inquiry_price_format);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorBean item, final int position) {
        // Binding has to come first, because until this call the fields below still hold the
        // previous row's views.
        ButterKnife.bind(this, holder.itemView);

        item01 = item;
        // For a null item the method returns before setting any text, so the row is left unfilled.
        if (item == null){
            return;
        }
        holder.setImageByUrl(headHotDoctorItem, item.getHeadUrl());

        String realName = item.getRealName();
        doctorNameHotDoctorItem.setText(realName + "医生");
        beGoodTextHotDoctorItem.setText(item.getGoodAtArea());
        // Sex code 0 shows 男 (male); any other value shows 女.
        sexHotDoctorItem.setText(item.getSex() == 0 ? "男" : "女");
        levelHotDoctorItem.setText(""+item.getLevel());

        //如果哪里获取不到费用，就会显示免费
        float inquiryPrice = item.getInquiryPrice();
        // Only a positive price is formatted: 25.0f becomes "25.0" inside the format. Zero or a
        // negative price shows 免费 (free).
        if (inquiryPrice > 0){
            priceHotDoctorItem.setText(String.format(inquiryPriceFormat, Float.toString(inquiryPrice)));//费用
        }else {
            priceHotDoctorItem.setText("免费");//费用
        }

        queuingNumberTextHotDoctorItem.setText(item.getLineUpCount()+"");
        commitButtonHotDoctorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does nothing when no listener is set. The captured item makes the
                // click report this row's URL.
                if (onItemClickListener != null) {
                    onItemClickListener.OnClickType(view,position,100203, item.getClickUrl());
                }
            }
        });
    }

    public HomeAdapterInterface getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(HomeAdapterInterface onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
