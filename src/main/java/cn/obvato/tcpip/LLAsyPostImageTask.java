package cn.obvato.tcpip;

import android.content.Context;
import android.os.AsyncTask;

import cn.obvato.interfaces.Qry;
import cn.obvato.parse.JsonParse;
import cn.obvato.util.PreferencesUtil;
import cn.obvato.util.Static;
import cn.obvato.wight.ShowProgress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one HttpQry to Static.CONFIG_SERVER_URL with the signed-in user's access token, parses the
 * reply with JsonParse and hands it to the page on the main thread. The values of the url's query
 * and the parameters travel form-encoded: in the query for GET, in the body for POST, so text a
 * caller formatted into the url (spaces, Chinese) arrives as it was written.
 */
public class LLAsyPostImageTask extends AsyncTask<HttpQry, Void, Object> {

    private static final Object FAILED = new Object();

    private final Context context;
    private final Qry qry;
    private final boolean showProgress;
    private final boolean withToken;
    private int typeId;

    /**
     * tag and the last flag are taken as the callers pass them; this task reads neither.
     */
    public LLAsyPostImageTask(String tag, boolean withToken, Context context, Qry qry,
                              boolean showProgress, boolean flag) {
        this.withToken = withToken;
        this.context = context;
        this.qry = qry;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            qry.showSuggestMsg();
        }
    }

    @Override
    protected Object doInBackground(HttpQry... qries) {
        HttpQry httpQry = qries[0];
        typeId = httpQry.typeId;
        String path = httpQry.url;
        Map<String, String> values = new LinkedHashMap<>();
        int mark = path.indexOf('?');
        if (mark >= 0) {
            String key = null;
            for (String pair : path.substring(mark + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    key = pair.substring(0, eq);
                    values.put(key, pair.substring(eq + 1));
                } else {
                    // An '&' inside a formatted value: the piece belongs to the value before it.
                    values.put(key, values.get(key) + "&" + pair);
                }
            }
            path = path.substring(0, mark);
        }
        if (httpQry.params != null) {
            values.putAll(httpQry.params);
        }
        if (withToken) {
            values.put("access_token", new PreferencesUtil(context).getaccess_token());
        }
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> value : values.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(value.getKey()).append('=')
                        .append(URLEncoder.encode(value.getValue() == null ? "" : value.getValue(), "UTF-8"));
            }
            boolean post = "POST".equals(httpQry.method);
            HttpURLConnection connection = (HttpURLConnection) new URL(Static.CONFIG_SERVER_URL + path
                    + (post ? "" : "?" + form)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            Jresp jresp = new Jresp();
            jresp.message = reply.toString("UTF-8");
            return JsonParse.getInstance().toJsonParse(jresp, typeId);
        } catch (IOException e) {
            return FAILED;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (showProgress) {
            ShowProgress.closeProgress();
        }
        if (result == FAILED) {
            qry.isSucceed(false);
        } else {
            qry.showResult(typeId, result);
        }
    }
}
