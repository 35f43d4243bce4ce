package cn.obvato.manman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The user's profile page, opened for the daily task daily_00001. It hands back result 1001 with
 * the "position" it was given, which marks that task claimable.
 */
public class MyInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(1001, new Intent().putExtra("position", getIntent().getStringExtra("position")));
    }
}
