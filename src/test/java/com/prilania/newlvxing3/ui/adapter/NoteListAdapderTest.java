/*
 * Drives NoteListAdapder directly, with no screen, and checks four things: selection counts only
 * in edit mode, selecting a note twice drops it, selectAll toggles between all and none, and
 * leaving edit mode clears the selection before a note is removed.
 */
package com.prilania.newlvxing3.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.prilania.newlvxing3.AppTest;
import com.prilania.newlvxing3.entitys.NoteEntity;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ning.zuo.yuexing.R;

public class NoteListAdapderTest extends AppTest {

    private final NoteEntity first = new NoteEntity();
    private final NoteEntity second = new NoteEntity();
    private final NoteListAdapder adapter = new NoteListAdapder(RuntimeEnvironment.getApplication(),
            new ArrayList<>(Arrays.asList(first, second)), R.layout.item_note);

    /**
     * Binds a new holder for the position and returns the visibility of its iv_selected mark, so
     * each check sees the adapter's state at that moment.
     */
    private int tick(int position) {
        MyRecylerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.getView(R.id.iv_selected).getVisibility();
    }

    @Test
    public void selectionFollowsEditMode() {
        adapter.addSelected(first);
        // Outside edit mode the addSelected above is expected to leave no mark, and openSelect
        // then starts from an empty selection.
        assertEquals(View.INVISIBLE, tick(0));
        adapter.openSelect();
        assertTrue(adapter.isEdit());
        assertTrue(adapter.getSelectedNotes().isEmpty());
        adapter.addSelected(first);
        assertEquals(View.VISIBLE, tick(0));
        assertEquals(View.INVISIBLE, tick(1));
        adapter.addSelected(first);
        assertTrue(adapter.getSelectedNotes().isEmpty());

        adapter.addSelected(second);
        // With one of the two notes selected, selectAll selects both; called again with all
        // selected, it clears them.
        adapter.selectAll();
        assertEquals(2, adapter.getSelectedNotes().size());
        adapter.selectAll();
        assertTrue(adapter.getSelectedNotes().isEmpty());

        adapter.selectAll();
        adapter.changeEditStatus(false);
        assertTrue(adapter.getSelectedNotes().isEmpty());
        assertEquals(View.INVISIBLE, tick(0));
        adapter.remove(first);
        assertEquals(Arrays.asList(second), adapter.getData());
    }
}
