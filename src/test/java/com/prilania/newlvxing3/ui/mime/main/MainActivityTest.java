/*
 * Covers MainActivity's tab bar and the mine tab. Radio buttons and the ViewPager2 must follow
 * each other, clearing the cache needs confirmation, the personalised switch keeps its state
 * across starts, and the mine rows open their pages. The @Before step marks the first-run download
 * as done, so no test waits on it. mine() starts main and switches to the mine tab, which the
 * later tests build on.
 */
package com.prilania.newlvxing3.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.prilania.newlvxing3.AppTest;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import ning.zuo.yuexing.R;

public class MainActivityTest extends AppTest {

    @Before
    public void downloaded() {
        SPUtils.getInstance().put("initData", true);
    }

    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_my);
        return main;
    }

    @Test
    public void tabsAndPagesStayInStep() {
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager2 pager = main.findViewById(R.id.main_page);
        click(main, R.id.rb_two);
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager itself, not a button, checks the other direction: the page change must
        // check rb_my, the third tab at index 2.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_my)).isChecked());
        click(main, R.id.rb_one);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void clearCacheAfterConfirmOnly() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            // 12 * 1024 bytes is exactly 12 KiB, so the size reads 12.0KB, provided the cache
            // directory holds nothing else.
            file.setLength(12 * 1024);
        }
        MainActivity main = mine();
        TextView size = main.findViewById(R.id.tv_cache);
        assertEquals("12.0KB", size.getText().toString());
        click(main, R.id.ll_mine_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertTrue(cached.exists());
        click(main, R.id.ll_mine_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertFalse(cached.exists());
        // An empty cache reads 0KB with no decimal, unlike the 12.0KB shown above.
        assertEquals("0KB", size.getText().toString());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalisedSwitchSurvivesANewStart() {
        ((Switch) mine().findViewById(R.id.st_gxh)).performClick();
        assertFalse(((Switch) mine().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void rowsOpenTheirPages() {
        MainActivity main = mine();
        click(main, R.id.ll_mine_tiaokuan);
        // getNextStartedActivity takes the intent off the queue, so each click is checked before
        // the next one is made and the intents cannot mix.
        assertEquals("agreement", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        click(main, R.id.ll_mine_yinsi);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("default", privacy.getStringExtra("channelType"));
        click(main, R.id.ll_mine_message);
        // Feedback and About are checked by the class of the opened screen rather than by an
        // extra.
        assertTrue(next(main) instanceof FeedbackActivity);
        click(main, R.id.ll_mine_about_us);
        assertTrue(next(main) instanceof AboutActivity);
    }
}
