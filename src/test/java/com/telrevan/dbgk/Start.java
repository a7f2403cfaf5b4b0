/*
 * launch starts one loopback shop server per JVM on a free port, points BaseRequest.urlBase at it,
 * and opens PayActivity through Robolectric with extras from system properties; start then prints
 * the m_pay text and the label of each visible button. PayActivityTest reuses launch, so its
 * defaults (uid "1", total_money 10, user_money "25.5") are the numbers those tests assert
 * against.
 */
package com.telrevan.dbgk;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telrevan.dbgk.activity.PayActivity;
import com.telrevan.dbgk.bean.PayOrderBean;
import com.telrevan.dbgk.request.BaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import shop.ShopServer;

/**
 * The start: opens the pay screen with the Intent the order screen gives, against the shop-server stand-in,
 * and prints what it shows. mvn test -Dtest=Start [-Duid= -Dinfo= -Dmoney= -Dis_record= -Dtotal_money= -Duser_money=]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Created on the first launch and reused afterwards, so every test in one JVM talks to the
     * same server and its set of orders.
     */
    static HttpServer shop;

    public static PayActivity launch(String info, int money, int isRecord) throws IOException {
        if (shop == null) shop = ShopServer.start(0);
        // Port 0 let the OS choose, so the real port is read back here; this runs before the
        // activity is built, so the activity's requests already see this address.
        BaseRequest.urlBase = "http://127.0.0.1:" + shop.getAddress().getPort();
        // uid and the payOrderBean totals come from system properties, while info, money and
        // is_record come from the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("uid", System.getProperty("uid", "1")).putExtra("info", info)
                .putExtra("money", money).putExtra("is_record", isRecord)
                .putExtra("payOrderBean", new PayOrderBean(Integer.getInteger("total_money", 10), System.getProperty("user_money", "25.5")));
        // setup() runs create, start and resume and makes the activity visible, so its views can
        // be read and clicked at once.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void start() throws IOException {
        PayActivity pay = launch(System.getProperty("info", "[{\"num\":2}]"), Integer.getInteger("money", 10), Integer.getInteger("is_record", 0));
        System.out.println("m_pay: " + ((TextView) pay.findViewById(R.id.m_pay)).getText());
        // Buttons that are not VISIBLE are skipped, for example to_other_pay when is_record is 1.
        for (int id : new int[]{R.id.back, R.id.to_zfpay, R.id.to_wxpay, R.id.to_other_pay}) {
            TextView button = pay.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) System.out.println("button: " + button.getText());
        }
    }
}
