/*
 * A base class for screen tests. Before each test it starts an AppServer from a seed file, points
 * Static.CONFIG_SERVER_URL at the port that server reports, writes a signed-in user into the app's
 * preferences, and routes AsyncTask work onto a paused executor. Requests therefore only go out
 * when a test calls answer(), which runs the queued tasks and then drains the main looper so their
 * replies reach the screen. The static helpers find the screen's list, its rows and the text in
 * them.
 */
package cn.obvato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.obvato.manmanapp.jdf.R;
import cn.obvato.util.PreferencesUtil;
import cn.obvato.util.Static;
import cn.obvato.wight.CustomerListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import standin.AppServer;

/**
 * Runs a screen against the stand-in server started from its seed file, signed in as player 1001
 * through the app's own preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected AppServer server;
    /**
     * Paused, so that started tasks wait in its queue; a test then decides when they run and can
     * count them.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        server = AppServer.start("stubs/standin/seed.json", 0);
        // Set before any screen is built, because the network task reads it when it sends. A test
        // may change it again, as the retry test does.
        Static.CONFIG_SERVER_URL = "http://localhost:" + server.port();
        signIn("token-1001");
        // Installed before the test builds its activity, so the screen's first request also lands
        // in this executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void signIn(String token) {
        // commit() writes synchronously, so a screen built right afterwards already sees the
        // signed-in state.
        preferences().edit().putBoolean("isLog", true).putString("access_token", token).putString("uid", "1001")
                .putString("username", "linxm").putString("nickname", "林小满").commit();
    }

    protected static void signOut() {
        preferences().edit().putBoolean("isLog", false).commit();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesUtil.NAME, Context.MODE_PRIVATE);
    }

    /** Sends the requests the screen has started and hands their replies to it; the number sent. */
    protected int answer() {
        // Runs the background half of each queued task. Their onPostExecute calls are posted to
        // the main looper, which is why the looper is idled next.
        int sent = executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    protected static void idle(Duration duration) {
        // Advances the main looper's clock, so posts delayed by up to this duration run.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The screen's list of rows. */
    protected static CustomerListView list(Activity activity) {
        return activity.findViewById(R.id.xListView);
    }

    /** The row at this position of the screen's list, as its adapter binds it. */
    protected static View row(Activity activity, int position) {
        ListView list = list(activity);
        // Passing no convertView binds a new view on each call, so two calls never share a row.
        // Clicks on it reach whatever listeners the adapter set.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view under root that shows this text. */
    protected static View withText(View root, CharSequence text) {
        // Searches depth-first in child order and returns the first match, or null if no TextView
        // under root has exactly this text.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
