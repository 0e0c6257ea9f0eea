/*
 * Base for fragments that show one paged record list. The view comes from xUtils injection in
 * onCreateView. Once the view exists, init asks the subclass for the recycler, layout manager,
 * divider, adapter and refresh layout, then calls addOthers. Subclasses load pages in getDatas and
 * pass each result to dataProcess, which updates list_data, refreshes the adapter and ends the
 * refresh or load-more state.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.sx.tool10.tools.RxConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseRecordAdapter;

/**
 * A fragment with one record list: its view comes from the @ContentView layout, the list from
 * getDatas, which hands what it loaded to dataProcess.
 */
public abstract class BaseListFragment extends Fragment {

    public Context context;

    /**
     * dataProcess changes this list in place, so the adapter has to hold this same instance for
     * notifyDataSetChanged to show the new rows.
     */
    public List list_data = new ArrayList<>();

    private BaseRecordAdapter recordAdapter;

    private SmartRefreshLayout refreshLayout;

    public abstract LinearLayoutManager getLinearLayoutManager();

    public abstract BaseRecordAdapter getAdapter();

    public abstract void getDatas(int requestCount);

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    public abstract RecyclerView getRecycle();

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract void addOthers();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before init so the subclass hooks and the default layout manager can use it.
        context = getActivity();
        init();
    }

    public void init() {
        RecyclerView recyclerView = getRecycle();
        LinearLayoutManager manager = getLinearLayoutManager();
        // If the subclass returns a null manager, the list falls back to a vertical, non-reversed
        // layout.
        recyclerView.setLayoutManager(manager != null ? manager : new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(getItemDecoration());
        recordAdapter = getAdapter();
        recyclerView.setAdapter(recordAdapter);
        refreshLayout = getRefreshLayout();
        addOthers();
    }

    /**
     * A first load or a refresh replaces the list, a load-more appends to it.
     */
    public void dataProcess(List data, int requestCount) {
        if (requestCount != RxConstants.LOADMORE) {
            list_data.clear();
        }
        if (data != null) {
            list_data.addAll(data);
        }
        recordAdapter.notifyDataSetChanged();
        if (requestCount == RxConstants.REFRESH) {
            refreshLayout.finishRefresh();
        } else if (requestCount == RxConstants.LOADMORE) {
            // A page shorter than PAGE_SIZE, or no page at all, marks the end, so further
            // load-more is switched off.
            if (data == null || data.size() < RxConstants.PAGE_SIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
