/*
 * Sends HTTP and HTTPS requests and returns the response either as one string or, through
 * downloadImage, as a Bitmap. Each instance holds a set of control fields, a set of body params, a
 * cookie and a mode string that says where the control fields go: into the query string, into
 * request headers, or nowhere. request and downloadImage both go through fetchStream, which builds
 * the URL, opens the connection, can swap in a trust store built from the application's
 * certificate strings, adds headers, sends an optional body, maps non-200 status codes to
 * ApplicationContextException and copies chosen response headers into a caller's table. The mode
 * constants and some literals are produced at class load by decodeString from a byte table that
 * initTables fills, so the static initializer must run initTables before any decode.
 */
package com.selvetor.android.mwallet.controller.network;

import com.selvetor.android.mwallet.smartwallet.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

/**
 * Instances keep per-request configuration in mutable fields and have no synchronization, so one
 * instance should not serve two requests at once; only decodeString locks.
 */
public class HttpConnector
{
    /**
     * Added to the firstChar argument in decodeString to give the first character of each decoded
     * string.
     */
    private static int charBase;

    /**
     * Offset added to tableIndex in decodeString to reach a position inside encodedBytes.
     */
    private static int decodeBase;

    private static short[] encodedShorts;

    /**
     * Source table for decodeString, read from higher to lower index; filled once by initTables.
     */
    private static byte[] encodedBytes;

    /**
     * Added to lengthKey in decodeString; a sum of exactly -1 means the length is read from the
     * table instead.
     */
    private static int readOffset;

    private static int sequenceB = 0;

    private static int sequenceA = 1;

    /**
     * Used as a key in the caller's responseHeaders table: when present, fetchStream copies every
     * response header, not only those already listed.
     */
    public static final String RESPONSE_HTTP_HEADERS_ALL;

    /**
     * Mode in which fetchStream appends the control fields, and for POST the body params, to the
     * URL query string.
     */
    public static final String CONTROL_FIELDS_SEND_AS_URL_FORM_VARIABLES;

    /**
     * Mode in which control fields are not sent at all; applyHeaders returns without doing
     * anything.
     */
    public static final String CONTROL_FIELDS_SEND_AS_NOT_EXIST;

    /**
     * Mode in which control fields, and for POST the body params, are sent as request headers;
     * fetchStream also sends row 21 of the control fields alongside a cookie.
     */
    public static final String CONTROL_FIELDS_SEND_AS_HTTP_HEADERS;

    /**
     * Mode that applyHeaders rejects with a RuntimeException whenever control fields are due to be
     * applied.
     */
    public static final String CONTROL_FIELDS_SEND_AS_BODY_FORM_VARIABLES;

    /**
     * Sent as the cookie request header when non-empty; a null or empty cookie also makes
     * fetchStream apply the control fields.
     */
    private String cookie;

    /**
     * Rows of key/value pairs; each row needs at least two entries, and rows with a null key or
     * value are skipped when sent.
     */
    private String[][] headers;
    /**
     * Extra key/value rows sent only for POST requests, in the same place as the control fields.
     */
    private String[][] bodyParams;

    /**
     * Compared by reference against the mode constants, so callers must pass one of those interned
     * constants (or an equal interned string).
     */
    private String controlFieldsSendAs;

    /**
     * Reset to false at the start of each fetchStream; the catch blocks read it to choose code
     * 65540 instead of a general error.
     */
    private boolean cancelled;

    /**
     * When true, control fields are applied even when a non-empty cookie is being sent.
     */
    private boolean alwaysSendControlFields;

    /**
     * Connect timeout in milliseconds, that is 30 seconds.
     */
    private final int timeout = 30000;

