/*
 * Stand-in for the wheel picker library (not served): what a WheelView reads of its adapter.
 */
package com.jzxiang.pickerview.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
