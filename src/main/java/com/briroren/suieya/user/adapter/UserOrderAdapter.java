/*
 * Shows each order in a list as one of two row layouts. Orders of type 2, or with a status above
 * 1, get the doctor card. All others get the patient card. convert reads the UserOrderModule,
 * fills the views, sets each button's text, visibility, clickability and style from the order
 * status, and wires the clicks. Every click goes to the adapter's single UserOrderListInterface
 * with the clicked view and the row's type, status and position, so the owner can tell which
 * button acted on which order.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.user.module.bean01.UserOrderModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * convert expects the holder's layout to contain the view ids of the branch it chooses. The
 * MultiItemInterface given to the constructor is handed on to the base adapter, and mContext comes
 * from there too.
 */
public class UserOrderAdapter extends RecyclerCommonAdapter<UserOrderModule> {

    /**
     * The click listeners in convert call this without a null check, so it must stay non-null.
     */
    private UserOrderListInterface userOrderListInterface;

    public UserOrderAdapter(Context context, List<UserOrderModule> data, MultiItemInterface itemTypeSupport) {
        super(context, data, itemTypeSupport);
        // At construction the field is still null, so a do-nothing callback is always installed
        // here. Clicks before setUserOrderListInterface is called are then simply ignored.
        initInterface();
    }

    private void initInterface(){
        if(userOrderListInterface==null){
            userOrderListInterface=new UserOrderListInterface() {
                @Override
                public void onClick(View view, int type, int status, int position) {

                }
            };
        }
    }

    public UserOrderListInterface getUserOrderListInterface() {
        return userOrderListInterface;
    }

    /**
     * Listeners built in convert read this field when they are clicked, not when the row is bound.
     * A callback set here therefore also takes effect for rows already on screen.
     */
    public void setUserOrderListInterface(UserOrderListInterface userOrderListInterface) {
        this.userOrderListInterface = userOrderListInterface;
    }

    @Override
    protected void convert(ViewHolder holder, final UserOrderModule userOrderModule, final int position) {
        // Any type other than 2 is turned into 1, so callbacks only ever see 1 or 2. Example: type
        // 0 with status 3 becomes type 1 but still takes the doctor layout, because its status is
        // above 1.
        int type = (userOrderModule.getType() == 2) ? 2 : 1;
        // Kept final because the click listeners capture it. They report the status the row had
        // when it was bound.
        final int status = userOrderModule.getStatus();

        // 类型2或状态大于1时使用医生订单布局，否则使用普通订单布局
        if (type == 2 || status > 1) {

            // Views of the doctor card, whose ids end in 02.
            CircleImageView headImageView=(CircleImageView)holder.getView(R.id.headImageView_orderTypeItem02);
            TextView interrCount=(TextView)holder.getView(R.id.interrCount_orderTypeItem02);
            TextView goodAtArea=(TextView)holder.getView(R.id.goodAtArea_orderTypeItem02);
            TextView price=(TextView)holder.getView(R.id.price_orderTypeItem02);
            TextView workYears=(TextView)holder.getView(R.id.workYears_orderTypeItem02);
            TextView createTime=(TextView)holder.getView(R.id.startTime_orderTypeItem02);
            TextView realName_sex=(TextView)holder.getView(R.id.doctorNameSex_orderTypeItem02);
            TextView level=(TextView)holder.getView(R.id.level_orderTypeItem02);

            final LinearLayout unfoldInfoLayout = (LinearLayout) holder.getView(R.id.unfold_info_layout);
            TextView ilness_description = (TextView) holder.getView(R.id.illness_description);

            ilness_description.setText(userOrderModule.getIllnessDecri());

            ImageLoaderManager.getInstance(mContext).displayImage(headImageView, userOrderModule.getHeadUrl());
            // The count is wrapped in a font tag so only the number is colored. Example: a count
            // of 5 reads 会诊5次 with the 5 colored.
            interrCount.setText(Html.fromHtml("会诊" + "<font color='#f04747'>" + userOrderModule.getInterrCount() + "</font>" + "次"));
            goodAtArea.setText("擅长领域：" + userOrderModule.getGoodAtArea());
            price.setText((userOrderModule.getTotalPrice() == 0 ? 0 : userOrderModule.getTotalPrice()) + "元/次");
            workYears.setText(Html.fromHtml("从业" + "<font color='#f04747'>" + userOrderModule.getWorkYears() + "</font>" + "年"));
            createTime.setText(userOrderModule.getCreateTime());
            // Sex 0 shows 男. Any other value shows 女.
            realName_sex.setText(userOrderModule.getRealName() + "\t\t" + (userOrderModule.getSex() == 0 ? "男" : "女"));
            level.setText(userOrderModule.getLevel());
            // 订单状态  "-1已取消；0待确认；1已拒绝；2咨询中；3待评价；4已评价"
            final int isReply = userOrderModule.getIsReply(); // 是否回复1是0否
            final int finalType = type;
            // One listener shared by every button of the row. The type, status and position it
            // passes are fixed when the row is bound.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userOrderListInterface.onClick(view, finalType, status, position);
                }
            };

