/*
 * Stand-in for the wheel picker library's WheelView (not served): no scrolling or drawing of a
 * wheel; it keeps its adapter and a current item within the adapter's count (wrapping when
 * cyclic), tells its changing listeners of each change and shows the current item's text.
 */
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {

    private WheelViewAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        showCurrentItem();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index out of the adapter's range wraps when the wheel is cyclic and is ignored otherwise.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showCurrentItem();
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void showCurrentItem() {
        setText(currentItem < adapter.getItemsCount() ? adapter.getItemText(currentItem) : "");
    }
}
