/*
 * Runs AppApi calls under Robolectric against a local BackendServer that TestBackend.start brings
 * up before every test. Each request goes through call, which passes in a StringCallback, waits
 * with TestBackend.await until one side has fired, and checks that it fired on the main looper; ok
 * and fail then assert which side answered. signIn asks initApp for a login and stores it in the
 * login cache, where later requests get their user_id and token. Each test builds its state in
 * order, e.g. signing in before buying, and checks effects through replies or the server's own
 * order and feedback lists.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.basics.net.response.ResponseTransformer;
import com.lorvinix.basics.net.schedulers.SchedulerProvider;
import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.TestBackend;
import com.welnolia.qifufozhu.fozhu.common.CacheHelper;
import com.welnolia.qifufozhu.fozhu.common.CouseBean;
import com.welnolia.qifufozhu.fozhu.common.CourseDetailEntity;
import com.welnolia.qifufozhu.fozhu.common.MediaInfo;
import com.welnolia.qifufozhu.fozhu.common.PayEntity;
import com.welnolia.qifufozhu.fozhu.common.RequestUtils;
import com.welnolia.qifufozhu.fozhu.common.VipEntity;
import com.welnolia.qifufozhu.fozhu.common.WalletEntity;
import com.welnolia.qifufozhu.fozhu.model.ConfigEntity;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.welnolia.yixiang.entity.LoginEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.config.AppConfig;
import app.util.ApiConfig;
import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.OkHttpClient;

/** The server actions through AppApi (and ApiService) as the app calls them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppApiTest {
    /**
     * Replaced in setUp before every test; tests read its baseUrl and its backend's orders and
     * feedback.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void configSignInAndAccount() throws Exception {
        // After loadConfig, the next asserts read app-wide values: the chat URL built from the
        // server's base URL, and App.online_version.
        ConfigEntity config = JSON.parseObject(ok(AppApi::loadConfig), ConfigEntity.class);
        assertEquals("UserAgreement", config.getParameter().get(0).getKeys());
        assertEquals(server.baseUrl() + "pages/service.html", AppConfig.CHAT_URL);
        assertEquals("1.0.0", App.online_version);

        // A fresh test starts signed out, so the first signIn creates the account.
        assertTrue(AppUtils.isNotLoggedIn());
        int firstId = signIn();
        assertFalse(AppUtils.isNotLoggedIn());
        // The token cached by signIn is the one AppUtils hands to later requests.
        assertEquals(CacheHelper.INSTANCE.getToken(), AppUtils.getUserToken());
        ok(AppApi::getProfile);
        // A new account has 100 coins and no VIP; buyingVipAndWalletOrders starts from the same
        // 100.
        assertEquals(100, (int) AppUtils.getPersonInfo().getAccount().getCoin());
        assertFalse(AppUtils.isVip());

        ok(c -> AppApi.sendCode("13800000000", c));
        // A malformed number is refused, and the server's message comes back through onFailure.
        assertEquals("手机号格式不正确", fail(c -> AppApi.bindMobile("12345", "113399", c)));
        ok(c -> AppApi.bindMobile("13800000000", "113399", c));
        ok(AppApi::getProfile);
        assertEquals("13800000000", AppUtils.getPersonInfo().getMobile());

        // After logout the server rejects the old token while the app still holds it; only
        // clearLoginInfo makes isNotLoggedIn true again.
        ok(AppApi::logout);
        assertEquals("请先登录", fail(AppApi::getProfile));
        AppUtils.clearLoginInfo();
        assertTrue(AppUtils.isNotLoggedIn());
        // Signing in again returns the same user id as before; after closeAccount, the next
        // sign-in gets a different one.
        assertEquals(firstId, signIn());
        ok(AppApi::closeAccount);
        assertNotEquals(firstId, signIn());
    }

    @Test
    public void categoriesListsAndCourseAccess() throws Exception {
        // Categories come back as name-id pairs joined by commas, and the same string is cached in
        // SPUtils under classroom_classfy.
        assertEquals("禅修入门-1,经典讲读-2", ok(AppApi::requestCategories));
        assertEquals("禅修入门-1,经典讲读-2", SPUtils.getInstance().getString("classroom_classfy"));
        assertEquals("佛教故事-5", ok(AppApi::getFojiaogushiCategories));
        assertEquals("佛教常识-4", ok(AppApi::getFojiaomingciCategories));

        // With a page size of 2 over category 1, page 1 holds two courses and page 2 holds the one
        // left, id 5, so the category has three.
        CouseBean page1 = MyGson.fromJson(ok(c -> AppApi.getDataListByCategory("1", 1, 2, c)), CouseBean.class);
        CouseBean page2 = MyGson.fromJson(ok(c -> AppApi.fetchDataListByCategory("1", 2, 2, c)), CouseBean.class);
        assertEquals(2, page1.getList().size());
        assertEquals(1, page2.getList().size());
        assertEquals(5, (int) page2.getList().get(0).getId());

        signIn();
        MediaInfo vipCourse = detail("2");
        // Course 2 is a VIP course whose first item can be tried and whose second item cannot.
        assertEquals(1, (int) vipCourse.getVip());
        assertEquals(1, (int) vipCourse.getItems().get(0).getIs_try());
        assertEquals(0, (int) vipCourse.getItems().get(1).getIs_try());
        MediaInfo paidCourse = detail("3");
        // Course 3 is paid, priced 30 and not yet owned (is_auth 0); buyingVipAndWalletOrders buys
        // it.
        assertEquals(1, (int) paidCourse.getPaid());
        assertEquals(0, (int) paidCourse.getIs_auth());
        assertEquals("30", paidCourse.getPrice());
        // Item links come back absolute, prefixed with the server's base URL.
        assertEquals(server.baseUrl() + "pages/heart-sutra.html", detail("6").getItems().get(0).getLink());
        assertEquals("课程不存在", fail(c -> AppApi.getDataInfo("99", c)));
    }

    @Test
    public void buyingVipAndWalletOrders() throws Exception {
        signIn();
        // Course 4 is refused for lack of balance. Course 3 succeeds, and its is_auth then reads
        // 1.
        assertEquals("余额不足", fail(c -> AppApi.buySubject("4", c)));
        ok(c -> AppApi.buySubject("3", c));
        assertEquals(1, (int) detail("3").getIs_auth());
        ok(AppApi::getProfile);
        // 100 − 30 = 70: the coin balance drops by the course price.
        assertEquals(70, (int) AppUtils.getPersonInfo().getAccount().getCoin());

        VipEntity vip = MyGson.fromJson(ok(AppApi::initVip), VipEntity.class);
        assertEquals(3, vip.getChargeRules().size());
        assertEquals("微信", vip.getChargeType().get(0).getName());
        // With channel 1, response holds a JSON string, so it is parsed twice; its str field
        // begins with out_trade_no=.
        String alipay = new JSONObject(ok(c -> AppApi.createThirdOrder("vip_month", "1", c))).optString("response");
        assertTrue(new JSONObject(alipay).optString("str").startsWith("out_trade_no="));
        ok(AppApi::getProfile);
        // Creating an order does not grant VIP; every order stays unpaid, as the loop below
        // checks.
        assertFalse(AppUtils.isVip());

        WalletEntity wallet = MyGson.fromJson(ok(AppApi::initPoints), WalletEntity.class);
        // The first wallet charge rule supplies the product id for the second order, made with
        // channel 2.
        String productId = wallet.getChargeRules().get(0).getProduct_id();
        String wechat = new JSONObject(ok(c -> AppApi.createThirdOrder(productId, "2", c))).optString("response");
        // Gson parses into a plain Map, which keeps the JSON types, so the assert can require
        // timestamp to arrive as a string rather than a number.
        Map<?, ?> payReq = new Gson().fromJson(wechat, Map.class);
        assertTrue(payReq.get("timestamp") instanceof String);
        // The anonymous TypeToken subclass keeps the List<PayEntity> element type for parsing.
        List<PayEntity> records = MyGson.fromJson(ok(c -> AppApi.getChargeRecords(1, 10, c)), new TypeToken<List<PayEntity>>() {
        }.getType());
        // Of the two orders created, one record is listed: the channel-2 order with payType 2 and
        // price 10.
        assertEquals(1, records.size());
        assertEquals(2, records.get(0).getPayType());
        assertEquals("10", records.get(0).getPrice());
        for (backend.Backend.Order order : server.backend().orders) {
            assertEquals("unpaid", order.status);
        }
        ok(AppApi::getProfile);
        // Unpaid orders leave the balance at 70.
        assertEquals(70, (int) AppUtils.getPersonInfo().getAccount().getCoin());
    }

    @Test
    public void feedbackAndFailures() throws Exception {
        signIn();
        // Collects every message logged under OkHttpClient's logger name during this test, so the
        // last assert can check that the feedback text never appears.
        List<String> logged = new ArrayList<>();
        Logger okHttpLog = Logger.getLogger(OkHttpClient.class.getName());
        okHttpLog.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Object[] result = new Object[1];
        // Calls ApiService directly rather than through AppApi. RequestUtils.getMap adds user_id
        // and token, the transformer unwraps the reply, and either the value or the error lands in
        // result[0].
        RetrofitManager.getInstance().getApiService()
                .feedBack(RequestUtils.getMap(Collections.<String, Object>singletonMap("content", "很好用")))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(info -> result[0] = info, error -> result[0] = error);
        TestBackend.await(() -> result[0] != null);
        // A successful feedback reply unwraps to an empty string; an error object stored above
        // fails here.
        assertEquals("", result[0]);
        // The server stores each feedback entry as user id at index 0 and content at index 1.
        assertEquals("很好用", server.backend().feedback.get(0)[1]);
        assertEquals(AppUtils.getUserId(), server.backend().feedback.get(0)[0]);
        assertTrue(logged.stream().noneMatch(line -> line.contains("很好用")));

        int closedPort;
        // Opening a socket on port 0 takes a free port, and closing it leaves a port nothing
        // listens on, so the next request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.baseUrl = "http://127.0.0.1:" + closedPort + "/?s=";
        // With the base URL pointing at that port, the connection failure reaches onFailure as a
        // message starting with Error:.
        assertTrue(fail(AppApi::loadConfig).startsWith("Error:"));
    }

    /**
     * Returns the user id as an int so tests can compare accounts; parseInt throws if the cached
     * id is not numeric.
     */
    private static int signIn() throws InterruptedException {
        String info = ok(AppApi::initApp);
        CacheHelper.INSTANCE.saveLoginInfo(JSON.parseObject(info, LoginEntity.class));
        return Integer.parseInt(AppUtils.getUserId());
    }

    private static MediaInfo detail(String id) throws InterruptedException {
        // A detail reply wraps the course in info, and only that is returned.
        return MyGson.fromJson(ok(c -> AppApi.getDataInfo(id, c)), CourseDetailEntity.class).getInfo();
    }

    private static String ok(Consumer<StringCallback> request) throws InterruptedException {
        String[] result = call(request);
        // result[1] is used as the failure message, so a wrong outcome prints the server's reply
        // or error; result[0] names the callback that ran.
        assertEquals(result[1], "ok", result[0]);
        return result[1];
    }

    private static String fail(Consumer<StringCallback> request) throws InterruptedException {
        String[] result = call(request);
        assertEquals(result[1], "fail", result[0]);
        return result[1];
    }

    /** Sends the request and runs the main looper until the answer is delivered there. */
    private static String[] call(Consumer<StringCallback> request) throws InterruptedException {
        // result[0] holds the outcome, "ok" or "fail", and result[1] the payload; array slots let
        // the anonymous callback write them.
        String[] result = new String[2];
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(String info) {
                // Delivery on any thread other than the main one fails the test here.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[1] = info;
                // result[0] is set after the payload, because await stops as soon as it is
                // non-null.
                result[0] = "ok";
            }

            @Override
            public void onFailure(String msg) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[1] = msg;
                result[0] = "fail";
            }
        });
        TestBackend.await(() -> result[0] != null);
        // If await returns before any callback, result[0] is still null and the test fails with
        // "no answer".
        assertNotNull("no answer", result[0]);
        return result;
    }
}
