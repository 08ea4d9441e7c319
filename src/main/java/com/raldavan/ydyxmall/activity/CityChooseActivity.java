/*
 * Opens the city picker with the user's recent cities as its hot list, plus a located-city entry
 * when the launch supplied a usable location. Recent cities are stored in UserManager as a JSON
 * list. A pick appends the chosen city to that list (capped at six), saves it as the selected
 * city, writes the list back and posts a CityChangeEvent. The activity finishes after every pick
 * callback, whether or not a city came back.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.event.CityChangeEvent;
import com.raldavan.ydyxmall.util.UserManager;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class CityChooseActivity extends BaseActivity {

    private double latitude;
    private double longitude;
    private String cityName;

    /**
     * Ordered oldest first: picks are appended at the end and evictions take from the front.
     */
    private LinkedList<HotCity> recentCities = null;

    /**
     * 定位到的城市名（可为空）和坐标
     */
    public static void start(Context context, String cityName, double latitude, double longitude) {
        // These extra keys must match the ones read back in onCreate.
        Intent intent = new Intent(context, CityChooseActivity.class);
        intent.putExtra("cityName", cityName);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            cityName = mIntent.getStringExtra("cityName");
            // A missing coordinate defaults to 0, which the located-city check below treats as no
            // location.
            latitude = mIntent.getDoubleExtra("latitude",0);
            longitude = mIntent.getDoubleExtra("longitude",0);
        }

        String s = UserManager.getInstance().getRecentCities();
        // Starts as an empty list so that a missing or empty stored string still yields a list;
        // the Gson result replaces it only when text is stored.
        recentCities = new LinkedList<>();
        if (!TextUtils.isEmpty(s)) {
            recentCities = new Gson().fromJson(s,
                    new TypeToken<LinkedList<HotCity>>() {
                    }.getType());
        }

        LocatedCity mCity = null;
        // Needs a name and both coordinates above zero. For example, latitude 0 from a missing
        // extra leaves mCity null, and the picker then gets no located city.
        if (!TextUtils.isEmpty(cityName) && latitude > 0 && longitude > 0) {
            mCity = new LocatedCity(cityName,cityName,"");
            mCity.setLatitude(latitude);
            mCity.setLongitude(longitude);
        }

        com.zaaach.citypicker.CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .setHotCities(recentCities)
                .setLocatedCity(mCity)
                .setOnPickListener(new com.zaaach.citypicker.adapter.OnPickListener() {
                    @Override
                    public void onPick(int position, com.zaaach.citypicker.model.City data) {
                        if (data != null) {
                            if (recentCities != null) {
                                // keep at most six recent cities, dropping the oldest
                                if (recentCities.size() == 6) {
                                    // Removing the oldest entry before appending keeps the size at
                                    // six. For example, picks A to F followed by G leave B to G.
                                    recentCities.removeFirst();
                                }
                                // A repeat pick is appended again rather than moved, so the same
                                // city can appear twice in the list.
                                HotCity recentCity = new HotCity(data.getName(), data.getProvince(), data.getCode()).setLatitude(data.getLatitude()).setLongitude(data.getLongitude());
                                recentCities.addLast(recentCity);
                                UserManager.getInstance().saveSelectedCity(recentCity);
                                // The whole list is rewritten each time, so the next launch reads
                                // it back in the same order.
                                String s = new Gson().toJson(recentCities);
                                UserManager.getInstance().saveRecentCities(s);
                                // Posted only after both the selected city and the list have been
                                // saved.
                                EventBus.getDefault().post(new CityChangeEvent());
                            }
                            Toast.makeText(getApplicationContext(), data.getName(),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Also reached when data is null, so the screen closes whether or not a
                        // city was chosen.
                        finish();
                    }
                })
                .show();
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initData() {

    }

}
