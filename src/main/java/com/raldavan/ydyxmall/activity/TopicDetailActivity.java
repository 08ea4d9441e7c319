/*
 * Shows one posted dynamic (circle or merchant) with its comments, and lets the user comment,
 * follow the merchant, report the post or open its link. onCreate reads the id and type extras,
 * then initViews installs a comment adapter on the shared RecyclerView and loadDetail fetches the
 * detail from the endpoint picked by dynamicType. Clicking the report view swaps that RecyclerView
 * to a reason list; a non-null reasonAdapter marks this mode. Back presses and a successful report
 * restore the comment list through initViews, then loadDetail(true), then clearing reasonAdapter.
 * The fetched Dynamic is stored for follow toggling and link clicks.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.CommentAdapter;
import com.raldavan.ydyxmall.adapter.ReportReasonAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.ListDivider;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CircleImageView;
import com.raldavan.ydyxmall.widget.FollowButton;
import com.raldavan.ydyxmall.widget.SendMsgDialog;
import com.raldavan.ydyxmall.widget.StatusCallback;

import java.util.Arrays;

public class TopicDetailActivity extends BaseActivity {

    /**
     * Values carried in the "type" extra; they choose the detail endpoint in loadDetail and which
     * header fields showDynamic fills.
     */
    public static int TYPE_CIRCLE = 1;
    public static int TYPE_MERCHANT = 2;
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.edt_comment)
    TextView edtComment;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerView;
    @BindView(R.id.cv_discover_merchant_my_interest_icon)
    CircleImageView cvDiscoverMerchantMyInterestIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.grid_view)
    NineGridView gridView;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.follow_button)
    FollowButton followButton;
    @BindView(R.id.tv_up_show)
    TextView tvUpShow;
    @BindView(R.id.img_link)
    ImageView imgLink;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.layout_link)
    LinearLayout layoutLink;
    /**
     * Read from the "id" extra, 0 when absent; sent with every detail, comment and report request.
     */
    private int dynamicId;
    /**
     * Defaults to TYPE_CIRCLE when no "type" extra was given, so anything other than TYPE_MERCHANT
     * uses the circle endpoint.
     */
    private int dynamicType;
    private CommentAdapter commentAdapter;
    private SendMsgDialog sendMsgDialog;
    /**
     * Assigned only in showDynamic, that is after a load with reloadComment false; null until the
     * first detail response arrives.
     */
    private Dynamic dynamic;
    @BindArray(R.array.report_reason)
    String[] reasonList;
    // Non-null while the report reason list is shown
    private ReportReasonAdapter reasonAdapter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Both extras written here are the ones onCreate reads back.
     */
    public static void start(Context context, int type, int id) {
        Intent i = new Intent(context, TopicDetailActivity.class);
        i.putExtra("type", type);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    /**
     * Only the id is sent, so onCreate falls back to TYPE_CIRCLE for this entry point.
     */
    @Deprecated
    public static void start(Context context, int id) {
        Intent i = new Intent(context, TopicDetailActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        dynamicId = getIntent().getIntExtra("id", 0);
        dynamicType = getIntent().getIntExtra("type", TYPE_CIRCLE);
        initData();
    }

    @Override
    protected void initData() {
        // initViews must come first: the load callback writes into commentAdapter, which initViews
        // creates.
        initViews();
        loadDetail(false);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.btn_send, R.id.edt_comment, R.id.tv_jb, R.id.follow_button, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                // In report mode back returns to the comment list instead of closing.
                // reasonAdapter is cleared only after initViews, because initViews relies on it
                // being non-null to show the report button again and hide the submit button.
                if (reasonAdapter != null) {
                    initViews();
                    loadDetail(true);
                    reasonAdapter = null;
                } else
                    finish();
                break;
            case R.id.btn_send:
                break;
            case R.id.edt_comment:
                showCommentDialog();
                break;
            case R.id.tv_jb:
                // Enters report mode by replacing the comment adapter on the same RecyclerView;
                // the adapter is its own item-click listener, which is where its selected position
                // comes from. The report button is hidden and the title-bar right button becomes
                // the submit button.
                reasonAdapter = new ReportReasonAdapter(Arrays.asList(reasonList));
                recyclerView.setAdapter(reasonAdapter);
                reasonAdapter.setOnItemClickListener(reasonAdapter);
                tvJb.setVisibility(View.GONE);
                tvTitleRight.setText("提交");
                tvTitleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.follow_button:
                toggleFollow();
                break;
            case R.id.tv_title_right:
                // -1 means no reason is selected. The position indexes reasonList, the same array
                // the adapter was built from, so the submitted text matches the tapped row.
                if (reasonAdapter != null && reasonAdapter.getSelectedPosition() != -1) {
                    int pos = reasonAdapter.getSelectedPosition();
                    submitReport(reasonList[pos]);
                } else
                    ToastUtils.showShort("请选择举报理由");
                break;
        }
    }

    /**
     * Sends the chosen reason for this dynamic; on success it leaves report mode in the same order
     * as the back handling and reloads only the comments.
     */
    private void submitReport(String reason) {
        ApiClient.getInstance().reportDynamic(dynamicId, reason, new ProgressSubscriber<MsgObj>() {
            @Override
            public void handleResult(MsgObj msgObj) {
                super.handleResult(msgObj);
                initViews();
                loadDetail(true);
                reasonAdapter = null;
            }
        });
    }

    private void toggleFollow() {
        // A user without a valid id is sent to LoginActivity and no request is made.
        if (!ViewHelper.isUserIdValid()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // Requests the opposite of the current state: attStatus 1 sends 0 (unfollow), any other
        // value sends 1. For example attStatus 0 sends 1, and onStatusOn then stores 1 and shows
        // the button as followed.
        int sendStatus = dynamic.getAttStatus() == 1 ? 0 : 1;
        ApiClient.getInstance().followMerchant(dynamic.getMerchantId(), sendStatus, new StatusCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onStatusOn() {
                // Local state changes only inside these callbacks, so the next toggle is computed
                // from the state the server reported.
                dynamic.setAttStatus(1);
                followButton.setFollow(true);
            }

            @Override
            public void onStatusOff() {
                dynamic.setAttStatus(0);
                followButton.setFollow(false);

            }
        });

    }

    private void showCommentDialog() {
        // The dialog is built once and reused; its send and dismiss listeners are attached only at
        // creation.
        if (sendMsgDialog == null) {
            sendMsgDialog = new SendMsgDialog(this);
            sendMsgDialog.setListener(new SendMsgDialog.OnMsgSendListener() {
                @Override
                public void onSend(String content, boolean isHidden) {
                    // The isHidden flag from the dialog is not passed on; only the text is sent.
                    sendComment(content);
                }
            });
            sendMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the dialog also closes the soft keyboard it opened.
                    KeyboardUtils.hideSoftInput(TopicDetailActivity.this);
                }
            });
        }
        sendMsgDialog.show();
    }

    private void sendComment(String msg) {
        // The comment is posted under the current type and id. The dialog is dismissed only from
        // this success handler, and only the comment list is reloaded, not the header.
        ApiClient.getInstance().addComment(dynamicType, dynamicId, msg, new ProgressSubscriber<MsgObj>() {
            @Override
            public void handleResult(MsgObj msgObj) {
                super.handleResult(msgObj);
                ToastUtils.showShort("评论发送成功");
                loadDetail(true);
                sendMsgDialog.dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the title-bar back button: it leaves report mode if active, otherwise
        // finishes. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (reasonAdapter != null) {
                initViews();
                loadDetail(true);
                reasonAdapter = null;
            } else
                finish();
        }
        return false;
    }

    private void initViews() {
        tvTitleBarTitle.setText("话题详情");
        // A new CommentAdapter is built on each call, so returning from report mode puts a fresh,
        // empty comment list back before loadDetail fills it.
        commentAdapter = new CommentAdapter(null);
        commentAdapter.setOnItemChildClickListener(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(commentAdapter);
        commentAdapter.setHeaderAndEmpty(true);
        // initViews runs again on every exit from report mode; the count check keeps the divider
        // from being added once per call.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListDivider(this, 3));
        }
        // Leaving report mode shows the report button again and hides the submit button.
        if (reasonAdapter != null) {
            tvJb.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.GONE);
        }
    }

    /**
     * With reloadComment true only the comment list is refreshed from the response; with false the
     * whole header is rendered by showDynamic, which also fills the comment list.
     */
    private void loadDetail(final boolean reloadComment) {
        ProgressSubscriber<Dynamic> callback = new ProgressSubscriber<Dynamic>() {
            @Override
            public void handleResult(Dynamic data) {
                super.handleResult(data);
                // Refreshes the comments in place; used after a comment is posted or report mode
                // is left.
                if (reloadComment)
                    ViewHelper.refreshAdapterData(commentAdapter, data.getAppraiseList(), 1);
                else
                    showDynamic(data);
            }
        };
        if (dynamicType == TYPE_MERCHANT)
            ApiClient.getInstance().getMerchantDynamicDetail(dynamicId, callback);
        else
            ApiClient.getInstance().getDynamicDetail(dynamicId, callback);
    }

    /**
     * Stores the response and fills the header. For TYPE_MERCHANT it shows the follow button and
     * link row with merchant avatar, name and label, and hides the report button; otherwise it
     * shows user avatar, name, circle name and the report button.
     */
    private void showDynamic(Dynamic data) {
        this.dynamic = data;
        tvTime.setText(TimeUtils.getFriendlyTimeSpanByNow(data.getCreateTime()));
        tvOk.setText(data.getPraiseCount() + "");
        // The comment-count view stays hidden on this screen.
        tvComment.setVisibility(View.GONE);
        tvContent.setText(data.getDynamicContent());
        ViewHelper.refreshAdapterData(commentAdapter, data.getAppraiseList(), 1);
        ViewHelper.setNineGridImages(this, data.getImgList(), gridView);
        // Empty or null content hides the text view instead of leaving a blank line.
        tvContent.setVisibility(TextUtils.isEmpty(data.getDynamicContent()) ? View.GONE : View.VISIBLE);
        tvContent.setText(data.getDynamicContent());
        if (dynamicType == TYPE_MERCHANT) {
            layoutLink.setVisibility(View.VISIBLE);
            tvLink.setText(data.getDynamicName());
            followButton.setVisibility(View.VISIBLE);
            // The follow button starts from the stored attStatus, the same field toggleFollow
            // reads.
            followButton.setFollow(data.getAttStatus() == 1);
            tvUpShow.setVisibility(View.GONE);
            tvJb.setVisibility(View.GONE);
            Glide.with(this)
                    .load(data.getMerchantHead())
                    .into(cvDiscoverMerchantMyInterestIcon);
            tvCircle.setText("#" + data.getLabelName() + "#");
            tvName.setText(data.getMerchantName());
            // This overrides the visibility set above: hyperlinkType 0 hides the link row, any
            // other value shows it.
            if(data != null){
                if (data.getHyperlinkType() == 0)
                    layoutLink.setVisibility(View.GONE);
                else{
                    layoutLink.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvUpShow.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(data.getUserHead())
                    .into(cvDiscoverMerchantMyInterestIcon);
            tvCircle.setText("#" + data.getCircleName() + "#");
            tvName.setText(data.getUserName());
            tvJb.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.layout_link)
    public void onViewClicked() {
        // Does nothing before the detail has loaded or for a hyperlink type other than 1 or 2.
        if (dynamic != null)
            switch (dynamic.getHyperlinkType()) {
                // Type 1 treats the hyperlink as a URI and opens it through a chooser, and only
                // when some installed activity can handle the VIEW intent.
                case 1:
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(dynamic.getHyperlink());
                    intent.setData(content_url);
                    if (intent.resolveActivity(getPackageManager()) != null) {//防止没有手机浏览器，造成崩溃
                        intent.resolveActivity(getPackageManager());
                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }
                    break;
                // Type 2 treats the hyperlink as a numeric store id; an empty value is skipped and
                // a non-numeric one is caught and ignored, so "42" opens store 42 and "abc" does
                // nothing.
                case 2:
                    if (!TextUtils.isEmpty(dynamic.getHyperlink()))
                        try {
                            StoreIndexActivity.start(this, Integer.parseInt(dynamic.getHyperlink()));
                        } catch (Exception e) {
                        }
                    break;
            }
    }
}
