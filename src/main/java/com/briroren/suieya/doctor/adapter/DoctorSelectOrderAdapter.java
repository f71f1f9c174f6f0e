/*
 * Shows selectable order rows with name, sex, serial number and illness description, each after a
 * label prefix, plus a checkbox that behaves as a single choice. A tap writes the checked state
 * into the row's model. When a new row is checked, the listener is told its position, and the
 * previously checked row's model and checkbox are unchecked. lastPositon and lastCheckBox carry
 * the current selection between taps, and initOptions resets them.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;

import java.util.List;

public class DoctorSelectOrderAdapter extends RecyclerCommonAdapter<DoctorOrderModule> {
    String TAG = "DoctorSelectOrderAdapter";
    private final Context mContext;
    private String name2;
    private String sex2;
    private String serial_number;
    private String illness_description2;
    CheckBox lastCheckBox;
    /**
     * Index of the currently selected row. It starts at 0, so row 0 counts as selected until
     * another row is checked.
     */
    int lastPositon = 0;
    /**
     * While true, the next bind of row 0 records its checkbox as lastCheckBox, so the first check
     * on another row can uncheck it.
     */
    boolean isfrist=true;
    private List<DoctorOrderModule> doctorOrderModules1;

    public DoctorSelectOrderAdapter(Context context, List<DoctorOrderModule> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
        // The label prefixes are read once from resources and prepended to each field in convert.
        name2 = mContext.getResources().getString(R.string.name2);
        sex2 = mContext.getResources().getString(R.string.sex2);
        serial_number = mContext.getResources().getString(R.string.serial_number);
        illness_description2 = mContext.getResources().getString(R.string.illness_description2);
    }

    /**
     * Call this when the list is reloaded, so selection tracking restarts at row 0 and row 0's
     * checkbox is captured again.
     */
    public void initOptions(){
        lastPositon=0;
        isfrist=true;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DoctorOrderModule item, final int position) {
        final CheckBox CheckBox_description2 = (CheckBox)viewHolder.getView(R.id.CheckBox_description2_selectOrderItem);
        TextView name = (TextView)viewHolder.getView(R.id.name_selectOrderItem);
        TextView sex = (TextView)viewHolder.getView(R.id.sex_selectOrderItem);
        TextView serialNumber = (TextView)viewHolder.getView(R.id.serial_number_selectOrderItem);
        TextView illnessDescription = (TextView)viewHolder.getView(R.id.illness_description2_selectOrderItem);

        name.setText(name2 + item.getRealName());
        sex.setText(sex2 + (item.getSex() == 0 ? "男" : "女"));
        serialNumber.setText(serial_number + item.getInterroNeedId());
        illnessDescription.setText(illness_description2 + item.getIllnessDecri());
        if (isfrist && position==0){
            lastCheckBox = CheckBox_description2;
            isfrist=false;
        }
        CheckBox_description2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    CheckBox checkBox = (CheckBox) v;
                    Log.e(TAG, "onClick: "+position );
                    doctorOrderModules1 = getData();
                    // The model is updated first, so a later rebind shows the same state through
                    // setChecked below.
                    doctorOrderModules1.get(position).setChecked(checkBox.isChecked());

                    if (checkBox.isChecked()) {
                        // The item click listener receives null for both holder and view; only the
                        // position carries information.
                        OnItemClickListener itemClickListener = getItemClickListener();
                        if (itemClickListener!=null)
                        itemClickListener.onItemClick(null,null,position);
                        // Example: row 0 is selected and row 3 is tapped, so model 0 and its
                        // checkbox are cleared and lastPositon becomes 3. If lastPositon is no
                        // longer inside the list, the method returns before recording the new
                        // selection.
                        if (position != lastPositon) {
                            if (lastPositon< doctorOrderModules1.size()) {
                                doctorOrderModules1.get(lastPositon).setChecked(false);
                                if (lastCheckBox != null) {
                                    lastCheckBox.setChecked(false);
                                }
                            }else {
                                return;
                            }
                        }
                        lastPositon = position;
                        lastCheckBox = checkBox;
                    }
            }
        });
        // setChecked does not fire the OnClickListener, so restoring the model's state here does
        // not re-run the selection logic.
        CheckBox_description2.setChecked(item.isChecked());

    }

}
