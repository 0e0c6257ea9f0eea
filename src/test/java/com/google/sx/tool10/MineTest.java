/*
 * Drives the Mine page through its account, counting and privacy flows. Each test reaches the page
 * as a user does: it launches the main activity, taps the picker's record button and builds the
 * page from the intent that tap started. Fields and buttons of the login and confirm dialogs are
 * looked up through the activity's decor view. Every tap goes through Screens.click, which waits
 * out the tap throttle and idles the main looper. Results are read from toasts, view texts, the
 * database and the intents the page starts.
 */
package com.google.sx.tool10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.sx.tool10.model.MoodBean;
import com.google.sx.tool10.model.StateRecord;
import com.google.sx.tool10.model.UserBean;
import com.google.sx.tool10.tools.DateUtil;
import com.google.sx.tool10.tools.Xutils;
import com.google.sx.tool10.uiview.MainActivity;
import com.google.sx.tool10.uiview.MineActivity;
import com.google.sx.tool10.uiview.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The Mine page, opened from the picker's iv_record. */
    private static MineActivity open() {
        MainActivity main = Screens.launch(new Intent());
        Screens.click(Screens.fragmentView(main, R.id.mood_picker).findViewById(R.id.iv_record));
        // getNextStartedActivity removes the intent it returns, so the Mine page is built from the
        // one intent the record tap started.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return mine;
    }

    /**
     * Searches the window's whole decor view; the helpers below reach the dialog fields and
     * buttons this way.
     */
    private static <T extends android.view.View> T find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Fills the open login dialog and taps its button; returns the toast shown. */
    private static String fill(MineActivity mine, String name, String password, boolean agree) {
        ((EditText) find(mine, R.id.edit_userName)).setText(name);
        ((EditText) find(mine, R.id.edit_password)).setText(password);
        ((CheckBox) find(mine, R.id.cb_login)).setChecked(agree);
        // Recorded toasts are cleared first, so the latest toast is the one caused by this tap.
        ShadowToast.reset();
        Screens.click(find(mine, R.id.tv_ok));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void confirm(MineActivity mine, int button) {
        Screens.click(find(mine, button));
        // The second tap accepts the confirmation through the id of DialogX's positive button.
        Screens.click(find(mine, com.kongzue.dialogx.R.id.btn_selectPositive));
    }

    @Test
    public void registerLogOutLogInAndDelete() {
        MineActivity mine = open();
        TextView name = find(mine, R.id.tv_username);
        // While nobody is logged in, both logout and account deletion answer with the
        // have_to_login toast.
        Screens.click(find(mine, R.id.tv_logout));
        assertEquals(mine.getString(R.string.have_to_login), ShadowToast.getTextOfLatestToast());
        Screens.click(find(mine, R.id.tv_zhuxiao));
        assertEquals(mine.getString(R.string.have_to_login), ShadowToast.getTextOfLatestToast());

        Screens.click(name);
        // Three rejected attempts each get their own toast: an empty password, an unchecked
        // agreement, and a name that has no account yet.
        assertEquals(mine.getString(R.string.pass_userName_and_password), fill(mine, "ann", "", true));
        assertEquals(mine.getString(R.string.read_and_check_user_agreeement), fill(mine, "ann", "pw", false));
        assertEquals(mine.getString(R.string.no_account), fill(mine, "ann", "pw", true));
        // btn_switch turns the dialog to registering. A successful registration also logs the user
        // in, so the name label shows ann and is disabled.
        Screens.click(find(mine, R.id.btn_switch));
        assertEquals(mine.getString(R.string.register_success), fill(mine, "ann", "pw", true));
        assertEquals("ann", name.getText().toString());
        assertFalse(name.isEnabled());

        // After logout the label reads login again and is enabled, so tapping it opens the dialog
        // once more.
        confirm(mine, R.id.tv_logout);
        assertEquals(mine.getString(R.string.login), name.getText().toString());
        assertTrue(name.isEnabled());

        Screens.click(name);
        // A wrong password and an unknown name get different toasts, and the correct pair then
        // brings the name back on the label.
        assertEquals(mine.getString(R.string.password_error), fill(mine, "ann", "bad", true));
        assertEquals(mine.getString(R.string.no_account), fill(mine, "bob", "pw", true));
        fill(mine, "ann", "pw", true);
        assertEquals("ann", name.getText().toString());

        // Deleting the account removes the user row from the database, so the same login
        // afterwards reports no account.
        confirm(mine, R.id.tv_zhuxiao);
        assertTrue(DbHelper.findAll(UserBean.class).isEmpty());
        assertEquals(mine.getString(R.string.login), name.getText().toString());
        Screens.click(name);
        assertEquals(mine.getString(R.string.no_account), fill(mine, "ann", "pw", true));
    }

    @Test
    public void countsAndTodaysMoodsByTimeOfDay() {
        // Three records are from today at different hours, one is from 2020, and there is one mood
        // from today. The page reads all of them when it opens.
        String today = DateUtil.getStringDateShort();
        new StateRecord(R.mipmap.kuaile, today + " 07:00:00").save();
        new StateRecord(R.mipmap.kuaile, today + " 13:00:00").save();
        new StateRecord(R.mipmap.kuaile, today + " 03:00:00").save();
        new StateRecord(R.mipmap.kuaile, "2020-01-01 10:00:00").save();
        new MoodBean("calm", today + " 09:00:00").save();
        MineActivity mine = open();
        // The record total is 4, so the 2020 record is counted along with today's.
        assertEquals("4", ((TextView) find(mine, R.id.tv_record_amount)).getText().toString());
        assertEquals("1", ((TextView) find(mine, R.id.tv_mood_amount)).getText().toString());
        assertRows(mine, 1, 1, 0, 0, 1);
        // registering reloads the page; each mood still shows once
        Screens.click(find(mine, R.id.tv_username));
        // No account exists yet, so the dialog is switched to registering, and a new user cy is
        // registered to set off the reload described above.
        Screens.click(find(mine, R.id.btn_switch));
        fill(mine, "cy", "pw", true);
        assertRows(mine, 1, 1, 0, 0, 1);
    }

    private static void assertRows(MineActivity mine, int... expected) {
        // Rows ll1 to ll5 are compared by child count against the expected values in the same
        // order. Passing fewer than five values throws ArrayIndexOutOfBoundsException.
        int[] rows = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(expected[i], ((LinearLayout) find(mine, rows[i])).getChildCount());
        }
    }

    @Test
    public void privacyShowsAboutTextOrTheCachedPages() {
        // With the settings cache cleared there is no cached result, and the privacy entry shows
        // the built-in about text with the guanyu title.
        SPUtils.getInstance(Xutils.SP).clear();
        MineActivity mine = open();
        Screens.click(find(mine, R.id.tv_ys));
        assertEquals(mine.getString(R.string.guanyu), ((TextView) find(mine, R.id.tv_title)).getText().toString());
        Screens.click(find(mine, R.id.iv_close));

        // Once the cached result holds kj and yh addresses, the privacy entry opens the web page
        // for kj. In the login dialog, yszc also opens kj and yhxy opens yh.
        SPUtils.getInstance(Xutils.SP).put("result", "{\"kj\":\"http://127.0.0.1/kj\",\"yh\":\"http://127.0.0.1/yh\"}");
        Screens.click(find(mine, R.id.tv_ys));
        assertWebPage(mine, "http://127.0.0.1/kj");
        Screens.click(find(mine, R.id.tv_username));
        Screens.click(find(mine, R.id.yszc));
        assertWebPage(mine, "http://127.0.0.1/kj");
        Screens.click(find(mine, R.id.yhxy));
        assertWebPage(mine, "http://127.0.0.1/yh");
    }

    private static void assertWebPage(Activity activity, String address) {
        // Each call consumes the next started intent, so consecutive calls check the pages in the
        // order they were opened. The address travels in the kj extra in every case.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(address, started.getStringExtra("kj"));
    }
}
