/*
 * Builds a two-button dialog in code, without a layout file. A vertical LinearLayout stacks the
 * title, the message and a row that holds both buttons. Callers fill in the texts and listeners
 * through the setters and then show the dialog; FullWithCostomizeShow widens the window once it is
 * shown.
 */
package cn.obvato.wight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and a left and a right button.
 */
public class CustomizeBgDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button leftButton;
    private final Button rightButton;

    public CustomizeBgDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 30, 40, 20);
        title = new TextView(context);
        title.setTextSize(18);
        message = new TextView(context);
        message.setPadding(0, 20, 0, 20);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // Each button gets width 0 and weight 1, so the row is split evenly between them whatever
        // their text lengths.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(title);
        layout.addView(message);
        layout.addView(buttons);
        setContentView(layout);
    }

    @Override
    public void setTitle(int titleId) {
        // Sets the TextView built above from a string resource id. The window itself has no title,
        // because of the no-title feature.
        title.setText(titleId);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setLeftButton(int textId, View.OnClickListener listener) {
        leftButton.setText(textId);
        // The listener replaces any earlier one. A click does not close the dialog by itself, so a
        // listener that should close it must call dismiss.
        leftButton.setOnClickListener(listener);
    }

    public void setRightButton(int textId, View.OnClickListener listener) {
        rightButton.setText(textId);
        rightButton.setOnClickListener(listener);
    }

    /** Shows the dialog across the full width of the screen. */
    public void FullWithCostomizeShow() {
        show();
        // The full-width layout is applied after show(), so it replaces the size the window takes
        // when it appears.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
