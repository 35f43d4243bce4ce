package cn.obvato.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that shows a loading footer and asks its Callback for more when the user has scrolled
 * to its last row.
 */
public class CustomerListView extends ListView implements AbsListView.OnScrollListener {

    public interface Callback {
        /** Reload from the first page. */
        void downData();

        /** Load the next page. */
        void loadData();
    }

    private final ProgressBar footView;
    private Callback callback;

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new ProgressBar(context);
        footView.setVisibility(GONE);
        addFooterView(footView, null, false);
        setOnScrollListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void hideFootView() {
        footView.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() includes the footer, so the last row is the footer itself.
        if (scrollState == SCROLL_STATE_IDLE && callback != null && getCount() > 1
                && getLastVisiblePosition() == getCount() - 1) {
            footView.setVisibility(VISIBLE);
            callback.loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
