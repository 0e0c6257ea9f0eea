/*
 * Holds a mutable int icon value paired with a selected flag; the constructor sets both and
 * setters change either later.
 */
package com.google.sx.tool10.model;

public class HomeItem {
    private int icon ;
    /**
     * Starts as the constructor's argument; only setSelect changes it.
     */
    private boolean isSelect;

    public HomeItem(int icon, boolean isSelect) {
        this.icon = icon;
        this.isSelect = isSelect;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
