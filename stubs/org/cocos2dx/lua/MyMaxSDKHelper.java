package org.cocos2dx.lua;

import android.app.Activity;
import android.util.Log;

/**
 * STAND-IN for the game-scene SDK, an engine that is not rebuilt here. It keeps what the app
 * gives it and logs the start of a scene with it; no scene is shown.
 */
public class MyMaxSDKHelper {

    public static String serverUrl;
    public static String projectInfo;
    public static String companyCode;
    public static String accessToken;

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void setProjectInfo(String json) {
        projectInfo = json;
    }

    public static void setCompanyCode(String code) {
        companyCode = code;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static void start(Activity activity) {
        Log.i("MyMaxSDKHelper", "start scene " + projectInfo + " on " + serverUrl + " for " + companyCode
                + " with token " + accessToken + " from " + activity.getClass().getSimpleName());
    }
}
