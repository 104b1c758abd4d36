/*
 * Calls FakeServer directly through the app's own Retrofit service, with no screens involved, and
 * checks its registration, login, refusal messages, home and subject data, and per-user sign-in
 * points. One server serves the whole class: it is started before the first test, routed to
 * through the JVM proxy properties, and stopped after the last. Because server state carries from
 * one test to the next, each test registers its own phone numbers. Before each test the app's
 * components are initialised so that api() finds a ready NetworkManager.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixbetec.IxbeTecApp;

import cn.ixbetec.api.NetworkManager;
import cn.ixbetec.api2.IxbeTecApi;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.api.models.SignInResponse;
import cn.ixbetec.support.api.models.TimeBookSubjectResponse;
import cn.ixbetec.support.mvp.model.response.LoginResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.ui.home.response.HomeDataResponse;
import rx.Observable;

/** The stand-in server started in-process on a loopback port, called through the app's own Retrofit client. */
@RunWith(RobolectricTestRunner.class)
public class FakeServerTest {
    /**
     * Static and shared by every test in the class, so users registered in one test remain in
     * later ones.
     */
    private static FakeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Built with port 0; the value start returns is taken as the port it listens on and used
        // as the proxy port.
        server = new FakeServer(0);
        int port = server.start();
        // The setting that points the app at the server: the JVM's HTTP proxy, which the app's
        // OkHttp client follows for its API host, the statistics host and the whitelist host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes do not send their requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /** As on a device where the privacy agreement was accepted: the app has set up its components. */
    @Before
    public void agreementAccepted() {
        IxbeTecApp app = (IxbeTecApp) RuntimeEnvironment.getApplication();
        PreferenceUtils.putValue(app, PreferenceUtils.firstOpenKey, 1);
        // Runs after firstOpenKey is set, as it would on a device where the agreement was
        // accepted, and before any test calls api().
        app.initMainProcessComponents();
    }

    private static IxbeTecApi api() {
        // The app's singleton service, so requests carry the same headers and converters the app
        // itself uses.
        return NetworkManager.getInstance().getService();
    }

    /** The info of a refused call, whether the converter hands the app the response or throws it. */
    private static String refusal(Observable<? extends BaseResponse> call) {
        // Covers both ways a refusal can arrive: an unsuccessful response that is returned, or an
        // ApiResponseException that is thrown.
        try {
            BaseResponse response = call.toBlocking().single();
            assertFalse(response.success());
            return response.info;
        } catch (ApiResponseException e) {
            return e.getMessage();
        }
    }

    private static LoginResponse register(String phone, String password) {
        // The code request must succeed first; only then does smsCode give back the code the
        // server recorded for the phone.
        assertTrue(api().requestVeriCodeByType(phone, 2).toBlocking().single().success());
        String code = server.smsCode(phone);
        assertNotNull(code);
        return api().registerWithPassword(phone, code, "2", password).toBlocking().single();
    }

    @Test
    public void registeredUserLogsIn() {
        LoginResponse registered = register("13700000001", "secret-1");
        assertTrue(registered.success());
        assertEquals("用户信息注册成功", registered.info);
        String userId = registered.getUserInfo().getUserId();
        assertNotNull(userId);

        LoginResponse login = api().userLogin("13700000001", "secret-1").toBlocking().single();
        assertTrue(login.success());
        assertEquals(userId, login.getUserInfo().getUserId());
        assertFalse(login.getToken().isEmpty());
        // A fresh registration by phone is reported as bound to that phone.
        assertEquals(1, login.getIsBindPhone());
    }

    @Test
    public void wrongPasswordOrCodeIsRefused() {
        assertTrue(register("13700000002", "secret-2").success());
        assertEquals("密码错误", refusal(api().userLogin("13700000002", "not-it")));
        assertEquals("用户名不存在", refusal(api().userLogin("13700000009", "secret-2")));

        assertTrue(api().requestVeriCodeByType("13700000003", 2).toBlocking().single().success());
        // Picks a code that surely differs from the one issued: 111111 if the server sent 000000,
        // and 000000 otherwise.
        String wrong = server.smsCode("13700000003").equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", refusal(api().registerWithPassword("13700000003", wrong, "2", "x")));
        // A code request for a phone that is already registered is refused with this message.
        assertEquals("手机号已被注册", refusal(api().requestVeriCodeByType("13700000002", 2)));
    }

    @Test
    public void homeDataFollowsServerState() {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("adId", "banner-from-test");
        banner.put("adImgUrl", "http://img1.photobook.example/banner/test.jpg");
        banner.put("adUri", "http://m.photobook.example/test");
        // Added to the server's live catalogue list before the call, so the home data must include
        // it.
        server.catalogue("banners").add(banner);

        HomeDataResponse home = api().getHomeData().toBlocking().single();
        assertTrue(home.success());
        List<String> ids = new ArrayList<>();
        for (HomeBannerItem item : home.getData().getBannerList()) ids.add(item.adId);
        // Counts are compared with the catalogues' current sizes rather than fixed numbers, so
        // seeded data can change without breaking the test.
        assertEquals(server.catalogue("banners").size(), ids.size());
        assertTrue(ids.contains("banner-from-test"));
        assertEquals(server.catalogue("books").size(), home.getData().getBookList().size());

        TimeBookSubjectResponse subjects = api().getTimeBookSubjects().toBlocking().single();
        assertEquals(server.catalogue("subjects").size(), subjects.getDataList().size());
    }

    /** What the app keeps after a login; its request headers carry them. */
    private static void signedInAs(LoginResponse login) {
        UserPrefs.setUserUid(login.getUserInfo().getUserId());
        UserPrefs.setUserToken(login.getToken());
    }

    @Test
    public void eachUsersDataFollowsTheUidAndTokenSent() {
        LoginResponse first = register("13700000004", "pw-4");
        LoginResponse second = register("13700000005", "pw-5");

        signedInAs(first);
        SignInResponse signIn = api().signIn().toBlocking().single();
        assertTrue(signIn.success());
        // The points the sign-in reports must equal the user's total shown by getContentCount.
        assertEquals(signIn.getTotalPoint(), api().getContentCount().toBlocking().single().getTotalIntegral());
        // A second sign-in on the same day by the same user is refused.
        assertEquals("今天已经签到过了", refusal(api().signIn()));

        signedInAs(second);
        // With the second user's uid and token sent, the first user's points do not show.
        assertEquals(0, api().getContentCount().toBlocking().single().getTotalIntegral());

        // An empty uid and a null token make the server refuse with its login prompt.
        UserPrefs.setUserUid("");
        UserPrefs.setUserToken(null);
        assertEquals("请先登录", refusal(api().getContentCount()));
    }
}
