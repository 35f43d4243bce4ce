package cn.obvato.manman;

import android.app.Activity;

/**
 * The sign-in page; these screens only open it.
 */
public class LoginActivity extends Activity {
}
