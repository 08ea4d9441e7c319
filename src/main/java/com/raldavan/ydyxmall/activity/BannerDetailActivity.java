/*
 * Shows a swipeable gallery of drawable resources whose ids are passed in through start. start
 * spreads the id array over numbered extras "res0", "res1" and so on, plus a "resLength" count.
 * initData reads them back in the same order and skips zeros. It builds one PhotoView for each
 * remaining id and serves those prebuilt views through an inline PagerAdapter. The toolbar's up
 * button finishes the activity.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerDetailActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int resCount = 0;
    List<Integer> resIds;
    List<ImageView> photoViews;

    /**
     * resIds must not be null. An empty array starts the activity with resLength 0, so the pager
     * has no pages.
     */
    public static void start(Context context, Integer[] resIds) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        for (int i = 0; i < resIds.length; i++) {
            intent.putExtra("res" + i, resIds[i]);
        }
        intent.putExtra("resLength", resIds.length);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resIds = new ArrayList<>();
        if (null != getIntent()) {
            resCount = getIntent().getIntExtra("resLength", 0);
            if (resCount > 0) {
                for (int i = 0; i < resCount; i++) {
                    int res = getIntent().getIntExtra("res" + i, 0);
                    // Ids of 0 are dropped. With res0=A, res1=0 and res2=B the pager gets two
                    // pages, and page positions no longer match the extra indices.
                    if (res != 0)
                        resIds.add(res);
                }
            }
        }
        photoViews = new ArrayList<>();
        // Every page view is created up front and held in photoViews. instantiateItem and
        // destroyItem then only attach and detach the same instance for a position and never
        // create a new one.
        for (int res : resIds) {
            photoViews.add(createPhotoView(res));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resIds.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(photoViews.get(position));
                return photoViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }
        });
    }

    private PhotoView createPhotoView(int res) {
        PhotoView photoView = new PhotoView(this);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_START);
        photoView.setImageResource(res);
        return photoView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }
}
