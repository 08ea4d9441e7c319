/*
 * Builds a fixed list of three banners from drawable resources, each pairing a banner image id
 * with an array of detail image ids.
 */
package com.raldavan.ydyxmall.network.bean;

import com.raldavan.ydyxmall.R;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {
   private int res;
   /**
    * Boxed Integer array of drawable ids for the banner's detail images; getData never leaves it
    * null.
    */
   private Integer[] resList;

   /**
    * Builds a new list and new beans on every call, so callers may change the result without
    * affecting later calls. The banners come in order 1, 2, 3 with 2, 5 and 1 detail images
    * respectively.
    */
   public static List<BannerBean> getData() {
       List<BannerBean> list=new ArrayList<>();
       BannerBean bean1=new BannerBean();
       bean1.setRes(R.drawable.image_banner1);
       bean1.setResList(new Integer[]{R.drawable.image_banner1_detail1, R.drawable.image_banner1_detail2});
       list.add(bean1);

       BannerBean bean2=new BannerBean();
       bean2.setRes(R.drawable.image_banner2);
       bean2.setResList(new Integer[]{R.drawable.image_banner2_detail1, R.drawable.image_banner2_detail2, R.drawable.image_banner2_detail3, R.drawable.image_banner2_detail4, R.drawable.image_banner2_detail5});
       list.add(bean2);

       BannerBean bean3=new BannerBean();
       bean3.setRes(R.drawable.image_banner3);
       bean3.setResList(new Integer[]{R.drawable.image_banner3_detail1});
       list.add(bean3);
       return list;
   }

   public int getRes() {
       return res;
   }

   public void setRes(int res) {
       this.res = res;
   }

    public Integer[] getResList() {
        return resList;
    }

    public void setResList(Integer[] resList) {
        this.resList = resList;
    }
}
