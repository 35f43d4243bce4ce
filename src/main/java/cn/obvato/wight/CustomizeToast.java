/*
 * Shows a short toast with the given text, through the Context kept at construction. Each call
 * makes a new Toast.
 */
package cn.obvato.wight;

import android.content.Context;
import android.widget.Toast;

public class CustomizeToast {

    private final Context context;

    public CustomizeToast(Context context) {
        this.context = context;
    }

    public void SetToastShow(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
