/*
 * Shows the user's task list with pull-to-refresh, a three-way filter and a claim action on each
 * row. doQuery sends a GET, and the reply comes back through the Qry callback showResult.
 * showResult splits the rows into two static lists and rebuilds totalArrayList, which is the only
 * list ListAdapter reads. Filter taps and the "com.mymax.task" broadcast rebuild totalArrayList
 * from those two lists without sending a new request. Claiming a row first asks for confirmation,
 * then sends a second GET, and updates the stored row's recordStatus when that reply succeeds.
 */
package cn.obvato.manman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.obvato.audio.AudioPlayService;
import cn.obvato.interfaces.Qry;
import cn.obvato.manager.ScreenManager;
import cn.obvato.manmanapp.jdf.R;
import cn.obvato.mvc.model.Commonality;
import cn.obvato.mvc.model.MyTaskBean;
import cn.obvato.tcpip.HttpQry;
import cn.obvato.tcpip.LLAsyPostImageTask;
import cn.obvato.util.Static;
import cn.obvato.wight.CustomerListView;
import cn.obvato.wight.CustomizeBgDialog;
import cn.obvato.wight.CustomizeToast;
import cn.obvato.wight.ShowProgress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.MyMaxSDKHelper;

/**
 * The activity is its own Qry callback for both requests, its own click listener for the title bar
 * and filter views, and the CustomerListView.Callback that supplies downData and loadData.
 */
public class MainTask_Activity extends BaseActivity implements Qry, View.OnClickListener, CustomerListView.Callback {
    private LinearLayout back_image_left;
    private ImageView item_imageView4, imageView_pop;
    private Handler mHandler;
    private PopupWindow mPopupWindow;
    private Intent intent;

    private CustomerListView mListView;
    private ListAdapter listAdapter;

    private ReBroadcast reBroadcast;
    private SwipeRefreshLayout refreshLayout;
    private CustomizeToast customizeToast;

    private RelativeLayout initLayout;
    private TextView restartTextView;

    private TextView restart_textView2, p_textView;
    private LinearLayout liner_goodstype;
    private LinearLayout menu_image_right, search_image_left;
    private ProgressBar progressBar;
    private LinearLayout learning_screen_layout;
    private ImageView learning_title_btn2, task_all_red, task_czrw_red, task_mrrw_red;
    private LinearLayout task_screen_qbrw, task_screen_czrw, task_screen_mrrw;
    private Handler RefreshHandler;

    private DisplayImageOptions options;

    /**
     * Paging offset. doQuery, MHandler and the broadcast reset it to 0. showResult decrements it
     * only when a load-more reply fails.
     */
    private int start = 0;
    private int end = 20;
    /**
     * isRefresh chooses between a fresh adapter and notifyDataSetChanged in setContent, and
     * decides whether showResult clears the lists first. isSucceed blocks a delayed refresh until
     * the previous reply has arrived. isLoadMore is true only during a load-more cycle. isChoose
     * records the active filter, where 0 means all, 1 means totalArrayList1 and 2 means
     * totalArrayList2.
     */
    private boolean isRefresh = true;
    private boolean isSucceed = false;
    private boolean isLoadMore = false;
    private int isChoose = 0;
    private String type = "";
    private Commonality commonality;
    /**
     * These lists are static, so they are shared by every instance of this activity.
     * totalArrayList1 holds the rows from getMyCZTaskBean, totalArrayList2 holds the rows from
     * getMyTaskBean, and totalArrayList holds whichever of them the current filter shows.
     */
    private static ArrayList<MyTaskBean> totalArrayList = new ArrayList<MyTaskBean>();
    private static ArrayList<MyTaskBean> totalArrayList1 = new ArrayList<MyTaskBean>();
    private static ArrayList<MyTaskBean> totalArrayList2 = new ArrayList<MyTaskBean>();
    /**
     * Index into totalArrayList of the row whose claim is waiting for the dailyTaskId reply. It is
     * -1 until a claim button is tapped.
     */
    private int claimPosition = -1;
    private Long nowTime = System.currentTimeMillis();
    private ShowProgress showProgress;

