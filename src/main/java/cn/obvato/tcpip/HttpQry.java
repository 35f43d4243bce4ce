package cn.obvato.tcpip;

import java.io.File;
import java.util.Map;

/**
 * One request: GET or POST, the typeId its reply is parsed under, the url below the server
 * address (its query may hold values the caller formatted in), and the body parameters. files is
 * taken as the callers pass it (none); this request sends no files.
 */
public class HttpQry {

    final String method;
    final int typeId;
    final String url;
    final Map<String, String> params;

    public HttpQry(String method, int typeId, String url, Map<String, String> params, File[] files) {
        this.method = method;
        this.typeId = typeId;
        this.url = url;
        this.params = params;
    }
}
