/*
 * Shows a paged list of dynamics with pull-to-refresh and load-more, and the page argument decides
 * which feed it is. newInstance stores page, id and type in the arguments, onCreate copies them
 * into fields, and initView sets up the adapter and makes the first loadByType call. Refresh sets
 * pageNo back to 1 and load-more adds one; both call loadByType again. Each response goes through
 * markDynamicType, which sets one type on the whole adapter, and then to
 * ViewHelper.refreshAdapterData along with pageNo. Pages 1 and 5 also keep a header view above the
 * list.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.CircleDetailActivity;
import com.raldavan.ydyxmall.activity.CircleListActivity;
import com.raldavan.ydyxmall.activity.MallStoreActivity;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.adapter.DynamicAdapter;
import com.raldavan.ydyxmall.base.BaseFragment;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.presenter.contract.DynamicView;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.CircleDy;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.Merchant;
import com.raldavan.ydyxmall.network.bean.MerchantList;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CircleImageView;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.util.List;

public class CategoryCateFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, DynamicView {
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private static final String ARG_PAGE = "page";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private DynamicAdapter adapter;
    private View headView;
    private ViewHolder headHolder;
    private View merchantHeadView;
    private LayoutInflater layoutInflater;
    /**
     * type is sent only by getKindDynamics (page 4); categoryId picks the category, kind or circle
     * for pages 3, 4 and 5.
     */
    private int type;
    private int categoryId;
    /**
     * Values 1 to 6 select a feed in loadByType; any other value, including 0 when no arguments
     * were set, loads nothing.
     */
    private int page; // pager 的第几页
    /**
     * 1-based page number sent with every request and handed to refreshAdapterData; refresh resets
     * it to 1 and load-more adds one.
     */
    private int pageNo = 1;
    /**
     * Set by each case in loadByType; the response handlers below pass their own constant to
     * markDynamicType, and only dynamicListSubscriber reads this field.
     */
    private int dynamicType; //动态类型
    private boolean firstLoad = true;
    private ProgressSubscriber<ListBean<Dynamic>> dynamicListSubscriber = new ProgressSubscriber<ListBean<Dynamic>>(refreshLayout) {
        @Override
        public void handleResult(ListBean<Dynamic> result) {
            super.handleResult(result);
            ViewHelper.refreshAdapterData(adapter, markDynamicType(result.getList(), dynamicType), pageNo);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    };


    public CategoryCateFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments are read back in onCreate. Example: newInstance(5, 0, t) gives the
     * followed-merchant feed, and newInstance(1, id, t) gives the latest feed with the hot-circle
     * header.
     */
    public static CategoryCateFragment newInstance(int page, int id, int type) {
        CategoryCateFragment fragment = new CategoryCateFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_ID, id);
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, so page, categoryId and
        // type all stay 0.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
            categoryId = getArguments().getInt(ARG_ID);
            page = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_caregory_cate);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        adapter = new DynamicAdapter(null);
        adapter.setEmptyView(new EmptyView(activity, R.drawable.image_no_dy, "暂无动态"));
        // Keeps a header visible next to the empty view, so the hot-circle or merchant header
        // still shows when a feed has no items.
        adapter.setHeaderAndEmpty(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(adapter);
        adapter.setOnItemChildClickListener(adapter);
        adapter.setEnableLoadMore(false);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutInflater = LayoutInflater.from(activity);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 3));
        //  刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts over from the first page. For page 1 this also reloads the hot circles,
                // and for page 5 with id 0 it reloads the merchant header.
                pageNo = 1;
                loadByType();
            }
        });
        // The first load runs here, right after the views exist, with pageNo still 1.
        loadByType();
    }

    /**
     * Chooses the request for the current page and pageNo. Page 5 with categoryId 0 splits in two:
     * on pageNo 1 it loads the followed merchants, whose handler then loads the followed dynamics,
     * and later pages load those dynamics directly. categoryId -1 loads circle 0, and any other id
     * loads that circle. Example: with page 5 and id 0, initView fetches the merchants and then
     * dynamics page 1; a load-more sets pageNo to 2 and calls only loadCircleDynamics. A page
     * outside 1 to 6 matches no case and sends no request.
     */
    private void loadByType() {
        switch (page) {
            case 1://最新
                dynamicType = TopicDetailActivity.TYPE_CIRCLE;
                if (pageNo == 1) { //第一页时加载热门圈子
                    // The header is inflated and added only once and then reused on later
                    // refreshes; its holder binds the tile row and the two buttons.
                    if (headView == null) {
                        headView = layoutInflater.inflate(R.layout.head_view_hot_circle, null);
                        headHolder = new ViewHolder(headView);
                        adapter.addHeaderView(headView);
                    }
                    loadHotCircles();
                }
                // The hot-circle tiles reload only for the first page, but the latest feed loads
                // for every pageNo.
                loadLatestDynamics();
                break;
            case 2://推荐
                dynamicType = TopicDetailActivity.TYPE_CIRCLE;
                loadRecommendDynamics();
                break;
            case 3://轮播图分类
                dynamicType = TopicDetailActivity.TYPE_MERCHANT;
                loadDynamicsByCategory();
                break;
            case 4://活动
                dynamicType = TopicDetailActivity.TYPE_CIRCLE;
                loadDynamicsByKind();
                break;
            case 5://圈子
                dynamicType = TopicDetailActivity.TYPE_MERCHANT;
                if (categoryId == 0) {
                    if (pageNo == 1) {
                        loadMerchantList();
                    } else {
                        loadCircleDynamics();
                    }
                } else if (categoryId == -1) {
                    loadDynamicsOfCircle(0);
                } else {
                    loadDynamicsOfCircle(categoryId);
                }
                break;
            case 6://我的
                dynamicType = TopicDetailActivity.TYPE_CIRCLE;
                loadMyDynamics();
                break;

        }
        firstLoad = false;
    }

    /**
     * 加载关注商家列表
     */
    private void loadMerchantList() {
        // pageNo is always 1 here, because loadByType calls this only for the first page. No
        // refreshLayout is passed, so stopping the refreshing spinner is left to
        // loadCircleDynamics or to the empty branch below.
        ApiClient.getInstance().getAttentionMerchants(pageNo, new ProgressSubscriber<MerchantList>() {

            @Override
            public void handleResult(MerchantList result) {
                super.handleResult(result);
                // On a null result or zero total loadCircleDynamics is never called: the merchant
                // header and the dynamics of an earlier load are cleared here, the empty view says
                // why, and the spinner that loadCircleDynamics would stop is stopped.
                if (result == null || result.getTotal() == 0) {
                    if (merchantHeadView != null) {
                        adapter.removeHeaderView(merchantHeadView);
                        merchantHeadView = null;
                    }
                    adapter.setNewData(null);
                    adapter.setEmptyView(new EmptyView(activity,
                            R.drawable.image_no_mall, "关注列表为空，快去找找你感兴趣的商家吧"));
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Inflated once and reused. The avatar row is emptied below so that a refresh does
                // not add the avatars twice.
                if (merchantHeadView == null) {
                    merchantHeadView = layoutInflater.inflate(R.layout.item_discover_merchant_head, null);
                    adapter.addHeaderView(merchantHeadView);
                }
                LinearLayout layout = merchantHeadView.findViewById(R.id.layout);
                layout.removeAllViews();
                TextView moreText = merchantHeadView.findViewById(R.id.iv_discover_merchant_arrows);
                // Shows the full total rather than the avatar count. With a total of 7 and five
                // merchants in the list, three avatars appear next to 等7个商家.
                moreText.setText("等" + result.getTotal() + "个商家");
                for (int i = 0; i < result.getList().size() && i < 3; i++) {
                    Merchant merchant = result.getList().get(i);
                    View view = layoutInflater.inflate(R.layout.item_merchant_imageview, null);
                    CircleImageView imageView = view.findViewById(R.id.imageView);
                    ImageLoader.loadImage(activity, merchant.getMerchantHead(), imageView);
                    layout.addView(view);
                }
                // Setting the listener on each load replaces the earlier one; a tap anywhere on
                // the header opens MallStoreActivity.
                merchantHeadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MallStoreActivity.start(activity);
                    }
                });
                //加载动态
                loadCircleDynamics();
            }
        });
    }

    /**
     * 加载广场关注动态
     */
    private void loadCircleDynamics() {
        // Followed dynamics for page 5 with categoryId 0. They are reached through
        // loadMerchantList on the first page and straight from loadByType on later pages.
        ApiClient.getInstance().getAttentionDynamics(pageNo, new ProgressSubscriber<CircleDy>(refreshLayout) {
            @Override
            public void handleResult(CircleDy result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_MERCHANT), pageNo);
                // This way a refresh made after scrolling down shows the merchant header at the
                // top again.
                if (pageNo == 1) { // 第一页时回到顶部
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * 加载圈子的动态
     */
    private void loadDynamicsOfCircle(int categoryId) {
        // The parameter shadows the field: loadByType passes 0 when the field is -1 and otherwise
        // passes the field itself.
        ApiClient.getInstance().getCircleDynamics(categoryId, pageNo, new ProgressSubscriber<CircleDy>(refreshLayout) {

            @Override
            public void handleResult(CircleDy result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_MERCHANT), pageNo);
            }
        });
    }

    /**
     * 加载推荐
     */
    private void loadRecommendDynamics() {
        ApiClient.getInstance().getRecommendDynamics(pageNo, new ProgressSubscriber<CircleDy>(refreshLayout) {
            @Override
            public void handleResult(CircleDy result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_CIRCLE), pageNo);
            }
        });
    }

    /**
     * 加载我的
     */
    private void loadMyDynamics() {
        // The stored user id is parsed as an int. A value that is not a decimal integer makes
        // Integer.valueOf throw NumberFormatException before any request is sent.
        String userId = UserManager.getInstance().getUserId();
        ApiClient.getInstance().getUserDynamics(Integer.valueOf(userId), pageNo, new ProgressSubscriber<ListBean<Dynamic>>() {
            @Override
            public void handleResult(ListBean<Dynamic> result) {
                super.handleResult(result);
                ViewHelper.refreshAdapterData(adapter, markDynamicType(result.getList(), TopicDetailActivity.TYPE_CIRCLE), pageNo);
            }
        });
    }

    /**
     * 加载轮播图分类的动态
     */
    private void loadDynamicsByCategory() {
        ApiClient.getInstance().getCategoryDynamics(categoryId, pageNo, new ProgressSubscriber<ListBean<Dynamic>>(refreshLayout) {
            @Override
            public void handleResult(ListBean<Dynamic> result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_MERCHANT), pageNo);
            }
        });
    }

    /**
     * 加载热门圈子
     */
    private void loadHotCircles() {
        // Takes no page number, so each successful call replaces all of the tiles.
        ApiClient.getInstance().getHotCircles(new ProgressSubscriber<List<CircleBean>>() {
            @Override
            public void handleResult(List<CircleBean> result) {
                super.handleResult(result);
                // Removes the tiles of an earlier load so a refresh replaces them instead of
                // adding more; an empty result leaves the row empty.
                headHolder.layout.removeAllViews();
                for (int i = 0; i < result.size(); i++) {
                    final CircleBean bean = result.get(i);
                    View view = layoutInflater.inflate(R.layout.item_hot_circle, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    TextView titleText = view.findViewById(R.id.tv_title);
                    TextView manCountText = view.findViewById(R.id.tv_count_man);
                    TextView dynCountText = view.findViewById(R.id.tv_count_dy);
                    ImageLoader.loadImage(activity, bean.getImg(), imageView);
                    titleText.setText(bean.getCircleName());
                    manCountText.setText(bean.getAttentionCount() + "人在圈子中");
                    dynCountText.setText("共" + bean.getDynCount() + "条动态");
                    headHolder.layout.addView(view);
                    // The circle id goes on the view's tag and is read back in the click handler
                    // to open that circle.
                    view.setTag(bean.getCircleId());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int circleId = (int) v.getTag();
                            CircleDetailActivity.start(activity, circleId);
                        }
                    });

                }
            }
        });
    }

    /**
     * 获取活动列表
     */
    private void loadDynamicsByKind() {
        // Page 4 is the only feed that sends type along with categoryId and pageNo.
        ApiClient.getInstance().getKindDynamics(categoryId, pageNo, type, new ProgressSubscriber<CircleDy>(refreshLayout) {

            @Override
            public void handleResult(CircleDy result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_CIRCLE), pageNo);
            }
        });
    }

    /**
     * 加载最新
     */
    private void loadLatestDynamics() {
        ApiClient.getInstance().getLatestDynamics(pageNo, new ProgressSubscriber<CircleDy>(refreshLayout) {
            @Override
            public void handleResult(CircleDy result) {
                super.handleResult(result);
                List<Dynamic> list = result.getList();
                ViewHelper.refreshAdapterData(adapter, markDynamicType(list, TopicDetailActivity.TYPE_CIRCLE), pageNo);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page of the current feed. changeOnClick also uses this, setting pageNo
        // to 0 first.
        pageNo++;
        loadByType();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_cate;
    }


    @Override
    protected void initData() {

    }


    /**
     * 标记动态的类型
     */
    private List<Dynamic> markDynamicType(List<Dynamic> list, int dynamicType) {
        // Sets one type on the whole adapter rather than on each item, so the type from the latest
        // response applies to every row. The list is returned unchanged.
        adapter.setDynamicType(dynamicType);
        return list;
    }

    /**
     * Binds the hot-circle header through Butterknife. It is an inner class, so its click methods
     * can reach the enclosing fragment's activity and change its pageNo.
     */
    class ViewHolder {
        @BindView(R.id.tv_my_circle)
        TextView tvMyCircle;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_change)
        TextView tvChange;

        @OnClick(R.id.tv_my_circle)
        public void circleOnClick() {
            CircleListActivity.start(activity);
        }

        @OnClick(R.id.tv_change)
        public void changeOnClick() {

            // Set to zero so that onLoadMoreRequested raises it to 1. On page 1 this reloads the
            // hot circles and the first page of latest dynamics, just like a refresh.
            pageNo = 0;
            onLoadMoreRequested();
        }

        ViewHolder(View view) {
            // Fills the annotated fields and click bindings from the header view, so the header
            // layout must contain all three ids.
            ButterKnife.bind(this, view);
        }
    }
}
