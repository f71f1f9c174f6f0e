/*
 * Shows bottom wheel pickers on the given activity. A picked item is reported to one listener,
 * which is read when the user confirms, so it may be set after a picker is opened. Option lists
 * report both index and text; the province/city picker reports text only.
 */
package com.briroren.suieya.util;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom pickers of the forms: a list of options, sex (男 1, 女 2: the index plus one) and
 * province/city. The listener set after opening gets the picked index and text.
 */
public class PickerViewUtil {

    public interface OnOptionsData {
        void selectIndex(int index);

        void selectData(String data);
    }

    private final Activity activity;
    private OnOptionsData onOptionsData;

    public PickerViewUtil(Activity activity) {
        this.activity = activity;
    }

    public void setOnOptionsData(OnOptionsData onOptionsData) {
        this.onOptionsData = onOptionsData;
    }

    public void selectedObj(final List<String> list) {
        // options2 and options3 are ignored because only one wheel is filled.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // The bounds check means an empty list or an out-of-range index calls nothing.
            if (onOptionsData != null && options1 >= 0 && options1 < list.size()) {
                onOptionsData.selectIndex(options1);
                onOptionsData.selectData(list.get(options1));
            }
        }).build();
        picker.setPicker(list);
        picker.show();
    }

    public void selectedSex() {
        // Index 0 is the first label and index 1 the second.
        selectedObj(Arrays.asList("男", "女"));
    }

    public void loadProCity() {
        CityPickerView cityPicker = new CityPickerView();
        cityPicker.init(activity);
        cityPicker.setConfig(new CityConfig.Builder().build());
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (onOptionsData != null) {
                    // Names are joined with no separator. Province "P" and city "C" with no
                    // district give "PC". With a district "D" they give "PCD".
                    onOptionsData.selectData(province.getName() + city.getName() + (district == null ? "" : district.getName()));
                }
            }

            // Cancelling tells the listener nothing, so callers cannot tell a cancel from no
            // action.
            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();
    }
}