            // 点击查看完整信息
            CheckBox unfoldButton = (CheckBox) holder.getView(R.id.unfoldButton_orderTypeItem02);
            // The recycled row's listener is cleared, then the checkbox and layout are restored from
            // the model before the listener is attached. Otherwise the stale listener of a recycled
            // row would write this row's state into another model.
            unfoldButton.setOnCheckedChangeListener(null);
            unfoldButton.setChecked(userOrderModule.isUnfold());
            unfoldInfoLayout.setVisibility((userOrderModule.isUnfold()) ? View.VISIBLE : View.GONE);
            unfoldButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    userOrderModule.setUnfold(isChecked);
                    if (isChecked) {
                        unfoldInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        unfoldInfoLayout.setVisibility(View.GONE);
                    }
                }
            });
            // Tapping the expanded detail area is reported through the same callback as the
            // buttons.
            unfoldInfoLayout.setOnClickListener(onClickListener);

            final TextView cancelButton = (TextView) holder.getView(R.id.cancelButton_orderTypeItem02);
            TextView overConsult = (TextView) holder.getView(R.id.over_consult);
            // 是否回复1是0否
            if (isReply == 1) {
                cancelButton.setVisibility(View.GONE);
                overConsult.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                overConsult.setVisibility(View.GONE);
                cancelButton.setClickable(true);
                cancelButton.setText(R.string.cancel);
            }
            Log.i("convert", "isReply: " + isReply);
            final RadioButton commitButton_02 = (RadioButton) holder.getView(R.id.commitButton_orderTypeItem02);
            // The commit button is hidden by default, and statuses 0 to 4 show it again. The
            // background color set after this is replaced by a drawable in each of those statuses.
            commitButton_02.setVisibility(View.GONE);
            overConsult.setOnClickListener(onClickListener);
            commitButton_02.setOnClickListener(onClickListener);
            cancelButton.setOnClickListener(onClickListener);
            commitButton_02.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            headImageView.setOnClickListener(onClickListener);
            Log.i("convert", "convert: " + status);


            // This runs after the isReply block, so the status wins where both touch the same
            // view. Example: status 3 with isReply 0 shows the cancel button above, then hides it
            // here.
            switch (status) {
                // The canceled label's visibility is left as the isReply block set it. Only the
                // text, clickability and style change.
                case -1:
                    cancelButton.setText(R.string.canceled);
                    cancelButton.setClickable(false);
                    commitButton_02.setVisibility(View.GONE);
                    cancelButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    cancelButton.setTextColor(ContextCompat.getColor(mContext, R.color.result_image_border));
                    overConsult.setVisibility(View.GONE);
                    break;

                case 0:
                    commitButton_02.setText(R.string.to_be_confirmed);
                    commitButton_02.setVisibility(View.VISIBLE);
                    commitButton_02.setClickable(false);
                    commitButton_02.setChecked(false);
                    commitButton_02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    commitButton_02.setTextColor(ContextCompat.getColor(mContext, R.color.result_image_border));
                    overConsult.setVisibility(View.GONE);
                    break;

                case 1:
                    commitButton_02.setText(R.string.have_refused);
                    commitButton_02.setVisibility(View.VISIBLE);
                    commitButton_02.setClickable(false);
                    commitButton_02.setChecked(false);
                    cancelButton.setVisibility(View.GONE);
                    commitButton_02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    commitButton_02.setTextColor(ContextCompat.getColor(mContext, R.color.result_image_border));
                    overConsult.setVisibility(View.GONE);
                    break;

                // Unlike the other statuses, status 2 leaves overConsult as the isReply block set
                // it. A consulting order that has a reply therefore keeps its end-consult view.
                case 2:
                    commitButton_02.setText(R.string.consulting);
                    commitButton_02.setVisibility(View.VISIBLE);
                    commitButton_02.setClickable(false);
                    commitButton_02.setChecked(false);
                    commitButton_02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    commitButton_02.setTextColor(ContextCompat.getColor(mContext, R.color.result_image_border));
                    break;

                // Status 3 is the only case where the commit button is clickable and checked. Its
                // click goes through the shared listener with status 3.
                case 3:
                    commitButton_02.setClickable(true);
                    commitButton_02.setChecked(true);
                    overConsult.setVisibility(View.GONE);
                    commitButton_02.setVisibility(View.VISIBLE);
                    commitButton_02.setText(R.string.go_to_evaluate);
                    cancelButton.setVisibility(View.GONE);
                    commitButton_02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    commitButton_02.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    break;

                case 4:
                    overConsult.setVisibility(View.GONE);
                    commitButton_02.setText(R.string.have_evaluation);
                    commitButton_02.setVisibility(View.VISIBLE);
                    commitButton_02.setClickable(false);
                    commitButton_02.setChecked(false);
                    cancelButton.setVisibility(View.GONE);
                    commitButton_02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_button));
                    commitButton_02.setTextColor(ContextCompat.getColor(mContext, R.color.result_image_border));
                    break;
                default:
                    break;
            }
        } else {
            // Views of the patient card, whose ids end in 01. The head image and name come from
            // the user fields rather than the doctor fields.
            CircleImageView headImageView=(CircleImageView)holder.getView(R.id.headImageView_orderTypeItem01);
            TextView grabCount=(TextView)holder.getView(R.id.grabCount_orderTypeItem01);
            TextView illnessDescription=(TextView)holder.getView(R.id.illnessDescription_orderTypeItem01);
            TextView lookCount=(TextView)holder.getView(R.id.lookCount_orderTypeItem01);
            TextView price=(TextView)holder.getView(R.id.price_orderTypeItem01);
            TextView createTime=(TextView)holder.getView(R.id.startTime_orderTypeItem01);
            TextView realName_sex=(TextView)holder.getView(R.id.userNameSex_orderTypeItem01);

            ImageLoaderManager.getInstance(mContext).displayImage(headImageView, userOrderModule.getUserHeadUrl());
            grabCount.setText(Html.fromHtml("<font color='#f04747'>" + userOrderModule.getGrabCount() + "</font>" + "人" + "抢单"));
            illnessDescription.setText("病情描述;" + userOrderModule.getIllnessDecri());
            lookCount.setText(Html.fromHtml("<font color='#f04747'>" + userOrderModule.getLookCount() + "</font>" + "人" + "浏览"));
            price.setText((userOrderModule.getTotalPrice() == 0 ? 0 : userOrderModule.getTotalPrice()) + "元/次");
            createTime.setText(userOrderModule.getCreateTime());
            realName_sex.setText(userOrderModule.getUserRealName() + "\t\t" + (userOrderModule.getUserSex() == 0 ? "男" : "女"));
            TextView addPriceButton = (TextView) holder.getView(R.id.addPriceButton_orderTypeItem01);
            final RadioButton cancelButton = (RadioButton) holder.getView(R.id.cancelButton_orderTypeItem01);
            TextView lookDoctorButton = (TextView) holder.getView(R.id.lookDoctorButton_orderTypeItem01);
            // In this branch only the head image gets its listener outside the switch. The other
            // buttons get listeners only in the status that shows them.
            final int finalType = type;
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userOrderListInterface.onClick(view, finalType, status, position);
                }
            };
            headImageView.setOnClickListener(onClickListener);

            // Only statuses of 1 or less reach this branch, because anything above 1 takes the
            // doctor card. Values below -1 fall to default and change no buttons.
            switch (status) {
                case -1:
                    cancelButton.setVisibility(View.VISIBLE);
                    cancelButton.setClickable(false);
                    cancelButton.setText(R.string.canceled);
                    cancelButton.setChecked(false);
                    addPriceButton.setVisibility(View.GONE);
                    lookDoctorButton.setVisibility(View.GONE);
                    cancelButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_button_02));
                    break;
                case 0:
                    cancelButton.setClickable(true);
                    cancelButton.setText(R.string.cancel);
                    cancelButton.setChecked(true);
                    // The cancel button's click listener is attached only for status 0.
                    cancelButton.setOnClickListener(onClickListener);
                    cancelButton.setVisibility(View.VISIBLE);
                    addPriceButton.setVisibility(View.VISIBLE);
                    lookDoctorButton.setVisibility(View.GONE);
                    addPriceButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userOrderListInterface.onClick(view, finalType, status, position);
                        }
                    });
                    break;
                case 1:
                    lookDoctorButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            userOrderListInterface.onClick(view, finalType, status, position);
                        }
                    });
                    cancelButton.setVisibility(View.GONE);
                    addPriceButton.setVisibility(View.GONE);
                    lookDoctorButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * type is 1 or 2, status is the raw order status, and position is the adapter position when
     * the row was bound.
     */
    public interface UserOrderListInterface {

        /**
         * 点击事件
         *
         * @param view 控件
         */
        void onClick(View view, int type, int status, int position);
    }

}
