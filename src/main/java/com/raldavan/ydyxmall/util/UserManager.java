/*
 * Keeps login state and user settings in the private SharedPreferences file named user, reached
 * through a lazily created singleton. Every accessor fetches the preferences from the application
 * context on each call. Every write goes through an editor with apply, which updates memory at
 * once and writes to disk in the background. When a key was never written, getters return
 * defaults: userId "0", pay password flag "N", and true for both push switches.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raldavan.ydyxmall.app.App;
import com.zaaach.citypicker.model.HotCity;

import java.util.HashSet;
import java.util.Set;

/**
 * 用户登录信息和设置，保存在SharedPreferences中；未登录时userId为"0"
 */
public class UserManager {

    private UserManager() {
    }

    private SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static UserManager getInstance() {
        // The holder class is loaded only on the first call, so the instance is built lazily, and
        // JVM class initialization makes this thread-safe without locks.
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }

    /**
     * Static shortcut that still goes through the singleton. Returns false when the setting was
     * never stored.
     */
    public static boolean isImageDisabled() {
        return getInstance().preferences().getBoolean("imageDisabled", false);
    }

    private void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getUserId() {
        return preferences().getString("userId", "0");
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public void setPhoneNumber(String phoneNumber) {
        // Alias of setPhone; both write the same phone key.
        setPhone(phoneNumber);
    }

    /**
     * 登录返回的pwd：是否已设置交易密码，"Y"或"N"
     */
    public void setPwd(String pwd) {
        // Stores the login value under payPswFlag, so getPayPswFlag returns whatever was passed
        // here.
        setPayPswFlag(pwd);
    }

    public String getPayPswFlag() {
        return preferences().getString("payPswFlag", "N");
    }

    public void setPayPswFlag(String flag) {
        put("payPswFlag", flag);
    }

    public void setSendCodeTime(String time) {
        put("sendCodeTime", time);
    }

    public void saveMember(String member) {
        put("member", member);
    }

    public HashSet<String> getCookies() {
        Set<String> cookies = preferences().getStringSet("cookies", null);
        // Returns a new HashSet, so callers can modify the result without touching the set held by
        // the preferences. Returns null when cookies were never saved.
        return cookies == null ? null : new HashSet<>(cookies);
    }

    public void saveCookies(HashSet<String> cookies) {
        preferences().edit().putStringSet("cookies", cookies).apply();
    }

    public boolean isFavourablePushEnabled() {
        return preferences().getBoolean("favourablePush", true);
    }

    public void setFavourablePushEnabled(boolean enabled) {
        preferences().edit().putBoolean("favourablePush", enabled).apply();
    }

    public boolean isCirclePushEnabled() {
        return preferences().getBoolean("circlePush", true);
    }

    public void setCirclePushEnabled(boolean enabled) {
        preferences().edit().putBoolean("circlePush", enabled).apply();
    }

    public String getRecentCities() {
        return preferences().getString("recentCities", "");
    }

    public void saveRecentCities(String cities) {
        put("recentCities", cities);
    }

    public void saveSelectedCity(Object city) {
        // Any object is accepted and stored as Gson JSON, but getSelectedCity reads it back as
        // HotCity, so the object must serialize to fields HotCity can take.
        put("selectedCity", new Gson().toJson(city));
    }

    public HotCity getSelectedCity() {
        return new Gson().fromJson(preferences().getString("selectedCity", ""), HotCity.class);
    }
}
