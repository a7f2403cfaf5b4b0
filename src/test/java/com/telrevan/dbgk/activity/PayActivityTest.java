/*
 * Drives PayActivity under Robolectric against the loopback shop server that Start.launch starts,
 * covering Alipay, WeChat through WXPayEntryActivity, the shared friend-pay link, the cart
 * purchase after payment and the account-payment callbacks. Tests tap views and then call waitFor,
 * because server replies land on the main looper only as its clock is advanced.
 * PayTask.resultStatus and IWXAPI.errCode are static answers that a test sets before tapping;
 * unpaid() restores them after every test, so no paid answer carries over into the next one.
 */
package com.telrevan.dbgk.activity;

import static android.os.Looper.getMainLooper;
import static com.telrevan.dbgk.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.telrevan.dbgk.R;
import com.telrevan.dbgk.bean.BaseObjectBean;
import com.telrevan.dbgk.bean.WebViewCallBackBean;
import com.telrevan.dbgk.request.BaseRequest;
import com.telrevan.dbgk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Two lines with num 2 and 3, so a bought cart reports count 2 and zongrenci 2 + 3 = 5.
     */
    static final String CART = "[{\"num\":2},{\"num\":3}]";

    @After
    public void unpaid() {
        // Goes back to the unpaid answers 6001 and -2, since statics survive between tests in one
        // JVM.
        PayTask.resultStatus = "6001";
        IWXAPI.errCode = -2;
    }

    // the shop server answers on the main looper; the cart purchase waits 3 s on it
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds advance the looper clock 30 s in total, and the 10 ms real sleep
        // between rounds gives the HTTP server's threads time to reply.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checks again after the loop, so a condition that never became true fails the test here
        // rather than later.
        assertTrue(done.getAsBoolean());
    }

    static String toastAfterTap(PayActivity pay, int id) throws InterruptedException {
        // Counting first means an earlier toast can't satisfy the wait; only a toast shown after
        // this tap does.
        int shown = ShadowToast.shownToastCount();
        pay.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensWithTheAmountAndCloses() throws Exception {
        // With is_record 1 the amount shows as 30元 and to_other_pay is hidden; with is_record 0 it
        // is shown.
        PayActivity topUp = launch(CART, 30, 1);
        assertEquals("30元", ((TextView) topUp.findViewById(R.id.m_pay)).getText().toString());
        assertEquals(View.GONE, topUp.findViewById(R.id.to_other_pay).getVisibility());
        PayActivity pay = launch(CART, 30, 0);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.to_other_pay).getVisibility());
        // Back finishes at once, with no server round trip, since isFinishing is checked with no
        // wait.
        pay.findViewById(R.id.back).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAnswers() throws Exception {
        // Each pair maps a resultStatus to its expected toast; only 9000 also finishes the screen.
        String[][] answers = {{"6001", "支付失败"}, {"8000", "支付结果确认中"}, {"9000", "支付成功"}};
        for (String[] answer : answers) {
            PayTask.resultStatus = answer[0];
            PayActivity pay = launch(CART, 10, 1);
            assertEquals(answer[1], toastAfterTap(pay, R.id.to_zfpay));
            assertEquals(answer[0].equals("9000"), pay.isFinishing());
        }
        // The server refuses money 0 because it needs a uid and money above 0, so no order number
        // comes back and the order-failure toast shows.
        assertEquals("订单获取失败", toastAfterTap(launch(CART, 0, 1), R.id.to_zfpay));
    }

    @Test
    public void wechatPayAnswersThroughItsEntryActivity() throws Exception {
        // Runs unpaid (-2) and then paid (0); only 0 shows 支付成功 and finishes PayActivity.
        for (int errCode : new int[]{-2, 0}) {
            IWXAPI.errCode = errCode;
            PayActivity pay = launch(CART, 10, 1);
            Intent entry = null;
            // Two taps, but only the last entry Intent is run: if each tap left its own listener
            // for the reply broadcast, one reply would toast twice and the shown + 1 check below
            // would fail.
            for (int tap = 0; tap < 2; tap++) {
                pay.findViewById(R.id.to_wxpay).performClick();
                // The entry activity starts only after the server's order reply, hence the wait
                // rather than a check right after the tap.
                waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
                entry = shadowOf(pay).getNextStartedActivity();
            }
            int shown = ShadowToast.shownToastCount();
            // Running the entry activity by hand sends the wxPayCallBack broadcast, and the idle
            // below lets PayActivity receive it and toast.
            Robolectric.buildActivity(WXPayEntryActivity.class, entry).setup();
            shadowOf(getMainLooper()).idle();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(errCode == 0 ? "支付成功" : "支付失败", ShadowToast.getTextOfLatestToast());
            assertEquals(errCode == 0, pay.isFinishing());
        }
    }

    @Test
    public void friendPaysThroughTheSharedLink() throws Exception {
        PayActivity pay = launch(CART, 10, 0);
        pay.findViewById(R.id.to_other_pay).performClick();
        // Waits until the share dialog with its link row is showing, which follows the server's
        // link reply.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_link) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_link).performClick();
        // The link row puts the friend-pay URL on the clipboard; the server builds it from urlBase
        // and the order number.
        String link = ((ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.startsWith(BaseRequest.urlBase + "/goods/pay_for_friend?dingdanhao="));
        dialog.findViewById(R.id.ll_qq).performClick();
        // QQ goes through startActivityForResult to the QQ app's package, with the link ending
        // EXTRA_TEXT after the share text and a space.
        Intent qq = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        dialog.findViewById(R.id.ll_message).performClick();
        // SMS uses ACTION_SENDTO with sms_body holding only the link.
        Intent sms = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(link, sms.getStringExtra("sms_body"));
    }

    @Test
    public void refusedOrderIsNotShared() throws Exception {
        // Money 0 gets no order, so nothing is shared and only the failure toast appears.
        assertEquals("订单获取失败", toastAfterTap(launch(CART, 0, 0), R.id.to_other_pay));
    }

    @Test
    public void paidOrderBuysTheCart() throws Exception {
        PayTask.resultStatus = "9000";
        // Registers an order screen on ActivityUtil's stack; a paid cart must finish it along with
        // PayActivity.
        PayOrderActivity order = Robolectric.buildActivity(PayOrderActivity.class).setup().get();
        PayActivity pay = launch(CART, 10, 0);
        pay.findViewById(R.id.to_zfpay).performClick();
        // isFinishing turns true only after the delayed purchase reply, so this one wait covers
        // the whole chain: the Alipay 9000 answer, then the cart purchase.
        waitFor(pay::isFinishing);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(pay.getString(R.string.pay_result), result.getStringExtra("title"));
        // count is the number of cart lines, 2, and zongrenci sums their num values, 2 + 3 = 5.
        assertEquals(2, result.getIntExtra("count", 0));
        assertEquals(5, result.getIntExtra("zongrenci", 0));
        assertTrue(order.isFinishing());
    }

    @Test
    public void emptyCartIsRefused() throws Exception {
        PayTask.resultStatus = "9000";
        // An empty cart makes the server answer status 0, which PayActivity shows as an alert
        // titled 购买失败.
        PayActivity pay = launch("[]", 10, 0);
        // The returned toast text is ignored; the call only waits until the payment toast has
        // appeared.
        toastAfterTap(pay, R.id.to_zfpay);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("购买失败", shadowOf(dialog).getTitle().toString());
        // Confirming the alert finishes PayActivity once the main looper runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void accountPaymentResult() throws Exception {
        PayActivity pay = launch(CART, 10, 0);
        // A hand-made status 1 reply with empty data, fed straight to onPaySuccess with no network
        // call.
        BaseObjectBean<WebViewCallBackBean> paid = new BaseObjectBean<>();
        paid.status = 1;
        paid.data = new WebViewCallBackBean();
        pay.onPaySuccess(paid);
        // user_money 25.5 minus money 10 leaves 15.5 under the "money" preference, and the result
        // screen starts.
        assertEquals("15.5", PreferenceManager.getDefaultSharedPreferences(pay).getString("money", null));
        assertEquals(WebViewActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // user_money 5 against money 10 would give -5, yet the stored balance checked below is
        // "0".
        System.setProperty("user_money", "5");
        launch(CART, 10, 0).onPaySuccess(paid);
        // Cleared so later launches in this JVM get the default 25.5 back.
        System.clearProperty("user_money");
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(pay).getString("money", null));
        // Any VolleyError leads to the retry toast.
        pay.onPayFailed(new VolleyError());
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
