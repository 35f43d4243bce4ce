/*
 * Shows the comments for one audiobook section, whose id comes from the intent extra sectionIndex.
 * It lists top-level comments page by page, each with a nested list of replies, and lets the user
 * post a comment, post a reply, expand a comment's full reply thread, and delete their own
 * comments or replies. Every request is an HttpQry tagged with a Static flag and run by an
 * LLAsyPostImageTask with this activity as callback. showResult branches on that flag and edits
 * totalArrayList, the list both adapters read from. Public position fields carry which row a
 * request concerns from the tap that starts it to the response that applies it.
 */
package cn.obvato.manman.audiobook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.obvato.interfaces.Qry;
import cn.obvato.manager.ScreenManager;
import cn.obvato.manman.BaseActivity;
import cn.obvato.manman.LoginActivity;
import cn.obvato.manmanapp.jdf.R;
import cn.obvato.mvc.model.CircleDynamicCommentBean;
import cn.obvato.mvc.model.Commonality;
import cn.obvato.mvc.model.MicorclassPLBean;
import cn.obvato.tcpip.HttpQry;
import cn.obvato.tcpip.LLAsyPostImageTask;
import cn.obvato.util.DateUtil;
import cn.obvato.util.Static;
import cn.obvato.wight.CustomerListView;
import cn.obvato.wight.CustomizeBgDialog;
import cn.obvato.wight.CustomizeToast;
import cn.obvato.wight.NoScrollListView;
import cn.obvato.wight.NoTouchLinearLayout;
import cn.obvato.wight.ShowProgress;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull-to-refresh and load-more go through downData and loadData, which defer to MHandler. The Qry
 * callbacks showResult, showSuggestMsg, hideSuggestMsg and isSucceed receive the outcome of each
 * request started here.
 */
