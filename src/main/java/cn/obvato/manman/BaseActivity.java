package cn.obvato.manman;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.obvato.manager.ScreenManager;
import cn.obvato.util.PreferencesUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The base of the app's pages: puts the page on the page stack, gives it the main-thread
 * handler, the preferences and the image loader, then lets it build its views in initView.
 */
public abstract class BaseActivity extends Activity {

    protected Handler handler;
    protected PreferencesUtil preferencesUtil;
    protected ImageLoader mImagerLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        preferencesUtil = new PreferencesUtil(this);
        mImagerLoader = ImageLoader.getInstance();
        if (!mImagerLoader.isInited()) {
            mImagerLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        ScreenManager.getScreenManager().pushPage(this);
        initView();
    }

    public abstract void initView();
}
