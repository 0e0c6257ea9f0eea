/*
 * Binds rows of three record kinds with one adapter. The type fixed at construction decides which
 * model class each item is cast to and which row views are filled.
 */
package adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.sx.tool10.R;
import com.google.sx.tool10.model.HomeItem;
import com.google.sx.tool10.model.MoodBean;
import com.google.sx.tool10.model.StateRecord;
import com.google.sx.tool10.tools.RxConstants;

import java.util.List;

/**
 * One adapter for the app's lists; the type (RxConstants.HOME_LIST, STATE_LIST, MODE_LIST) says
 * what its items are.
 */
public class BaseRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; each item in the data must be of the model class this type
     * expects, or the cast in convert throws ClassCastException.
     */
    private final int type;

    public BaseRecordAdapter(int type, int layoutResId, List<Object> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // A type outside the three cases binds nothing, so the row keeps its inflated state.
        switch (type) {
            case RxConstants.HOME_LIST:
                HomeItem homeItem = (HomeItem) item;
                holder.setImageResource(R.id.iv_icon, homeItem.getIcon());
                // Selection shows only through the row background, and unselected items are set
                // transparent, so a rebind also clears the colour left on a recycled row.
                holder.itemView.setBackgroundColor(homeItem.isSelect() ? Color.parseColor("#503C0092") : Color.TRANSPARENT);
                break;
            case RxConstants.STATE_LIST:
                StateRecord record = (StateRecord) item;
                holder.setImageResource(R.id.iv_icon, record.getIcon());
                holder.setText(R.id.tv_date, record.getDate());
                break;
            case RxConstants.MODE_LIST:
                MoodBean moodBean = (MoodBean) item;
                holder.setText(R.id.tv_content, moodBean.getContent());
                holder.setText(R.id.tv_date, moodBean.getDate());
                break;
        }
    }
}
