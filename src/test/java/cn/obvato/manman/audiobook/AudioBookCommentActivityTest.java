/*
 * Drives the audiobook comment screen under Robolectric against the server kept by the ScreenTest
 * base, opening it for section "1" and checking each user action both on screen and in the
 * server's JSON data. The helpers read the list adapter (rows counts one item fewer than the
 * adapter holds, so one adapter item is not taken as a comment), the reply list inside a row, and
 * the live comment array for section "1". Each test opens the screen, clicks, scrolls or touches,
 * waits with idle, and then checks the adapter, views, toasts, dialogs, the value answer() gives
 * and the server's data.
 */
package cn.obvato.manman.audiobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obvato.ScreenTest;
import cn.obvato.manmanapp.jdf.R;
import cn.obvato.mvc.model.CircleDynamicCommentBean;
import cn.obvato.mvc.model.MicorclassPLBean;
import cn.obvato.util.Static;
import cn.obvato.wight.CustomerListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AudioBookCommentActivityTest extends ScreenTest {

    /**
     * setup() takes the activity through create, start and resume with the extras it reads. The
     * section travels as the string "1", the same key serverComments looks up. Every test relies
     * on answer() giving 1 here before its own steps, and then checks answer() again after each
     * action.
     */
    private AudioBookComment_Activity open() {
        Intent intent = new Intent().putExtra("sectionIndex", "1").putExtra("title", "第一章 小熊过河");
        AudioBookComment_Activity activity = Robolectric.buildActivity(AudioBookComment_Activity.class, intent)
                .setup().get();
        assertEquals(1, answer());
        return activity;
    }

    private static int rows(AudioBookComment_Activity activity) {
        return list(activity).getAdapter().getCount() - 1;
    }

    /**
     * The cast throws ClassCastException if position points at an adapter item that is not a
     * MicorclassPLBean, such as the item past the last comment row.
     */
    private static MicorclassPLBean comment(AudioBookComment_Activity activity, int position) {
        return (MicorclassPLBean) list(activity).getAdapter().getItem(position);
    }

    /** The row as it stands on the screen, attached to the window. */
    private static View shownRow(AudioBookComment_Activity activity, int position) {
        // getChildAt counts only attached children, so the adapter position is shifted by the
        // first visible position: with nothing scrolled, position 0 is child 0. The short idle
        // comes before the children are read.
        idle(Duration.ofMillis(10));
        return list(activity).getChildAt(position - list(activity).getFirstVisiblePosition());
    }

    private static ListView replies(View row) {
        return row.findViewById(R.id.pinglun_date_list);
    }

    private JSONArray serverComments() {
        // This is the server's own array, not a copy: edits made here reach its next reply, and
        // requests that add or delete comments show up here.
        return server.data().getJSONObject("comments").getJSONArray("1");
    }

    private JSONObject serverComment(String id) {
        // Searches top-level comments only, so a reply id is never found. It gives null when the
        // id is absent, which the delete test uses to prove the removal.
        for (Object each : serverComments()) {
            if (((JSONObject) each).getString("id").equals(id)) {
                return (JSONObject) each;
            }
        }
        return null;
    }

    @Test
    public void openShowsTitleAvatarAndTheFirstPageOfComments() throws Exception {
        AudioBookComment_Activity activity = open();

        assertEquals("第一章 小熊过河", ((TextView) activity.findViewById(R.id.book_comment_text)).getText().toString());
        // The prefix is cut so that only the path is left, because the server records request
        // paths without the host.
        String avatar = Static.getPhotoURL("1001").substring(Static.CONFIG_SERVER_URL.length());
        // Polls up to 500 times at 10 ms, about five seconds, and stops as soon as the avatar
        // request has arrived.
        for (int i = 0; i < 500 && !server.requests.contains(avatar); i++) {
            Thread.sleep(10);
        }
        assertTrue(server.requests.contains(avatar));
        assertEquals(10, rows(activity));
        View others = row(activity, 0);
        assertEquals("周一", text(others, R.id.wish_comment_username));
        assertEquals("03-20", text(others, R.id.wish_comment_date));
        assertEquals("这一章讲得真好", text(others, R.id.wish_comment_content));
        // Row 0 is another player's comment: no delete icon, five replies and a more link. Row 1
        // is the player's own: delete icon, one reply and no more link.
        assertEquals(View.GONE, others.findViewById(R.id.pinglun_delete_image).getVisibility());
        assertEquals(5, replies(others).getAdapter().getCount());
        assertEquals("查看全部回复", text(others, R.id.pl_comment_more));
        View own = row(activity, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.pinglun_delete_image).getVisibility());
        assertEquals(1, replies(own).getAdapter().getCount());
        assertEquals(View.GONE, own.findViewById(R.id.pl_comment_more).getVisibility());
        assertEquals("用户1003", text(row(activity, 2), R.id.wish_comment_username));
    }

    @Test
    public void pullToRefreshReloadsPageOneAndTheEndOfTheListLoadsTheNext() {
        AudioBookComment_Activity activity = open();
        // Editing comment 112 on the server means only a real reload of page one can show the new
        // text at position 0.
        serverComment("112").put("content", "改过的评论");

        // downData is called directly in place of a pull gesture, and the 500 ms idle leaves time
        // for the reply to arrive.
        activity.downData();
        idle(Duration.ofMillis(500));
        assertEquals(1, answer());
        assertEquals("改过的评论", comment(activity, 0).getContent());
        assertEquals(10, rows(activity));

        // Page two brings only two more comments, so rows go from 10 to 12 and the last one is
        // 101.
        scrollToTheEnd(activity);
        assertEquals(1, answer());
        assertEquals(12, rows(activity));
        assertEquals("101", comment(activity, 11).getId());
    }

    private static void scrollToTheEnd(AudioBookComment_Activity activity) {
        CustomerListView list = list(activity);
        // The selection moves to the last comment row. The list's own onScrollStateChanged is then
        // called with SCROLL_STATE_IDLE, the event that ends a scroll, so the next page is asked
        // for, and the 500 ms idle waits for it.
        list.setSelection(rows(activity) - 1);
        idle(Duration.ofMillis(10));
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle(Duration.ofMillis(500));
    }

    @Test
    public void theNextPageStartsAfterTheRowsShownAPostedCommentIncluded() {
        AudioBookComment_Activity activity = open();
        ((EditText) activity.findViewById(R.id.book_comment_edit)).setText("新评论");
        activity.findViewById(R.id.book_comment_btn).performClick();
        assertEquals(1, answer());

        // The posted comment makes 11 rows, so the next page must start at 11. The server now
        // holds the new comment first, which shifts old comments 102 and 101 to indexes 11 and 12,
        // and those two arrive, giving 13 rows. A start of 10 would bring back a row already
        // shown.
        scrollToTheEnd(activity);
        assertEquals(1, answer());
        assertEquals(13, rows(activity));
        assertEquals("102", comment(activity, 11).getId());
        assertEquals("101", comment(activity, 12).getId());
    }

    @Test
    public void postingACommentPutsItOnTopWithTheServersId() {
        AudioBookComment_Activity activity = open();
        EditText field = activity.findViewById(R.id.book_comment_edit);

        // Content of only spaces counts as empty: it raises a toast and sends no request.
        field.setText("   ");
        activity.findViewById(R.id.book_comment_btn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, answer());

        // The trailing space is trimmed before sending, while inner spaces and the signs + and =
        // must reach the server intact, which exercises the form encoding of the content.
        field.setText("小熊 真勇敢 1+1=2 ");
        activity.findViewById(R.id.book_comment_btn).performClick();
        assertEquals(1, answer());
        assertEquals(11, rows(activity));
        assertEquals("小熊 真勇敢 1+1=2", comment(activity, 0).getContent());
        // The new row carries the id from the server's reply, not one made on the device.
        assertEquals("1000", comment(activity, 0).getId());
        assertEquals("林小满", text(row(activity, 0), R.id.wish_comment_username));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertEquals("小熊 真勇敢 1+1=2", serverComment("1000").getString("content"));
        // The server files the comment under player 1001, the owner of the access token the app
        // sends.
        assertEquals("1001", serverComment("1000").getString("playerId"));
    }

    @Test
    public void replyFromTheReplyIconStandsFirstUnderItsComment() {
        AudioBookComment_Activity activity = open();
        View bar = activity.findViewById(R.id.edit_vg_lyt);
        EditText field = activity.findViewById(R.id.edit_comment);

        // The reply icon of row 1 (comment 111) opens the reply bar with a hint that names the
        // comment's author. An empty send is refused with the same toast as a comment and makes no
        // request.
        row(activity, 1).findViewById(R.id.pinglun_huifu_image).performClick();
        idle(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("回复 林小满：", field.getHint().toString());
        activity.findViewById(R.id.but_comment_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, answer());

        // A successful reply hides the bar and goes in at index 0 of that comment's replies,
        // taking them from 1 to 2 with the server's id. The server stores 1001, the comment's
        // author, as the target.
        field.setText("我也 这么觉得");
        activity.findViewById(R.id.but_comment_send).performClick();
        assertEquals(1, answer());
        assertEquals(View.GONE, bar.getVisibility());
        CircleDynamicCommentBean reply = (CircleDynamicCommentBean) replies(row(activity, 1)).getAdapter().getItem(0);
        assertEquals("我也 这么觉得", reply.getContent());
        assertEquals("1000", reply.getId());
        assertEquals(2, replies(row(activity, 1)).getAdapter().getCount());
        JSONObject stored = serverComment("111").getJSONArray("commentList").getJSONObject(0);
        assertEquals("我也 这么觉得", stored.getString("content"));
        assertEquals("1001", stored.getString("targetPlayerId"));
    }

    @Test
    public void moreFetchesAllRepliesAndCollapseTrimsBackToFiveWithNoRequest() {
        AudioBookComment_Activity activity = open();

        // The first click fetches all replies of row 0, 7 against the 5 that a page carries, and
        // switches the label. The second click only trims back to 5 on the device, so answer()
        // gives 0.
        row(activity, 0).findViewById(R.id.pl_comment_more).performClick();
        assertEquals(1, answer());
        assertEquals(7, replies(row(activity, 0)).getAdapter().getCount());
        assertEquals("收起回复", text(row(activity, 0), R.id.pl_comment_more));

        row(activity, 0).findViewById(R.id.pl_comment_more).performClick();
        assertEquals(0, answer());
        assertEquals(5, replies(row(activity, 0)).getAdapter().getCount());
        assertEquals("查看全部回复", text(row(activity, 0), R.id.pl_comment_more));
    }

    @Test
    public void deletingAnOwnCommentGoesThroughTheDialog() {
        AudioBookComment_Activity activity = open();

        // The confirm dialog cannot be dismissed by a touch outside. Confirming removes comment
        // 111 from the screen and from the server, so rows fall from 10 to 9 and comment 110 moves
        // up to position 1.
        row(activity, 1).findViewById(R.id.pinglun_delete_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(1, answer());
        assertEquals(9, rows(activity));
        assertEquals("110", comment(activity, 1).getId());
        assertEquals(null, serverComment("111"));
    }

    @Test
    public void longPressOnAnOwnReplyDeletesIt() {
        AudioBookComment_Activity activity = open();

        // Long clicks need laid-out children, so the replies are taken from the attached row. A
        // long click on the reply at index 1 must open no popup, and only the one at index 0, the
        // test's own reply, opens it.
        ListView replies = replies(shownRow(activity, 0));
        replies.getChildAt(1).performLongClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        replies.getChildAt(0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.delete_pop_but).performClick();
        assertEquals(1, answer());
        assertFalse(popup.isShowing());
        // After the delete, reply 206 moves to the top, the screen keeps 4 of the 5 it was given,
        // and the server keeps 6 of its 7.
        assertEquals("206", comment(activity, 0).getCommentList().get(0).getId());
        assertEquals(4, comment(activity, 0).getCommentList().size());
        assertEquals(6, serverComment("112").getJSONArray("commentList").size());
    }

    @Test
    public void backLeavesTheScreen() {
        AudioBookComment_Activity activity = open();

        activity.findViewById(R.id.book_comment_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTouchOutsideTheFieldClosesTheKeyboardAndTheReplyBar() {
        AudioBookComment_Activity activity = open();
        row(activity, 1).findViewById(R.id.pinglun_huifu_image).performClick();
        idle(Duration.ofMillis(100));
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // Opening the reply bar has also shown the soft keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Robolectric's activity reports only the focus a test gives it: give it the window's.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        // A down event at (5, 5), away from the reply field, goes through the activity's
        // dispatchTouchEvent, which must hide both the keyboard and the reply bar.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(Duration.ofMillis(100));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_vg_lyt).getVisibility());
    }
}
