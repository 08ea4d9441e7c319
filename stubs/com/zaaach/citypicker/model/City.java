// Stand-in for CityPicker's City: a city's name, province, code and coordinates.
package com.zaaach.citypicker.model;

public class City {
    private String name;
    private String province;
    private String code;
    /**
     * The coordinates exist only in this stub, since the library's City holds a name, province,
     * pinyin and code.
     */
    double latitude;
    double longitude;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public City(String name, String province, String code, double latitude, double longitude) {
        this(name, province, code);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
