package cn.obvato.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * The app's page stack: each page is put on it when it is created.
 */
public class ScreenManager {

    private static ScreenManager screenManager;

    private final Stack<Activity> pages = new Stack<Activity>();

    public static synchronized ScreenManager getScreenManager() {
        if (screenManager == null) {
            screenManager = new ScreenManager();
        }
        return screenManager;
    }

    public void pushPage(Activity page) {
        pages.push(page);
    }

    /** Opens a page from the given one, for a result when forResult is true. */
    public void StartPage(Activity from, Intent intent, boolean forResult) {
        if (forResult) {
            from.startActivityForResult(intent, 0);
        } else {
            from.startActivity(intent);
        }
    }

    /** Takes the current page off the stack; the caller then finishes it. */
    public void goBlackPage() {
        if (!pages.isEmpty()) {
            pages.pop();
        }
    }
}
