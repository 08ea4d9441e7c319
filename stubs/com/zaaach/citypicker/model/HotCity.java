// Stand-in for CityPicker's HotCity: a city offered for a quick pick.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }

    public HotCity setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public HotCity setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
}
