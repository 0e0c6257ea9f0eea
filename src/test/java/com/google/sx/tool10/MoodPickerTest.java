/*
 * Covers the mood picker fragment of the main activity. It checks choosing a grid item, saving it
 * as a state record, the refusal of a second save, and the icon shown after a restart. It also
 * checks that the record button opens Mine, and that a kj extra on the launch intent forwards to
 * the web page and finishes the main activity. Records stay in the database between launches
 * within one test, so a fresh launch reads what earlier steps saved.
 */
package com.google.sx.tool10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.sx.tool10.model.HomeItem;
import com.google.sx.tool10.model.StateRecord;
import com.google.sx.tool10.uiview.MainActivity;
import com.google.sx.tool10.uiview.MineActivity;
import com.google.sx.tool10.uiview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import adapters.BaseRecordAdapter;
import db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class MoodPickerTest {

    /**
     * Reads the resource id that the big icon's drawable was created from, as Robolectric's shadow
     * records it, so icons are compared by id.
     */
    private static int shownIcon(View picker) {
        ImageView big = picker.findViewById(R.id.iv_mood);
        return shadowOf(big.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickSaveListAndRestart() {
        MainActivity activity = Screens.launch(new Intent());
        View picker = Screens.fragmentView(activity, R.id.mood_picker);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        TextView complete = picker.findViewById(R.id.tv_complete);
        // The complete button is disabled until a grid item is chosen.
        assertFalse(complete.isEnabled());

        // Tapping item 3 marks it selected in the adapter data, shows its icon big and enables
        // complete.
        Screens.clickItem(grid, 3);
        assertTrue(((HomeItem) ((BaseRecordAdapter) grid.getAdapter()).getData().get(3)).isSelect());
        assertEquals(R.mipmap.xiangkai, shownIcon(picker));
        assertTrue(complete.isEnabled());

        // Saving stores exactly one record with the chosen icon and disables complete again. It
        // also adds one row to the list, whose date text equals the record's date.
        Screens.click(complete);
        List<StateRecord> records = DbHelper.findAll(StateRecord.class);
        assertEquals(1, records.size());
        assertEquals(R.mipmap.xiangkai, records.get(0).getIcon());
        assertFalse(complete.isEnabled());
        RecyclerView list = picker.findViewById(R.id.srv_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date);
        assertEquals(records.get(0).getDate(), date.getText().toString());

        // within 30 minutes a second mood is refused with a warning
        Screens.clickItem(grid, 5);
        Screens.click(complete);
        assertEquals(activity.getString(R.string.zanzhuzi_tits), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the record count at 1.
        assertEquals(1, DbHelper.findAll(StateRecord.class).size());

        // a restart shows the newest record big
        new StateRecord(R.mipmap.baoyue, "2026-01-01 10:00:00").save();
        // A new launch builds a fresh activity and fragment, which read the saved records again.
        View restarted = Screens.fragmentView(Screens.launch(new Intent()), R.id.mood_picker);
        assertEquals(R.mipmap.baoyue, shownIcon(restarted));
    }

    @Test
    public void recordButtonOpensMine() {
        MainActivity activity = Screens.launch(new Intent());
        Screens.click(Screens.fragmentView(activity, R.id.mood_picker).findViewById(R.id.iv_record));
        assertEquals(MineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kjExtraForwardsToWebPage() {
        MainActivity stays = Screens.launch(new Intent());
        // Without a kj extra no activity is started and the main activity keeps running.
        assertNull(shadowOf(stays).getNextStartedActivity());
        assertFalse(stays.isFinishing());

        // The kj value is passed on unchanged in the kj extra of the web page's intent.
        MainActivity forwards = Screens.launch(new Intent().putExtra("kj", "http://127.0.0.1/page"));
        Intent started = shadowOf(forwards).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", started.getStringExtra("kj"));
        assertTrue(forwards.isFinishing());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The WebView is the first child of the content frame, and the shadow's last loaded URL
        // shows that WebActivity loaded the forwarded address.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf(page).getLastLoadedUrl());
    }
}
