// Stand-in for CityPicker's CityPicker: a dialog listing the located city, the given hot cities and then every city it knows (a small set with their coordinates); a pick or a cancel goes to the OnPickListener.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";
    // The cities the picker knows, in the library's order by pinyin: name, province, code and coordinates.
    private static final City[] ALL_CITIES = {
            new City("北京", "北京", "101010100", 39.9042, 116.4074),
            new City("成都", "四川", "101270101", 30.5728, 104.0668),
            new City("广州", "广东", "101280101", 23.1291, 113.2644),
            new City("杭州", "浙江", "101210101", 30.2741, 120.1551),
            new City("南京", "江苏", "101190101", 32.0603, 118.7969),
            new City("上海", "上海", "101020100", 31.2304, 121.4737),
            new City("深圳", "广东", "101280601", 22.5431, 114.0579),
            new City("武汉", "湖北", "101200101", 30.5928, 114.3055)
    };
    private FragmentManager fragmentManager;
    private final List<City> cities = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private OnPickListener onPickListener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        // A null location adds no row in this stub, while the library shows a locating row in its
        // place.
        if (location != null) {
            cities.add(0, location);
            names.add(0, "定位城市：" + location.getName());
        }
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        if (data != null) {
            for (HotCity city : data) {
                cities.add(city);
                names.add(city.getName());
            }
        }
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    /**
     * This stub lists eight built-in cities in a plain AlertDialog. The library's picker instead
     * draws its cities from a full bundled city database, with a search box and an index bar.
     */
    public void show() {
        for (City city : ALL_CITIES) {
            cities.add(city);
            names.add(city.getName());
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old != null) {
            transaction.remove(old);
        }
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(transaction, TAG);
    }

    public static class PickerFragment extends DialogFragment {
        CityPicker picker;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setShowsDialog(picker != null);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle("选择城市")
                    .setItems(picker.names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            picker.onPickListener.onPick(which, picker.cities.get(which));
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            picker.onPickListener.onPick(-1, null);
        }
    }
}
