/*
 * Drives the task screen against the server started by ScreenTest. The opening request fills a
 * list of four tasks, two growth tasks followed by two daily tasks. Each test checks one
 * behaviour: how rewards and the claim label are rendered, how the filter panel and the task
 * broadcast rebuild the list, refresh and paging, retry after a failed load, row taps, claiming a
 * reward, and going back. Counts from answer() and server.requests show when a change was made
 * without touching the network.
 */
package cn.obvato.manman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import cn.obvato.ScreenTest;
import cn.obvato.audio.AudioPlayService;
import cn.obvato.manmanapp.jdf.R;
import cn.obvato.util.Static;
import cn.obvato.wight.CustomerListView;

import com.alibaba.fastjson.JSON;

import java.time.Duration;

import org.cocos2dx.lua.MyMaxSDKHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.AppServer;

public class MainTaskActivityTest extends ScreenTest {

    private MainTask_Activity open() {
        MainTask_Activity activity = Robolectric.buildActivity(MainTask_Activity.class).setup().get();
        // Exactly one request, the list load, must go out when the screen opens.
        assertEquals(1, answer());
        return activity;
    }

    private static boolean shown(View row, int id) {
        // Only VISIBLE counts as shown; both GONE and INVISIBLE count as hidden.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The titles of the rows, in order; the footer is not counted. */
    private static String titles(MainTask_Activity activity) {
        StringBuilder titles = new StringBuilder();
        // The adapter's count includes the footer that CustomerListView adds, so the loop stops
        // one short of it.
        for (int i = 0; i < list(activity).getAdapter().getCount() - 1; i++) {
            titles.append(text(row(activity, i), R.id.task_title_text)).append(';');
        }
        return titles.toString();
    }

    /**
     * ALL is GROWTH followed by DAILY, so after any filter or broadcast, comparing with one of
     * these proves both which rows are listed and their order.
     */
    private static final String ALL = "认识颜色;数字王国;完善个人资料;每日分享;";
    private static final String GROWTH = "认识颜色;数字王国;";
    private static final String DAILY = "完善个人资料;每日分享;";

    @Test
    public void openListsGrowthThenDailyTasksWithTheirRewardsAndClaimLabel() {
        MainTask_Activity activity = open();

        assertEquals(ALL, titles(activity));
        View scene = row(activity, 0);
        assertEquals("场景任务：颜色乐园", text(scene, R.id.task_content_text));
        assertEquals("10", text(scene, R.id.maintask_reward_num0));
        // Row 0 is a scene task and has no claim label. Of the two daily tasks, only row 3 shows
        // the label, so the label follows each task's state rather than its kind.
        assertFalse(shown(scene, R.id.task_getlingqu_text));
        View daily = row(activity, 3);
        assertEquals("分享一次学习成果", text(daily, R.id.task_content_text));
        assertTrue(shown(daily, R.id.task_getlingqu_text));
        assertFalse(shown(row(activity, 2), R.id.task_getlingqu_text));
        // This overlay covers the list while it loads or has failed; it hides once the reply is
        // in.
        assertEquals(View.GONE, activity.findViewById(R.id.initView_layout).getVisibility());
    }

    @Test
    public void rewardSlotsShowAtMostFourWithTheirIconAndAFixedAmountOrAQuestionMark() {
        MainTask_Activity activity = open();

        // Descriptors of a scene task: 10/10 is fixed, 20 from 5 is ranged; two slots only.
        View scene = row(activity, 0);
        assertEquals("?", text(scene, R.id.maintask_reward_num1));
        assertTrue(shown(scene, R.id.maintask_reward1));
        assertFalse(shown(scene, R.id.maintask_reward2));
        // Icons are compared by the drawable resource their background was created from; see
        // icon() below.
        assertEquals(R.drawable.icon_coin_small, icon(scene, R.id.maintask_reward_img0));
        assertEquals(R.drawable.icon_exprience_small, icon(scene, R.id.maintask_reward_img1));
        // Five descriptors fill the four slots.
        View fiveDescriptors = row(activity, 1);
        // With five descriptors, the fourth slot is the last one shown, and it holds the fourth
        // reward's amount, 6.
        assertTrue(shown(fiveDescriptors, R.id.maintask_reward3));
        assertEquals(R.drawable.icon_diamond_small, icon(fiveDescriptors, R.id.maintask_reward_img0));
        assertEquals(R.drawable.icon_crystal_small, icon(fiveDescriptors, R.id.maintask_reward_img1));
        assertEquals("6", text(fiveDescriptors, R.id.maintask_reward_num3));
        // Five rewards in the JSON text of a daily task: 3 from 1 is "?", 2/2 is shown.
        View fiveInJson = row(activity, 3);
        // Rewards from the JSON text follow the same rule as descriptors: a range shows "?" and an
        // equal pair shows its number.
        assertEquals("?", text(fiveInJson, R.id.maintask_reward_num0));
        assertEquals("2", text(fiveInJson, R.id.maintask_reward_num1));
        assertEquals("8", text(fiveInJson, R.id.maintask_reward_num3));
        assertTrue(shown(fiveInJson, R.id.maintask_reward3));
        assertEquals(R.drawable.icon_crystal_small, icon(fiveInJson, R.id.maintask_reward_img1));
        View oneInJson = row(activity, 2);
        // A single reward fills slot 0 and hides the other slots.
        assertEquals("5", text(oneInJson, R.id.maintask_reward_num0));
        assertFalse(shown(oneInJson, R.id.maintask_reward1));
    }

    private static int icon(View row, int id) {
        // Reads the resource id the background drawable was created from, so this only works for
        // backgrounds set from a resource.
        return shadowOf(((ImageView) row.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void filterPanelMarksTheChoiceAndRebuildsTheListWithNoRequest() {
        MainTask_Activity activity = open();
        View panel = activity.findViewById(R.id.learning_screen_layout);
        View button = activity.findViewById(R.id.learning_title_btn2);

        // Opening the panel marks the current filter, which is all tasks at first.
        button.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_all_red).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.task_czrw_red).getVisibility());
        // Choosing a filter closes the panel and rebuilds the rows from the list already loaded.
        activity.findViewById(R.id.task_screen_czrw).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(GROWTH, titles(activity));

        button.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_czrw_red).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.task_all_red).getVisibility());
        activity.findViewById(R.id.task_screen_mrrw).performClick();
        assertEquals(DAILY, titles(activity));
        button.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.task_mrrw_red).getVisibility());
        activity.findViewById(R.id.task_screen_qbrw).performClick();
        assertEquals(ALL, titles(activity));

        button.performClick();
        // Tapping the panel's backdrop closes it. The title button toggles it, so two more taps
        // leave it closed.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        button.performClick();
        button.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // No task is queued and the server has seen only the opening load, so filtering never used
        // the network.
        assertEquals(0, answer());
        assertEquals(1, server.requests.size());
    }

    @Test
    public void taskBroadcastRebuildsTheListByTypeUntilTheScreenIsDestroyed() {
        ActivityController<MainTask_Activity> screen = Robolectric.buildActivity(MainTask_Activity.class).setup();
        MainTask_Activity activity = screen.get();
        assertEquals(1, answer());

        // Type "2" selects growth tasks, "3" daily tasks and "1" all tasks. answer() idles the
        // looper, which delivers the broadcast to the screen's receiver.
        activity.sendBroadcast(new Intent("com.mymax.task").putExtra("type", "2"));
        answer();
        assertEquals(GROWTH, titles(activity));
        activity.sendBroadcast(new Intent("com.mymax.task").putExtra("type", "3"));
        answer();
        assertEquals(DAILY, titles(activity));
        activity.sendBroadcast(new Intent("com.mymax.task").putExtra("type", "1"));
        answer();
        assertEquals(ALL, titles(activity));
        // The list was rebuilt three times, yet the server saw only the opening load.
        assertEquals(1, server.requests.size());

        // Destroying the screen must unregister its receiver, or later broadcasts would still
        // reach it.
        screen.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.mymax.task")));
    }

    @Test
    public void pullToRefreshReloadsAndTheEndOfTheListShowsAndHidesTheFooter() {
        MainTask_Activity activity = open();
        // Changing the server's data shows that a refresh really fetches again instead of reusing
        // the loaded list.
        server.data().getJSONObject("tasks").getJSONArray("daily").getJSONObject(0).put("name", "资料已更新");

        activity.downData();
        // The refresh request goes out after a delay, so the clock is moved 500 ms ahead before
        // answer() runs it.
        idle(Duration.ofMillis(500));
        assertEquals(1, answer());
        assertEquals("资料已更新", text(row(activity, 2), R.id.task_title_text));

        CustomerListView list = list(activity);
        // Position 4 is the footer, after the four task rows. Its view is the footer itself, so
        // its visibility can be watched.
        View footer = list.getAdapter().getView(4, null, list);
        // Selecting the last task row makes the footer the last visible position, so the idle
        // scroll state that follows triggers loadData.
        list.setSelection(3);
        idle(Duration.ofMillis(10));
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, footer.getVisibility());
        idle(Duration.ofMillis(500));
        // After the delay the footer hides again, and answer() finds nothing queued, so reaching
        // the end sent no request.
        assertEquals(View.GONE, footer.getVisibility());
        assertEquals(0, answer());
    }

    @Test
    public void refreshWaitsForTheLastReplyAndSendsOneQueryForIt() {
        MainTask_Activity activity = Robolectric.buildActivity(MainTask_Activity.class).setup().get();
        // The load started by setup is still queued when this refresh is made, yet answer() finds
        // only one request.
        activity.downData();
        idle(Duration.ofMillis(500));
        assertEquals(1, answer());

        // Two quick refreshes also collapse into a single query.
        activity.downData();
        activity.downData();
        idle(Duration.ofMillis(500));
        assertEquals(1, answer());
    }

    @Test
    public void retrySendsTheQueryAgain() throws Exception {
        // This server is started and stopped straight away, so its port has nothing listening and
        // the first load fails with a connection error.
        AppServer gone = AppServer.start("stubs/standin/seed.json", 0);
        gone.stop();
        Static.CONFIG_SERVER_URL = "http://localhost:" + gone.port();
        MainTask_Activity activity = Robolectric.buildActivity(MainTask_Activity.class).setup().get();
        answer();
        View retry = activity.findViewById(R.id.restart_textView);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.initView_layout).getVisibility());

        // The screen is pointed back at the live server before retrying, so only the retry's
        // request can succeed.
        Static.CONFIG_SERVER_URL = "http://localhost:" + server.port();
        retry.performClick();
        assertEquals(1, answer());
        assertEquals(ALL, titles(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.initView_layout).getVisibility());
    }

    @Test
    public void rowTapStartsTheSceneOpensMyInfoOrShowsTheShareToast() throws Exception {
        // A 60-second (60000 ms) media item is registered so the player can be prepared and
        // started; tapping a scene row must pause it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("book.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayService.mediaPlayer = new MediaPlayer();
        AudioPlayService.mediaPlayer.setDataSource("book.mp3");
        AudioPlayService.mediaPlayer.prepare();
        AudioPlayService.mediaPlayer.start();
        // A growth task with no task id and no code.
        server.data().getJSONObject("tasks").getJSONArray("growth").getJSONObject(1).fluentPut("taskId", "")
                .remove("code");
        MainTask_Activity activity = open();

        row(activity, 0).performClick();
        // The project info is compared as parsed JSON, so the order of its keys does not matter.
        assertEquals(JSON.parseObject("{\"id\":11,\"title\":\"认识颜色\",\"sceneType\":2,\"taskId\":301}"),
                JSON.parseObject(MyMaxSDKHelper.projectInfo));
        assertEquals(Static.CONFIG_SERVER_URL + "/school", MyMaxSDKHelper.serverUrl);
        assertEquals("manmanboe", MyMaxSDKHelper.companyCode);
        assertEquals("token-1001", MyMaxSDKHelper.accessToken);
        assertEquals(ShadowMediaPlayer.State.PAUSED,
                ((ShadowMediaPlayer) Shadow.extract(AudioPlayService.mediaPlayer)).getState());
        // Cleared, so this static player does not leak into other tests.
        AudioPlayService.mediaPlayer = null;

        row(activity, 3).performClick();
        assertEquals("分享后即可完成该任务", ShadowToast.getTextOfLatestToast());
        // After the edit above, row 1 has neither a task id nor a code, so tapping it only shows a
        // second toast.
        row(activity, 1).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        row(activity, 2).performClick();
        // The info screen is opened for a result. Passing its result back makes row 2 show the
        // claim label.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyInfoActivity.class.getName(), opened.getComponent().getClassName());
        MyInfoActivity myInfo = Robolectric.buildActivity(MyInfoActivity.class, opened).setup().get();
        myInfo.finish();
        shadowOf(activity).receiveResult(opened, shadowOf(myInfo).getResultCode(), shadowOf(myInfo).getResultIntent());
        assertTrue(shown(row(activity, 2), R.id.task_getlingqu_text));
    }

    @Test
    public void rowTapSignedOutOpensLogin() {
        MainTask_Activity activity = open();
        signOut();
        // Cleared first, so any value seen afterwards would mean the scene started even though the
        // user is signed out.
        MyMaxSDKHelper.projectInfo = null;

        row(activity, 0).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyMaxSDKHelper.projectInfo);
    }

    @Test
    public void claimAsksFirstThenClaimsAndHidesTheLabel() {
        MainTask_Activity activity = open();

        // The first claim is cancelled: the dialog closes and no request is queued.
        row(activity, 3).findViewById(R.id.task_getlingqu_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, answer());

        row(activity, 3).findViewById(R.id.task_getlingqu_text).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "确定领取该任务的奖励吗？") != null);
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(1, answer());
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(row(activity, 3), R.id.task_getlingqu_text));
        // The server recorded the claim, because the task's status became "1".
        assertEquals("1", server.data().getJSONObject("tasks").getJSONArray("daily").getJSONObject(1)
                .getString("recordStatus"));
    }

    @Test
    public void claimWithAnUnknownTokenOpensLogin() {
        MainTask_Activity activity = open();
        // The token is rewritten after the list has loaded, so only the claim request carries the
        // unknown token.
        signIn("token-unknown");

        row(activity, 3).findViewById(R.id.task_getlingqu_text).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        answer();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The status stays "2", so a rejected claim changes nothing on the server.
        assertEquals("2", server.data().getJSONObject("tasks").getJSONArray("daily").getJSONObject(1)
                .getString("recordStatus"));
    }

    @Test
    public void backLeavesTheScreen() {
        MainTask_Activity activity = open();

        // Tapping item1 finishes the screen.
        activity.findViewById(R.id.item1).performClick();
        assertTrue(activity.isFinishing());
    }
}
