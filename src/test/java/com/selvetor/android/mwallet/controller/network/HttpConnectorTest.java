package com.selvetor.android.mwallet.controller.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectorTest {

    /** Only 200 is success; each other status maps to its ApplicationContextException code. */
    @Test
    public void statusCodesMapToErrorCodes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "answer".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            HttpConnector connector = new HttpConnector(HttpConnector.CONTROL_FIELDS_SEND_AS_NOT_EXIST, null, null);
            assertEquals("answer", connector.request(false, base + 200, null, null, null, null, null));
            int[][] statusToCode = {{401, 262145}, {400, 131078}, {500, 131074}, {503, 131074},
                    {408, 131076}, {504, 131076}, {404, 131075}, {201, 131075}};
            for (int[] pair : statusToCode) {
                try {
                    connector.request(false, base + pair[0], null, null, null, null, null);
                    fail("HTTP " + pair[0] + " taken as success");
                } catch (ApplicationContextException e) {
                    assertEquals("HTTP " + pair[0], pair[1], e.getErrorCode());
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
