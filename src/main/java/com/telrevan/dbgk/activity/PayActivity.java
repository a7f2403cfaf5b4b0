/*
 * Collects a payment for an amount and order info passed in the launching intent, through Alipay,
 * WeChat Pay or a pay-on-behalf link. Each option first posts to the wap_do_pay endpoint to create
 * an order, then passes the returned data to the chosen payment SDK. When payment succeeds and
 * is_record is 0, it waits three seconds, posts the cart info to /cart/do_pay, opens the result
 * web page and finishes. The pay-on-behalf path turns a "daifu" order into a share URL and offers
 * it in a bottom dialog for sharing, SMS or the clipboard. All network steps share waitDialog,
 * which every branch must dismiss, and WeChat results arrive through a receiver registered just
 * before the request.
 */
package com.telrevan.dbgk.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.VolleyError;
import com.telrevan.dbgk.R;
import com.telrevan.dbgk.YYJXApplication;
import com.telrevan.dbgk.bean.BaseObjectBean;
import com.telrevan.dbgk.bean.PayOrderBean;
import com.telrevan.dbgk.bean.WebViewCallBackBean;
import com.telrevan.dbgk.bean.WebViewGoolsListBean;
import com.telrevan.dbgk.listener.OnPayListener;
import com.telrevan.dbgk.request.BaseRequest;
import com.telrevan.dbgk.request.PayRequest;
import com.telrevan.dbgk.utils.ActivityUtil;
import com.telrevan.dbgk.utils.MD5;
import com.telrevan.dbgk.utils.Pref_Utils;
import com.telrevan.dbgk.utils.ToastUtil;
import com.telrevan.dbgk.utils.alipay.CallBack;
import com.telrevan.dbgk.utils.alipay.PayMain;
import com.telrevan.dbgk.utils.alipay.PayResult;
import com.telrevan.dbgk.utils.initBarUtils;
import com.telrevan.dbgk.utils.wxpay.WXPayMain;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.Serializable;
import java.util.List;

/**
 * Button taps arrive through onClick; onPaySuccess and onPayFailed handle account-payment results
 * from whoever calls them through OnPayListener.
 */
public class PayActivity extends AppCompatActivity implements View.OnClickListener,OnPayListener {

    private TextView can_pay;
    /**
     * Filled from the latest successful result and passed on as the "data" extra to
     * WebViewActivity.
     */
    private List<WebViewGoolsListBean> list;

    // 可供购买的金额
    int money;
    // 账户代码
    private int is_record;
    // 用户id
    String uid;
    // 订单内容，代付链接
    private String info, shareOtherPayUrl;
    // 订单bean 用于账户支付
    private PayOrderBean payOrderBean;
    // 请求对象
    private PayRequest payRequest;
    /**
     * One dialog is reused by every request, so each success, failure and status branch has to
     * dismiss it.
     */
    ProgressDialog waitDialog;
    // 请求地址
    String url = BaseRequest.urlBase + "/wdj_pay/wap_do_pay";
    /**
     * Second step of the pay-on-behalf flow: it turns a daifu order number into the URL that gets
     * shared.
     */
    String replacePayUrl = BaseRequest.urlBase + "/goods/replace_pay";
    // 判断是否为支付宝支付
    boolean isAlipay = false;
    /**
     * Shared by doPay and toOtherPay; pay() makes its own client instead.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    // 用于微信支付回调的广播
    WxPayBackBroadCast wxPayBackBroadCast = null;

    /**
     * The logo bitmap is decoded once in initView and attached to every share.
     */
    private UMImage image;

