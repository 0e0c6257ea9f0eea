/*
 * Shared app constants: a mutable login id, page size, numeric load-state and list-type codes, a
 * "detail" key, and date/time pattern strings.
 */
package com.google.sx.tool10.tools;

public class RxConstants {
    /**
     * The only non-final field here, so any code can change it; it starts at 0.
     */
    public static long loginId = 0;

    public static final int PAGE_SIZE = 20;
    public static final int SUCCESS = 1;
    public static final int REFRESH = 501;  //刷新中
    public static final int LOADMORE = 502; //加载更多
    public static final int FIRSTLOAD = 503; //首次加载

    public static final int HOME_LIST = 1;
    public static final int STATE_LIST = 2;
    public static final int MODE_LIST = 3;

    public static final String DETAIL = "detail";
    public static final String DATE_FORMAT_LINK = "yyyyMMddHHmmssSSS";
    public static final String DATE_FORMAT_DETACH_SSS = "yyyy-MM-dd HH:mm:ss SSS";
    public static final String DATE_FORMAT_MM_SS = "mm:ss";
    public static final String DATE_FORMAT_DETACH = "yyyy-MM-dd HH:mm:ss";
}
