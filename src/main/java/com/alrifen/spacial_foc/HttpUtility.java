/*
 * Sends a form-encoded POST and reads its reply synchronously, so callers must run it off the main
 * thread. One static connection field is shared by all three methods: sendPostRequest opens it,
 * readMultipleLinesRespone reads from it, and disconnect closes it. They must be called in that
 * order for each request.
 */
package com.alrifen.spacial_foc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Blocking HTTP for the worker threads: one form-encoded POST at a time, its response read line
 * by line, then the connection closed.
 */
public class HttpUtility {

    /**
     * Overwritten by each sendPostRequest, so a second request sent before reading replaces the
     * first connection.
     */
    private static HttpURLConnection httpConn;

    public static HttpURLConnection sendPostRequest(String requestURL, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            // Each key and value is URL-encoded in UTF-8 and the pairs are joined with &. A null
            // value is sent empty, so {a=1, b=null} gives a=1&b=, in the map's iteration order.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoInput(true);
        httpConn.setDoOutput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStreamWriter writer = new OutputStreamWriter(httpConn.getOutputStream(), "UTF-8");
        writer.write(body.toString());
        writer.flush();
        writer.close();
        return httpConn;
    }

    public static String[] readMultipleLinesRespone() throws IOException {
        // Reading before any request was sent fails with an IOException.
        if (httpConn == null) throw new IOException("Connection is not made");
        List<String> response = new ArrayList<String>();
        // getInputStream throws an IOException for HTTP error statuses, so an error reply reaches
        // the caller as an exception rather than as lines.
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) response.add(line);
        reader.close();
        return response.toArray(new String[0]);
    }

    public static void disconnect() {
        if (httpConn != null) httpConn.disconnect();
    }
}
