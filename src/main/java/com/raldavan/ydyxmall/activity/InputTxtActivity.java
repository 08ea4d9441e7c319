/*
 * Edits one profile text, with a live length counter: the nickname when the "type" extra is 1, the
 * signature otherwise. initData fills the box from the "content" extra and then watches typing.
 * applyTextLimit counts each character in the CJK range as 2 and any other character as 1, and
 * cuts the text once the count passes 36 for nicknames or 70 for signatures. The submit button
 * sends the trimmed text through ApiClient. On success it posts RefreshMyEvent, returns the text
 * to the caller and finishes.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;

public class InputTxtActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_up)
    TextView btnUp;
    /**
     * A value of 1 selects nickname mode. Any other value, including the 0 default when the extra
     * is absent, selects signature mode.
     */
    private int type;
    /**
     * Holds the trimmed text at submit time, so the network callback can put it into the result
     * intent.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_txt_acitivty);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("编辑");
        type = getIntent().getIntExtra("type", 0);
        String content = getIntent().getStringExtra("content");
        if (type == 1) { //type==1  编辑昵称
            tvTips.setText("0/36");
        } else {         //编辑签名
            tvTips.setText("0/70");
        }
        // The starting text is applied before the watcher is attached, so its setText calls do not
        // go through onTextChanged.
        if (!TextUtils.isEmpty(content)) {
            applyTextLimit(content, false);
        }
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit, applyTextLimit calls setText, which fires this callback again
                // with the shortened text. That second pass stays within the limit and only
                // refreshes the counter.
                if (edt.getText() != null && !TextUtils.isEmpty(edt.getText().toString())) {
                    String content = edt.getText().toString();
                    applyTextLimit(content, true);
                } else {
                    if (type == 1) { //type==1  编辑昵称
                        tvTips.setText("0/36");
                    } else {         //编辑签名
                        tvTips.setText("0/70");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Walks the text and keeps each character in builder while count stays within the limit,
     * updating the counter label as it goes. On the first character that pushes count over, the
     * box is reset to the kept prefix and the loop stops. Example in nickname mode: 17 CJK
     * characters make 34 and an ASCII letter makes 35. One more CJK character makes 37, so the
     * text is cut back to those 18 characters and the label keeps 35/36.
     */
    private void applyTextLimit(String content, boolean isReset) {
        char b[] = content.toCharArray();
        StringBuilder builder = new StringBuilder("");
        int count = 0;
        for (char c : b) {
            //中文字符按2个计
            if (isChineseChar(c)) {
                count += 2;
            } else {
                count++;
            }

            if (type == 1) { //type==1  编辑昵称
                if (count > 36) {
                    content = builder.toString();
                    //字符超过上限，截取前面部分
                    edt.setText(content.substring(0, content.length()));
                    edt.setSelection(content.length()); //该方法是设置编辑框的光标显示。
                    break;
                } else {
                    tvTips.setText(count + "/36");
                    //没有超过上限,继续下一个
                    builder.append(c);
                }
            } else {         //编辑签名
                if (count > 70) {
                    content = builder.toString();
                    //字符超过上限，截取前面部分
                    edt.setText(content.substring(0, content.length()));
                    edt.setSelection(content.length()); //该方法是设置编辑框的光标显示。
                    break;
                } else {
                    tvTips.setText(count + "/70");
                    //没有超过上限,继续下一个
                    builder.append(c);
                }
            }


        }

        // Only the initial fill passes false. It writes content back even when nothing was cut,
        // and it puts the cursor at the end.
        if (!isReset) {
            edt.setText(content.substring(0, content.length()));
            edt.setSelection(content.length()); //该方法是设置编辑框的光标显示。
        }

    }

    /**
     * Characters from U+4E00 to U+9FA5 return true. Everything else, including full-width
     * punctuation, returns false and so counts as 1.
     */
    public static boolean isChineseChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    @OnClick({R.id.iv_title_bar_back, R.id.btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_up:
                // Input made only of whitespace counts as empty: it shows a toast and no request
                // is sent.
                if (TextUtils.isEmpty(edt.getText().toString().trim()))
                    ToastUtils.showShort("请输入内容");
                else {
                    content = edt.getText().toString().trim();
                    // Only the field for the current mode is set on the bean.
                    UserInfoBean bean = new UserInfoBean();
                    if (type == 1) //type==1  编辑昵称
                        bean.setNickname(content);
                    else  //编辑签名
                        bean.setAutograph(content);
                    submitUserInfo(bean);
                }
                break;
        }
    }

    private void submitUserInfo(UserInfoBean bean) {
        ApiClient.getInstance().updateUserInfo(bean, new ProgressSubscriber<LoginResult>() {
            @Override
            public void handleResult(LoginResult result) {
                super.handleResult(result);
                Intent intent = new Intent();
                // Posted before finishing, so other screens that subscribe to RefreshMyEvent learn
                // of the change.
                EventBus.getDefault().post(new RefreshMyEvent());
                intent.putExtra("txt", content);
                // The caller reads the new text from the "txt" extra.
                if (type == 1) //type==1  编辑昵称
                    setResult(RESULT_OK, intent);
                else
                    setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
