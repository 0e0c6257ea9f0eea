/*
 * Builds a BaseRecordAdapter for one kind of list. It picks the row layout from the type, then
 * attaches the three click listeners, so callers get a ready adapter in one call.
 */
package adapters;

import android.content.Context;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.sx.tool10.R;
import com.google.sx.tool10.tools.RxConstants;

import java.util.List;

public class AdapterFactory {

    public static BaseRecordAdapter create(Context context, int type, List data, OnItemClickListener onItemClickListener,
                                           OnItemChildClickListener onItemChildClickListener, OnItemLongClickListener onItemLongClickListener) {
        int layout;
        switch (type) {
            case RxConstants.HOME_LIST:
                layout = R.layout.item_home;
                break;
            case RxConstants.STATE_LIST:
                layout = R.layout.item_state;
                break;
            // Any type other than HOME_LIST or STATE_LIST gets the mood row layout, and convert
            // must then bind views that this layout has.
            default:
                layout = R.layout.item_mood;
                break;
        }
        BaseRecordAdapter adapter = new BaseRecordAdapter(type, layout, data);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        adapter.setOnItemLongClickListener(onItemLongClickListener);
        return adapter;
    }
}
