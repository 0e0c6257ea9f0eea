package com.google.sx.tool10.tools;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.sx.tool10.model.kJBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Fetches one remote JSON document, caches it in SharedPreferences, and delivers it to OkListener
 * as a kJBean.
 */
public class Xutils {

    /**
     * Name of the SharedPreferences file that holds the cached result and the fetch time.
     */
    public static String SP = "xutils";

    public static void get(OkListener listener) {
        RequestParams params = new RequestParams(
                Jk.decode("YUhSMGNITTZMeTluYVhSbFpTNWpiMjB2ZW1obGVHbGhiMkpoYVM5NmNtdHFMM0poZHk5dFlYTjBa\n" +
                        "WEl2WVhCd0wzcHlhMm92YTJvdQphbk52Ym50YVVrdEtmUT09Cg=="));
        x.http().get(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    // cache the raw response and the time it was fetched
                    SPUtils.getInstance(SP).put("result", result);
                    SPUtils.getInstance(SP).put("time", System.currentTimeMillis());
                    // The body is stored before parsing, so a response that Gson rejects is still
                    // cached.
                    kJBean bean = new Gson().fromJson(result, kJBean.class);
                    // An exception thrown by listener.onSuccess is caught below as well, so onFail
                    // can follow onSuccess.
                    listener.onSuccess(bean);
                } catch (Exception e) {
                    listener.onFail();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFail();
            }


            @Override
            public void onCancelled(CancelledException cex) {
                listener.onFail();
            }


            @Override
            public void onFinished() {

            }
        });
    }

    public interface OkListener {
        void onSuccess(kJBean result);

        void onFail();
    }
}
