/*
 * Supplies wheel-picker items as the consecutive integers from minValue to maxValue inclusive,
 * each rendered through a format pattern with a unit suffix.
 */
package adapters;

import android.content.Context;

import com.google.sx.tool10.tools.PickerConfig;
import com.jzxiang.pickerview.adapters.WheelViewAdapter;

/**
 * The numbers from min to max, each formatted and followed by its unit.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String unit;
    private PickerConfig config;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit == null ? "" : unit;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Index 0 maps to minValue; with format "%02d", unit "h" and min 0, index 3 yields "03h".
        return String.format(format, minValue + index) + unit;
    }
}
