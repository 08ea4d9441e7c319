/*
 * Every server call follows the same steps. A string map is built (fresh, or seeded with the
 * current userId), passed through ParamsSigner.sign, and sent with the matching ApiService method.
 * The reply is mapped to a typed value by RequestMapper, and subscribe runs the request on an io
 * thread and delivers it to the caller on the main thread after HttpResultTransformer. One
 * instance lives in a lazily created holder, with its ApiService built from createRetrofit. The
 * methods return nothing: results and errors arrive only through the Subscriber, or through a
 * StatusCallback for the praise and merchant-follow calls.
 */
package com.raldavan.ydyxmall.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.raldavan.ydyxmall.app.App;
import com.raldavan.ydyxmall.network.bean.BalanceDetail;
import com.raldavan.ydyxmall.network.bean.Bank;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.CircleDy;
import com.raldavan.ydyxmall.network.bean.Comment;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.network.bean.FriendGold;
import com.raldavan.ydyxmall.network.bean.GoldBean;
import com.raldavan.ydyxmall.network.bean.GoldUser;
import com.raldavan.ydyxmall.network.bean.Interactive;
import com.raldavan.ydyxmall.network.bean.InviteBean;
import com.raldavan.ydyxmall.network.bean.LabelBean;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.Merchant;
import com.raldavan.ydyxmall.network.bean.MerchantList;
import com.raldavan.ydyxmall.network.bean.MineInfo;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.OrderNumBean;
import com.raldavan.ydyxmall.network.bean.SearchCircleResult;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.network.bean.UserInfoBean;
import com.raldavan.ydyxmall.network.bean.VipType;
import com.raldavan.ydyxmall.network.bean.Wallet;
import com.raldavan.ydyxmall.util.ParamsSigner;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.widget.StatusCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * API调用（ApiService）
 */
public class ApiClient {

    /**
     * Built once in the constructor and never reassigned; every request method goes through it.
     */
    private ApiService apiService;

    /**
     * Private, so the only instance is the one SingletonHolder creates; the HTTP client and
     * service proxy are built when that instance is made.
     */
    private ApiClient() {
        apiService = createRetrofit().create(ApiService.class);
    }

    /**
     * 带上和保存会话cookie的Retrofit（UploadClient也用）
     */
    static Retrofit createRetrofit() {
        // The connect timeout is 5 seconds; other timeouts keep OkHttp's defaults. Application
        // interceptors run in the order added. Each request passes CookieInterceptor before
        // CookieSaveInterceptor, and each response passes back in reverse order.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new CookieSaveInterceptor())
                .build();
        // GsonResponseConverterFactory supplies the body converter. The RxJava call adapter lets
        // ApiService methods return Observables, which subscribe depends on. The base address goes
        // through ServerConfig.url before use.
        return new Retrofit.Builder().client(client)
                .addConverterFactory(GsonResponseConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.url("https://api.shop.example/"))
                .build();
    }

