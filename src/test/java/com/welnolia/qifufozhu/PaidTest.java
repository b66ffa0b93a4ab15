/*
 * Drives the paid screens through Robolectric against the local backend server: the VIP purchase,
 * the wallet recharge, the charge-record list and phone binding. setUp gives each test a reset
 * server, keeps that server's order list in orders so assertions read what the app really created,
 * and runs AppApi.initApp to its end through call before any screen opens. Screens are reached as
 * a user reaches them: a click or a VipRouter call starts an intent, follow builds the activity
 * that intent names, and bindPhone first passes the bind screen, since no number is bound yet.
 * Asynchronous work is waited for with TestBackend.await, which polls a condition.
 */
package com.welnolia.qifufozhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welnolia.qifufozhu.fozhu.ui.activity.CourseVideoActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FBindPhoneActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FMyWalletActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FPayRecordAcitvity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FuzhuVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.AppUtils;
import app.util.VipRouter;
import backend.Backend;
import backend.BackendServer;

/** J19-J21: VIP, wallet and charge records, bind phone; every payment ends unpaid unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PaidTest {
    /**
     * The number typed on the bind screen; the tests expect it back as the VIP page's nickname,
     * the wallet's name and the profile's mobile.
     */
    private static final String PHONE = "13800000000";
    /** The code the backend stand-in's SendCode stands for (content.json smsCode). */
    private static final String SMS_CODE = "113399";
    private BackendServer server;
    /**
     * Holds the server's order list itself, so orders placed later show up in it; the tests read
     * it by index and expect it empty after setUp, so orders.get(0) is the first order the test
     * makes.
     */
    private List<Backend.Order> orders;
    /**
     * Built once per test instance, since JUnit makes a new instance for every test; it is the
     * caller handed to VipRouter, and follow reads the intents it started.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        // start comes first so that initApp, the orders field and every screen talk to this test's
        // reset server.
        server = TestBackend.start();
        orders = server.backend().orders;
        call(AppApi::initApp);
    }

    @After
    public void tearDown() {
        // Clears the PayTask result status that paidVipRefreshesProfileAndShowsDialog sets, so it
        // cannot carry over to a later test in the same sandbox, where statics persist.
        PayTask.setResultStatus(null);
    }

    @Test
    public void vipThroughBindPhoneEndsUnpaid() throws Exception {
        // Starts from a course page (extra id "2") whose VIP button leads, with no number bound,
        // to the bind screen.
        Activity course = Robolectric.buildActivity(CourseVideoActivity.class, new Intent().putExtra("id", "2")).setup().get();
        AppStart.settle();
        course.findViewById(R.id.btn_vip).performClick();
        FuzhuVipActivity vip = bindPhone(course, FuzhuVipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.rv_content);
        // Three plan rows must be bound before the first row's selection and the pay options are
        // checked.
        TestBackend.await(() -> plans.getChildCount() == 3);
        assertEquals(PHONE, text(vip, R.id.tv_nickname));
        assertEquals("暂未开通会员权益", text(vip, R.id.tv_vip_date));
        // The first plan row starts selected and rb_alipay is the visible, checked default, with
        // rb_wechat also shown.
        assertTrue(plans.getChildAt(0).findViewById(R.id.ll_vip).isSelected());
        RadioButton alipay = vip.findViewById(R.id.rb_alipay);
        assertTrue(alipay.getVisibility() == View.VISIBLE && alipay.isChecked());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.rb_wechat).getVisibility());

        // Clicking the second row moves the selection: the wait is on the first row losing it,
        // then the second row is checked as holding it.
        plans.getChildAt(1).performClick();
        TestBackend.await(() -> !plans.getChildAt(0).findViewById(R.id.ll_vip).isSelected());
        assertTrue(plans.getChildAt(1).findViewById(R.id.ll_vip).isSelected());
        // With no result status set on PayTask, the rb_alipay payment fails with the toast 支付失败;
        // the order made for it carries vip_quarter, the product of the second row.
        vip.findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertEquals("vip_quarter", orders.get(0).productId);

        // The same plan again through rb_wechat: no toast is awaited here, only a second order,
        // whose payType 2 sets it apart from the 1 that rb_alipay gives in the wallet test.
        vip.findViewById(R.id.rb_wechat).performClick();
        vip.findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> orders.size() == 2);
        AppStart.settle();
        assertEquals(2, orders.get(1).payType);
        // After a fresh profile fetch the user is still not VIP and the date line is unchanged, as
        // every order stayed unpaid.
        call(AppApi::getProfile);
        assertFalse(AppUtils.isVip());
        assertEquals("暂未开通会员权益", text(vip, R.id.tv_vip_date));
        for (Backend.Order order : orders) assertEquals("unpaid", order.status);
    }

    @Test
    public void paidVipRefreshesProfileAndShowsDialog() throws Exception {
        FuzhuVipActivity vip = bindPhone(route(() -> VipRouter.navigateToVip(host, true)), FuzhuVipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.rv_content);
        TestBackend.await(() -> plans.getChildCount() == 3);
        // Set before the buy click so this payment takes the path that ends in the success dialog;
        // tearDown clears it again.
        PayTask.setResultStatus("9000");
        vip.findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> !orders.isEmpty());
        // Marks the test's only order paid on the server side; the dialog and the VIP state are
        // checked only after this.
        server.backend().confirmPaid(orders.get(0).orderNo);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title names the plan of the first row, which is selected by default and so is the
        // one bought; its view id comes from a library module's R class, not the app's.
        assertEquals("恭喜成功开通月度会员", ((TextView) dialog.findViewById(com.lorvinix.basics.R.id.tv_title)).getText().toString());
        assertTrue(AppUtils.isVip());
        // The date line now shows an expiry date, its year starting with 20.
        assertTrue(text(vip, R.id.tv_vip_date).startsWith("会员到期：20"));
    }

    @Test
    public void walletRechargeEndsUnpaidAndRecordCopiesOrderNumber() throws Exception {
        // Moving the first pay type to the end changes the server's list order, so rb_alipay is no
        // longer first and is picked by the click below rather than by default.
        JsonArray payTypes = server.backend().content.getAsJsonArray("payTypes");
        payTypes.add(payTypes.remove(0)); // the server lists 支付宝 first
        FMyWalletActivity wallet = bindPhone(route(() -> VipRouter.navigateToWallet(host, false)), FMyWalletActivity.class);
        RecyclerView grid = wallet.findViewById(R.id.rv_list);
        // Two recharge items must be bound; the first one's amount, 100, is then shown and bought
        // as points_100.
        TestBackend.await(() -> grid.getChildCount() == 2);
        wallet.findViewById(R.id.rb_alipay).performClick();
        assertEquals(PHONE, text(wallet, R.id.tv_name));
        assertEquals("100", text(wallet, R.id.tv_amount));
        // The failed payment leaves an unpaid order of type 1 and the shown amount unchanged.
        wallet.findViewById(R.id.btn_buy).performClick();
        TestBackend.await(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertEquals("points_100", orders.get(0).productId);
        assertEquals(1, orders.get(0).payType);
        assertEquals("100", text(wallet, R.id.tv_amount));

        // The record page opens from the wallet and lists the single order with its number behind
        // the label 交易单号：.
        wallet.findViewById(R.id.btn_go_record).performClick();
        FPayRecordAcitvity records = follow(wallet, FPayRecordAcitvity.class);
        RecyclerView list = records.findViewById(R.id.rv_list_replay);
        TestBackend.await(() -> list.getChildCount() == 1);
        TextView order = list.getChildAt(0).findViewById(R.id.tv_order);
        assertEquals("交易单号：" + orders.get(0).orderNo, order.getText().toString());
        // A long click on the order number puts the bare number, without its label, on the
        // clipboard.
        order.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orders.get(0).orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The back button must lie inside the laid-out window before it is clicked, so it is
        // reachable, and the click finishes the wallet.
        View back = wallet.findViewById(R.id.btn_back);
        assertTrue(TestBackend.inWindow(back));
        back.performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void recordsPageByTenAndRefreshStartsOver() throws Exception {
        // Twelve orders made through AppApi, without any screen, fill one page of ten and two more
        // on a second page.
        for (int i = 0; i < 12; i++) call(c -> AppApi.createThirdOrder("points_100", "1", c));
        FPayRecordAcitvity records = Robolectric.buildActivity(FPayRecordAcitvity.class).setup().get();
        TwinklingRefreshLayout refresh = records.findViewById(R.id.refresh);
        // The first page holds ten records, newest first: index 0 is orders.get(11), the last one
        // made.
        TestBackend.await(() -> records.payRecords.size() == 10);
        assertEquals(orders.get(11).orderNo, records.payRecords.get(0).getOrderNo());
        // A load-more while the server cannot be reached; the next real load-more must still bring
        // exactly the two missing records, so the failed attempt neither skipped nor repeated a
        // page.
        TestBackend.offline(refresh::startLoadMore);
        refresh.startLoadMore();
        TestBackend.await(() -> records.payRecords.size() == 12);
        assertEquals(orders.get(0).orderNo, records.payRecords.get(11).getOrderNo());
        // A further load-more finds nothing more and the list stays at 12.
        refresh.startLoadMore();
        AppStart.settle();
        assertEquals(12, records.payRecords.size());
        // A refresh replaces the list with the first page again rather than adding to it; the
        // settle checks that no later response grows it past 10.
        refresh.startRefresh();
        TestBackend.await(() -> records.payRecords.size() == 10);
        AppStart.settle();
        assertEquals(10, records.payRecords.size());
    }

    @Test
    public void bindPhoneRefusesEmptyNumberThenOpensWallet() throws Exception {
        // With no number bound, the wallet route lands on the bind screen.
        VipRouter.navigateToWallet(host, false);
        FBindPhoneActivity bind = follow(host, FBindPhoneActivity.class);
        // Bind with an empty number is refused with the toast 手机号格式不正确: no page starts and the
        // screen stays.
        bind.findViewById(R.id.bind).performClick();
        TestBackend.await(() -> "手机号格式不正确".equals(toast()));
        assertEquals("手机号格式不正确", toast());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertFalse(bind.isFinishing());
        TextView code = bind.findViewById(R.id.btn_get);
        // Clearing toasts first lets the wait below see the get-code button's own toast, not the
        // one left from the bind click; the button stays enabled.
        ShadowToast.reset();
        code.performClick();
        TestBackend.await(() -> "手机号格式不正确".equals(toast()));
        assertTrue("手机号格式不正确".equals(toast()) && code.isEnabled());

        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        // With a number, get-code starts a countdown: the button text becomes digits plus s, such
        // as 60s, and the button is disabled meanwhile.
        code.performClick();
        TestBackend.await(() -> code.getText().toString().matches("\\d+s"));
        assertTrue(code.getText().toString().matches("\\d+s") && !code.isEnabled());
        // Binding without the code is refused with 验证码错误 and the screen stays.
        ShadowToast.reset();
        bind.findViewById(R.id.bind).performClick();
        TestBackend.await(() -> "验证码错误".equals(toast()));
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_code)).setText(SMS_CODE);
        bind.findViewById(R.id.bind).performClick();
        TestBackend.await(bind::isFinishing);
        follow(bind, FMyWalletActivity.class);
        assertEquals(PHONE, AppUtils.getPersonInfo().getMobile());
        // Now that a number is bound, the VIP route goes straight to the VIP page.
        VipRouter.navigateToVip(host, true);
        follow(host, FuzhuVipActivity.class);
    }

    /**
     * Runs a router call that starts its intent from host and returns host, so follow can read
     * that intent.
     */
    private Activity route(Runnable call) {
        call.run();
        return host;
    }

    /** The router's call from an activity meets the bind-phone screen (no phone yet); a bound number goes on to the page. */
    private <T extends Activity> T bindPhone(Activity from, Class<T> page) throws Exception {
        // The wait for the bind screen to finish comes before follow, which reads the next intent
        // the bind screen started and asserts it names page.
        FBindPhoneActivity bind = follow(from, FBindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) bind.findViewById(R.id.et_code)).setText(SMS_CODE);
        bind.findViewById(R.id.bind).performClick();
        TestBackend.await(bind::isFinishing);
        return follow(bind, page);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each intent can be
        // followed once; if none was started, intent is null and the test fails here. The activity
        // is built from that intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown or it has no view, so await conditions comparing with
        // equals stay false.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs one AppApi call and waits until either callback fires, ignoring the result; the
     * one-element array lets the anonymous class set a flag, since captured locals must be
     * effectively final. If neither fires, await gives up after about 10 s and the test goes on.
     */
    private static void call(Consumer<StringCallback> api) throws InterruptedException {
        boolean[] done = {false};
        api.accept(new StringCallback() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFailure(String message) {
                done[0] = true;
            }
        });
        TestBackend.await(() -> done[0]);
    }
}
