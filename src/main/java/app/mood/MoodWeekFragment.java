/*
 * Lists the mood entries stored for one chosen day, picked on a week calendar limited to the
 * current month. init sets the day to today, registers for EventBus, sets the calendar range and
 * loads once. MessageEvents received on the main thread then either change the day and reload or
 * just reload. Each load reads every MoodBean, keeps those whose date string contains the chosen
 * day and hands them to the base list fragment.
 */
package app.mood;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.sx.tool10.R;
import com.google.sx.tool10.gdfaf.WeekCalendarView;
import com.google.sx.tool10.model.MessageEvent;
import com.google.sx.tool10.model.MoodBean;
import com.google.sx.tool10.tools.DateUtil;
import com.google.sx.tool10.tools.RecycleViewDividerUtils;
import com.google.sx.tool10.tools.RxConstants;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import adapters.AdapterFactory;
import adapters.BaseRecordAdapter;
import base.BaseListFragment;
import db.DbHelper;

@ContentView(R.layout.mood_week_fragment)
public class MoodWeekFragment extends BaseListFragment {


    @ViewInject(R.id.srv_recycler)
    private SwipeRecyclerView srv_recycler;//rv显示列表

    @ViewInject(R.id.smartrefreshlayout)
    private SmartRefreshLayout smartRefreshLayout;

    @ViewInject(R.id.calendar_view)
    private WeekCalendarView weekCalendarView;



    /**
     * Day being shown, in the string form of DateUtil.getStringDateShort(), matched as a substring
     * against each MoodBean date.
     */
    private String selectDate;

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return null;
    }

    @Override
    public BaseRecordAdapter getAdapter() {
        return AdapterFactory.create(context,RxConstants.MODE_LIST,list_data,null,null,null);
    }

    @Override
    public void getDatas(int requestCount) {
        List<MoodBean> data = DbHelper.findAll(MoodBean.class);
        List<MoodBean> tofinddata=new ArrayList<>();
        // Filters in memory over all stored beans, so a date string with more text after the day
        // still matches.
        for (MoodBean moodRecord : data) {
            if(moodRecord.getDate().contains(selectDate)){
                tofinddata.add(moodRecord);
            }
        }

        // An empty result is passed on as well, so a day with no entries shows an empty list.
        dataProcess(tofinddata, requestCount);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecycleViewDividerUtils(context, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_1),R.color.view_f5);
    }

    @Override
    public RecyclerView getRecycle() {
        return srv_recycler;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        return smartRefreshLayout;
    }

    @Override
    public void init() {
        super.init();
        // Set before the first getDatas, since String.contains() throws on a null argument.
        selectDate= DateUtil.getStringDateShort();

        // The check keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        Calendar min = Calendar.getInstance();
        // dayOfMonth is read once and used for both bounds; on the 17th, min moves back 16 days to
        // the 1st.
        int dayOfMonth = min.get(Calendar.DAY_OF_MONTH);

        min.add(Calendar.DAY_OF_MONTH, 1 - dayOfMonth); // first day of the current month

        Calendar max = Calendar.getInstance(); // current date
        // On the 17th of a 30-day month this adds 13, which gives the 30th.
        max.add(Calendar.DAY_OF_MONTH, max.getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfMonth); // number of days to add


        // Set the selected date and the date range
        weekCalendarView.setup(Calendar.getInstance(), min, max);

        // First load, for today.
        getDatas(RxConstants.FIRSTLOAD);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent){
        // SELECT carries a CalendarDay and changes the date. BACK_RECORD only reloads. Other codes
        // are ignored.
        switch (messageEvent.getMsgCode()){
            case MessageEvent.SELECT:
                CalendarDay myCalendar = (CalendarDay) messageEvent.getObject();

                // Debug output only, with no effect on selectDate; Date.getYear() counts from 1900
                // and getMonth() is 0-based.
                Date selectedDate = weekCalendarView.getSelectedDate();
                System.out.println(selectedDate.getYear()+" - "+selectedDate.getMonth()+" - "+selectedDate.getDate());

                // The same form as DateUtil.getStringDateShort(); CalendarDay's month is 0-based.
                selectDate=String.format("%d-%02d-%02d", myCalendar.getYear(), myCalendar.getMonth() + 1, myCalendar.getDay());
                getDatas(RxConstants.FIRSTLOAD);
                break;
            // Reloads the same day without changing selectDate.
            case MessageEvent.BACK_RECORD:
                getDatas(RxConstants.FIRSTLOAD);
                break;
        }

    }
    /**
     * Nothing extra is added for this screen.
     */
    @Override
    public void addOthers() {

    }


}
