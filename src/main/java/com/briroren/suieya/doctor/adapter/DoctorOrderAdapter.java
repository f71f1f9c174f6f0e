/*
 * Renders one doctor order per row: patient avatar, name with sex, price per visit, illness
 * description and creation time. Each row also has an action button whose text, background and
 * clickable state follow the order's type and status. Taps on the avatar and on the action buttons
 * all go to one listener. That listener forwards the tapped view, type, status and row position to
 * the DoctorOrderListInterface set on the adapter.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DoctorOrderAdapter extends RecyclerCommonAdapter<DoctorOrderModule> {
    
    /**
     * Receives every row tap from convert. It is expected to be set through the setter before any
     * row is tapped, because the listener calls it directly.
     */
    private DoctorOrderListInterface doctorOrderListInterface;

    public DoctorOrderAdapter(Context context, List list, MultiItemInterface multiItemInterface) {
        super(context, list, multiItemInterface);
        this.initInterface();
    }

    private void initInterface() {

    }

    public DoctorOrderListInterface getDoctorOrderListInterface() {
        return doctorOrderListInterface;
    }

    public void setDoctorOrderListInterface(DoctorOrderListInterface doctorOrderListInterface) {
        this.doctorOrderListInterface = doctorOrderListInterface;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DoctorOrderModule item, final int position) {
        final int status = item.getStatus();
        // Type is collapsed to two cases: 1 stays 1 and any other value, e.g. 0 or 3, becomes 2.
        // Only these two branches exist below.
        final int type = item.getType() == 1 ? 1 : 2;
        CircleImageView image = (CircleImageView)viewHolder.getView(R.id.head_doctorOrderList_item);// 头像
        TextView nameAndSex = (TextView)viewHolder.getView(R.id.nameAndSex_doctorOrderList_item);// 名字
        TextView price = (TextView)viewHolder.getView(R.id.price_doctorOrderList_item);// 价格
        TextView decri = (TextView)viewHolder.getView(R.id.illnessDecri_doctorOrderList_item);
        TextView createTime = (TextView)viewHolder.getView(R.id.createTime_doctorOrderList_item);

        // No image load is attempted for a null or empty avatar URL.
        if (item.getHeadUrl() != null && !item.getHeadUrl().isEmpty()) {
            ImageLoaderManager.getInstance(mContext).displayImage(image, item.getHeadUrl());
        }

        String sex = item.getSex() == 0 ? "男" : "女";/**sex为0时为男，否则为女**/
        // Name and sex are separated by four tab characters.
        nameAndSex.setText(item.getRealName() + "\t\t\t\t" + sex);
        // The price is followed by the per-visit unit, e.g. a price of 50 is shown as 50元/次.
        price.setText(item.getTotalPrice() + "元/次");
        // A null or empty description and a null time are replaced by fixed placeholder text.
        decri.setText(
                item.getIllnessDecri() == null || item.getIllnessDecri().isEmpty() ? "暂无病情描述" : item.getIllnessDecri()
        );
        createTime.setText(item.getCreateTime() == null ? "暂无时间" : item.getCreateTime());

        // 接单
        RadioButton receptionButton = (RadioButton)viewHolder.getView(R.id.reception_button_doctorOrderList_item);
        //拒单
        RadioButton declineButton = (RadioButton)viewHolder.getView(R.id.decline_button_doctorOrderList_item);

        // One listener serves the avatar, accept and decline views. The receiver tells them apart
        // by v, while type, status and position are captured from this bind.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorOrderListInterface.onClick(v, type, status, position);
            }
        };

        receptionButton.setOnClickListener(onClick);
        declineButton.setOnClickListener(onClick);
        image.setOnClickListener(onClick);

        // 初始化状态
        declineButton.setChecked(false);
        // Views are recycled, so every bind first returns both buttons to unchecked and
        // unclickable, with accept shown and decline hidden; the branches below change only what
        // differs.
        declineButton.setClickable(false);
        receptionButton.setClickable(false);
        receptionButton.setChecked(false);
        receptionButton.setVisibility(View.VISIBLE);
        declineButton.setVisibility(View.GONE);


        // Type 1 rows only ever show a status label on an unclickable button. Status values
        // outside -1..4 keep just the reset state.
        if (type == 1) {
            switch (status) {
                case -1:// 取消
                    receptionButton.setText("已取消");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    break;
                case 0:// 抢单
                    receptionButton.setText("待抢单");
                    break;
                case 1:// 待确认
                    receptionButton.setText("待确认");
                    break;
                case 2:// 接诊中
                    receptionButton.setText("接诊中");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    break;
                case 3:// 结束
                    receptionButton.setText("已结束");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_button_02));
                    break;
                case 4:// 评价
                    receptionButton.setText("已评价");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    break;
            }
        } else {

            switch (status) {
                case -1:// 取消
                    receptionButton.setText("已取消");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    break;
                case 0:// 待接诊，显示接诊和拒单按钮
                    // Status 0 in the type-2 branch is the only case that makes both buttons
                    // checked and clickable, so it alone lets the doctor accept or decline.
                    declineButton.setChecked(true);
                    receptionButton.setChecked(true);
                    declineButton.setClickable(true);
                    receptionButton.setClickable(true);
                    receptionButton.setVisibility(View.VISIBLE);
                    receptionButton.setText("接诊");
                    declineButton.setVisibility(View.VISIBLE);
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    break;
                case 1:// 已谢绝
                    receptionButton.setText("已谢绝");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_button_02));
                    break;
                case 2:// 接诊中
                    receptionButton.setText("接诊中");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    break;
                case 3:// 结束
                    receptionButton.setText("已结束");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_button_02));
                    break;
                case 4:// 评价
                    receptionButton.setText("已评价");
                    receptionButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    break;
            }
        }
    }

    /**
     * Callback for row taps: v is the tapped avatar or button, type is the collapsed 1 or 2,
     * status is the raw order status, and position is the row index.
     */
    public interface DoctorOrderListInterface {
        public void onClick(View v, int type, int status, int position);
    }
}
