/*
 * Read-only note screen. It takes the NoteEntity passed in the "data" extra and fills the title
 * bar, the title, the date with its weekday, the text and a three-column photo grid. The binding
 * registers the back button, and its click finishes the activity.
 */
package com.prilania.newlvxing3.ui.note;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newlvxing3.databinding.ActivityNoteDetailBinding;
import com.prilania.newlvxing3.entitys.NoteEntity;
import com.prilania.newlvxing3.ui.adapter.NotePhotosAdapder;

import ning.zuo.yuexing.R;

/**
 * Shows the note of the "data" extra: its title, date, text and photos.
 */
public class NoteDetailActivity extends BaseActivity<ActivityNoteDetailBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_note_detail);
    }

    @Override
    public void initView() {
        // Precondition: the starter must put a NoteEntity under "data", or note is null and the
        // calls below throw.
        NoteEntity note = (NoteEntity) getIntent().getSerializableExtra("data");
        binding.include.setTitleStr("笔记");
        binding.tvTitle.setText(note.getTitle());
        // The date is formatted from updateTime, not from the stored year, month and day: a
        // four-digit year and two-digit month and day with their 年月日 markers, then two spaces and
        // the stored weekday text.
        binding.tvDate.setText(TimeUtils.millis2String(note.getUpdateTime(), "yyyy年MM月dd日") + "  " + note.getWeekday());
        binding.tvContent.setText(note.getContent());
        // Three columns, matching the grid the editor shows while photos are added.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rv.setAdapter(new NotePhotosAdapder(mContext, note.getImages(), R.layout.item_photo));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // The binding registers only the back button, so every other id is ignored.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
