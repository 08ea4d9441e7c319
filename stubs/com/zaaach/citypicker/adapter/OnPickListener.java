// Stand-in for CityPicker's OnPickListener: hears the picked city (null when the picker is closed without a pick).
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);
}
