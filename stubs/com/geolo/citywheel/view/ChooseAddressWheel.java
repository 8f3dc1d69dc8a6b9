package com.geolo.citywheel.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.geolo.citywheel.view.listener.OnAddressChangeListener;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the city wheel widget (not served): a dialog of three lists, province, city and
 * county, read with their codes from the data file /com/geolo/citywheel/areas.json. Choosing a
 * province fills the cities, a city the counties; choosing a county reports the choice to the
 * listener (names, then codes) and closes the dialog.
 */
public class ChooseAddressWheel implements AdapterView.OnItemClickListener {

    /** A province, city or county, with the areas under it. */
    static class Area {
        String name;
        String code;
        List<Area> children;

        @Override
        public String toString() {
            return name;
        }
    }

    private final Activity context;
    private final Dialog dialog;
    private final List<ListView> lists;
    private final List<Area> provinces;
    private OnAddressChangeListener listener;

    public ChooseAddressWheel(Activity context) {
        this.context = context;
        provinces = Arrays.asList(new Gson().fromJson(new InputStreamReader(ChooseAddressWheel.class
                .getResourceAsStream("/com/geolo/citywheel/areas.json"), StandardCharsets.UTF_8), Area[].class));
        LinearLayout row = new LinearLayout(context);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        lists = Arrays.asList(new ListView(context), new ListView(context), new ListView(context));
        for (ListView list : lists) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setOnItemClickListener(this);
            row.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        dialog = new Dialog(context);
        dialog.setTitle("选择省市区");
        dialog.setContentView(row);
        fill(0, provinces);
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    /** Preselects the given province, city and county names. */
    public void defaultValue(String sheng, String city, String xian) {
        fill(0, provinces);
        String[] names = {sheng, city, xian};
        for (int level = 0; level < 3; level++) {
            ListView list = lists.get(level);
            int position = 0;
            while (position < list.getCount() && !list.getItemAtPosition(position).toString().equals(names[level])) {
                position++;
            }
            if (position == list.getCount()) {
                return;
            }
            list.setItemChecked(position, true);
            if (level < 2) {
                fill(level + 1, ((Area) list.getItemAtPosition(position)).children);
            }
        }
    }

    public void show(View parent) {
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int level = lists.indexOf(parent);
        Area area = (Area) parent.getItemAtPosition(position);
        if (level < 2) {
            fill(level + 1, area.children);
            return;
        }
        Area province = checked(0);
        Area city = checked(1);
        dialog.dismiss();
        if (listener != null) {
            listener.onAddressChange(province.name, city.name, area.name, province.code, city.code, area.code);
        }
    }

    /** Shows the areas at the level and empties the levels below it. */
    private void fill(int level, List<Area> areas) {
        lists.get(level).setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, areas));
        for (int below = level + 1; below < 3; below++) {
            lists.get(below).setAdapter(null);
        }
    }

    private Area checked(int level) {
        ListView list = lists.get(level);
        return (Area) list.getItemAtPosition(list.getCheckedItemPosition());
    }
}
