/*
 * Note editor. The user types a title and a text and adds photos one at a time through the content
 * picker, and they show in a three-column grid whose last tile starts the next pick. Saving builds
 * a NoteEntity from the fields and one clock reading, inserts it on the main thread, and hands it
 * back with RESULT_OK before finishing. The photos list is shared by the picker callback and the
 * adapter, and its "0" entry must stay last.
 */
package com.prilania.newlvxing3.ui.note;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.databinding.ActivityNoteEditBinding;
import com.prilania.newlvxing3.entitys.NoteEntity;
import com.prilania.newlvxing3.ui.adapter.NotePhotosAdapder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ning.zuo.yuexing.R;

/**
 * Writes a new note: a title, a text and photos picked one at a time. Saving stores it and hands
 * it back as the "data" extra.
 */
public class NoteEditActivity extends BaseActivity<ActivityNoteEditBinding, BasePresenter> {

    /**
     * The photo paths, ending with the "0" entry of the add-image tile.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Created in initView. bindEvent and the picker callback both use it, so neither may run
     * before initView.
     */
    private NotePhotosAdapder adapter;

    /**
     * Registered as a field initializer, which runs before onCreate, because the activity result
     * API must be registered before the activity is started.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), (Uri uri) -> {
                // A cancelled pick delivers null and leaves the list unchanged.
                if (uri != null) {
                    // Inserting at size - 1 keeps the "0" tile last: with [a, 0], a new pick goes
                    // to index 1, giving [a, b, 0].
                    photos.add(photos.size() - 1, uri.toString());
                    adapter.notifyDataSetChanged();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_note_edit);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("写笔记");
        // Added once, so the list is never empty and the insert index above is never -1.
        photos.add("0");
        adapter = new NotePhotosAdapder(mContext, photos, R.layout.item_photo);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener((view, position, item) -> {
            // Only the "0" tile opens the picker, and taps on real photos do nothing.
            if ("0".equals(item)) {
                pickImage.launch("image/*");
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else if (view.getId() == R.id.tv_save) {
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            NoteEntity note = new NoteEntity();
            note.setTitle(binding.etTitle.getText().toString());
            note.setContent(binding.etContent.getText().toString());
            note.setYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so one is added to store 1 to 12.
            note.setMonth(calendar.get(Calendar.MONTH) + 1);
            note.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            note.setWeekday(TimeUtils.getChineseWeek(now));
            note.setUpdateTime(now);
            // A new list is built from the adapter's data, so the saved note does not share the
            // list the picker keeps changing.
            note.setImages(new ArrayList<>(adapter.getData()));
            // Runs on the main thread, which DatabaseManager allows.
            DatabaseManager.getInstance(getApplicationContext()).getNoteEntityDao().insert(note);
            // The caller reads the new note from the "data" extra of the result.
            setResult(RESULT_OK, new Intent().putExtra("data", note));
            finish();
        }
    }
}
