/*
 * Checks HttpHelper's callbacks against a local server that answers every path with status 200 and
 * the body the test sets. The third argument is the reply code taken as success. A matching "code"
 * field hands the whole body to onResult, and any other code gives onError with the server's code
 * and msg. A body that is not JSON, or a connection that fails, gives code 0 with the exception's
 * trace.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import callback.MainThreadCallback;
import testsupport.SdkTestBase;

public class HttpHelperTest extends SdkTestBase {
    private HttpServer server;
    private String body;
    private String method;
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Kept so that each test can check which HTTP method the helper used.
            method = exchange.getRequestMethod();
            // Read on each request, so each test has to set body before sending.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/x?";
    }

    /**
     * Each callback appends its outcome, and awaitOutcome waits for that.
     */
    private MainThreadCallback recorder() {
        return new MainThreadCallback() {
            @Override
            public void onResult(String result) {
                outcome.append("result:").append(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                outcome.append("error:").append(errorCode).append(':').append(errorMsg);
            }
        };
    }

    private String awaitOutcome() {
        // The test waits here until one of the two callbacks has written to outcome.
        await(() -> outcome.length() > 0);
        return outcome.toString();
    }

    @Test
    public void getHandsTheBodyWhenCodeIsStatusOk() {
        body = "{\"code\":1000,\"v\":1}";
        HttpHelper.sendGet(url(), "a=1", 1000, recorder());
        assertEquals("result:{\"code\":1000,\"v\":1}", awaitOutcome());
        assertEquals("GET", method);
    }

    @Test
    public void postHandsCodeAndMsgWhenCodeIsNotStatusOk() {
        body = "{\"code\":1001,\"msg\":\"no\"}";
        // Status 9 does not match code 1001, so onError gets the server's code and msg.
        HttpHelper.sendPost(url(), "", 9, recorder());
        assertEquals("error:1001:no", awaitOutcome());
        assertEquals("POST", method);
    }

    @Test
    public void bodyThatIsNotJsonGivesCodeZeroWithTheTrace() {
        body = "not json";
        HttpHelper.sendGet(url(), "", 1000, recorder());
        String got = awaitOutcome();
        // The parse failure arrives as code 0 with a message that starts with the exception's
        // class name, the way a printed stack trace does.
        assertTrue(got, got.startsWith("error:0:org.json.JSONException"));
    }

    @Test
    public void unreachableServerGivesCodeZero() {
        // Nothing is expected to listen on port 1, so the failure arrives as code 0 with the
        // exception's trace instead of a server code.
        HttpHelper.sendPost("http://127.0.0.1:1/x?", "", 1000, recorder());
        String got = awaitOutcome();
        assertTrue(got, got.startsWith("error:0:java.net.ConnectException"));
    }
}