    @Override
    public void initView() {
        setContentView(R.layout.activity_maintask);
        RefreshHandler = new MHandler(this);

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.img_learningcircle_essay)
                .showImageForEmptyUri(R.drawable.img_learningcircle_essay)
                .showImageOnFail(R.drawable.img_learningcircle_essay)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();

        customizeToast = new CustomizeToast(this);
        setTitle();
        initContent();
        intent = getIntent();
        // The "type" extra is optional, and type stays "" when it is absent.
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    protected void onResume() {
        if (preferencesUtil.getifTask().equals("") || preferencesUtil.getifTask().equals("0")) {
            totalArrayList.clear();
            totalArrayList1.clear();
            totalArrayList2.clear();
            isRefresh = true;
            start = 0;
            refreshLayout.setRefreshing(true);
            doQuery();
            preferencesUtil.setifTask("1");
        }
        super.onResume();
    }

    private void setTitle() {
        ImageView button1 = (ImageView) findViewById(R.id.item1);
        button1.setVisibility(View.VISIBLE);
        button1.setOnClickListener(this);
        TextView textView = (TextView) findViewById(R.id.item2);
        textView.setVisibility(View.VISIBLE);

        back_image_left = (LinearLayout) findViewById(R.id.back_image_left);
        back_image_left.setOnClickListener(this);

        liner_goodstype = (LinearLayout) findViewById(R.id.liner_goodstype);
        search_image_left = (LinearLayout) findViewById(R.id.search_image_left);
        menu_image_right = (LinearLayout) findViewById(R.id.menu_image_right);

        liner_goodstype.setVisibility(View.VISIBLE);
        back_image_left.setVisibility(View.GONE);
        menu_image_right.setVisibility(View.VISIBLE);
        search_image_left.setVisibility(View.GONE);

        item_imageView4 = (ImageView) findViewById(R.id.item_imageView4);
        item_imageView4.setVisibility(View.VISIBLE);
        item_imageView4.setImageResource(R.drawable.menu_btn_filter);

        task_screen_qbrw = (LinearLayout) findViewById(R.id.task_screen_qbrw);
        task_screen_qbrw.setOnClickListener(this);
        task_screen_czrw = (LinearLayout) findViewById(R.id.task_screen_czrw);
        task_screen_czrw.setOnClickListener(this);
        task_screen_mrrw = (LinearLayout) findViewById(R.id.task_screen_mrrw);
        task_screen_mrrw.setOnClickListener(this);

        task_all_red = (ImageView) findViewById(R.id.task_all_red);
        task_czrw_red = (ImageView) findViewById(R.id.task_czrw_red);
        task_mrrw_red = (ImageView) findViewById(R.id.task_mrrw_red);

        // Registering here ties the receiver to view setup, and onDestroy must unregister it
        // exactly once.
        regiestReceiver();

    }

    private void regiestReceiver() {
        reBroadcast = new ReBroadcast();
        // Only broadcasts with this action reach ReBroadcast, and each must carry a "type" extra.
        IntentFilter filter = new IntentFilter("com.mymax.task");
        registerReceiver(reBroadcast, filter);
    }

    /**
     * Sets up the status views, the filter panel, the swipe refresh and the list. The first
     * adapter is attached here with empty lists so getCount returns 0 until data arrives.
     */
    private void initContent() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        p_textView = (TextView) findViewById(R.id.p_textView);

        restart_textView2 = (TextView) findViewById(R.id.restart_textView2);
        restartTextView = (TextView) findViewById(R.id.restart_textView);
        restartTextView.setOnClickListener(this);
        initLayout = (RelativeLayout) findViewById(R.id.initView_layout);

