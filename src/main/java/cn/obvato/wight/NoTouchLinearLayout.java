package cn.obvato.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout of the comment screen's reply bar.
 */
public class NoTouchLinearLayout extends LinearLayout {

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
