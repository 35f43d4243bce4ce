package standin;

import cn.obvato.util.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the app's server, which is not part of this project: a small JDK HttpServer that
 * serves the seven requests of the task and comment screens from a seed file (players with their
 * tokens, tasks, comments by section) and from what it is sent. Replies use the layouts JsonParse
 * reads: "r" with code, desc and id, and "d". An unknown access_token gets code -1.
 * Run: mvn -q compile exec:java -Dexec.mainClass=standin.AppServer -Dexec.args="stubs/standin/seed.json 8080"
 */
public class AppServer implements HttpHandler {

    private final JSONObject data;
    private final HttpServer server;
    /** The path of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private AppServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on this machine with the seed file's data; port 0 takes a free port. */
    public static AppServer start(String seedFile, int port) throws IOException {
        return new AppServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)),
                StandardCharsets.UTF_8)), port);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = start(args.length > 0 ? args[0] : "stubs/standin/seed.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("stand-in server on http://localhost:" + appServer.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What the server holds now: players, tasks and comments. */
    public JSONObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        JSONObject reply;
        synchronized (this) {
            reply = answer(path, params);
        }
        byte[] body = reply == null ? new byte[0] : reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> p) {
        JSONObject player = (JSONObject) data.getJSONArray("players").stream()
                .filter(each -> ((JSONObject) each).getString("access_token").equals(p.get("access_token")))
                .findFirst().orElse(null);
        if (player == null) {
            return r(-1, "请先登录");
        }
        JSONObject tasks = data.getJSONObject("tasks");
        JSONArray comments = comments(p.get("sectionIndex"));
        switch (path) {
            case "/task/myTasks":
                return r(1, "成功").fluentPut("d", new JSONArray().fluentAdd(tasks.getJSONArray("growth"))
                        .fluentAdd(tasks.getJSONArray("daily")));
            case "/task/receive": {
                JSONObject task = find(tasks.getJSONArray("growth"), p.get("id"));
                if (task == null) {
                    task = find(tasks.getJSONArray("daily"), p.get("id"));
                }
                if (task == null || "1".equals(task.getString("recordStatus"))) {
                    return r(0, "该奖励不能领取");
                }
                task.put("recordStatus", "1");
                return r(1, "领取成功");
            }
            case "/book/getCommentList": {
                int start = Math.min(Integer.parseInt(p.get("start")), comments.size());
                int end = Math.min(Math.max(Integer.parseInt(p.get("end")), start), comments.size());
                JSONArray page = new JSONArray();
                for (Object each : comments.subList(start, end)) {
                    JSONObject comment = (JSONObject) ((JSONObject) each).clone();
                    List<Object> replies = comment.getJSONArray("commentList");
                    comment.put("commentList", replies.subList(0, Math.min(5, replies.size())));
                    page.add(comment);
                }
                return r(1, "成功").fluentPut("d", page);
            }
            case "/book/addComment": {
                JSONObject comment = by(player).fluentPut("playerName", player.getString("username"))
                        .fluentPut("content", p.get("content")).fluentPut("createDate", DateUtil.getSystemDateAll())
                        .fluentPut("commentList", new JSONArray());
                comments.add(0, comment);
                return withId(comment);
            }
            case "/book/addReply": {
                JSONObject parent = find(comments, p.get("parentId"));
                if (parent == null) {
                    return r(0, "评论不存在");
                }
                JSONObject reply = by(player).fluentPut("content", p.get("content")).fluentPut("curDate", DateUtil.getSystemDateAll())
                        .fluentPut("targetPlayerId", p.get("targetPlayerId"))
                        .fluentPut("targetPlayerName", p.get("targetPlayerName"));
                parent.getJSONArray("commentList").add(0, reply);
                return withId(reply);
            }
            case "/book/getCommentByParent": {
                JSONObject parent = find(comments, p.get("parentId"));
                return parent == null ? r(0, "评论不存在")
                        : r(1, "成功").fluentPut("d", parent.getJSONArray("commentList"));
            }
            case "/circle/delComment":
                // Type "5" deletes a book comment or one of its replies, the player's own only.
                if ("5".equals(p.get("type")) && (remove(comments, p.get("id"), player)
                        || comments.stream().anyMatch(c -> remove(((JSONObject) c).getJSONArray("commentList"),
                        p.get("id"), player)))) {
                    return r(1, "删除成功");
                }
                return r(0, "删除失败");
            default:
                return null;
        }
    }

    private JSONArray comments(String sectionIndex) {
        JSONObject sections = data.getJSONObject("comments");
        if (sectionIndex != null && !sections.containsKey(sectionIndex)) {
            sections.put(sectionIndex, new JSONArray());
        }
        return sectionIndex == null ? new JSONArray() : sections.getJSONArray(sectionIndex);
    }

    private static JSONObject find(JSONArray list, String id) {
        for (Object each : list) {
            if (((JSONObject) each).getString("id").equals(id)) {
                return (JSONObject) each;
            }
        }
        return null;
    }

    private static boolean remove(JSONArray list, String id, JSONObject player) {
        JSONObject item = find(list, id);
        return item != null && item.getString("playerId").equals(player.getString("uid")) && list.remove(item);
    }

    /** A new comment or reply of this player, with the next id. */
    private JSONObject by(JSONObject player) {
        int id = data.getIntValue("nextId");
        data.put("nextId", id + 1);
        return new JSONObject().fluentPut("id", String.valueOf(id)).fluentPut("playerId", player.getString("uid"))
                .fluentPut("nickName", player.getString("nickname"));
    }

    private static JSONObject withId(JSONObject item) {
        JSONObject reply = r(1, "成功");
        reply.getJSONObject("r").put("id", Integer.parseInt(item.getString("id")));
        return reply;
    }

    private static JSONObject r(int code, String desc) {
        return new JSONObject().fluentPut("r", new JSONObject().fluentPut("code", code).fluentPut("desc", desc));
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
