package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for citypickerview's CityPickerView (liji.library.dev:citypickerview, not served): a
 * dialog with three lists (province, city, district) over a small built-in set of places, starting
 * at the configured province; confirm hands the picked three to onSelected, cancel calls onCancel.
 */
public class CityPickerView {
    /** province → city → districts: a few places only. */
    private static final Map<String, Map<String, List<String>>> PLACES = new LinkedHashMap<>();

    static {
        place("北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区");
        place("上海市", "上海市", "黄浦区", "徐汇区", "长宁区", "浦东新区");
        place("广东省", "广州市", "越秀区", "天河区", "海珠区");
        place("广东省", "深圳市", "福田区", "罗湖区", "南山区");
        place("河南省", "郑州市", "中原区", "二七区", "金水区");
        place("河南省", "省直辖县级行政单位", "济源市");
    }

    private static void place(String province, String city, String... districts) {
        Map<String, List<String>> cities = PLACES.get(province);
        if (cities == null) {
            cities = new LinkedHashMap<>();
            PLACES.put(province, cities);
        }
        cities.put(city, Arrays.asList(districts));
    }

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private String province;
    private String city;
    private String district;

    /**
     * Only keeps the context; the library's init also loads its province, city and district data
     * here.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        province = PLACES.containsKey(config.getDefaultProvinceName())
                ? config.getDefaultProvinceName() : PLACES.keySet().iterator().next();
        LinearLayout lists = new LinearLayout(context);
        final ListView provinces = list(lists);
        final ListView cities = list(lists);
        final ListView districts = list(lists);
        provinces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                province = (String) parent.getItemAtPosition(position);
                fill(provinces, cities, districts);
            }
        });
        cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = (String) parent.getItemAtPosition(position);
                fill(provinces, cities, districts);
            }
        });
        districts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                district = (String) parent.getItemAtPosition(position);
            }
        });
        // The picker always opens on the province's first city, keeping an earlier district only
        // if that city lists it; the library's config can also name a starting city and district,
        // which this CityConfig lacks.
        city = null;
        fill(provinces, cities, districts);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(lists)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onSelected(new ProvinceBean(province), new CityBean(city),
                                    new DistrictBean(district));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (confirm != null) {
            confirm.setTextColor(Color.parseColor(config.getConfirmTextColor()));
        }
    }

    private ListView list(LinearLayout parent) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(Color.parseColor(config.getLineColor())));
        list.setDividerHeight(1);
        parent.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return list;
    }

    /** Shows the three lists for the current province, keeping the city and district when still valid. */
    private void fill(ListView provinces, ListView cities, ListView districts) {
        Map<String, List<String>> cityMap = PLACES.get(province);
        if (city == null || !cityMap.containsKey(city)) {
            city = cityMap.keySet().iterator().next();
        }
        List<String> districtList = cityMap.get(city);
        if (district == null || !districtList.contains(district)) {
            district = districtList.get(0);
        }
        show(provinces, new ArrayList<>(PLACES.keySet()), province);
        show(cities, new ArrayList<>(cityMap.keySet()), city);
        show(districts, districtList, district);
    }

    private void show(ListView list, List<String> items, String checked) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(items.indexOf(checked), true);
    }
}