public class AudioBookComment_Activity extends BaseActivity implements
        Qry, View.OnClickListener ,CustomerListView.Callback,View.OnLayoutChangeListener{
    /**
     * An MHandler: message 0 reloads the first page, message 1 fetches the next page, each 500 ms
     * after the gesture.
     */
    private Handler RefreshHandler;
    private RelativeLayout initLayout;
    /**
     * start and end are the row window placed into the list URL by doQuery; count is the page
     * size. The first page is start 0, end 10; with 10 rows shown, load-more asks for start 10,
     * end 20.
     */
    private int start = 0;
    private int end = 10;
    private int count = 10;
    private CustomizeToast customizeToast;
    private CustomerListView mListView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Top-level comments in display order. Each element's comment list holds its replies and feeds
     * a ListAdapter3.
     */
    private ArrayList<MicorclassPLBean> totalArrayList = new ArrayList<MicorclassPLBean>();
    /**
     * When true, the next list response replaces totalArrayList and attaches a new adapter; when
     * false, rows are appended and the adapter is only notified.
     */
    private boolean isRefresh = true;
    /**
     * Set true only when a list response reaches showResult. MHandler issues a refresh or
     * load-more only while it is true and clears it, so no gesture starts a second list request
     * before the first answers.
     */
    private boolean isSucceed = false;
    /**
     * Marks a pending load-more, so an empty or failed page can step start back; showResult clears
     * it after each list response.
     */
    private boolean isLoadMore = false;
    private ListAdapter listAdapter;
    private EditText mCommentEdittext;
    private String type = "";
    private Button but_comment_send;
    private TextView restartTextView;
    private TextView restart_textView2;
    private ProgressBar progressBar;
    private TextView p_textView;
    private Intent intent;
    private Commonality commonality;
    /**
     * Empty unless the intent carries the extra. It goes into the URL of every request in this
     * activity.
     */
    public String sectionIndex="";
    /**
     * Target of the next reply, set when a row's reply icon is tapped, sent by sendReply and
     * cleared after a successful reply. parentId is also overwritten by the expand toggle, so
     * whichever tap came last decides it.
     */
    public String replyId = "";
    public String parentId = "";
    public String replyName = "";
    /**
     * onLayoutChange only resets the comment bar while this is non-zero.
     */
    public int isCommentOrReply = 0;
    private View activityRootView;
    private int screenHeight = 0;
    private int keyHeight = 0;
    private DisplayImageOptions options;
    private PopupWindow popupWindow1;
    private View view;
    /**
     * replyRowPosition is the row being replied to, expandedRowPosition the row being expanded,
     * deleteRowPosition the row for a delete, and deleteReplyPosition the reply inside it.
     */
    public int replyRowPosition = -1;
    public int expandedRowPosition = -1;
    public int deleteRowPosition = -1;
    public int deleteReplyPosition = -1;
    /**
     * 1 for a top-level delete from the confirm dialog, 2 for a reply delete from the long-press
     * popup; set just before deletePinglun.
     */
    public int delReply = -1;
    private ShowProgress showProgress;
    protected CustomizeBgDialog m_updateDlg1 = null;
    /**
     * True while the long-press delete popup is showing; its dismiss listener sets it back to
     * false.
     */
    public boolean iflong = false;
    /**
     * Container of the reply bar; hidden when tapped, after a successful reply, and when a touch
     * lands away from the focused field.
     */
    public NoTouchLinearLayout edit_vg_lyt;
    public LinearLayout book_comment_left;
    public TextView book_comment_text;
    public LinearLayout book_comment_liner;
    public ImageView book_comment_headimg;
    public EditText book_comment_edit;
    public Button book_comment_btn;

    /**
     * Order matters: intent must be read before setTitle uses its title extra, and initContent
     * must bind the progress and overlay views before getBookCommentList toggles them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_book_comment);
        RefreshHandler = new MHandler(this);

        // Avatar options: rounded corners of radius 10, RGB_565 bitmaps, and the same placeholder
        // while loading, for an empty URI and on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.photo_default)
                .showImageForEmptyUri(R.drawable.photo_default)
                .showImageOnFail(R.drawable.photo_default)
                .displayer(new RoundedBitmapDisplayer(10)).build();
        customizeToast = new CustomizeToast(this);

        intent = getIntent();
        if (intent.hasExtra("sectionIndex")){
            sectionIndex = intent.getStringExtra("sectionIndex");
        }
        setTitle();
        initContent();
        activityRootView = findViewById(R.id.activityRootView);                 //键盘管理
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // One third of the screen height, kept beside screenHeight for the keyboard handling.
        keyHeight = screenHeight / 3;
        // Every layout pass of the root view now calls onLayoutChange, which watches for the
        // keyboard closing.
        activityRootView.addOnLayoutChangeListener(this);
        // Loads the first page as soon as the screen is built.
        getBookCommentList();
    }

    /**
     * Binds the header and two input bars: the top comment bar with the current user's avatar, and
     * the reply bar (edit_vg_lyt) shown only while replying.
     */
    private void setTitle() {
        book_comment_left = (LinearLayout) findViewById(R.id.book_comment_left);
        book_comment_left.setOnClickListener(this);
        book_comment_text = (TextView) findViewById(R.id.book_comment_text);
        book_comment_text.setText(intent.getStringExtra("title"));
        book_comment_liner = (LinearLayout) findViewById(R.id.book_comment_liner);
        book_comment_headimg = (ImageView) findViewById(R.id.book_comment_headimg);
        // The avatar URL is derived from the logged-in user's uid, not from any comment.
        mImagerLoader.displayImage(
                Static.getPhotoURL(preferencesUtil.getUid()),
                book_comment_headimg, options);
        book_comment_edit = (EditText) findViewById(R.id.book_comment_edit);
        book_comment_btn = (Button) findViewById(R.id.book_comment_btn);
        book_comment_btn.setOnClickListener(this);

        edit_vg_lyt = (NoTouchLinearLayout) findViewById(R.id.edit_vg_lyt);
        edit_vg_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_vg_lyt.setVisibility(View.GONE);
            }
        });
        mCommentEdittext = (EditText) findViewById(R.id.edit_comment);
        but_comment_send = (Button) findViewById(R.id.but_comment_send);
        but_comment_send.setOnClickListener(this);
    }

    /**
     * Binds the loading and empty overlay, the comment list and the swipe refresher.
     */
    private void initContent() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        p_textView = (TextView) findViewById(R.id.p_textView);
        restart_textView2 = (TextView) findViewById(R.id.restart_textView2);
        restartTextView = (TextView) findViewById(R.id.restart_textView);
        restartTextView.setOnClickListener(this);
        initLayout = (RelativeLayout) findViewById(R.id.initView_layout);
        mListView = (CustomerListView) findViewById(R.id.xListView);
        // The list reports its load-more gesture back through the CustomerListView.Callback this
        // activity implements.
        mListView.setCallback(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_id);
        refreshLayout.setColorSchemeResources(R.color.loading_color1, R.color.loading_color1,
                R.color.loading_color2, R.color.loading_color3);
        // A pull goes through downData, which delays via the handler, rather than querying
        // directly.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downData();
            }
        });
    }

    /**
     * Runs after a non-empty page arrives. On a refresh the list gets a fresh ListAdapter so every
     * row is rebuilt; on load-more only a notify is needed because the adapter already reads the
     * grown totalArrayList.
     */
    private void setContent() {
        progressBar.setVisibility(View.GONE);
        initLayout.setVisibility(View.GONE);
        if (isRefresh) {
            listAdapter = new ListAdapter();
            mListView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void downData() {
        // Delayed 500 ms; MHandler drops it if the previous list response has not arrived yet.
        RefreshHandler.sendEmptyMessageDelayed(0, 500L);
    }

    @Override
    public void loadData() {
        // Same delay and isSucceed gate as downData, but message 1 asks for the next page.
        RefreshHandler.sendEmptyMessageDelayed(1, 500L);
    }

    /**
     * Stops both loading indicators; called on every list response and from the isSucceed
     * callback.
     */
    private void onLoad() {
        refreshLayout.setRefreshing(false);
        mListView.hideFootView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 2:
                    getBookCommentList();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_comment_send:
                if (mCommentEdittext.getText().toString().trim().equals("")){
                    customizeToast.SetToastShow(getResources().getString(R.string.microclass_plinfo_title));
                    mCommentEdittext.setFocusable(true);
                }else {
                    sendReply();
                }

                break;
            case R.id.book_comment_left:
                // Lets ScreenManager update its own page stack before the activity finishes.
                ScreenManager.getScreenManager().goBlackPage();
                finish();
                break;
            case R.id.book_comment_btn:
                // Hides the keyboard of whichever view has focus before validating, so it closes
                // even when the comment is rejected.
                View hide_view = getCurrentFocus();
                if (hide_view != null) {
                    hideKeyboard(hide_view.getWindowToken());
                }
                if (book_comment_edit.getText().toString().trim().equals("")) {
                    customizeToast.SetToastShow(getResources().getString(R.string.microclass_plinfo_title));
                    book_comment_edit.setFocusable(true);
                } else {
                    sendComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full reload: shows the overlay with a spinner, hides the retry texts, and resets to the
     * first window (0, 10) with isRefresh set, so the response replaces the list.
     */
    public void getBookCommentList() {
        progressBar.setVisibility(View.VISIBLE);
        p_textView.setVisibility(View.VISIBLE);
        initLayout.setVisibility(View.VISIBLE);
        restartTextView.setVisibility(View.GONE);
        restart_textView2.setVisibility(View.GONE);
        isRefresh = true;
        start = 0;
        end = 10;
        doQuery();
    }
    /**
     * Posts a top-level comment; the section and trimmed text are formatted into the URL and the
     * form map stays empty. The field is cleared only on success, because showResult rebuilds the
     * new row from the field's text.
     */
    public void sendComment(){
        Map<String, String> map = new HashMap<>();
        LLAsyPostImageTask task = new LLAsyPostImageTask("6",
                true,this, AudioBookComment_Activity.this,true,true);
        HttpQry qry = new HttpQry("POST",Static.bookAddComment, String.format(Static.urlBookAddComment,
                sectionIndex,book_comment_edit.getText().toString().trim()), map, null);
        task.execute(qry);
    }
    /**
     * Posts a reply with its target player, parent comment, target name and trimmed text as form
     * fields; only the section goes into the URL. The response comes back under
     * Static.bookAddReply.
     */
    private void sendReply() {
        Map<String, String> map = new HashMap<>();
        map.put("targetPlayerId", replyId);
        map.put("parentId", parentId);
        map.put("targetPlayerName", replyName);
        map.put("content", mCommentEdittext.getText().toString().trim());
        LLAsyPostImageTask task = new LLAsyPostImageTask("",
                true,this, AudioBookComment_Activity.this,true,true);
        HttpQry qry = new HttpQry("POST",Static.bookAddReply,
                String.format(Static.urlBookAddReply,sectionIndex), map, null);
        task.execute(qry);
    }

    @Override
    public void showResult(int flag, Object object) {
        if (flag == Static.bookGetCommentList){
            onLoad();
            // Set even when the page fails or is empty, so a later pull or load-more is allowed
            // again.
            isSucceed = true;
            commonality = (Commonality) object;
            if (commonality != null) {
                if (commonality.getMicorclassPLBean() != null) {
                    // A refresh drops the old rows first; a load-more keeps them and appends.
                    if (isRefresh) {
                        totalArrayList.clear();
                    }
                    // Non-empty page: rows are appended in server order, then isRefresh turns
                    // false so later pages are appended. Example: page one gives 10 rows and a new
                    // adapter; load-more with start 10 appends the next 10, making 20.
                    if (commonality.getMicorclassPLBean().size() != 0) {
                        int size = commonality.getMicorclassPLBean().size();
                        for (int i = 0; i < size; i++) {
                            totalArrayList.add(commonality.getMicorclassPLBean().get(i));
                        }
                        setContent();
                        isRefresh = false;
                    } else {
                        // Empty page: only the empty text shows. For a load-more, start steps back
                        // by one.
                        dataIsEmpty();
                         if (isLoadMore) {
                            start--;
                        }
                    }
                } else {
                    // No comment list at all: -1 sends the user to login, and any other code shows
                    // the retry views through linkDead.
                    if (commonality.getCode() == -1) {
                        Intent intent = new Intent(AudioBookComment_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(AudioBookComment_Activity.this, intent, false);
                        customizeToast.SetToastShow("请您先登录！");
                    } else {
                        if (isLoadMore) {
                            start--;
                        }
                        linkDead();
                    }
                }
                isLoadMore = false;
            }
        }
        if (flag == Static.bookAddComment){
            commonality = (Commonality) object;
            if (commonality != null) {
                if (commonality.getCode() == 1) {
                    // The new row is built locally from the user's stored profile, the field's
                    // text, the current system time, and the id returned by the server, instead of
                    // reloading the page.
                    MicorclassPLBean pl =new MicorclassPLBean();
                    pl.setPlayerName(preferencesUtil.getUsername());
                    pl.setNickName(preferencesUtil.getNickname());
                    pl.setPlayerId(preferencesUtil.getUid());
                    pl.setContent(book_comment_edit.getText().toString().trim());
                    pl.setCreateDate(DateUtil.getSystemDateAll());
                    pl.setId(commonality.getCommentId());
                    // Starts with an empty reply list, so the row's reply section is hidden.
                    List<CircleDynamicCommentBean> commentList = new ArrayList<CircleDynamicCommentBean>();
                    pl.setCommentList(commentList);
                    // Prepends the new comment while keeping the same totalArrayList instance that
                    // the adapter reads. Example: [A, B] becomes [new, A, B].
                    ArrayList<MicorclassPLBean> total = new ArrayList<MicorclassPLBean>();
                    total.add(pl);
                    total.addAll(totalArrayList);
                    totalArrayList.clear();
                    totalArrayList.addAll(total);
                    // A single row means the list was empty before, so a fresh adapter is
                    // attached; this also covers the case where no adapter existed yet.
                    if (totalArrayList.size()>1){
                        listAdapter.notifyDataSetChanged();
                    }else{
                        listAdapter = new ListAdapter();
                        mListView.setAdapter(listAdapter);
                    }
                    // Refreshes the list and hides the empty overlay, since the list now has at
                    // least one row.
                    linkDead();
                    customizeToast.SetToastShow(getResources().getString(R.string.microclass_wkpl_title));
                    book_comment_edit.setText("");
                    book_comment_edit.setHint(getResources().getString(R.string.wish_content_tips));
                } else {
                    if (commonality.getCode() == -1) {
                        Intent intent = new Intent(AudioBookComment_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(AudioBookComment_Activity.this, intent, false);
                        customizeToast.SetToastShow("请您先登录！");
                    }
                }
            }
        }
        if (flag == Static.bookAddReply){
            commonality = (Commonality) object;
            if (commonality != null) {
                if (commonality.getCode() == 1) {
                    // Closes the reply bar, then builds the reply locally from the field's text
                    // and the stored target, with the id returned by the server.
                    edit_vg_lyt.setVisibility(View.GONE);
                    CircleDynamicCommentBean pl =new CircleDynamicCommentBean();
                    pl.setContent(mCommentEdittext.getText().toString().trim());
                    pl.setCurDate(DateUtil.getSystemDateAll());
                    pl.setTargetPlayerId(replyId);
                    pl.setTargetPlayerName(replyName);
                    pl.setPlayerId(preferencesUtil.getUid());
                    pl.setNickName(preferencesUtil.getNickname());
                    pl.setId(commonality.getCommentId());
                    List<CircleDynamicCommentBean> commentList = new ArrayList<CircleDynamicCommentBean>();
                    commentList.add(pl);
                    // replyRowPosition is the row whose reply icon was tapped last. The new reply
                    // goes in front of that row's existing replies.
                    List<CircleDynamicCommentBean> listcomment = totalArrayList.get(replyRowPosition).getCommentList();
                    if (listcomment!=null){
                        commentList.addAll(listcomment);
                    }
                    // Example: row replyRowPosition had replies [r1, r2] and now holds [new, r1,
                    // r2].
                    totalArrayList.get(replyRowPosition).setCommentList(commentList);
                    listAdapter.notifyDataSetChanged();
                    customizeToast.SetToastShow(getResources().getString(R.string.microclass_wkpl_title));
                    mCommentEdittext.setText("");
                    mCommentEdittext.setHint(getResources().getString(R.string.studentcircle_huifu_string));
                        // Clearing the targets means the next reply needs a fresh tap on a row's
                        // reply icon.
                        parentId = "";
                        replyId = "";
                        replyName = "";
                } else {
                    if (commonality.getCode() == -1) {
                        Intent intent = new Intent(AudioBookComment_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(AudioBookComment_Activity.this, intent, false);
                        customizeToast.SetToastShow("请您先登录！");
                    }
                }
            }
        }
        // The full reply thread for expandedRowPosition arrived. The row's current, possibly
        // shorter, list is kept with setCache before being replaced, and ifopen is set to "1" so
        // the row shows every reply with a collapse label.
        if (flag == Static.bookGetCommentByParent){
            commonality = (Commonality) object;
            if (commonality != null) {
                if (commonality.getCode()==1) {
                    // Copied into a new list so the row does not share the response's list.
                    List<CircleDynamicCommentBean> commentList = new ArrayList<CircleDynamicCommentBean>();
                    int size = commonality.getCircleDynamicCommentBean().size();
                    for (int i = 0; i < size; i++) {
                        commentList.add(commonality.getCircleDynamicCommentBean().get(i));
                    }
                    totalArrayList.get(expandedRowPosition).setCache(totalArrayList.get(expandedRowPosition).getCommentList());
                    totalArrayList.get(expandedRowPosition).setCommentList(commentList);
                    totalArrayList.get(expandedRowPosition).setIfopen("1");
                    listAdapter.notifyDataSetChanged();
                } else {
                    if (commonality.getCode() == -1) {
                        Intent intent = new Intent(AudioBookComment_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(AudioBookComment_Activity.this, intent, false);
                        customizeToast.SetToastShow("请您先登录！");
                    }
                }
            }
        }
        if (flag == Static.circleDelComment) {
            commonality = (Commonality) object;
            if (commonality != null) {
                if (commonality.getCode() == 1) {
                    // delReply tells which delete was requested. 1 removes the whole top-level row
                    // deleteRowPosition (set from the delete icon). 2 removes reply
                    // deleteReplyPosition inside row deleteRowPosition (set from the long-press menu).
                    if (delReply==1){
                        totalArrayList.remove(deleteRowPosition);
                    }else if (delReply==2){
                        totalArrayList.get(deleteRowPosition).getCommentList().remove(deleteReplyPosition);
                    }
                    // Rebinds the list and shows the empty overlay again if the last row was
                    // removed.
                    linkDead();
                } else {
                    if (commonality.getCode() == -1) {

                    }
                }
            }
        }
    }

    @Override
    public void doQuery() {
        Map<String, String> map = new HashMap<>();
        LLAsyPostImageTask task = new LLAsyPostImageTask("1",
                true,this, AudioBookComment_Activity.this,false,true);
        HttpQry qry = new HttpQry("GET",Static.bookGetCommentList, String.format(Static.urlBookGetCommentList,
                sectionIndex,start,end), map, null);
        task.execute(qry);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSuggestMsg() {
        showProgress = ShowProgress.getInstance(this, getResources().getString(R.string.loading));
        handler.post(new Runnable() {
            @Override
            public void run() {
                showProgress.showProgress(AudioBookComment_Activity.this);
            }
        });
    }

    @Override
    public void hideSuggestMsg() {
    }
    /**
     * Child views of one top-level comment row, created once per inflated row and kept as the
     * view's tag for reuse.
     */
    public class ViewHolder {
        private TextView wish_comment_username;
        private TextView wish_comment_date;
        public TextView pl_comment_more;
        private TextView wish_comment_content;
        private ImageView wish_comment_userhead;
        private ImageView pinglun_huifu_image;
        private ImageView pinglun_delete_image;
        private NoScrollListView pinglun_date_list;
        private LinearLayout praise_pl_liner;

    }
    /**
     * One row per totalArrayList element. Each row embeds a NoScrollListView of that comment's
     * replies with its own ListAdapter3.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return totalArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return totalArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(AudioBookComment_Activity.this).inflate(
                        R.layout.adapter_microclass_comment_item, null);
                viewHolder.wish_comment_username = (TextView) view
                        .findViewById(R.id.wish_comment_username);
                viewHolder.wish_comment_date = (TextView) view
                        .findViewById(R.id.wish_comment_date);
                viewHolder.pl_comment_more = (TextView) view
                        .findViewById(R.id.pl_comment_more);
                viewHolder.wish_comment_content = (TextView) view
                        .findViewById(R.id.wish_comment_content);
                viewHolder.wish_comment_userhead = (ImageView) view
                        .findViewById(R.id.wish_comment_userhead);
                viewHolder.pinglun_huifu_image=(ImageView)view
                        .findViewById(R.id.pinglun_huifu_image);
                viewHolder.pinglun_delete_image=(ImageView)view
                        .findViewById(R.id.pinglun_delete_image);
                viewHolder.pinglun_date_list=(NoScrollListView)view
                        .findViewById(R.id.pinglun_date_list);
                viewHolder.praise_pl_liner=(LinearLayout) view
                        .findViewById(R.id.praise_pl_liner);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The delete icon appears only on comments whose playerId equals the logged-in uid.
            if (totalArrayList.get(position).getPlayerId().equals(preferencesUtil.getUid())){
                viewHolder.pinglun_delete_image.setVisibility(View.VISIBLE);
            }else{
                viewHolder.pinglun_delete_image.setVisibility(View.GONE);
            }
            viewHolder.pinglun_huifu_image.setVisibility(View.GONE);
            // A null or empty nickname falls back to a default label followed by the player id.
            if (totalArrayList.get(position).getNickName()!=null && !totalArrayList.get(position).getNickName().equals("")){
                viewHolder.wish_comment_username.setText(totalArrayList.get(position).getNickName());
            }else{
                viewHolder.wish_comment_username.setText(getResources().getString(R.string.userinfo_normal_string)+totalArrayList.get(position).getPlayerId());
            }
            mImagerLoader.displayImage(Static.getPhotoURL(totalArrayList.get(position).getPlayerId()),
                    viewHolder.wish_comment_userhead, options);
            // Takes characters 5 to 9 of the creation date; for a value shaped like yyyy-MM-dd
            // HH:mm:ss that is the MM-dd part. The string must have at least 10 characters.
            viewHolder.wish_comment_date.setText(totalArrayList.get(position).getCreateDate().substring(5, 10));
            viewHolder.wish_comment_content.setText(totalArrayList.get(position).getContent());
            if (totalArrayList.get(position).getCommentList()!=null && totalArrayList.get(position).getCommentList().size()>0){
                viewHolder.pinglun_date_list.setVisibility(View.VISIBLE);
                viewHolder.praise_pl_liner.setVisibility(View.VISIBLE);
                // A new ListAdapter3 on each bind receives the row's current reply list, its
                // ifopen state and the row position, which is used for reply deletes.
                ListAdapter3 list2 = new ListAdapter3(totalArrayList.get(position).getCommentList(),
                        totalArrayList.get(position).getIfopen(),position);
                viewHolder.pinglun_date_list.setAdapter(list2);
                // The more/collapse toggle appears only at 5 or more replies, matching the cap in
                // ListAdapter3. A null, "" or "0" ifopen shows the expand label; any other value
                // shows collapse.
                if (totalArrayList.get(position).getCommentList().size()>=5){
                    viewHolder.pl_comment_more.setVisibility(View.VISIBLE);
                    if (totalArrayList.get(position).getIfopen()==null) {
                        viewHolder.pl_comment_more.setText(getResources()
                                .getText(R.string.queryall_pl));
                    }else{
                        String openandclose = totalArrayList.get(position).getIfopen();
                        if (openandclose.equals("") || openandclose.equals("0")) {

                            viewHolder.pl_comment_more.setText(getResources()
                                    .getText(R.string.queryall_pl));
                        }else{
                            viewHolder.pl_comment_more.setText(getResources()
                                    .getText(R.string.queryall_plshouhui));
                        }
                    }
                }else{
                    viewHolder.pl_comment_more.setVisibility(View.GONE);
                }
            }else{
                viewHolder.pinglun_date_list.setVisibility(View.GONE);
                viewHolder.praise_pl_liner.setVisibility(View.GONE);
                viewHolder.pl_comment_more.setVisibility(View.GONE);
            }
            // Sets the reply target and the hint from the tapped row, falling back to the player
            // id when the nickname is empty. Only a logged-in user gets the reply bar, keyboard
            // and scroll to the row; anyone else is sent to login, though the target fields are
            // already set.
            viewHolder.pinglun_huifu_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommentEdittext.setText("");
                    if (totalArrayList.get(position).getNickName()!=null && !totalArrayList.get(position).getNickName().equals("")){
                        mCommentEdittext.setHint(String.format(getResources()
                                .getString(R.string.wish_content_tips2),
                                totalArrayList.get(position).getNickName()));
                        replyName = totalArrayList.get(position).getNickName();
                    }else{
                        mCommentEdittext.setHint(String.format(getResources()
                                        .getString(R.string.wish_content_tips2),
                                getResources().getString(R.string.userinfo_normal_string)+totalArrayList.get(position).getPlayerId()));
                        replyName = totalArrayList.get(position).getPlayerId();
                    }
                    replyId = totalArrayList.get(position).getPlayerId();
                    parentId = totalArrayList.get(position).getId();

                    if (preferencesUtil.getIsLog()) {
                        replyRowPosition = position;
                        edit_vg_lyt.setVisibility(View.VISIBLE);
                        onFocusChange(true);
                        mListView.setSelection(position);
                        mListView.smoothScrollToPosition(position);
                    } else {
                        Intent intent = new Intent(AudioBookComment_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(AudioBookComment_Activity.this, intent, true);
                    }
                }
            });
            // Toggles the row's thread. Opening sets ifopen to "1" and fetches the full thread;
            // closing sets "0", and the loaded list stays but ListAdapter3 shows only 5 again. The
            // notify runs at once, so the collapse label shows before the fetch answers.
            viewHolder.pl_comment_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row index and parent id are stored here because the by-parent response
                    // is matched back to the row through expandedRowPosition.
                    expandedRowPosition = position;
                    parentId = totalArrayList.get(position).getId();
                    if (totalArrayList.get(position).getIfopen()==null) {
                        totalArrayList.get(position).setIfopen("1");
                        openPLhf();
                    }else{
                        String openandclose = totalArrayList.get(position).getIfopen();
                        if (openandclose.equals("") || openandclose.equals("0")) {
                            totalArrayList.get(position).setIfopen("1");
                            openPLhf();
                        }else{
                            totalArrayList.get(position).setIfopen("0");
                        }
                    }
                    ListAdapter.this.notifyDataSetChanged();
                }
            });
            // The row is recorded before the dialog opens so the delete response knows which row
            // to remove.
            viewHolder.pinglun_delete_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteRowPosition = position;
                    deleteDialog(totalArrayList.get(position).getId());
                }
            });
            return view;
        }
    }
    /**
     * Replies of one top-level comment. type is the row's ifopen value captured at bind time, and
     * index is the parent row's position.
     */
    class ListAdapter3 extends BaseAdapter {

        private String type;
        private List<CircleDynamicCommentBean> commentList;
        private int index;

        public ListAdapter3(List<CircleDynamicCommentBean> commentList, String type, int index) {
            this.commentList = commentList;
            this.type = type;
            this.index = index;
        }

        @Override
        public int getCount() {
            if (commentList.size()>=5){
                if (type!=null && !type.equals("0")){
                    return commentList.size();
                }else{
                    return 5;
                }
            }else{
                return commentList.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder3 viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder3();
                view = LayoutInflater.from(AudioBookComment_Activity.this).inflate(
                        R.layout.adapter_circleactionitem, null);
                viewHolder.xxpl_massage_name = (TextView) view
                        .findViewById(R.id.xxpl_massage_name);
                viewHolder.xxpl_massage_content = (TextView) view
                        .findViewById(R.id.xxpl_massage_content);
                viewHolder.click_bg_liner = (LinearLayout) view
                        .findViewById(R.id.click_bg_liner);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder3) view.getTag();
            }

            if (commentList.get(position).getNickName()!=null && !commentList.get(position).getNickName().equals("")){
                String content = "<font color=\"#D4D5D7\">"+commentList.get(position).getNickName()+
                        "</font>" + ":";
                viewHolder.xxpl_massage_name.setText(Html.fromHtml(content+commentList.get(position).getContent()));
            }else{
                String content = "<font color=\"#D4D5D7\">"+getResources().getString(R.string.userinfo_normal_string)+
                        commentList.get(position).getPlayerId() + "</font>" + ":";
                viewHolder.xxpl_massage_name.setText(Html.fromHtml(content+commentList.get(position).getContent()));
            }
            // The content view is emptied because the whole reply is already in the name view.
            viewHolder.xxpl_massage_content.setText("");

            final LinearLayout bgliner = viewHolder.click_bg_liner;
            // A long press works only on the user's own reply: it highlights the row, opens the
            // delete popup, and records the parent row and reply index for the response. Returning
            // false leaves the long press unconsumed.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (commentList.get(position).getPlayerId().equals(preferencesUtil.getUid())) {
                        bgliner.setBackgroundResource(com.hyphenate.easeui.R.drawable.login_input_bg_image);
                        popWindow(v,commentList.get(position).getId());
                        deleteRowPosition = index;
                        deleteReplyPosition = position;
                    }
                    return false;
                }
            });
            return view;
        }
    }
    /**
     * Child views of one reply line, kept as the view's tag.
     */
    public class ViewHolder3 {
        private TextView xxpl_massage_name;
        private TextView xxpl_massage_content;
        private LinearLayout click_bg_liner;
    }
    /**
     * Fetches every reply under parentId, which the expand toggle sets just before calling. The
     * answer is applied to expandedRowPosition in showResult.
     */
    public void openPLhf(){
        Map<String, String> map = new HashMap<>();
        LLAsyPostImageTask task = new LLAsyPostImageTask("1",
                true,this, AudioBookComment_Activity.this,true,true);
        HttpQry qry = new HttpQry("GET",Static.bookGetCommentByParent,
                String.format(Static.urlBookGetCommentByParent, sectionIndex, parentId), map, null);
        task.execute(qry);
    }
    /**
     * Asks for confirmation before deleting a top-level comment; touches outside do not close it.
     * Confirm sets delReply to 1 so the response removes the row at deleteRowPosition.
     */
    public void deleteDialog(final String id) {
        m_updateDlg1 = new CustomizeBgDialog(this);
        m_updateDlg1.setTitle(R.string.warm_prompt);
        m_updateDlg1.setMessage(getResources().getString(R.string.delete_pinglun_title));
        m_updateDlg1.setCanceledOnTouchOutside(false);
        m_updateDlg1.setLeftButton(R.string.common_cancel,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_updateDlg1.dismiss();
            }
        });
        m_updateDlg1.setRightButton(R.string.dilog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_updateDlg1.dismiss();
                m_updateDlg1 = null;
                delReply = 1;
                deletePinglun(id);
            }
        });
        m_updateDlg1.FullWithCostomizeShow();
    }

    /**
     * POSTs the delete with the section, the literal "5" and the id formatted into the URL. The
     * result arrives under Static.circleDelComment for both comment and reply deletes.
     */
    public void deletePinglun(String id){
        Map<String, String> map = new HashMap<String,String>();
        LLAsyPostImageTask task = new LLAsyPostImageTask("1",
                true,this, AudioBookComment_Activity.this, true, true);
        HttpQry qry = new HttpQry("POST", Static.circleDelComment,
                String.format(Static.urlCircleDelComment,sectionIndex,"5",id), map, null);
        task.execute(qry);
    }
    /**
     * Shows the delete popup just under the long-pressed reply, shifted up 13 pixels. Being
     * focusable and outside-touchable with a background drawable, it closes on a tap outside.
     */
    private void popWindow(View viewinfo, final String id) {
        iflong = true;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_window, null);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setFocusable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());

        WindowManager.LayoutParams params1;
        // Window alpha is set to 1.0 here and again on dismiss, so the screen is never dimmed.
        params1 = getWindow().getAttributes();
        params1.alpha = 1.0f;                     // 透明度
        getWindow().setAttributes(params1);

        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params;
                params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
                iflong = false;
                // Dismissing also rebinds the list, whatever ended the popup.
                listAdapter.notifyDataSetChanged();
            }
        });
        popupWindow1.showAsDropDown(viewinfo, 0, -13);

        TextView delete_pop_but = (TextView) view.findViewById(R.id.delete_pop_but);
        delete_pop_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delReply must be 2 before the request, so the response removes a single reply
                // instead of a whole row.
                delReply = 2;
                deletePinglun(id);
                popupWindow1.dismiss();
            }
        });
    }

    @Override
    public void isSucceed(boolean isSucceed) {
        linkDead();
        onLoad();
    }

    /**
     * Holds the activity weakly and skips messages once it is gone.
     */
    class MHandler extends Handler {
        final WeakReference<AudioBookComment_Activity> activityWeakReference;

        MHandler(AudioBookComment_Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioBookComment_Activity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                            // Refresh: back to the first window with isRefresh set, so the
                            // response replaces the list.
                            if (isSucceed) {
                                isRefresh = true;
                                start = 0;
                                end = 10;
                                doQuery();
                                isSucceed = false;
                            }
                        break;

                    case 1:
                            if (isSucceed) {
                                isRefresh = false;
                                // The next page starts at the number of rows shown. Example: 10
                                // rows give start 10 and end 20. isLoadMore lets an empty or
                                // failed page step start back.
                                start = listAdapter.getCount();
                                end = start + count;
                                doQuery();
                                isSucceed = false;
                                isLoadMore = true;
                            }
                        break;
                }
            }
        }
    }

    /**
     * Shows the empty text and hides the spinner; the overlay itself is left as it is.
     */
    private void dataIsEmpty() {
        restart_textView2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the retry texts and makes sure an adapter is attached. The overlay stays visible only
     * while there are no rows. Called after failures, a new comment and deletes.
     */
    private void linkDead() {
        restartTextView.setVisibility(View.VISIBLE);
        restart_textView2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        p_textView.setVisibility(View.GONE);
        if (listAdapter == null) {
            listAdapter = new ListAdapter();
            mListView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
        if (totalArrayList.size() > 0) {
            initLayout.setVisibility(View.GONE);
        } else {
            initLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //获取窗口根视图的可见区域
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //只要键盘弹起、隐藏时输入框的工具条的 top 和 底部都会发生改变，所以这里就可以简单的通过可视区域坐标的变化来判断键盘的弹起和隐藏，
        if (bottom != 0 && oldBottom != 0 && (bottom - r.bottom) <= 0 && isCommentOrReply != 0) {
            replyId = "";
            replyName = "";
            isCommentOrReply = 1;
            book_comment_edit.setText("");
            book_comment_edit.setHint(getResources().getString(R.string.wish_content_tips));
        }
    }

    /**
     * A null token does nothing; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs 100 ms later on a new Handler of the calling thread's looper. Showing focuses the reply
     * field, toggles the keyboard and shows the bar; hiding closes the keyboard and the bar.
     * toggleSoftInput flips the keyboard's state instead of forcing it open.
     */
    private void onFocusChange(final boolean isFocus) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mCommentEdittext.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (isFocus) {
                    mCommentEdittext.requestFocus();
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    edit_vg_lyt.setVisibility(View.VISIBLE);
                } else {
                    imm.hideSoftInputFromWindow(mCommentEdittext.getWindowToken(), 0);
                    edit_vg_lyt.setVisibility(View.GONE);
                }
            }
        }, 100);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                onFocusChange(false);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * True when a focused EditText exists and the touch lands outside an enlarged box around it:
     * 50 px left and above, 70 px right of its right edge, 250 px below its bottom. Example: a
     * field at (100, 1600) sized 800x100 keeps touches with x in 50..970 and y in 1550..1950.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0] - 50;
            int top = leftTop[1] - 50;
            int bottom = top + v.getHeight() + 300;
            int right = left + v.getWidth() + 120;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // No focused view, or a focus that is not an EditText, never closes anything.
        return false;
    }
}
