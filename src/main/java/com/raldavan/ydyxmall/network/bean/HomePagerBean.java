/*
 * Builds a fixed list of four entries, each with an icon drawable id, a title and an array of
 * detail image ids.
 */
package com.raldavan.ydyxmall.network.bean;

import com.raldavan.ydyxmall.R;

import java.util.ArrayList;
import java.util.List;

public class HomePagerBean {
    private int res;
    private String title;
    private Integer[] list;

    /**
     * Pairs titles, detailImages and icons by index while looping over titles.length, so adding a
     * title without a matching icon and detail entry throws ArrayIndexOutOfBoundsException. Each
     * entry gets exactly one detail image, and a new list is built on every call.
     */
    public static List<HomePagerBean> getData() {
        String[] titles = new String[]{"你的点赞之交", "一句话的逆袭", "夏日搭配大比拼", "奇妙的小店"};
        Integer[][] detailImages = new Integer[][]{{R.drawable.image_hd_detail1},{R.drawable.image_hd_detail2},{R.drawable.image_hd_detail3},{R.drawable.image_hd_detail4}};
        int[] icons = new int[]{R.drawable.icon_home_pic1, R.drawable.icon_home_pic2, R.drawable.icon_home_pic3, R.drawable.icon_home_pic4};
        List<HomePagerBean> list = new ArrayList<>();
        HomePagerBean bean;
        for (int i = 0; i < titles.length; i++) {
            bean = new HomePagerBean();
            bean.setRes(icons[i]);
            bean.setTitle(titles[i]);
            bean.setList(detailImages[i]);
            list.add(bean);
        }
        return list;
    }

    public Integer[] getList() {
        return list;
    }

    public void setList(Integer[] list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
