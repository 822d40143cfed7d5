/*
 * Follows a travel note from writing to deletion. A new note with two picked photos is saved from
 * the edit screen and then listed in the notes tab. A stored note opens its detail page on tap
 * and, after a confirmed long press, is removed from both the list and the database. Photo picking
 * is answered by handing the edit screen a result for its GET_CONTENT request, so no picker runs.
 * notes() looks inside TwoMainFragment because R.id.rv is also used by the guides list, so an
 * activity-wide lookup could return the wrong list.
 */
package com.prilania.newlvxing3.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.prilania.newlvxing3.AppTest;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.entitys.NoteEntity;
import com.prilania.newlvxing3.ui.mime.main.MainActivity;
import com.prilania.newlvxing3.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import ning.zuo.yuexing.R;

public class NotesTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count() {
        // Reads the database directly, so it shows whether a delete reached storage and not only
        // the list.
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getNoteEntityDao().queryAll().size();
    }

    @Test
    public void writtenNoteIsStoredAndListedInNotesTab() {
        SPUtils.getInstance().put("initData", true);
        // Built with a controller rather than start() so that pause and resume can be driven later
        // to make the tab reload.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.rb_two);
        View empty = main.findViewById(R.id.tv_data_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        click(main, R.id.tv_add);
        Activity edit = next(main);
        RecyclerView photos = edit.findViewById(R.id.rv);
        for (String photo : Arrays.asList("content://photos/1", "content://photos/2")) {
            // The last cell of the photo grid is taken as the add cell; it is expected to stay
            // last after each pick, so the same lookup adds the second photo.
            photos.getChildAt(photos.getChildCount() - 1).performClick();
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // receiveResult hands the uri to the edit screen as if the picker had returned it, and
            // the idle lets the grid show it before the next pick.
            shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo)));
            idleUntil(() -> true);
        }
        ((EditText) edit.findViewById(R.id.et_title)).setText("曼谷一日");
        ((EditText) edit.findViewById(R.id.et_content)).setText("大皇宫与湄南河");
        click(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The saved note comes back to main as the serializable extra data, which the test reads
        // without going through the list.
        NoteEntity note = (NoteEntity) shadowOf(edit).getResultIntent().getSerializableExtra("data");
        assertEquals(Arrays.asList("content://photos/1", "content://photos/2"), note.getImages());
        Calendar now = Calendar.getInstance();
        // The note's day comes from the save time, so it should equal today's day of month.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), note.getDay());

        // The new note is expected in the list only after main resumes, so the test drives pause
        // and resume before looking.
        controller.pause().resume();
        RecyclerView list = notes(main);
        idleUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("曼谷一日", text(row, R.id.tv_title));
        assertEquals(String.valueOf(note.getDay()), text(row, R.id.tv_day));
        // The date cell holds the year, a line break, the month number plus 1 and the weekday;
        // Calendar.MONTH is 0 for the first month, so a note from the third month shows 3月.
        assertEquals(now.get(Calendar.YEAR) + "\n" + (now.get(Calendar.MONTH) + 1) + "月/" + note.getWeekday(),
                text(row, R.id.tv_date));
        // The time cell repeats the full date, then two spaces and the weekday.
        assertEquals(TimeUtils.millis2String(note.getUpdateTime(), "yyyy年MM月dd日") + "  " + note.getWeekday(),
                text(row, R.id.tv_time));
        // With two photos the second image slot shows and the third is INVISIBLE rather than GONE,
        // so the row keeps its space for it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_02).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_03).getVisibility());
    }

    @Test
    public void noteOpensOnTapAndIsDeletedAfterConfirm() {
        SPUtils.getInstance().put("initData", true);
        NoteEntity stored = new NoteEntity();
        stored.setTitle("河内老城");
        stored.setContent("还剑湖边的清晨");
        stored.setWeekday("星期二");
        stored.setImages(Arrays.asList("content://photos/1"));
        // Inserted before main starts so the tab loads it at once; its single image is what the
        // detail's picture list must count.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getNoteEntityDao().insert(stored);
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.rb_two);
        RecyclerView list = notes(main);
        idleUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Activity detail = next(main);
        assertEquals("河内老城", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("还剑湖边的清晨", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_date)).getText().toString().endsWith("星期二"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());

        // The long press opens a confirmation dialog, and only its positive button deletes.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits on the adapter count rather than on child views.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, count());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_data_empty).getVisibility());
    }

    private static RecyclerView notes(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoMainFragment) {
                return fragment.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no notes tab");
    }
}
