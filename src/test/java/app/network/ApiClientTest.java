/*
 * Runs the real Retrofit login call against a MockWebServer under Robolectric. ApiClient.BASE_URL
 * points at the server and a session token is set first. The test then checks both the parsed
 * reply and the raw request the server recorded. stop resets the static token, which would
 * otherwise outlive the test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.AppSettings;
import com.ixdebex.pojo.LoginPojo;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Every request goes under BASE_URL as a form post carrying the session cookie and the user agent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        // sessionToken is static, so a value left here would reach the next test's requests.
        AppSettings.sessionToken = "";
    }

    @Test
    public void loginPostsFormWithSessionCookieAndParsesReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"msg\":\"ok\",\"code\":\"-20\"}"));
        server.start();
        // Set only after start, because url() needs the server's bound port.
        ApiClient.BASE_URL = server.url("/api/").toString();
        AppSettings.sessionToken = "tok123";

        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", "501234567");
        AtomicReference<LoginPojo> reply = new AtomicReference<>();
        new ApiClient().getApiService().login(fields).enqueue(new Callback<LoginPojo>() {
            @Override public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) { reply.set(response.body()); }
            @Override public void onFailure(Call<LoginPojo> call, Throwable t) { throw new AssertionError(t); }
        });
        // Retrofit on Android delivers callbacks on the main looper, which Robolectric runs only
        // when idled. The loop therefore pumps it every 5 ms until a reply arrives or 10 s pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }

        assertEquals("-20", reply.get().getCode());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The base path "/api/" is joined with the service's relative "exchange/login".
        assertEquals("/api/exchange/login", request.getPath());
        assertEquals("mobile=501234567", request.getBody().readUtf8());
        // Only the start of the Cookie header is fixed, so more cookies may follow the session
        // token.
        assertTrue(request.getHeader("Cookie").startsWith("session_token=tok123;"));
        // The user agent must equal the test JVM's http.agent property.
        assertEquals(System.getProperty("http.agent"), request.getHeader("User-Agent"));
    }
}