    /**
     * All callbacks are empty, so share outcomes are ignored; the dialog is already dismissed when
     * a share starts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because initView looks up views by id.
        setContentView(R.layout.activity_mpay);
        initView();
        // 设置状态栏
        initBarUtils.setSystemBar(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("请稍候...");
        // Not cancelable, so the user cannot tap the pay buttons again while a request is running.
        waitDialog.setCancelable(false);
        uid = getIntent().getStringExtra("uid");

        info = getIntent().getStringExtra("info");
        // Defaults to 0 when the extra is missing; the label shows it with a yuan suffix, e.g. 50
        // becomes "50元".
        money = getIntent().getIntExtra("money", 0);
        // Defaults to 1, which hides the pay-on-behalf button. After a third-party payment
        // succeeds, 0 leads to the cart purchase in payBuyAccountMoney; any other value just shows
        // success and closes.
        is_record = getIntent().getIntExtra("is_record", 1);
        // Read only by onPaySuccess, to work out the balance left after an account payment.
        payOrderBean = getIntent().getExtras().getParcelable("payOrderBean");
        can_pay = findViewById(R.id.m_pay);
        can_pay.setText(money + "元");
        findViewById(R.id.to_other_pay).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.to_zfpay).setOnClickListener(this);
        findViewById(R.id.to_wxpay).setOnClickListener(this);

        // is_record 为 1 时隐藏代付的按钮
        if (is_record == 1) {
            findViewById(R.id.to_other_pay).setVisibility(View.GONE);
        }
        image = new UMImage(PayActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
    }

    @Override
    public void onClick(View v) {
        // isAlipay is set before doPay because doPay reads it twice: for pay_type, and again in
        // its response handler to pick the SDK.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.to_wxpay:
                isAlipay = false;
                doPay();
                break;
            case R.id.to_zfpay:
                isAlipay = true;
                doPay();
                break;
            case R.id.to_other_pay:
                // 代付
                toOtherPay();
                break;
        }

    }

    /**
     * Chains two posts. The first creates a daifu order, always with is_record "2" whatever the
     * field holds. On status "1" its dingdanhao is sent with info and a signed partner/timestamp
     * to replace_pay, whose URL is stored and offered in the share dialog. waitDialog stays up
     * across both requests and is closed only in their callbacks.
     */
    private void toOtherPay() {
        waitDialog.show();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("money", "" + money);
        params.put("pay_type", "daifu");
        params.put("is_record", "2");
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                JSONObject mainObject = JSON.parseObject(content);
                if (mainObject.getString("status").equals("1")) {
                    RequestParams params1 = new RequestParams();
                    params1.put("cache_id", YYJXApplication.DEVICE_ID);
                    params1.put("dingdanhao", mainObject.getString("dingdanhao"));
                    params1.put("info", info);
                    params1.put("partner", "ZL888ANDROID");
                    // Unix time in seconds: 12345678 ms divided by 1000 gives "12345".
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    params1.put("timestamp", timestamp);
                    // The signature is an MD5 of partner, timestamp and a fixed suffix, so the
                    // server can rebuild it from the posted partner and timestamp; pay() signs the
                    // same way.
                    params1.put("sign", MD5.getStringMD5("ZL888ANDROID" + timestamp + "SIGN_SECRET_PLACEHOLDER"));
                    params1.put("uid", uid);
                    client.post(replacePayUrl, params1, new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(String content) {
                            super.onSuccess(content);
                            Log.e("ReplacePay", content);
                            waitDialog.dismiss();
                            JSONObject object = JSON.parseObject(content);
                            // Any other status has already dismissed the dialog and shows nothing,
                            // so the share dialog simply does not appear.
                            if (object.getString("status").equals("1")) {
                                shareOtherPayUrl = object.getString("url");

                                showOtherPayDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String content) {
                            super.onFailure(throwable, content);
                            waitDialog.dismiss();
                        }
                    });
                } else {
                    waitDialog.dismiss();
                    ToastUtil.showToast(PayActivity.this, "订单获取失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                waitDialog.dismiss();
            }
        });
    }

    /**
     * 支付方法
     */

    private void doPay() {
        waitDialog.show();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // is_record is forwarded as received, unlike toOtherPay, which always sends "2".
        params.put("pay_type", isAlipay ? "alipay" : "wxpay");
        params.put("money", "" + money);
        params.put("is_record", "" + is_record);

        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                JSONObject object = JSON.parseObject(content);
                // data is read before the status check but used only once status is "1".
                final JSONObject data = object.getJSONObject("data");
                if (!"1".equals(object.getString("status"))) {
                    waitDialog.dismiss();
                    ToastUtil.showToast(PayActivity.this, "订单获取失败");
                    return;
                }
                // waitDialog stays visible while the Alipay SDK runs; the callback either closes
                // it or hands over to payBuyAccountMoney, which shows it again with a new message.
                if (isAlipay) {
                    PayMain payMain = new PayMain(PayActivity.this, new CallBack(PayActivity.this) {
                        @Override
                        public void call(int what, Object obj) {

                        }

                        @Override
                        public void call(PayResult result) {
                            // Only "9000" counts as success. "8000" gets a result-being-confirmed
                            // toast and any other code a failure toast, and both keep the screen
                            // open for another try.
                            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                                if (is_record == 0) {
                                    payBuyAccountMoney();
                                } else {
                                    waitDialog.dismiss();
                                    ToastUtil.showToast(PayActivity.this, "支付成功");
                                    onBackPressed();
                                }

                            } else {
                                waitDialog.dismiss();
                                if (TextUtils.equals(result.getResultStatus(), "8000")) {
                                    ToastUtil.showToast(PayActivity.this, "支付结果确认中");
                                } else {
                                    ToastUtil.showToast(PayActivity.this, "支付失败");

                                }
                            }
                        }
                    }, data.getString("notify_url"));
                    // The app name is the subject; body, money and order_no come from the server
                    // data, and notify_url went into the PayMain constructor.
                    payMain.Pay(getResources().getString(R.string.app_name), data.getString("body"), data.getString("money"), data.getString("order_no"));
                } else {
                    // Any earlier receiver is removed first, so repeated WeChat taps never leave
                    // two registered.
                    if (wxPayBackBroadCast != null) {
                        unregisterReceiver(wxPayBackBroadCast);
                    }
                    wxPayBackBroadCast = new WxPayBackBroadCast();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("wxPayCallBack");
                    // Registered before sendPayReq so the result broadcast cannot arrive before
                    // anyone is listening.
                    registerReceiver(wxPayBackBroadCast, filter);
                    WXPayMain main = new WXPayMain(PayActivity.this);
                    main.sendPayReq(data.getString("prepay_id"), data.getString("nonce_str"), data.getString("sign"));
                    // Dismissed right away, because the WeChat result comes later through
                    // WxPayBackBroadCast.
                    waitDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                waitDialog.dismiss();
            }
        });
    }


    /**
     * 支付成功后，延迟提交购物车下单请求
     */
    private void payBuyAccountMoney() {
        // The message is changed before showing, because the same dialog may still be visible from
        // doPay.
        waitDialog.setMessage("正在处理中...");
        try {
            // show() is guarded so that an exception there does not stop the delayed purchase from
            // being scheduled.
            waitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Handler is bound to the calling thread's looper, and the cart post runs 3000 ms
        // after the payment callback.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pay(info, BaseRequest.urlBase + "/cart/do_pay");
            }
        }, 3000);
    }



    /**
     * Posts the cart info with the same signed partner/timestamp, plus uid and the device cache
     * id. On status 1 it tells messageStateChange listeners the count is 0, opens the result page
     * with count, zongrenci and the item list, and closes this screen and PayOrderActivity.
     * Otherwise a dialog tells the user and closes the screen once they confirm.
     */
    private void pay(String info, String url) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("partner", "ZL888ANDROID");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("timestamp", timestamp);
        params.put("sign", MD5.getStringMD5("ZL888ANDROID" + timestamp + "SIGN_SECRET_PLACEHOLDER"));
        params.put("uid", uid);
        params.put("info", info);
        params.put("cache_id", YYJXApplication.DEVICE_ID);

        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                waitDialog.dismiss();
                Log.e("Image", content);
                BaseObjectBean<WebViewCallBackBean> baseObjectBean = JSON.parseObject(content, new TypeReference<BaseObjectBean<WebViewCallBackBean>>() {
                });
                // The server message is toasted whatever the status.
                ToastUtil.showToast(PayActivity.this, baseObjectBean.getMessage());
                if (baseObjectBean.getStatus() == 1) {
                    /**
                     * 请求成功，通知刷新并跳转到支付结果页
                     */
                    Intent clear = new Intent();
                    clear.setAction("messageStateChange");
                    clear.putExtra("count", 0);
                    sendBroadcast(clear);
                    WebViewCallBackBean webViewCallBackBean = baseObjectBean.getData();
                    Intent intent = new Intent(PayActivity.this, WebViewActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.pay_result));
                    intent.putExtra("count", webViewCallBackBean.getCount());
                    intent.putExtra("zongrenci", webViewCallBackBean.getZongrenci());
                    list = webViewCallBackBean.getList();
                    intent.putExtra("data", (Serializable) list);
                    PayActivity.this.startActivity(intent);
                    // The PayOrderActivity instance tracked by ActivityUtil is closed too, so
                    // neither screen stays behind the result page.
                    ActivityUtil.getAppManager().finishActivity(PayOrderActivity.class);
                    finish();

                } else {
                    ToastUtil.showToast(PayActivity.this, baseObjectBean.getMessage());
                    // The dialog's only button finishes the activity, so after a failed cart
                    // purchase the user leaves this screen.
                    new AlertDialog.Builder(PayActivity.this)
                            .setTitle("购买失败")
                            .setMessage("购买时的金额以咖豆返还到您的账户")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                // A network failure only toasts and keeps the screen open.
                waitDialog.dismiss();
                ToastUtil.showToast(PayActivity.this, "支付失败，请重试");
                super.onFailure(throwable, content);
            }
        });
    }


    /**
     * On status 1 it stores the remaining balance under "money", e.g. user_money "100.5" and
     * total_money 30 give "70.5", or "0" when the total is larger. It then sends the same
     * broadcast and result page as pay(), but closes only this activity. On any other status it
     * only toasts the server message.
     */
    @Override
    public void onPaySuccess(BaseObjectBean baseObjectBean) {
        waitDialog.dismiss();
        if (baseObjectBean.getStatus() == 1) {
            int totalMoney = payOrderBean.getTotal_money();
            float accountMoney = Float.parseFloat(payOrderBean.getUser_money());
            if (totalMoney <= accountMoney) {
                Pref_Utils.putString(PayActivity.this, "money", String.valueOf(accountMoney - totalMoney));
            } else {
                Pref_Utils.putString(PayActivity.this, "money", "0");
            }
            Intent clear = new Intent();
            clear.setAction("messageStateChange");
            clear.putExtra("count", 0);
            sendBroadcast(clear);
            // The data is cast to WebViewCallBackBean, so the caller has to parse the response
            // into that type.
            WebViewCallBackBean webViewCallBackBean = (WebViewCallBackBean) baseObjectBean.getData();
            Intent intent = new Intent(PayActivity.this, WebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.pay_result));
            intent.putExtra("count", webViewCallBackBean.getCount());
            intent.putExtra("zongrenci", webViewCallBackBean.getZongrenci());
            list = webViewCallBackBean.getList();
            intent.putExtra("data", (Serializable) list);
            PayActivity.this.startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast(this, baseObjectBean.getMessage());
        }
    }

    @Override
    public void onPayFailed(VolleyError e) {
        // The dialog is dismissed and the screen stays open, so the user can choose a payment
        // method again.
        waitDialog.dismiss();
        ToastUtil.showToast(this, "支付失败，请重试");

    }

    /**
     * 微信支付成功失败广播
     */
    class WxPayBackBroadCast extends BroadcastReceiver {
        public WxPayBackBroadCast() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing wxPayCode defaults to 2, so only an explicit 0 counts as success.
            int errCode = intent.getIntExtra("wxPayCode", 2);
            // 收到回调后注销广播
            PayActivity.this.unregisterReceiver(this);
            wxPayBackBroadCast = null;
            if (errCode == 0) {
                // Applies the same is_record rule as the Alipay success path.
                if (is_record == 0) {
                    payBuyAccountMoney();
                } else {
                    ToastUtil.showToast(PayActivity.this, "支付成功");
                    PayActivity.this.finish();
                }
            } else {
                ToastUtil.showToast(PayActivity.this, "支付失败");

            }
        }
    }

    /**
     * 指定代付AlertDialog
     */

    private void showOtherPayDialog() {
        // 底部Dialog
        final View view = LayoutInflater.from(this).inflate(R.layout.other_people_dialog, null);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // The dialog is half the screen height, e.g. 1920 px gives 960 px.
        int height = d.getHeight(); // 高度
        final Dialog dialog = new Dialog(this, R.style.selectPushKind);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height / 2));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        // Sits at the bottom and fills the width.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Every option does its action and then dismisses the dialog.
        view.findViewById(R.id.pay_dialog_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareQQ();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.ll_pengyouquan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareCircle();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareWX();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.ll_message).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The SMS body holds only the share URL.
                doSendSMSTo(shareOtherPayUrl);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.ll_link).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Puts the share URL on the clipboard so the user can paste it anywhere.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(shareOtherPayUrl);
                Toast.makeText(PayActivity.this, "复制链接成功，发给朋友们帮你代付吧！！", Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Shares to WeChat Moments with fixed text and title, the logo image, and shareOtherPayUrl as
     * the link target.
     */
    private void shareCircle() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).withText("宝宝心里苦，宝宝爱土豪")
                .withTitle("夺宝怪咖代付").withMedia(image).withTargetUrl(shareOtherPayUrl).share();
    }

    /**
     * Same content as shareCircle, sent to a WeChat chat.
     */
    private void shareWX() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).withText("宝宝心里苦，宝宝爱土豪")
                .withTitle("夺宝怪咖代付").withMedia(image).withTargetUrl(shareOtherPayUrl).share();
    }

    /**
     * Same content as shareCircle, sent to QQ.
     */
    private void shareQQ() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener).withText("宝宝心里苦，宝宝爱土豪")
                .withTitle("夺宝怪咖代付").withMedia(image).withTargetUrl(shareOtherPayUrl).share();
    }

    public void doSendSMSTo(String message) {
        // No recipient is given in smsto:, so the messaging app lets the user pick one, with
        // sms_body prefilled.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removes a WeChat receiver that is still waiting when the screen closes before any result
        // arrives.
        if (wxPayBackBroadCast != null) {
            unregisterReceiver(wxPayBackBroadCast);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it can finish shares that launched
        // other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
