package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog listing the options
 * (their toString()); tapping one selects it, submit hands its position to onOptionsSelect
 * (options2 and options3 are 0: one level only).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<? extends T> items) {
        // A null list gives an empty picker in this stub; the real OptionsPickerView also takes
        // second and third level lists, which this setPicker cannot.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        selected = 0;
    }

    @Override
    protected View createContent() {
        ListView list = new ListView(options.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<T>(options.context,
                android.R.layout.simple_list_item_single_choice, items));
        if (selected < items.size()) {
            list.setItemChecked(selected, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                if (options.optionsSelectChangeListener != null) {
                    // Tapping a row reports 0 for the second and third levels in this stub, where
                    // the library reports the position of each wheel as it scrolls.
                    options.optionsSelectChangeListener.onOptionsSelectChanged(position, 0, 0);
                }
            }
        });
        return list;
    }

    @Override
    protected void onSubmit() {
        if (options.optionsSelectListener != null && selected < items.size()) {
            options.optionsSelectListener.onOptionsSelect(selected, 0, 0, clickView);
        }
    }
}