        learning_screen_layout = (LinearLayout) findViewById(R.id.learning_screen_layout);
        learning_screen_layout.setOnClickListener(this);
        learning_title_btn2 = (ImageView) findViewById(R.id.learning_title_btn2);
        learning_title_btn2.setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_id);
        refreshLayout.setColorSchemeResources(R.color.loading_color1, R.color.loading_color1, R.color.loading_color2,
                R.color.loading_color3);
        // A pull gesture does not query straight away. It goes through downData, which posts a
        // delayed message to MHandler.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downData();
            }
        });

        mListView = (CustomerListView) findViewById(R.id.xListView);
        mListView.setCallback(this);
        mHandler = new Handler();
        listAdapter = new ListAdapter();
        mListView.setAdapter(listAdapter);
    }

    /**
     * Turns the delayed refresh and load-more signals into state changes. Message 0 comes from
     * downData and message 1 from loadData. Nothing is done if the weak reference to the activity
     * has been cleared.
     */
    class MHandler extends Handler {
        final WeakReference<MainTask_Activity> activityWeakReference;

        MHandler(MainTask_Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainTask_Activity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Re-queries only if a myTasks reply has arrived since the last request, and
                    // then clears isSucceed. A second pull during a request therefore adds no
                    // request, but the spinner stays on until showResult calls onLoad.
                    case 0:
                        if (isSucceed) {
                            isRefresh = true;
                            start = 0;
                            doQuery();
                            isSucceed = false;
                        }
                        break;
                    // Load-more sends no request. It resets the paging fields, sets isLoadMore
                    // only when a reply has arrived, and always hides the spinner and list footer
                    // through onLoad.
                    case 1:
                        if (isSucceed) {
                            isRefresh = true;
                            start = 0;
                            isSucceed = false;
                            isLoadMore = true;
                        }
                        onLoad();
                        break;
                }
            }
        }
    }

    @Override
    public void downData() {
        RefreshHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void loadData() {
        RefreshHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Caches the row's child views in the convertView tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        private TextView task_title_text, task_content_text, task_getlingqu_text;
        private TextView maintask_reward_num0, maintask_reward_num1, maintask_reward_num2, maintask_reward_num3;
        private ImageView task_image;
        private ImageView maintask_reward_img0, maintask_reward_img1, maintask_reward_img2, maintask_reward_img3;
        private LinearLayout maintask_reward0, maintask_reward1, maintask_reward2, maintask_reward3;
    }

    /**
     * Reads totalArrayList directly, so changing that list and calling notifyDataSetChanged or
     * setting a new adapter is all it takes to change the rows.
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
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and their children cached. Recycled rows reuse the cached
            // holder, which is why every slot below is reset before it is filled.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MainTask_Activity.this).inflate(R.layout.adapter_maintask, null);
                holder.task_title_text = (TextView) convertView.findViewById(R.id.task_title_text);
                holder.task_content_text = (TextView) convertView.findViewById(R.id.task_content_text);
                holder.task_getlingqu_text = (TextView) convertView.findViewById(R.id.task_getlingqu_text);

                holder.maintask_reward_num0 = (TextView) convertView.findViewById(R.id.maintask_reward_num0);
                holder.maintask_reward_num1 = (TextView) convertView.findViewById(R.id.maintask_reward_num1);
                holder.maintask_reward_num2 = (TextView) convertView.findViewById(R.id.maintask_reward_num2);
                holder.maintask_reward_num3 = (TextView) convertView.findViewById(R.id.maintask_reward_num3);

                holder.task_image = (ImageView) convertView.findViewById(R.id.task_image);
                holder.maintask_reward0 = (LinearLayout) convertView.findViewById(R.id.maintask_reward0);
                holder.maintask_reward1 = (LinearLayout) convertView.findViewById(R.id.maintask_reward1);
                holder.maintask_reward2 = (LinearLayout) convertView.findViewById(R.id.maintask_reward2);
                holder.maintask_reward3 = (LinearLayout) convertView.findViewById(R.id.maintask_reward3);

                holder.maintask_reward_img0 = (ImageView) convertView.findViewById(R.id.maintask_reward_img0);
                holder.maintask_reward_img1 = (ImageView) convertView.findViewById(R.id.maintask_reward_img1);
                holder.maintask_reward_img2 = (ImageView) convertView.findViewById(R.id.maintask_reward_img2);
                holder.maintask_reward_img3 = (ImageView) convertView.findViewById(R.id.maintask_reward_img3);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A row with a non-null, non-empty code uses name, remark and the pic_mission02 image.
            if (totalArrayList.get(position).getCode() != null
                    && !totalArrayList.get(position).getCode().equals("")) {
                holder.task_title_text.setText(totalArrayList.get(position).getName());
                holder.task_content_text.setText(totalArrayList.get(position).getRemark());
                holder.task_image.setImageResource(R.drawable.pic_mission02);

                // The claim text shows only when recordStatus is "2". A successful claim sets it
                // to "1" in showResult, and onActivityResult sets it to "2".
                if (totalArrayList.get(position).getRecordStatus().equals("2")) {
                    holder.task_getlingqu_text.setVisibility(View.VISIBLE);
                } else {
                    holder.task_getlingqu_text.setVisibility(View.GONE);
                }
                // Hides all four slots and sets their text to "?" first, so a recycled row that
                // had more rewards doesn't keep the extra slots.
                holder.maintask_reward_num0.setText("?");
                holder.maintask_reward_num1.setText("?");
                holder.maintask_reward_num2.setText("?");
                holder.maintask_reward_num3.setText("?");
                holder.maintask_reward0.setVisibility(View.GONE);
                holder.maintask_reward1.setVisibility(View.GONE);
                holder.maintask_reward2.setVisibility(View.GONE);
                holder.maintask_reward3.setVisibility(View.GONE);
                // rewardJson must be a JSON array of objects with "type", "amountMin" and
                // "amount". Example: [{"type":"2","amountMin":"5","amount":"5"}] shows slot 0 with
                // the diamond icon and the text "5".
                JSONArray jsStr = JSONArray.parseArray(totalArrayList.get(position).getRewardJson());
                // The i <= 3 bound caps the display at four slots. A fifth reward or later is
                // never drawn.
                for (int i = 0; i < jsStr.size() && i <= 3; i++) {
                    if (i == 0) {
                        holder.maintask_reward0.setVisibility(View.VISIBLE);
                        // Type "1" maps to the coin icon, "2" to diamond, "3" to crystal and "50"
                        // to experience. Any other type leaves the image's background as it was.
                        if (jsStr.getJSONObject(i).getString("type").equals("1")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("2")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("3")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("50")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        // A fixed amount is shown as a number. A range is shown as "?". For
                        // example, amountMin "5" with amount "10" displays "?".
                        if (jsStr.getJSONObject(i).getString("amountMin").equals(jsStr.getJSONObject(i).getString("amount"))) {
                            holder.maintask_reward_num0.setText(jsStr.getJSONObject(i).getString("amountMin"));
                        } else {
                            holder.maintask_reward_num0.setText("?");
                        }
                    } else if (i == 1) {
                        holder.maintask_reward1.setVisibility(View.VISIBLE);
                        if (jsStr.getJSONObject(i).getString("type").equals("1")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("2")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("3")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("50")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (jsStr.getJSONObject(i).getString("amountMin").equals(jsStr.getJSONObject(i).getString("amount"))) {
                            holder.maintask_reward_num1.setText(jsStr.getJSONObject(i).getString("amountMin"));
                        } else {
                            holder.maintask_reward_num1.setText("?");
                        }
                    } else if (i == 2) {
                        holder.maintask_reward2.setVisibility(View.VISIBLE);
                        if (jsStr.getJSONObject(i).getString("type").equals("1")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("2")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("3")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("50")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (jsStr.getJSONObject(i).getString("amountMin").equals(jsStr.getJSONObject(i).getString("amount"))) {
                            holder.maintask_reward_num2.setText(jsStr.getJSONObject(i).getString("amountMin"));
                        } else {
                            holder.maintask_reward_num2.setText("?");
                        }
                    } else if (i == 3) {
                        holder.maintask_reward3.setVisibility(View.VISIBLE);
                        if (jsStr.getJSONObject(i).getString("type").equals("1")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("2")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("3")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (jsStr.getJSONObject(i).getString("type").equals("50")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (jsStr.getJSONObject(i).getString("amountMin").equals(jsStr.getJSONObject(i).getString("amount"))) {
                            holder.maintask_reward_num3.setText(jsStr.getJSONObject(i).getString("amountMin"));
                        } else {
                            holder.maintask_reward_num3.setText("?");
                        }
                    }
                }
            } else {
                // A row without a code uses name, taskName and the pic_mission01 image, and never
                // offers the claim text.
                holder.task_title_text.setText(totalArrayList.get(position).getName());
                holder.task_content_text.setText(totalArrayList.get(position).getTaskName());
                holder.task_image.setImageResource(R.drawable.pic_mission01);

                holder.maintask_reward_num0.setText("?");
                holder.maintask_reward_num1.setText("?");
                holder.maintask_reward_num2.setText("?");
                holder.maintask_reward_num3.setText("?");
                holder.maintask_reward0.setVisibility(View.GONE);
                holder.maintask_reward1.setVisibility(View.GONE);
                holder.maintask_reward2.setVisibility(View.GONE);
                holder.maintask_reward3.setVisibility(View.GONE);
                holder.task_getlingqu_text.setVisibility(View.GONE);
                // Same four-slot layout and type-to-icon mapping as the JSON branch, but the
                // values come from the bean's RewardDescriptors list.
                List<MyTaskBean.RewardDescriptors> rlist = totalArrayList.get(position).getRewardDescriptors();
                for (int i = 0; i < rlist.size() && i <= 3; i++) {
                    if (i == 0) {
                        holder.maintask_reward0.setVisibility(View.VISIBLE);
                        if (rlist.get(i).getType().equals("1")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (rlist.get(i).getType().equals("2")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (rlist.get(i).getType().equals("3")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (rlist.get(i).getType().equals("50")) {
                            holder.maintask_reward_img0.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (rlist.get(i).getAmountMin().equals(rlist.get(i).getAmount())) {
                            holder.maintask_reward_num0.setText(rlist.get(i).getAmountMin());
                        } else {
                            holder.maintask_reward_num0.setText("?");
                        }
                    } else if (i == 1) {
                        holder.maintask_reward1.setVisibility(View.VISIBLE);
                        if (rlist.get(i).getType().equals("1")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (rlist.get(i).getType().equals("2")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (rlist.get(i).getType().equals("3")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (rlist.get(i).getType().equals("50")) {
                            holder.maintask_reward_img1.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (rlist.get(i).getAmountMin().equals(rlist.get(i).getAmount())) {
                            holder.maintask_reward_num1.setText(rlist.get(i).getAmountMin());
                        } else {
                            holder.maintask_reward_num1.setText("?");
                        }
                    } else if (i == 2) {
                        holder.maintask_reward2.setVisibility(View.VISIBLE);
                        if (rlist.get(i).getType().equals("1")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (rlist.get(i).getType().equals("2")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (rlist.get(i).getType().equals("3")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (rlist.get(i).getType().equals("50")) {
                            holder.maintask_reward_img2.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (rlist.get(i).getAmountMin().equals(rlist.get(i).getAmount())) {
                            holder.maintask_reward_num2.setText(rlist.get(i).getAmountMin());
                        } else {
                            holder.maintask_reward_num2.setText("?");
                        }
                    } else if (i == 3) {
                        holder.maintask_reward3.setVisibility(View.VISIBLE);
                        if (rlist.get(i).getType().equals("1")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_coin_small);
                        } else if (rlist.get(i).getType().equals("2")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_diamond_small);
                        } else if (rlist.get(i).getType().equals("3")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_crystal_small);
                        } else if (rlist.get(i).getType().equals("50")) {
                            holder.maintask_reward_img3.setBackgroundResource(R.drawable.icon_exprience_small);
                        }
                        if (rlist.get(i).getAmountMin().equals(rlist.get(i).getAmount())) {
                            holder.maintask_reward_num3.setText(rlist.get(i).getAmountMin());
                        } else {
                            holder.maintask_reward_num3.setText("?");
                        }
                    }
                }
            }
            // Taps work only when the user is logged in, and otherwise open LoginActivity. A
            // logged-in tap picks the first matching case. A non-empty taskId starts
            // MyMaxSDKHelper. The code "daily_00001" opens MyInfoActivity. Anything else shows a
            // toast.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preferencesUtil.getIsLog()) {
                        // id, sceneType and taskId go through Integer.parseInt, so each must be a
                        // decimal integer string. Otherwise NumberFormatException is thrown.
                        if (totalArrayList.get(position).getTaskId() != null && !totalArrayList.get(position).getTaskId().equals("")) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("id", Integer.parseInt(totalArrayList.get(position).getId()));
                            params.put("title", totalArrayList.get(position).getName());
                            params.put("sceneType", Integer.parseInt(totalArrayList.get(position).getSceneType()));
                            params.put("taskId", Integer.parseInt(totalArrayList.get(position).getTaskId()));
                            String json = JSON.toJSONString(params);
                            // The helper is configured through its setters before start is called.
                            // The server URL is built from Static.CONFIG_SERVER_URL with "/school"
                            // added, and the access token comes from preferences.
                            MyMaxSDKHelper.setServerUrl(Static.CONFIG_SERVER_URL + "/school");
                            MyMaxSDKHelper.setProjectInfo(json);
                            MyMaxSDKHelper.setCompanyCode("manmanboe");
                            MyMaxSDKHelper.setAccessToken(preferencesUtil.getaccess_token());
                            MyMaxSDKHelper.start(MainTask_Activity.this);
                            // The shared AudioPlayService player is paused so its audio does not
                            // overlap the started screen.
                            if(AudioPlayService.mediaPlayer!=null){
                                AudioPlayService.mediaPlayer.pause();
                            }
                        } else if ("daily_00001".equals(totalArrayList.get(position).getCode())) {
                            // The row index is passed as a string extra. onActivityResult reads it
                            // back under the same "position" key when resultCode is 1001.
                            Intent intent = new Intent(MainTask_Activity.this, MyInfoActivity.class);
                            intent.putExtra("position", position + "");
                            ScreenManager.getScreenManager().StartPage(MainTask_Activity.this, intent, true);
                        } else {
                            customizeToast.SetToastShow(getResources().getString(R.string.task_jianlgilqshare_title));
                        }
                    } else {
                        Intent intent = new Intent(MainTask_Activity.this, LoginActivity.class);
                        ScreenManager.getScreenManager().StartPage(MainTask_Activity.this, intent, true);
                    }
                }
            });
            holder.task_getlingqu_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is saved before the dialog opens, because the dailyTaskId reply
                    // reaches showResult without any row information.
                    claimPosition = position;
                    MakesureCancel(totalArrayList.get(position).getId());
                }
            });
            return convertView;
        }

    }

    /**
     * On a refresh a new adapter is set, which rebinds every row and resets the scroll position.
     * Otherwise the existing adapter is only notified.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_left:
            case R.id.item1:
                ScreenManager.getScreenManager().goBlackPage();
                finish();
                break;
            // Toggles the filter panel. When it opens, the red marker is shown only beside the
            // option that matches isChoose.
            case R.id.learning_title_btn2:
                if (learning_screen_layout.getVisibility() == View.VISIBLE) {
                    learning_screen_layout.setVisibility(View.GONE);
                } else {
                    learning_screen_layout.setVisibility(View.VISIBLE);
                    if (isChoose == 0) {
                        task_all_red.setVisibility(View.VISIBLE);
                        task_czrw_red.setVisibility(View.INVISIBLE);
                        task_mrrw_red.setVisibility(View.INVISIBLE);
                    } else if (isChoose == 1) {
                        task_all_red.setVisibility(View.INVISIBLE);
                        task_czrw_red.setVisibility(View.VISIBLE);
                        task_mrrw_red.setVisibility(View.INVISIBLE);
                    } else if (isChoose == 2) {
                        task_all_red.setVisibility(View.INVISIBLE);
                        task_czrw_red.setVisibility(View.INVISIBLE);
                        task_mrrw_red.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The retry text re-runs the query, and doQuery resets isRefresh and start itself.
            case R.id.restart_textView:
                doQuery();
                break;
            // "All" lists totalArrayList1 first, then totalArrayList2, which is the same order
            // showResult uses.
            case R.id.task_screen_qbrw:
                isChoose = 0;
                learning_screen_layout.setVisibility(View.GONE);
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList1);
                totalArrayList.addAll(totalArrayList2);
                setContent();
                linkDead();
                break;
            case R.id.task_screen_czrw:
                isChoose = 1;
                learning_screen_layout.setVisibility(View.GONE);
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList1);
                setContent();
                linkDead();
                break;
            case R.id.task_screen_mrrw:
                isChoose = 2;
                learning_screen_layout.setVisibility(View.GONE);
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList2);
                setContent();
                linkDead();
                break;
            case R.id.learning_screen_layout:
                learning_screen_layout.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void showResult(int qryId, Object result) {
        Commonality commonality;
        if (qryId == Static.myTasks) {
            // The spinner stops and isSucceed is set before the code is checked, so a failed reply
            // still allows the next pull-to-refresh to query.
            onLoad();
            isSucceed = true;
            commonality = (Commonality) result;
            if (commonality != null) {
                if (commonality.getCode() == 1) {
                    // doQuery sets isRefresh before each request, so the three lists are emptied
                    // before the reply's rows are added and rows are not duplicated.
                    if (isRefresh) {
                        totalArrayList.clear();
                        totalArrayList1.clear();
                        totalArrayList2.clear();
                    }
                    if (commonality.getMyCZTaskBean().size() != 0) {
                        int size = commonality.getMyCZTaskBean().size();
                        for (int i = 0; i < size; i++) {
                            totalArrayList1.add(commonality.getMyCZTaskBean().get(i));
                        }
                    }
                    if (commonality.getMyTaskBean().size() != 0) {
                        int size = commonality.getMyTaskBean().size();
                        for (int i = 0; i < size; i++) {
                            totalArrayList2.add(commonality.getMyTaskBean().get(i));
                        }
                    }
                    // The rebuilt list always holds both groups, whatever isChoose says, so after
                    // a reload every row shows even if a filter was chosen before.
                    totalArrayList.addAll(totalArrayList1);
                    totalArrayList.addAll(totalArrayList2);
                    setContent();
                    linkDead();
                    isRefresh = false;
                } else if (commonality.getCode() == -1) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(this, intent, false);
                } else {
                    if (isLoadMore) {
                        start--;
                    }
                    linkDead();
                }
                // isLoadMore is cleared after every non-null myTasks reply, so the start--
                // rollback can happen at most once for each load-more.
                isLoadMore = false;
            }
        }
        // A successful claim sets recordStatus to "1", which hides that row's claim text on the
        // next bind. claimPosition must still point at the same row, because totalArrayList may
        // have been rebuilt in the meantime.
        if (qryId == Static.dailyTaskId) {
            commonality = (Commonality) result;
            if (commonality != null) {
                if (commonality.getCode() == 1) {
                    customizeToast.SetToastShow(getResources().getString(R.string.task_jianlgilq_title));
                    totalArrayList.get(claimPosition).setRecordStatus("1");
                    listAdapter.notifyDataSetChanged();
                } else if (commonality.getCode() == -1) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    ScreenManager.getScreenManager().StartPage(this, intent, false);
                }
            }
        }
    }

    @Override
    public void isSucceed(boolean isSuccess) {
        linkDead();
    }

    /**
     * Lets other screens apply the same filters as the filter panel by sending "1" for all rows,
     * "2" for totalArrayList1 and "3" for totalArrayList2. It does not change isChoose, so the
     * panel's marker can disagree with the rows shown.
     */
    class ReBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "type" extra must be present, because equals is called on it directly. A value
            // other than "1", "2" or "3" only resets start and isRefresh.
            String type = intent.getStringExtra("type");
            isRefresh = true;
            start = 0;
            if (type.equals("1")) {
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList1);
                totalArrayList.addAll(totalArrayList2);
                setContent();
                linkDead();
            } else if (type.equals("2")) {
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList1);
                setContent();
                linkDead();
            } else if (type.equals("3")) {
                totalArrayList.clear();
                totalArrayList.addAll(totalArrayList2);
                setContent();
                linkDead();
            }
        }

    }

    @Override
    public void doQuery() {
        isRefresh = true;
        start = 0;
        Map<String, String> params = new HashMap<String, String>();
        new LLAsyPostImageTask("1",
                true,
                this,
                this,
                false, true).execute(new HttpQry("GET", Static.myTasks, Static.urlmyTasks, params, null));
    }

    /**
     * Ends both loading indicators. It runs after replies, after load-more and at the end of
     * linkDead.
     */
    private void onLoad() {
        refreshLayout.setRefreshing(false);
        mListView.hideFootView();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(reBroadcast);
        super.onDestroy();
    }

    @Override
    public void showSuggestMsg() {
        showProgress = ShowProgress.getInstance(this, getResources().getString(R.string.loading));
        handler.post(new Runnable() {
            public void run() {
                showProgress.showProgress(MainTask_Activity.this);
            }
        });
    }

    @Override
    public void hideSuggestMsg() {

    }

    private void dataIsEmpty() {
        restartTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Brings the status views to their after-request state. The retry texts are shown, the
     * progress views hidden, and the adapter created or notified. initLayout shows only when
     * totalArrayList is empty. The refresh spinner is then stopped.
     */
    private void linkDead() {
        restartTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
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
        onLoad();
    }

    /**
     * Holds the open confirmation dialog so its button listeners can dismiss it. The confirm
     * button sets it back to null.
     */
    protected CustomizeBgDialog m_updateDlg = null;


    /**
     * The id is baked into the dialog's confirm listener. Cancelling only dismisses the dialog and
     * sends nothing.
     */
    public void MakesureCancel(final String id) {
        m_updateDlg = new CustomizeBgDialog(this);
        m_updateDlg.setTitle(R.string.warm_prompt);
        m_updateDlg.setMessage(getResources().getString(R.string.task_makesure_title));
        m_updateDlg.setLeftButton(R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_updateDlg.dismiss();
            }
        });
        m_updateDlg.setRightButton(R.string.dilog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_updateDlg.dismiss();
                // The dialog is dropped before the request is sent. The reply is handled under
                // Static.dailyTaskId in showResult, using claimPosition.
                m_updateDlg = null;
                Map<String, String> params = new HashMap<String, String>();
                // The task id is put into Static.urldailyTaskId with String.format, and the
                // parameter map is empty.
                new LLAsyPostImageTask("1",
                        true,
                        MainTask_Activity.this,
                        MainTask_Activity.this,
                        true, true).execute(new HttpQry("GET", Static.dailyTaskId, String.format(Static.urldailyTaskId, id), params, null));
            }
        });
        m_updateDlg.FullWithCostomizeShow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1001 is handled, as returned from the MyInfoActivity opened for the
        // "daily_00001" row.
        switch (resultCode) {
            case 1001:
                // The "position" extra is parsed back into an index into totalArrayList. Setting
                // that row's recordStatus to "2" makes its claim text visible.
                Bundle extras = data.getExtras();
                String position = extras.getString("position");
                int id = Integer.parseInt(position);
                totalArrayList.get(id).setRecordStatus("2");
                listAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

}