    /**
     * This is a lazy singleton. The JVM initializes SingletonHolder, and so builds the client,
     * only on the first call. Class initialization runs once even when calls arrive concurrently.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }

    /**
     * Every request goes through here. The call is subscribed and unsubscribed on the io scheduler
     * and observed on the Android main thread, so Subscriber callbacks may touch views. The
     * RequestMapper maps added by callers sit before observeOn and run on io.
     * HttpResultTransformer is composed after the switch to the main thread. To cancel, a caller
     * unsubscribes the Subscriber it passed in.
     */
    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpResultTransformer<T>())
                .subscribe(subscriber);
    }

    /**
     * A new mutable HashMap per request, so callers add keys without affecting other requests. It
     * is used where no current user is needed or a userId comes in as an argument.
     */
    private Map<String, String> newParams() {
        return new HashMap<>();
    }

    /**
     * 带当前用户userId的参数
     */
    private Map<String, String> userParams() {
        // userId is read from UserManager each time this runs, not cached in this class.
        Map<String, String> map = newParams();
        map.put("userId", UserManager.getInstance().getUserId());
        return map;
    }

    /**
     * 成功时按请求的状态回调：status为1时onStatusOn，否则onStatusOff；失败时onFailed
     */
    private Subscriber<MsgObj> statusSubscriber(final int status, final StatusCallback callback) {
        // The branch depends on the status the caller asked for, not on anything in the reply. For
        // example, followMerchant(7, 1, cb) ends in cb.onStatusOn() once the request succeeds,
        // while status 0 or any other value ends in onStatusOff().
        return new ProgressSubscriber<MsgObj>() {
            @Override
            public void handleResult(MsgObj msgObj) {
                if (status == 1)
                    callback.onStatusOn();
                else
                    callback.onStatusOff();
            }

            // Any error goes to callback.onFailed(). This override replaces ProgressSubscriber's
            // onError without calling the superclass version.
            @Override
            public void onError(Throwable e) {
                callback.onFailed();
            }
        };
    }

    /**
     * 检查版本更新，发送当前的versionCode和versionName
     */
    public void getUpdateInfo(Subscriber<UpdateInfo> subscriber) {
        // This is a fresh map, so no userId is sent with the update check.
        Map<String, String> map = newParams();
        Context context = App.getContext();
        try {
            // Reads this app's own package info. The int versionCode is sent as decimal text, e.g.
            // 15 as "15". A null versionName would be sent as the text "null" because of the
            // string concatenation.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("versionCode", info.versionCode + "");
            map.put("versionName", info.versionName + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Signing comes after every key is added; the returned params, not map, is what ApiService
        // receives.
        Map<String, String> params = ParamsSigner.sign(map);
        // RequestMapper turns the raw reply into UpdateInfo on the io thread, before subscribe
        // adds threading and HttpResultTransformer.
        subscribe(apiService.getVersionInfo(params).map(new RequestMapper<UpdateInfo>()), subscriber);
    }

    // ------------------------------账号---------------------------

    /**
     * 验证码登录
     */
    public void login(String phone, String code, Subscriber<LoginResult> subscriber) {
        // Only telephone and code are sent; there is no userId, since none is known yet for this
        // call.
        Map<String, String> map = newParams();
        map.put("telephone", phone);
        map.put("code", code);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.login(params).map(new RequestMapper<LoginResult>()), subscriber);
    }

    /**
     * 注册
     */
    public void register(String phone, String code, String password, Subscriber<LoginResult> subscriber) {
        // Uses the same telephone and code keys as login, plus password, and sends them to
        // registerAccount. The reply maps to a LoginResult, like login.
        Map<String, String> map = newParams();
        map.put("telephone", phone);
        map.put("code", code);
        map.put("password", password);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.registerAccount(params).map(new RequestMapper<LoginResult>()), subscriber);
    }

    /**
     * 发送短信验证码
     */
    public void sendVerificationCode(String phone, Subscriber<Integer> subscriber) {
        // Only telephone is sent. The Integer result is whatever RequestMapper extracts from the
        // reply.
        Map<String, String> map = newParams();
        map.put("telephone", phone);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.sendSms(params).map(new RequestMapper<Integer>()), subscriber);
    }

    /**
     * Alias that forwards unchanged to sendVerificationCode.
     */
    public void sendVerifyCode(String phone, Subscriber<Integer> subscriber) {
        sendVerificationCode(phone, subscriber);
    }

    /**
     * 修改昵称、签名或头像，只发送设置了的项
     */
    public void updateUserInfo(UserInfoBean bean, Subscriber<LoginResult> subscriber) {
        // Starts from userParams, so the change applies to the current user.
        Map<String, String> map = userParams();
        // A null field leaves its key out. An empty string is not null and is sent as an empty
        // value. With only the nickname set, the map holds userId and nickname.
        if (bean.getNickname() != null)
            map.put("nickname", bean.getNickname());
        if (bean.getAutograph() != null)
            map.put("autograph", bean.getAutograph());
        if (bean.getUserHead() != null)
            map.put("userHead", bean.getUserHead());
        Map<String, String> params = ParamsSigner.sign(map);
        // Sent to apiService.registerWithDetails, which replies with a LoginResult.
        subscribe(apiService.registerWithDetails(params).map(new RequestMapper<LoginResult>()), subscriber);
    }

    /**
     * Only userId is sent; getPersonalInfo replies with a MineInfo.
     */
    public void getMineInfo(Subscriber<MineInfo> subscriber) {
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getPersonalInfo(params).map(new RequestMapper<MineInfo>()), subscriber);
    }

    /**
     * 我的资料
     */
    public void getPersonalData(Subscriber<UserInfo> subscriber) {
        // Same userId-only map as getMineInfo, but sent to getPersonalData and typed UserInfo.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getPersonalData(params).map(new RequestMapper<UserInfo>()), subscriber);
    }

    /**
     * userId-only request to getInviteInfo, mapped to an InviteBean.
     */
    public void getInviteInfo(Subscriber<InviteBean> subscriber) {
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getInviteInfo(params).map(new RequestMapper<InviteBean>()), subscriber);
    }

    // ------------------------------好友---------------------------

    /**
     * 我的好友
     */
    public void getFriendList(Subscriber<List<UserInfo>> subscriber) {
        // userId-only request; the reply maps to a list of UserInfo.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getFriendList(params).map(new RequestMapper<List<UserInfo>>()), subscriber);
    }

    /**
     * friendId的资料和与我的关系
     */
    public void getUserInfo(int friendId, Subscriber<UserInfo> subscriber) {
        // friendId is sent as decimal text next to the current userId, e.g. 42 as "42".
        Map<String, String> map = userParams();
        map.put("friendId", friendId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getUserInfo(params).map(new RequestMapper<UserInfo>()), subscriber);
    }

    /**
     * 好友通知
     */
    public void getNoticeFriends(Subscriber<List<UserInfo>> subscriber) {
        // userId-only request. The list comes from apiService.getUserList, not getFriendList.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getUserList(params).map(new RequestMapper<List<UserInfo>>()), subscriber);
    }

    /**
     * 按关键字搜索用户
     */
    public void searchFriend(String keyword, Subscriber<UserInfo> subscriber) {
        // keyword is sent as given, with userId. The reply maps to one UserInfo, not a list.
        Map<String, String> map = userParams();
        map.put("keyword", keyword);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.searchFriend(params).map(new RequestMapper<UserInfo>()), subscriber);
    }

    /**
     * 发送好友请求
     */
    public void addFriend(int friendId, Subscriber<MsgObj> subscriber) {
        // Both the current userId and friendId are sent; addFriend replies with a MsgObj.
        Map<String, String> map = userParams();
        map.put("friendId", friendId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.addFriend(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 设置好友关系，status为2时同意
     */
    public void respondFriend(int friendId, int status, Subscriber<MsgObj> subscriber) {
        // status goes to updateFriendStatus as text, with friendId and userId. This method does
        // not check it, so any value is sent unchanged.
        Map<String, String> map = userParams();
        map.put("friendId", friendId + "");
        map.put("status", status + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.updateFriendStatus(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    // ------------------------------金豆---------------------------

    /**
     * userId的好友及其金豆状态
     */
    public void getFriendGold(int userId, Subscriber<List<FriendGold>> subscriber) {
        // Built from newParams, so the only userId sent is the argument, e.g. 42 as "42". The
        // current user's id is not added, and the argument decides whose data is asked for.
        Map<String, String> map = newParams();
        map.put("userId", userId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getFriendGoldList(params).map(new RequestMapper<List<FriendGold>>()), subscriber);
    }

    /**
     * userId森林中的金豆
     */
    public void getGoldList(int userId, Subscriber<List<GoldBean>> subscriber) {
        // Same shape as getFriendGold, with only the userId argument, sent to getGoldBeanList.
        Map<String, String> map = newParams();
        map.put("userId", userId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getGoldBeanList(params).map(new RequestMapper<List<GoldBean>>()), subscriber);
    }

    /**
     * userId的金豆账户
     */
    public void getGoldUser(int userId, Subscriber<GoldUser> subscriber) {
        // Only the userId argument is sent; apiService.getBean replies with a GoldUser.
        Map<String, String> map = newParams();
        map.put("userId", userId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getBean(params).map(new RequestMapper<GoldUser>()), subscriber);
    }

    /**
     * 领取userId森林中的金豆beanId
     */
    public void collectGold(String userId, String beanId, Subscriber<Integer> subscriber) {
        // Both ids are Strings and go into the map unchanged, unlike the int userId of the other
        // gold calls. The current user is not added.
        Map<String, String> map = newParams();
        map.put("userId", userId);
        map.put("beanId", beanId);
        Map<String, String> params = ParamsSigner.sign(map);
        // Uses apiService.stealBean; the Integer result comes from RequestMapper.
        subscribe(apiService.stealBean(params).map(new RequestMapper<Integer>()), subscriber);
    }

    /**
     * userId的互动记录
     */
    public void getInteractions(int userId, int type, Subscriber<List<Interactive>> subscriber) {
        // userId and type are both sent as decimal text. type is passed through without checking.
        Map<String, String> map = newParams();
        map.put("userId", userId + "");
        map.put("type", type + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getBeanList(params).map(new RequestMapper<List<Interactive>>()), subscriber);
    }

    /**
     * Alias that forwards to getInteractions.
     */
    public void getInteractive(int userId, int type, Subscriber<List<Interactive>> subscriber) {
        getInteractions(userId, type, subscriber);
    }

    // ------------------------------圈子---------------------------

    public void getHotCircles(Subscriber<List<CircleBean>> subscriber) {
        // userId-only request to getHotCircles.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getHotCircles(params).map(new RequestMapper<List<CircleBean>>()), subscriber);
    }

    /**
     * 我关注的圈子
     */
    public void getMyCircles(Subscriber<List<CircleBean>> subscriber) {
        // userId-only request to getMyCircles.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getMyCircles(params).map(new RequestMapper<List<CircleBean>>()), subscriber);
    }

    /**
     * 所有圈子（名称不限的搜索）
     */
    public void getCircleList(Subscriber<List<CircleBean>> subscriber) {
        // Unlike searchCircles, this uses newParams, so no userId is sent. circleName is present
        // but set to the empty string.
        Map<String, String> map = newParams();
        map.put("circleName", "");
        Map<String, String> params = ParamsSigner.sign(map);
        // Two maps are applied. RequestMapper yields the SearchCircleResult wrapper, then the
        // Func1 takes out its list, so the subscriber receives a List<CircleBean> directly. Both
        // run on the io thread.
        subscribe(apiService.searchCircles(params).map(new RequestMapper<SearchCircleResult>())
                .map(new Func1<SearchCircleResult, List<CircleBean>>() {
                    @Override
                    public List<CircleBean> call(SearchCircleResult result) {
                        return result.getList();
                    }
                }), subscriber);
    }

    /**
     * 按名称搜索圈子
     */
    public void searchCircles(String circleName, Subscriber<List<CircleBean>> subscriber) {
        // Same request and unwrapping as getCircleList, but with the current userId and the
        // caller's circleName.
        Map<String, String> map = userParams();
        map.put("circleName", circleName);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.searchCircles(params).map(new RequestMapper<SearchCircleResult>())
                .map(new Func1<SearchCircleResult, List<CircleBean>>() {
                    @Override
                    public List<CircleBean> call(SearchCircleResult result) {
                        return result.getList();
                    }
                }), subscriber);
    }

    /**
     * circleId is sent with userId to getCircleDetail.
     */
    public void getCircleDetail(int circleId, Subscriber<CircleBean> subscriber) {
        Map<String, String> map = userParams();
        map.put("circleId", circleId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getCircleDetail(params).map(new RequestMapper<CircleBean>()), subscriber);
    }

    /**
     * 关注（status为1）或取消关注（0）圈子
     */
    public void follow(int status, int circleId, Subscriber<MsgObj> subscriber) {
        // status is sent as given; any value, not only 0 or 1, reaches updateUserCircle.
        Map<String, String> map = userParams();
        map.put("circleId", circleId + "");
        map.put("status", status + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.updateUserCircle(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 按当前的关注状态isAtt切换圈子的关注
     */
    public void toggleAttention(int isAtt, int circleId, Subscriber<MsgObj> subscriber) {
        // isAtt 0 sends status 1; any other value sends 0. For example, toggleAttention(1, 9, s)
        // calls follow(0, 9, s).
        follow(isAtt == 0 ? 1 : 0, circleId, subscriber);
    }

    // ------------------------------动态---------------------------

    /**
     * 圈子广场的动态
     */
    public void getLatestDynamics(int pageNum, Subscriber<CircleDy> subscriber) {
        // pageNum is sent as decimal text. This class keeps no paging state, so the caller tracks
        // which page comes next.
        Map<String, String> map = userParams();
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getHotDynamics(params).map(new RequestMapper<CircleDy>()), subscriber);
    }

    /**
     * 好友的动态
     */
    public void getRecommendDynamics(int pageNum, Subscriber<CircleDy> subscriber) {
        // Same userId and pageNum map as getLatestDynamics, sent to getFriendDynamics.
        Map<String, String> map = userParams();
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getFriendDynamics(params).map(new RequestMapper<CircleDy>()), subscriber);
    }

    /**
     * 圈子中的动态，type 1：最新发表，2：最多赞
     */
    public void getKindDynamics(int circleId, int pageNum, int type, Subscriber<CircleDy> subscriber) {
        // circleId, pageNum and type all go as text next to userId; type is not checked here.
        Map<String, String> map = userParams();
        map.put("circleId", circleId + "");
        map.put("pageNum", pageNum + "");
        map.put("type", type + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getCircleDynamics(params).map(new RequestMapper<CircleDy>()), subscriber);
    }

    /**
     * 标签下的商家动态，labelId为0时不按标签
     */
    public void getCircleDynamics(int labelId, int pageNum, Subscriber<CircleDy> subscriber) {
        // labelId is always sent, 0 included, together with pageNum and userId.
        Map<String, String> map = userParams();
        map.put("labelId", labelId + "");
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMerchantDynamicList(params).map(new RequestMapper<CircleDy>()), subscriber);
    }

    /**
     * 我关注的商家的动态
     */
    public void getAttentionDynamics(int pageNum, Subscriber<CircleDy> subscriber) {
        // Sends only userId and pageNum, to getMerchantDynamicsByUser.
        Map<String, String> map = userParams();
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMerchantDynamicsByUser(params).map(new RequestMapper<CircleDy>()), subscriber);
    }

    /**
     * 某个商家的动态
     */
    public void getCategoryDynamics(int merchantId, int pageNum, Subscriber<ListBean<Dynamic>> subscriber) {
        // The reply is a ListBean<Dynamic>, a different wrapper from the CircleDy of the other
        // feed calls.
        Map<String, String> map = userParams();
        map.put("merchantId", merchantId + "");
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMerchantDynamics(params).map(new RequestMapper<ListBean<Dynamic>>()), subscriber);
    }

    /**
     * userId发布的动态
     */
    public void getUserDynamics(int userId, int pageNum, Subscriber<ListBean<Dynamic>> subscriber) {
        // Uses newParams plus the userId argument, so any user's posts can be requested. The
        // current user is not added.
        Map<String, String> map = newParams();
        map.put("userId", userId + "");
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMyDynamics(params).map(new RequestMapper<ListBean<Dynamic>>()), subscriber);
    }

    /**
     * dynamicId is sent with userId to getDynamicDetail.
     */
    public void getDynamicDetail(int dynamicId, Subscriber<Dynamic> subscriber) {
        Map<String, String> map = userParams();
        map.put("dynamicId", dynamicId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getDynamicDetail(params).map(new RequestMapper<Dynamic>()), subscriber);
    }

    /**
     * Same map as getDynamicDetail; only the endpoint differs.
     */
    public void getMerchantDynamicDetail(int dynamicId, Subscriber<Dynamic> subscriber) {
        Map<String, String> map = userParams();
        map.put("dynamicId", dynamicId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMerchantDynamicDetail(params).map(new RequestMapper<Dynamic>()), subscriber);
    }

    /**
     * 发表动态，circleIds和images用逗号分隔
     */
    public void sendDynamic(String content, String circleIds, String images, Subscriber<MsgObj> subscriber) {
        // All three strings go in unchanged. This method neither joins nor splits the comma lists,
        // so callers build them, e.g. "3,8" for two circles.
        Map<String, String> map = userParams();
        map.put("dynamicContent", content);
        map.put("circleIds", circleIds);
        map.put("images", images);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.addDynamic(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * reason is sent as given, with dynamicId and userId.
     */
    public void reportDynamic(int dynamicId, String reason, Subscriber<MsgObj> subscriber) {
        Map<String, String> map = userParams();
        map.put("dynamicId", dynamicId + "");
        map.put("reason", reason);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.reportDynamic(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 评论动态，dynamicType 1：用户动态，2：商家动态
     */
    public void addComment(int dynamicType, int dynamicId, String content, Subscriber<MsgObj> subscriber) {
        // The comment text goes under the key appraiseContext.
        Map<String, String> map = userParams();
        map.put("dynamicType", dynamicType + "");
        map.put("dynamicId", dynamicId + "");
        map.put("appraiseContext", content);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.addComment(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 点赞（status为1）或取消赞（0）
     */
    public void praiseComment(int appraiseId, int status, int type, StatusCallback callback) {
        // status is both sent and used by statusSubscriber to pick the callback. type is passed
        // through without checking.
        Map<String, String> map = userParams();
        map.put("appraiseId", appraiseId + "");
        map.put("status", status + "");
        map.put("type", type + "");
        Map<String, String> params = ParamsSigner.sign(map);
        // The caller supplies no Subscriber; the outcome reaches callback only through
        // statusSubscriber.
        subscribe(apiService.addPraise(params).map(new RequestMapper<MsgObj>()), statusSubscriber(status, callback));
    }

    /**
     * 回响我的
     */
    public void getEchoMeList(int pageNum, Subscriber<ListBean<Comment>> subscriber) {
        // Paged by pageNum. The reply comes from getCommentsToMe as a ListBean<Comment>.
        Map<String, String> map = userParams();
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getCommentsToMe(params).map(new RequestMapper<ListBean<Comment>>()), subscriber);
    }

    // ------------------------------商家---------------------------

    public void getLabelList(Subscriber<List<LabelBean>> subscriber) {
        // Signs an empty map: neither userId nor any other key is added here.
        Map<String, String> params = ParamsSigner.sign(newParams());
        subscribe(apiService.getLabels(params).map(new RequestMapper<List<LabelBean>>()), subscriber);
    }

    /**
     * 我关注的商家
     */
    public void getAttentionMerchants(int pageNum, Subscriber<MerchantList> subscriber) {
        // Sends userId and pageNum; the reply maps to a MerchantList.
        Map<String, String> map = userParams();
        map.put("pageNum", pageNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMerchantsByUser(params).map(new RequestMapper<MerchantList>()), subscriber);
    }

    /**
     * Alias that forwards to getAttentionMerchants.
     */
    public void getFollowedMerchants(int pageNum, Subscriber<MerchantList> subscriber) {
        getAttentionMerchants(pageNum, subscriber);
    }

    /**
     * merchantId is sent with userId to getShopDetail, which replies with a Merchant.
     */
    public void getMerchantDetail(int merchantId, Subscriber<Merchant> subscriber) {
        Map<String, String> map = userParams();
        map.put("merchantId", merchantId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getShopDetail(params).map(new RequestMapper<Merchant>()), subscriber);
    }

    /**
     * 关注（status为1）或取消关注（0）商家
     */
    public void followMerchant(int merchantId, int status, StatusCallback callback) {
        // As in praiseComment, the caller's StatusCallback receives the outcome, chosen by the
        // status that was sent.
        Map<String, String> map = userParams();
        map.put("merchantId", merchantId + "");
        map.put("status", status + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.updateUserMerchant(params).map(new RequestMapper<MsgObj>()), statusSubscriber(status, callback));
    }

    // ------------------------------门店和卡券---------------------------

    public void getShopCoupons(int shopId, Subscriber<List<ShopCoupon>> subscriber) {
        // Sends only shopId, with no userId.
        Map<String, String> map = newParams();
        map.put("shopId", shopId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getShopCoupons(params).map(new RequestMapper<List<ShopCoupon>>()), subscriber);
    }

    /**
     * shopCouponsId is sent with userId to getShopContacts, and the reply is typed ShopCoupon.
     */
    public void getShopCoupon(int shopCouponsId, Subscriber<ShopCoupon> subscriber) {
        Map<String, String> map = userParams();
        map.put("shopCouponsId", shopCouponsId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getShopContacts(params).map(new RequestMapper<ShopCoupon>()), subscriber);
    }

    /**
     * 门店大图的地址
     */
    public void getMallPicture(int shopId, Subscriber<String> subscriber) {
        // Sends only shopId; the reply maps to a String.
        Map<String, String> map = newParams();
        map.put("shopId", shopId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getMallPicture(params).map(new RequestMapper<String>()), subscriber);
    }

    // ------------------------------钱包和支付---------------------------

    public void getWalletBalance(Subscriber<Wallet> subscriber) {
        // userId-only request; the reply maps to a Wallet.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.getWalletBalance(params).map(new RequestMapper<Wallet>()), subscriber);
    }

    /**
     * userId-only request sent to apiService.requestWithdraw, whose reply is typed Bank.
     */
    public void getBankCard(Subscriber<Bank> subscriber) {
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.requestWithdraw(params).map(new RequestMapper<Bank>()), subscriber);
    }

    /**
     * 绑定提现银行卡
     */
    public void addWithdrawAccount(String name, String tel, String bankNo, String bankName, String idCard, Subscriber<MsgObj> subscriber) {
        // All five strings are sent unchanged with userId; this method does no format checks.
        Map<String, String> map = userParams();
        map.put("name", name);
        map.put("tel", tel);
        map.put("bankNo", bankNo);
        map.put("bankName", bankName);
        map.put("idCard", idCard);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.bindAccount(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 提现到银行卡bankNo
     */
    public void applyWithdraw(String amount, String password, String bankNo, Subscriber<String> subscriber) {
        // amount stays a String, so the caller's text, e.g. "100.00", is sent exactly as given,
        // with no rounding here.
        Map<String, String> map = userParams();
        map.put("amount", amount);
        map.put("password", password);
        map.put("bankNo", bankNo);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.submitWithdraw(params).map(new RequestMapper<String>()), subscriber);
    }

    /**
     * 某月（yyyyMM）的消费明细
     */
    public void getBalanceDetails(String date, Subscriber<List<BalanceDetail>> subscriber) {
        // date is sent as given; its format is not checked here.
        Map<String, String> map = userParams();
        map.put("date", date);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getBillInfoList(params).map(new RequestMapper<List<BalanceDetail>>()), subscriber);
    }

    /**
     * Signs an empty map; the VIP type list is requested without a userId.
     */
    public void getVipTypes(Subscriber<List<VipType>> subscriber) {
        Map<String, String> params = ParamsSigner.sign(newParams());
        subscribe(apiService.getVipTypes(params).map(new RequestMapper<List<VipType>>()), subscriber);
    }

    /**
     * 生成会员充值订单，memberType为会员类型（A、B、C、D）
     */
    public void createVipOrder(String price, String memberType, Subscriber<OrderNumBean> subscriber) {
        // price and memberType go unchanged with userId; the reply maps to an OrderNumBean.
        Map<String, String> map = userParams();
        map.put("price", price);
        map.put("memberType", memberType);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.rechargeMember(params).map(new RequestMapper<OrderNumBean>()), subscriber);
    }

    /**
     * 支付订单，orderType 0：卡券订单，1：会员订单；rebateProportion和goldNum为null时不发送
     */
    public void pay(int orderType, String tranNo, String orderNum, String payAmount, int payType, int discountType, int discountAmount,
                    String payPassword, String rebateProportion, String goldNum, Subscriber<String> subscriber) {
        // The int arguments are sent as decimal text, e.g. discountAmount 0 as "0", so zero values
        // are still sent. The other String arguments are put in even when null, since HashMap
        // accepts null values.
        Map<String, String> map = userParams();
        map.put("orderType", orderType + "");
        map.put("tranNo", tranNo);
        map.put("orderNum", orderNum);
        map.put("payAmount", payAmount);
        map.put("payType", payType + "");
        map.put("discountType", discountType + "");
        map.put("discountAmount", discountAmount + "");
        map.put("payPassword", payPassword);
        // The null checks leave an absent rebateProportion or goldNum out of the signed map
        // instead of sending it.
        if (rebateProportion != null)
            map.put("rebateProportion", rebateProportion);
        if (goldNum != null)
            map.put("goldNum", goldNum);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.payOrder(params).map(new RequestMapper<String>()), subscriber);
    }

    /**
     * 设置交易密码
     */
    public void setPayPassword(String oldPassword, String newPassword, String code, Subscriber<MsgObj> subscriber) {
        // Uses the same three keys as modifyPayPassword; only the endpoint differs, addPassword
        // here.
        Map<String, String> map = userParams();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("code", code);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.addPassword(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 修改交易密码
     */
    public void modifyPayPassword(String oldPassword, String newPassword, String code, Subscriber<MsgObj> subscriber) {
        // Sent to updatePassword with userId.
        Map<String, String> map = userParams();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("code", code);
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.updatePassword(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 向当前用户的手机发送交易密码的验证码
     */
    public void sendPayPswCode(Subscriber<String> subscriber) {
        // Only userId is sent; no phone number is passed from the client.
        Map<String, String> params = ParamsSigner.sign(userParams());
        subscribe(apiService.verifyTelephone(params).map(new RequestMapper<String>()), subscriber);
    }
}
