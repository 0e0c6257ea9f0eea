/*
 * Tests the week fragment's day strip and mood list. The list starts with today's moods, and
 * tapping a day in the strip lists that day's moods. A BACK_RECORD event reloads the list for the
 * day still selected, and a SELECT event carrying a CalendarDay chooses a day the same way.
 */
package com.google.sx.tool10;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.sx.tool10.model.MessageEvent;
import com.google.sx.tool10.model.MoodBean;
import com.google.sx.tool10.tools.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MoodWeekTest {

    private static String contentAt(RecyclerView list, int position) {
        TextView content = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content);
        return content.getText().toString();
    }

    @Test
    public void dayStripListsThatDaysMoods() {
        // other is always a different day of the current month: day 1, or day 2 when today is the
        // 1st.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int other = today == 1 ? 2 : 1;
        // The first eight characters of today's short date form the prefix to which a two-digit
        // day is appended, giving a date in this month.
        String month = DateUtil.getStringDateShort().substring(0, 8);
        new MoodBean("today", DateUtil.getStringDateShort2()).save();
        new MoodBean("other", month + String.format("%02d", other) + " 09:00:00").save();

        View week = Screens.fragmentView(Screens.launch(new Intent()), R.id.mood_week);
        RecyclerView list = week.findViewById(R.id.srv_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("today", contentAt(list, 0));

        ViewGroup strip = (ViewGroup) ((ViewGroup) week.findViewById(R.id.calendar_view)).getChildAt(0);
        // Strip children are indexed by day of month minus one and labelled with the day number.
        TextView otherDay = (TextView) strip.getChildAt(other - 1);
        assertEquals(String.valueOf(other), otherDay.getText().toString());
        Screens.click(otherDay);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("other", contentAt(list, 0));

        // Index 2 is day 3, or day 4 when today is the 3rd. other is 1 or 2, so this day differs
        // from both and has no moods. For example, today 3 gives other 1 and a tap on day 4.
        Screens.click(strip.getChildAt(today == 3 ? 3 : 2));
        assertEquals(0, list.getAdapter().getItemCount());

        // other is selected again before the event, so the reload lists that day, which now holds
        // two moods.
        Screens.click(otherDay);
        new MoodBean("later", month + String.format("%02d", other) + " 20:00:00").save();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.BACK_RECORD));
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void dayKeyOfAMonthBeforeOctober() {
        new MoodBean("march", "2026-03-05 08:00:00").save();
        View week = Screens.fragmentView(Screens.launch(new Intent()), R.id.mood_week);
        // A mood dated in month 03 is found for CalendarDay.from(2026, 2, 5). The fragment
        // therefore maps this day onto the stored date's two-digit month, the case that needs a
        // leading zero.
        EventBus.getDefault().post(new MessageEvent(CalendarDay.from(2026, 2, 5), MessageEvent.SELECT));
        ShadowLooper.idleMainLooper();
        RecyclerView list = week.findViewById(R.id.srv_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("march", contentAt(list, 0));
    }
}