    static
    {
        // Must come first: decodeString reads encodedBytes and the offsets that initTables sets,
        // and every constant below is decoded from them.
        initTables();
        int b = (byte) KeyEvent.getModifierMetaStateMask() - 104;
        byte b2 = (byte) (72 - TextUtils.getOffsetAfter("", 0));
        int color = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 57561529;
        float len = PointF.length(0.0f, 0.0f);
        // Each decodeString argument here mixes a fixed number with a framework call on zero or
        // empty input; intern() is needed because the mode fields are later compared with == and
        // the header key is looked up in a Hashtable.
        RESPONSE_HTTP_HEADERS_ALL = decodeString(b, b2, color, (short) (len > 0.0f ? 1 : (len == 0.0f ? 0 : -1)), -576948175 - View.MeasureSpec.getSize(0)).intern();

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte b3 = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 12);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        CONTROL_FIELDS_SEND_AS_URL_FORM_VARIABLES = decodeString(-99 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)), b3, 57561510 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), (short) Color.green(0), -576948129 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();

        byte b4 = (byte) (22 - Gravity.getAbsoluteGravity(0, 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        CONTROL_FIELDS_SEND_AS_NOT_EXIST = decodeString(-108 - ExpandableListView.getPackedPositionChild(0L), b4, (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)) + 57561494, (short) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), TextUtils.getCapsMode("", 0, 0) - 576948136).intern();

        byte b5 = (byte) (-74 - ExpandableListView.getPackedPositionType(0L));
        long uptimeMillis = SystemClock.uptimeMillis();
        CONTROL_FIELDS_SEND_AS_HTTP_HEADERS = decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 106, b5, 57561485 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)), (short) Color.green(0), TextUtils.indexOf("", "", 0) - 576948142).intern();

        byte b6 = (byte) (-29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        CONTROL_FIELDS_SEND_AS_BODY_FORM_VARIABLES = decodeString(-99 - (ViewConfiguration.getLongPressTimeout() >> 16), b6, 57561541 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)), (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -576948148 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();

        int r16 = HttpConnector.sequenceA + 115;
        HttpConnector.sequenceB = r16 % 128;
        int r0 = r16 % 2;
    }

    /**
     * Stores the arrays by reference, so later edits through setHeaderValue change the caller's
     * own headers array.
     */
    public HttpConnector(String controlFieldsSendAs, String[][] headers, String[][] bodyParams)
    {
        this.controlFieldsSendAs = controlFieldsSendAs;
        this.headers = headers;
        this.bodyParams = bodyParams;

    }

    /**
     * Replaces the POST-only parameter rows used by later requests.
     */
    public void setBodyParams(String[][] bodyParams)
    {
        int r16 = HttpConnector.sequenceA + 95;
        HttpConnector.sequenceB = r16 % 128;
        this.bodyParams = bodyParams;
        int r17 = HttpConnector.sequenceA + 81;
        HttpConnector.sequenceB = r17 % 128;
        int r1 = r17 % 2;
    }

    /**
     * Overwrites the value column of one control-field row in place; an index at or past the end
     * is ignored, while a negative index throws ArrayIndexOutOfBoundsException.
     */
    public void setHeaderValue(int headerIndex, String value) {
        int r16 = HttpConnector.sequenceA + 123;
        HttpConnector.sequenceB = r16 % 128;
        int r0 = r16 % 2;
        if (headerIndex < this.headers.length) {
            this.headers[headerIndex][1] = value;
        }
        int r17 = HttpConnector.sequenceB + 29;
        HttpConnector.sequenceA = r17 % 128;
        int r1 = r17 % 2;
    }

    public static String buildUrl(String url, String[][] params)
    {
        try
        {
            StringBuffer strBuf = new StringBuffer(url);


            // With params present, a URL that has no '?' gets one; a URL that already has a query
            // and does not end with '&' gets a decoded separator string appended first.
            if (params != null)
            {

                // append '?' if it is not exist
                if (strBuf.toString().indexOf('?') == -1)
                {
                    strBuf.append("?");
                }
                else if (strBuf.toString().charAt(strBuf.length() - 1) != '&')
                {
                    int r16 = HttpConnector.sequenceB + 3;
                    HttpConnector.sequenceA = r16 % 128;
                    int r0 = r16 % 2;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    strBuf.append(decodeString(TextUtils.indexOf("", "") - 117, (byte) (119 - (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1))), (ViewConfiguration.getScrollBarSize() >> 8) + 57561505, (short) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1), -576948208 - KeyEvent.getDeadChar(0, 0)).intern());
                    int r17 = HttpConnector.sequenceB + 117;
                    HttpConnector.sequenceA = r17 % 128;
                    int r1 = r17 % 2;
                }

                int r18 = HttpConnector.sequenceA + 67;
                HttpConnector.sequenceB = r18 % 128;
                int r2 = r18 % 2;

                // Keys are appended as given, without encoding, so they must already be valid in a
                // query string.
                for (int i = 0; i < params.length; i++)
                {
                    String key   = params[i][0];
                    String value = params[i][1];

                    // Rows whose key or value is null add nothing, not even a separator.
                    if (key == null)
                    {
                        continue;
                    }

                    int r19 = HttpConnector.sequenceB + 13;
                    HttpConnector.sequenceA = r19 % 128;
                    int r3 = r19 % 2;

                    if (value == null)
                    {
                        continue;
                    }

                    String encodedValue = URLEncoder.encode(value, decodeString(TextUtils.indexOf("", "", 0) - 113, (byte) (TextUtils.lastIndexOf("", '0') - 32), 57561505 - View.MeasureSpec.getSize(0), (short) View.combineMeasuredStates(0, 0), Gravity.getAbsoluteGravity(0, 0) - 576948161).intern());

                    // A '&' goes in before each pair unless the buffer already ends with '?' or
                    // '&', so the first pair follows '?' directly and no separator is doubled.
                    if (strBuf.charAt(strBuf.length() - 1) != '?')
                    {
                        int r20 = HttpConnector.sequenceB + 63;
                        HttpConnector.sequenceA = r20 % 128;
                        int r4 = r20 % 2;
                        if (strBuf.charAt(strBuf.length() - 1) != '&')
                        {
                            strBuf.append('&');
                        }
                    }

                    strBuf.append(key);
                    strBuf.append('=');
                    strBuf.append(encodedValue);
                }

            }

            return strBuf.toString();
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Fetches path with no extra headers, content type, body or response-header table and decodes
     * the stream with BitmapFactory, which gives null when the data is not a decodable image.
     */
    public Bitmap downloadImage(boolean isPost, String path, String requestId)
    {
        int r16 = HttpConnector.sequenceA + 113;
        HttpConnector.sequenceB = r16 % 128;
        boolean r0 = r16 % 2 == 0;
        Bitmap r1;
        try {
            r1 = BitmapFactory.decodeStream(this.fetchStream(isPost, path, null, requestId, null, null, null));
        } catch (Exception ee) {
            // Any Exception, including the ApplicationContextException thrown for a bad status
            // code, is swallowed here and the caller gets null; the log line is written only in
            // the test environment.
            if (MwalletBaseApplicationClass.getInstance().isTestEnvironment()) {
                Log.i("Info", "HTTPConnector : downloadImage");
            }
            return null;
        }

        int r17 = HttpConnector.sequenceA + 109;
        HttpConnector.sequenceB = r17 % 128;
        boolean r4 = r17 % 2 != 0;

        return r1;
    }

    /**
     * Performs one request and returns the response body stream after checking the status code.
     * Steps: build URL for URL-form mode, open the connection (with custom trust for HTTPS in
     * secure mode), add Content-Type, cookie, control fields and params as headers, send the body
     * if any, check the status, check for interruption, copy response headers. Every failure
     * leaves as ApplicationContextException; exceptions of that type thrown inside pass through
     * unchanged.
     */
    private InputStream fetchStream(boolean isPost, String url, String[][] params, String requestId, String contentType, byte[] bodyContent, Hashtable<String, String> responseHeaders)
    {
        // An empty url is rejected with code 131075 before any connection is made.
        if (url.length() == 0)
        {
            throw new ApplicationContextException(131075, "try to initiate request with zero length url", MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
        }

        cancelled = false;

        System.out.println("Starting connection to: " + url);

        try
        {
            boolean isSSL = false;

            // control fields (and, if requested, body params) are sent in the query string
            if (controlFieldsSendAs == CONTROL_FIELDS_SEND_AS_URL_FORM_VARIABLES)
            {
                // In URL-form mode the control fields always go into the query string, and for
                // POST the body params follow them.
                url = buildUrl(url, headers);

                if (isPost)
                {
                    url = buildUrl(url, bodyParams);
                }
            }

            // Only the "https" protocol selects the HTTPS branch; the scheme check is
            // case-sensitive string equality.
            URL urlObj = new URL(url);



            // check if using https, should try SSL client
            if (urlObj.getProtocol().equals("https"))
            {
                isSSL = true;
            }

            HttpURLConnection conn = null;

            if (isSSL)
            {
                // The cast holds because an https URL opens an HttpsURLConnection.
                HttpsURLConnection sslConn = (HttpsURLConnection) urlObj.openConnection();

                conn = sslConn;

                // Outside secure mode, or when the first certificate string is null or empty, the
                // connection keeps the platform's default trust settings.
                if (MwalletBaseApplicationClass.getInstance().isSecureMode())
                {
                    int r20 = HttpConnector.sequenceA + 55;
                    HttpConnector.sequenceB = r20 % 128;
                    int r0 = r20 % 2;
                    // getCertificates() is fetched again at each use; the first entry decides
                    // whether the custom trust store is built at all.
                    if (MwalletBaseApplicationClass.getInstance().getCertificates() != null && MwalletBaseApplicationClass.getInstance().getCertificates().length > 0) {
                        int r21 = HttpConnector.sequenceA + 75;
                        HttpConnector.sequenceB = r21 % 128;
                        int r2 = r21 % 2;
                        if (MwalletBaseApplicationClass.getInstance().getCertificates()[0] != null && !MwalletBaseApplicationClass.getInstance().getCertificates()[0].equals("")) {
                            int r22 = HttpConnector.sequenceB + 39;
                            HttpConnector.sequenceA = r22 % 128;
                            int r3 = r22 % 2;
                            // A fresh empty key store; loading with null creates it without
                            // reading any file.
                            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                            trusted.load(null, null);
                            for (int i = 0; i < MwalletBaseApplicationClass.getInstance().getCertificates().length; i++) {
                                if (MwalletBaseApplicationClass.getInstance().getCertificates()[i] != null && !MwalletBaseApplicationClass.getInstance().getCertificates()[i].isEmpty()) {
                                    // Each non-empty string is parsed as an X.509 certificate from
                                    // its UTF-8 bytes, for example PEM text; null or empty entries
                                    // after the first are skipped.
                                    InputStream caInput = new ByteArrayInputStream(MwalletBaseApplicationClass.getInstance().getCertificates()[i].getBytes(StandardCharsets.UTF_8));
                                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                                    Certificate ca;
                                    try {
                                        ca = cf.generateCertificate(caInput);
                                    } finally {
                                        caInput.close();
                                    }
                                    // Aliases carry the array index, so "av-ca0", "av-ca2" and so
                                    // on stay unique even when entries are skipped.
                                    trusted.setCertificateEntry("av-ca" + i, ca);
                                }
                            }
                            // The trust manager built from this store accepts only servers whose
                            // chain leads to one of the loaded certificates, replacing the default
                            // trust for this connection.
                            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            trustManagerFactory.init(trusted);
                            SSLContext context = SSLContext.getInstance("TLS");
                            context.init(null, trustManagerFactory.getTrustManagers(), null);
                            sslConn.setSSLSocketFactory(context.getSocketFactory());
                        }
                    }
                }
            }
            else
            {
                conn = (HttpURLConnection) urlObj.openConnection();
            }

            // Only the connect phase is bounded by timeout; reading uses the connection's default.
            conn.setConnectTimeout(timeout);

            // Content-Type is sent only when requestId, contentType and bodyContent are all
            // non-null.
            if (requestId != null && contentType != null && bodyContent != null)
            {
                conn.addRequestProperty("Content-Type", contentType);
            }

            if (getCookie() != null && getCookie().length() > 0)
            {
                conn.addRequestProperty("cookie", getCookie());
                if (controlFieldsSendAs == CONTROL_FIELDS_SEND_AS_HTTP_HEADERS)
                {
                    // Requires headers to have at least 22 rows in header mode with a cookie, or
                    // this throws ArrayIndexOutOfBoundsException, which the catch turns into code
                    // 131075.
                    conn.setRequestProperty(headers[21][0], headers[21][1]);
                }
            }

            // control fields are applied when there is no cookie, or when forced
            if (getCookie() == null)
            {
                // With a null cookie the control fields are always applied; in URL-form or
                // body-form mode applyHeaders throws, and the catch below turns that into code
                // 131075.
                applyHeaders(conn, isPost);
            }
            else
            {
                int r28 = HttpConnector.sequenceB + 17;
                HttpConnector.sequenceA = r28 % 128;
                int r7 = r28 % 2;
                if (getCookie().length() == 0 || alwaysSendControlFields)
                {
                    applyHeaders(conn, isPost);
                }
            }

            if (params != null)
            {
                int r29 = HttpConnector.sequenceB + 97;
                HttpConnector.sequenceA = r29 % 128;
                int r0 = r29 % 2;
                // Per-call params are always sent as request headers, whatever the control-field
                // mode.
                addHeaders(conn, params);
            }

            // A body sets the request method from a decoded string, enables output and streams the
            // bytes; without a body the connection keeps its default method.
            if (bodyContent != null)
            {
                conn.setDoOutput(true);
                // A chunk length of 0 asks HttpURLConnection for its default chunk size, so the
                // body length need not be known in advance.
                conn.setChunkedStreamingMode(0);
                conn.setRequestMethod(decodeString(-114 - View.getDefaultSize(0, 0), (byte) (-87 - MotionEvent.axisFromString("")), 57561526 - TextUtils.getCapsMode("", 0, 0), (short) (-1 - android.os.Process.getGidForName("")), KeyEvent.normalizeMetaState(0) - 576948166).intern());
                conn.connect();
                // The same output stream is returned by each getOutputStream call, so write, flush
                // and close act on one stream.
                conn.getOutputStream().write(bodyContent);

                conn.getOutputStream().flush();
                conn.getOutputStream().close();

                int r30 = HttpConnector.sequenceB + 119;
                HttpConnector.sequenceA = r30 % 128;
                int r1 = r30 % 2;
            }
            else
            {
                conn.connect();

                int r31 = HttpConnector.sequenceB + 3;
                HttpConnector.sequenceA = r31 % 128;
                int r1 = r31 % 2;
            }

            // Reading the response code makes the request complete if it has not already done so.
            int responseCode = conn.getResponseCode();

            // Any code other than 200, including other 2xx codes such as 204, ends in an exception
            // here.
            if (responseCode != HttpURLConnection.HTTP_OK)
            {
                int r32 = HttpConnector.sequenceA + 71;
                HttpConnector.sequenceB = r32 % 128;
                int r2 = r32 % 2;

                String statusMsg = conn.getResponseMessage();

                if (responseCode != HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                {
                    int r33 = HttpConnector.sequenceB + 59;
                    HttpConnector.sequenceA = r33 % 128;
                    int r3 = r33 % 2;
                }

                // Mapping: 408 and 504 give 131076, 401 gives 262145, 400 gives 131078, 500 and
                // 503 give 131074, every other code gives 131075, each with its own user message
                // string.
                if ((responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) || (responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT))
                {
                    throw new ApplicationContextException(131076, "HttpConnector unexcpected response, responseCode: " + responseCode + " response status: " + statusMsg, MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
                }
                else if ((responseCode == HttpURLConnection.HTTP_UNAUTHORIZED))
                {
                    throw new ApplicationContextException(262145, "HttpConnector unexcpected response, responseCode: " + responseCode + " response status: " + statusMsg, MwalletBaseApplicationClass.getAppContext().getString(R.string.http_unauthorized_error), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
                }
                else if ((responseCode == HttpURLConnection.HTTP_BAD_REQUEST))
                {
                    throw new ApplicationContextException(131078, "HttpConnector unexcpected response, responseCode: " + responseCode + " response status: " + statusMsg, MwalletBaseApplicationClass.getAppContext().getString(R.string.http_bad_request_error), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
                }
                else if ((responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) || (responseCode == HttpURLConnection.HTTP_UNAVAILABLE))
                {
                    throw new ApplicationContextException(131074, "HttpConnector unexcpected response, responseCode: " + responseCode + " response status: " + statusMsg, MwalletBaseApplicationClass.getAppContext().getString(R.string.http_server_error), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
                }
                else
                {
                    throw new ApplicationContextException(131075, "HttpConnector unexcpected response, responseCode: " + responseCode + " response status: " + statusMsg, MwalletBaseApplicationClass.getAppContext().getString(R.string.http_unexpected_response_error), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
                }
            }

            // Thread.interrupted() clears the flag; the InterruptedException is caught below and,
            // since cancelled is false at that point, becomes code 131075.
            if (Thread.interrupted())
            {
                throw new InterruptedException("Operation Cancelled");
            }

            // The caller chooses which headers to receive by putting their names as keys; the
            // special all-headers key asks for every one.
            if (responseHeaders != null)
            {
                Map<String, List<String>> headerFields = conn.getHeaderFields();

                Set<String> keys = conn.getHeaderFields().keySet();

                if (keys != null)
                {
                    Iterator<String> iter = keys.iterator();

                    while (iter.hasNext())
                    {
                        int r37 = HttpConnector.sequenceB + 85;
                        HttpConnector.sequenceA = r37 % 128;
                        int r8 = r37 % 2;
                        String key = iter.next();

                        // A null key, which HttpURLConnection uses for the status line, is
                        // skipped.
                        if (key != null && (responseHeaders.containsKey(key) || responseHeaders.containsKey(RESPONSE_HTTP_HEADERS_ALL)))
                        {
                            // Only the first value of a repeated header is kept, and it replaces
                            // whatever the caller stored under that key.
                            responseHeaders.put(key, headerFields.get(key).get(0));
                        }
                    }
                }
            }

            // The caller owns the returned stream; nothing here closes it.
            return conn.getInputStream();
        }
        catch (SecurityException se)
        {
            // SecurityException is reported as code 65540 when cancelled and 65541 otherwise.
            if (cancelled)
            {
                throw new ApplicationContextException(65540, "Operation Cancelled", null, "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
            else
            {
                throw new ApplicationContextException(65541, "HttpConnector secuirty error: " + se + " message: " + se.getMessage(), MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HttpConnector.request");
            }
        }
        catch (Throwable e)
        {
            // Passing ApplicationContextException through keeps the status-code mapping above from
            // being rewrapped as a generic error.
            if (e instanceof ApplicationContextException)
            {
                throw (ApplicationContextException) e;
            }
            else if (cancelled)
            {
                throw new ApplicationContextException(65540, "Operation Cancelled", null, "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
            else
            {
                throw new ApplicationContextException(131075, "HttpConnector  error: " + e + " message: " + e.getMessage(), MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
        }
    }

    /**
     * Returns the response body as text, built by fetchStream followed by readStream; it never
     * returns null, because every failure throws. The catch blocks mirror those of fetchStream, so
     * errors thrown by readStream get the same codes.
     */
    public String request(boolean isPost, String url, String[][] params, String requestId, String contentType, byte[] bodyContent, Hashtable<String, String> responseHeaders)
    {
        int r17 = HttpConnector.sequenceA + 17;
        HttpConnector.sequenceB = r17 % 128;
        int r0 = r17 % 2;
        String responseBody = null;

        try
        {
            InputStream is = fetchStream(isPost, url, params, requestId, contentType, bodyContent, responseHeaders);

            // readStream joins lines without separators, so a body "a\nb" comes back as "ab".
            responseBody = readStream(is);
        }
        catch (SecurityException se)
        {
            if (cancelled)
            {
                throw new ApplicationContextException(65540, "Operation Cancelled", MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
            else
            {
                throw new ApplicationContextException(65541, "HttpConnector secuirty error: " + se + " message: " + se.getMessage(), MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HttpConnector.request");
            }
        }
        catch (Throwable e)
        {
            // ApplicationContextException from fetchStream is rethrown as is, so its code and
            // message reach the caller unchanged.
            if (e instanceof ApplicationContextException)
            {
                throw (ApplicationContextException) e;
            }
            else if (cancelled)
            {
                throw new ApplicationContextException(65540, "Operation Cancelled", null, "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
            else
            {
                throw new ApplicationContextException(131075, "HttpConnector  error: " + e + " message: " + e.getMessage(), MwalletBaseApplicationClass.getAppContext().getString(R.string.network_error_msg), "net.selvetor.jmeClient.core.network.HTTPConnector.request");
            }
        }

        int r22 = HttpConnector.sequenceB + 29;
        HttpConnector.sequenceA = r22 % 128;
        int r1 = r22 % 2;

        return responseBody;
    }

    /**
     * Reads every line with the platform default charset and concatenates them without line
     * terminators; an empty body gives "". Read errors pass through rethrow unchanged, and the
     * stream is not closed here.
     */
    private String readStream(InputStream is)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            String line = null;

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            int r26 = HttpConnector.sequenceA + 111;
            HttpConnector.sequenceB = r26 % 128;
            int r0 = r26 % 2;
            while (true) {
                // readLine strips "\n", "\r" and "\r\n", so the original line endings are lost.
                line = reader.readLine();
                if (line == null) {
                    return sb.toString();
                }
                int r27 = HttpConnector.sequenceA + 83;
                HttpConnector.sequenceB = r27 % 128;
                int r4 = r27 % 2;
                sb.append(line);
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Sends the control fields according to the mode: header mode adds the control-field rows and,
     * for POST, the body params; not-exist mode adds nothing. Every mode besides these two,
     * including URL form and body form, reaches the RuntimeException.
     */
    private void applyHeaders(HttpURLConnection conn, boolean isPost)
    {
        int r29 = HttpConnector.sequenceA + 53;
        HttpConnector.sequenceB = r29 % 128;
        int r3 = r29 % 2;

        if (controlFieldsSendAs == CONTROL_FIELDS_SEND_AS_HTTP_HEADERS)
        {
            int r31 = HttpConnector.sequenceA + 125;
            HttpConnector.sequenceB = r31 % 128;
            addHeaders(conn, headers);
            // For GET only the control fields are sent; body params are added as headers just for
            // POST.
            if (!isPost) {
                return;
            }
            int r32 = HttpConnector.sequenceA + 109;
            HttpConnector.sequenceB = r32 % 128;
            int r2 = r32 % 2;
            addHeaders(conn, bodyParams);
        } else {
            if (controlFieldsSendAs != CONTROL_FIELDS_SEND_AS_NOT_EXIST) {
                throw new RuntimeException("Http Connector doesn't support submitting control field by method: " + controlFieldsSendAs);
            }
        }
    }

    /**
     * Adds each row as a request header with addRequestProperty, which keeps earlier values of the
     * same name; a null params or rows with a null key or value add nothing.
     */
    private static void addHeaders(HttpURLConnection conn, String[][] params)
    {
        if (params != null)
        {
            for (int i = 0; i < params.length; i++)
            {
                int r36 = HttpConnector.sequenceA + 17;
                HttpConnector.sequenceB = r36 % 128;
                int r0 = r36 % 2;
                String key = params[i][0];
                String value = params[i][1];

                boolean r1 = key == null;
                if (!r1) {
                    boolean r4 = value == null;
                    if (!r4) {

                        try {
                            // addRequestProperty throws once the connection is connected or for a
                            // null key; any such failure is reported with the offending key and
                            // value in the message.
                            conn.addRequestProperty(key, value);
                        } catch (Throwable ex) {
                            throw new RuntimeException("field to add http header: " + key + " value: " + value);
                        }
                    }
                }
                int r37 = HttpConnector.sequenceB + 83;
                HttpConnector.sequenceA = r37 % 128;
                int r7 = r37 % 2;
            }
        }
    }


    /**
     * Returns the stored cookie, which may be null.
     */
    public String getCookie()
    {
        int r18 = HttpConnector.sequenceA + 57;
        HttpConnector.sequenceB = r18 % 128;
        boolean r0 = r18 % 2 != 0;
        String cookie = this.cookie;

        int r6 = HttpConnector.sequenceB + 7;
        HttpConnector.sequenceA = r6 % 128;
        boolean r2 = r6 % 2 != 0;
        return cookie;
    }

    /**
     * A null or empty cookie makes the next requests send no cookie header and apply the control
     * fields.
     */
    public void setCookie(String cookie)
    {
        int r16 = HttpConnector.sequenceB + 65;
        HttpConnector.sequenceA = r16 % 128;
        int r2 = r16 % 2;
        this.cookie = cookie;
        int r17 = HttpConnector.sequenceB + 97;
        HttpConnector.sequenceA = r17 % 128;
    }

    /**
     * Takes effect on the next request, and only when a non-empty cookie is being sent.
     */
    public void setAlwaysSendControlFields(boolean alwaysSendControlFields)
    {
        int r16 = HttpConnector.sequenceB + 63;
        HttpConnector.sequenceA = r16 % 128;
        int r3 = r16 % 2;
        this.alwaysSendControlFields = alwaysSendControlFields;

        int r17 = HttpConnector.sequenceA + 55;
        HttpConnector.sequenceB = r17 % 128;
        int r2 = r17 % 2;
    }

    // Decodes one entry of the obfuscated string table.
    private static String decodeString(int lengthKey, byte xorKey, int tableIndex, short addKey, int firstChar) {

        // The lock object is shared, and the loop below keeps its working values in static fields
        // of that other class, so two decodes must not run at once.
        String resultStr = null;
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default)
        {


            StringBuilder sb = new StringBuilder();
            boolean lengthInTable = false;
            // With readOffset 118, a lengthKey of -119 gives -1 and switches to a length stored in
            // the table; any other sum is used directly as the length.
            int actualLength = readOffset + lengthKey;

            if (actualLength == -1)
            {
                lengthInTable = true;
            }

            if (lengthInTable)
            {
                if (encodedBytes != null)
                {
                    // The stored length sits at decodeBase + tableIndex and has readOffset added,
                    // narrowed to a byte.
                    actualLength = (byte) (encodedBytes[decodeBase + tableIndex] + readOffset);
                }
                else
                {
                    actualLength = (short) (encodedShorts[decodeBase + tableIndex] + readOffset);
                }
            }

            // A length of zero or below gives an empty string.
            if (actualLength > 0)
            {
                // Reading starts at tableIndex + length - 2 + decodeBase, plus one when the length
                // came from the table, and moves toward lower indexes.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = tableIndex + actualLength - 2 + decodeBase + (lengthInTable ? 1 : 0);
                // The first character comes only from firstChar plus charBase, without reading the
                // table.
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (firstChar + charBase);
                sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;

                // Each pass keeps the previous character, then builds the next one from it, until
                // length characters have been produced.
                for (; MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < actualLength; MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer, MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++)
                {
                    if (encodedBytes != null)
                    {
                        byte encoded = encodedBytes[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        // Next character = previous character + ((table byte + addKey, narrowed to
                        // a byte) XOR xorKey), so each character is a signed step from the one
                        // before.
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((byte) (encoded + addKey) ^ xorKey));
                    }
                    else {
                        short encoded = encodedShorts[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((short) (encoded + addKey) ^ xorKey));
                    }
                    sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                }
            }

            resultStr = sb.toString();


        }
        return resultStr;
    }

    /**
     * Sets the table and offsets that decodeString relies on; the static initializer calls it
     * before decoding any constant.
     */
    static void initTables()
    {
        encodedBytes = new byte[]{
                -73, -69, -73, -75, 74, 75, -2, 6, 74, -74, -70, -23,
                -31, 19, 21, 23, 23, 82, -70, 19, 23, -44, 56, 45, 32, 2,
                -11, 6, 13, -12, -5, 29, -25, 90, -65, -9, 15, 5, 74,
                -72, -10, -15, -85, -82, 85, 73, 69, 73, 75, -76, 85, -108,
                72, 99, -123, 71, 86, -19, 26, -23, -30, 27, 20, -14, 8,
                -75, 80, 24, -32, -22, -91, 68, -10, 22, -18, 0, 0, 0,
                0, 0, 0, 0, 0,
        };
        readOffset = 118;
        charBase = 576948246;
        decodeBase = -57561484;
    }

    /**
     * Throws t as it is, checked or not: because of erasure the cast to T is not checked at run
     * time, and the RuntimeException return type lets callers write "throw rethrow(t)" so the
     * compiler sees the method end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
