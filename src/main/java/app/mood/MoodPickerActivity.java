/*
 * Shows a five-column grid of 24 mood icons above a list of saved state records, and lets the user
 * save one mood at a time. Tapping an icon stores its position in select, shows it in the large
 * image, enables the complete button and rebuilds the grid so that only that item is flagged.
 * Pressing complete saves a StateRecord with that icon and today's date, at most once per 30
 * minutes within this instance, then clears the choice and reloads. Each getDatas call rebuilds
 * the grid, reads every record from the database and passes them to the base list fragment.
 */
package app.mood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.sx.tool10.R;
import com.google.sx.tool10.model.HomeItem;
import com.google.sx.tool10.model.StateRecord;
import com.google.sx.tool10.tools.DateUtil;
import com.google.sx.tool10.tools.RecycleViewDividerUtils;
import com.google.sx.tool10.tools.RxActivityTool;
import com.google.sx.tool10.tools.RxConstants;
import com.google.sx.tool10.tools.RxToast;
import com.google.sx.tool10.uiview.MineActivity;
import com.google.sx.tool10.uiview.WebActivity;
import com.kproduce.roundcorners.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import adapters.AdapterFactory;
import adapters.BaseRecordAdapter;
import base.BaseListFragment;
import db.DbHelper;

@ContentView(R.layout.mood_picker_)
public class MoodPickerActivity extends BaseListFragment {

    /**
     * Time in ms of the last save; starting at 0 lets the first save pass the 30-minute check.
     */
    private long time;


    private List<HomeItem> homeItems = new ArrayList<>();

    private BaseRecordAdapter adapter;

    /**
     * Position in homeItems of the chosen icon; -1 means none, as after a save.
     */
    private int select = -1;

    @ViewInject(R.id.iv_mood)

    private ImageView iv_mood;


    @ViewInject(R.id.recycler)

    private RecyclerView recycler;


    @ViewInject(R.id.tv_complete)

    private RoundTextView tv_complete;

    @ViewInject(R.id.srv_recycler)
    private SwipeRecyclerView recyclerView;//rv显示列表

    @ViewInject(R.id.smartrefreshlayout)
    private SmartRefreshLayout smartRefreshLayout;

    @Event({R.id.tv_complete, R.id.iv_record})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_complete:
                long timeClick = System.currentTimeMillis();
                // 1800000 ms is 30 minutes: a click 10 minutes after the last save gives 600000,
                // which fails and shows the warning.
                if (timeClick - time > 1800000) {
                    time = timeClick;

                    // The record keeps the icon resource id of the chosen grid item together with
                    // today's short date string.
                    StateRecord record = new StateRecord(homeItems.get(select).getIcon(), DateUtil.getStringDateShort2());
                    record.save();
                    // Clearing select before getDatas means the rebuilt grid flags no item.
                    select = -1;
                    tv_complete.setEnabled(false);
                    // The enabled colour used on item click, at reduced alpha.
                    tv_complete.setBackgroundColor(Color.parseColor("#503C0092"));
                    getDatas(RxConstants.FIRSTLOAD);
                } else {
                    RxToast.warn(getString(R.string.zanzhuzi_tits), true);
                }
                break;

            case R.id.iv_record:
                RxActivityTool.skipActivity(context, MineActivity.class);
                break;

        }

    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return null;
    }

    @Override
    public BaseRecordAdapter getAdapter() {
        // The record list adapter is built over list_data from the base class.
        return AdapterFactory.create(context, RxConstants.STATE_LIST, list_data, null, null, null);
    }

    @Override
    public void getDatas(int requestCount) {
        // Cleared first so that each rebuild, including the one from every item click, does not
        // append a second set of 24 items.
        homeItems.clear();
        // The order here fixes each icon's grid position, which select refers to.
        int arr[] = {R.mipmap.kuaixing, R.mipmap.bailiuhui, R.mipmap.xianchang, R.mipmap.xiangkai, R.mipmap.dixun, R.mipmap.zuixia, R.mipmap.lianyu, R.mipmap.kuaile, R.mipmap.guishu, R.mipmap.danteng, R.mipmap.shilian, R.mipmap.weisuo, R.mipmap.renao, R.mipmap.runhuo, R.mipmap.xiaoyu, R.mipmap.youyu, R.mipmap.jiayou, R.mipmap.yongbao, R.mipmap.shanxin, R.mipmap.kuzi, R.mipmap.serena, R.mipmap.gaolao, R.mipmap.shengqi, R.mipmap.baoyue,};
        for (int i = 0; i < arr.length; i++) {
            // Only the position equal to select is flagged, so at most one item is, and none when
            // select is -1.
            if (select == i) {
                HomeItem homeItem = new HomeItem(arr[i], true);
                homeItems.add(homeItem);
            } else {
                HomeItem homeItem = new HomeItem(arr[i], false);
                homeItems.add(homeItem);
            }
        }
        // A new adapter is created and set on each call instead of updating the old one.
        adapter = AdapterFactory.create(context, RxConstants.HOME_LIST, homeItems, new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItem data = (HomeItem) adapter.getData().get(position);
                select = position;
                iv_mood.setImageResource(data.getIcon());
                tv_complete.setBackgroundColor(Color.parseColor("#3C0092"));
                tv_complete.setEnabled(true);
                // Rebuilding from inside the listener replaces this adapter with a new one that
                // flags the tapped position.
                getDatas(RxConstants.FIRSTLOAD);

            }
        }, null, null);
        // Five columns: the 24 icons fill four rows and leave four in a fifth.
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        recycler.setAdapter(adapter);

        List<StateRecord> records = DbHelper.findAll(StateRecord.class);
        // A null or empty result leaves the large image unchanged; otherwise it shows the icon of
        // the last record returned.
        if (records != null&&records.size()>0) {
            iv_mood.setImageResource(records.get(records.size()-1).getIcon());
        }

        // Every record goes to the list, not just today's.
        dataProcess(records, requestCount);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecycleViewDividerUtils(context, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_1), R.color.view_f5);
    }

    @Override
    public RecyclerView getRecycle() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Refresh and load-more are turned off because the list is read in full from the local
        // database.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        return smartRefreshLayout;
    }

    @Override
    public void init() {
        super.init();


        getDatas(RxConstants.FIRSTLOAD);
    }

    @Override
    public void addOthers() {

    }


    /**
     * Reads the "kj" extra and, only when it is non-empty, opens WebActivity with the same extra
     * and finishes the given activity.
     */
    public void prive(Activity activity, Intent intent) {
        String kj = intent.getStringExtra("kj");

        if (!TextUtils.isEmpty(kj)) {
            Intent intent1 = new Intent(activity, WebActivity.class);
            intent1.putExtra("kj", kj);

            activity.startActivity(intent1);
            activity.finish();
        }
    }
}
