package cn.obvato.wight;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's one progress dialog: a page shows it while its request runs, and the network task
 * closes it when the reply is in.
 */
public class ShowProgress {

    private static ShowProgress showProgress;

    private String message;
    private ProgressDialog dialog;

    public static synchronized ShowProgress getInstance(Context context, String message) {
        if (showProgress == null) {
            showProgress = new ShowProgress();
        }
        showProgress.message = message;
        return showProgress;
    }

    public void showProgress(Context context) {
        closeProgress();
        dialog = ProgressDialog.show(context, null, message);
    }

    public static synchronized void closeProgress() {
        if (showProgress != null && showProgress.dialog != null) {
            showProgress.dialog.dismiss();
            showProgress.dialog = null;
        }
    }
}
