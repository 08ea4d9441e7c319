/*
 * Lets the user write a post of text plus up to nine uploaded images and publish it to one or more
 * chosen circles. The image grid is backed by the `images` list, which ends with an empty-string
 * placeholder cell whenever it holds fewer than nine images. Tapping that cell opens a
 * camera-or-gallery popup, and the picked files are uploaded before the strings the upload yields
 * join the list. Circles are fetched on start and shown as selectable tags, and the selection is
 * folded into the comma-separated circleIds string. Sending checks the content and the circle
 * choice, drops the placeholder, and posts the text, the ids and the joined image strings.
 */
package com.raldavan.ydyxmall.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.PhotoGridAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.http.UploadClient;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.widget.ChoosePicPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SendDynamicActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.image_recycler)
    RecyclerView imageRecycler;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.btn_send)
    TextView btnSend;

    private LayoutInflater inflater;

    private PhotoGridAdapter imageAdapter;

    private TakePhoto takePhoto;

    private ChoosePicPopup photoPopup;
    /**
     * Filled only when the circle request returns; the tag layout is built from it at that point,
     * and tag selections index into it by position.
     */
    private List<CircleBean> circles;

    /**
     * Holds the uploaded image strings in order, followed by an empty-string placeholder that the
     * grid shows as the add cell; code throughout treats "" as that placeholder.
     */
    List<String> images = new ArrayList<>();
    // 记录选中的圈子id
    private String circleIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_dynamic);
        ButterKnife.bind(this);
        // Binding has to come before initData, which uses the bound title, grid and tag views.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("发表动态");
        inflater = LayoutInflater.from(this);

        // The same picker instance is shared by the grid adapter and the popup callback below.
        takePhoto = getTakePhoto();

        // Seeding the list with the placeholder makes the grid start with a single add cell.
        images.add("");
        imageAdapter = new PhotoGridAdapter(images);
        // Three columns, so nine images fill three rows.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setTakePhoto(takePhoto);
        imageAdapter.bindToRecyclerView(imageRecycler);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder cell, whose entry is "", opens the picker; taps on image
                // cells do nothing here.
                if (TextUtils.isEmpty(images.get(position))) {
                    photoPopup = new ChoosePicPopup(SendDynamicActivity.this);
                    photoPopup.setListener(new ChoosePicPopup.OnPicSourceListener() {
                        @Override
                        public void onSourceChosen(int type) {
                            if (type == 0) {//拍照
                                // Each camera shot goes to a new file under a temp folder on
                                // external storage, named by the current time, and the folder is
                                // created first if it is absent.
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                Uri imageUri = Uri.fromFile(file);
                                takePhoto.onPickFromCapture(imageUri);
                            } else {//从图库选择
                                // The gallery pick asks for at most as many images as fit beside
                                // those already added (the list holds them plus the placeholder).
                                takePhoto.onPickMultiple(10 - images.size());
                            }
                            photoPopup.dismiss();
                        }
                    });
                    photoPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // 加载圈子
        loadCircles();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each picked image is checked before upload; a GIF gets a toast and is skipped, while the
        // remaining files are still uploaded together.
        List<TImage> image = result.getImages();
        List<File> fileList = new ArrayList<>();
        for (TImage img : image) {
            // Paths ending in ".gif" are rejected, whatever the case of the extension.
            if (img != null && !TextUtils.isEmpty(img.getOriginalPath()) && img.getOriginalPath().toLowerCase().endsWith(".gif")) {
                ToastUtils.showShort("仅支持jpeg、png、bmp格式图片");
            } else {
                File file = new File(img.getOriginalPath());
                fileList.add(file);
            }
        }
        // The strings the upload yields are appended to the grid list, and the dialog passed in
        // shows while it runs.
        UploadClient.getInstance().upload(fileList, new ProgressSubscriber<List<String>>(loadingDialog) {
            @Override
            public void handleResult(List<String> list) {
                super.handleResult(list);
                LogUtils.d(list);
                // The placeholder is taken out before the new entries are appended and is put back
                // at the end, so it stays the last cell; it is left out once the list holds
                // exactly nine. E.g. three images plus the placeholder, with two uploaded, gives
                // five images plus the placeholder.
                images.remove("");
                images.addAll(list);
                if (images.size() != 9) {
                    images.add("");
                }
                imageAdapter.setNewData(images);
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_send:
                String content = edtContent.getText().toString();
                // A post needs text or at least one image; a list holding only the placeholder
                // counts as no image.
                if (TextUtils.isEmpty(content) && isImageListEmpty(images)) {
                    ToastUtils.showShort("请编辑动态内容");
                    return;
                }
                // TextUtils.isEmpty catches both the starting "" and the null set when every tag
                // is deselected.
                if (TextUtils.isEmpty(circleIds)) {
                    ToastUtils.showShort("请选择圈子");
                    return;
                }
                // The placeholder is removed so it is not joined into the image string; the error
                // path in publishDynamic puts it back.
                images.remove("");
                publishDynamic(content);
                break;
        }
    }

    private boolean isImageListEmpty(List<String> images) {
        // Null, empty, or holding only the placeholder all count as having no image.
        if (images == null || images.isEmpty() || images.size() == 0) {
            return true;
        }
        if (images.size() == 1 && "".equals(images.get(0))) {
            return true;
        }
        return false;
    }

    /**
     * Called only after the circle list has loaded, since both the adapter and the selection
     * listener read circles.
     */
    private void initTagFlowLayout() {
        flowLayout.setAdapter(new TagAdapter<CircleBean>(circles) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // A selected tag gets the highlighted background, shows its icon and turns orange;
                // unSelected reverses all three changes.
                view.setBackgroundResource(R.drawable.shape2);
                TextView tv = view.findViewById(R.id.tag);
                ImageView icon = view.findViewById(R.id.icon);
                icon.setVisibility(View.VISIBLE);
                tv.setTextColor(android.support.v4.content.ContextCompat.getColor(SendDynamicActivity.this, R.color.orange));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.shape1);
                TextView tv = view.findViewById(R.id.tag);
                ImageView icon = view.findViewById(R.id.icon);
                icon.setVisibility(View.GONE);
                tv.setTextColor(android.support.v4.content.ContextCompat.getColor(SendDynamicActivity.this, R.color.txt_333));
            }

            @Override
            public View getView(FlowLayout parent, int position, CircleBean circleBean) {
                // Each tag is inflated from item_tag without a parent and labelled with the
                // circle's name.
                View view = inflater.inflate(R.layout.item_tag, null);
                TextView tv = view.findViewById(R.id.tag);
                tv.setText(circleBean.getCircleName());
                return view;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtils.d(selectPosSet);
                // Clearing every tag sets circleIds to null, which the send check rejects.
                if (selectPosSet.isEmpty()) {
                    circleIds = null;
                } else {
                    circleIds = "";
                    // The ids at the selected positions are joined with commas and the trailing
                    // comma is cut off, in the set's iteration order; e.g. positions 0 and 2 with
                    // ids 5 and 8 give "5,8".
                    ArrayList<Integer> list = new ArrayList<>(selectPosSet);
                    for (Integer position : list) {
                        circleIds += circles.get(position).getCircleId() + ",";
                    }
                    circleIds = circleIds.substring(0, circleIds.length() - 1);
                }
            }
        });
    }

    /**
     * 发表动态
     */
    private void publishDynamic(String content) {
        // Image strings are joined with commas and no trailing comma; e.g. ["a","b"] gives "a,b",
        // and an empty list gives "".
        String image = "";
        if (images != null && images.size() != 0) {
            for (int i = 0; i < images.size(); i++) {
                image += images.get(i);
                if (i != images.size() - 1) {
                    image += ",";
                }
            }
        }
        ApiClient.getInstance().sendDynamic(content, circleIds, image, new ProgressSubscriber<MsgObj>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The placeholder was removed before publishing, so it is restored after a failed
                // send, unless the list already holds the nine images allowed.
                if (images.size() < 9) {
                    images.add("");
                }
            }

            @Override
            public void handleResult(MsgObj obj) {
                super.handleResult(obj);
                // On success the page closes, so nothing else needs to be restored.
                ToastUtils.showShort("发送成功");
                finish();
            }
        });
    }

    /**
     * 加载圈子
     */
    private void loadCircles() {
        // The result replaces circles and only then builds the tags, so the tag layout stays empty
        // until this request succeeds.
        ApiClient.getInstance().getCircleList(new ProgressSubscriber<List<CircleBean>>() {
            @Override
            public void handleResult(List<CircleBean> list) {
                super.handleResult(list);
                circles = list;
                initTagFlowLayout();
            }
        });
    }
}
