/*
 * Binds notes into rows with title, content, date parts, a formatted update time, up to three
 * image slots and a selection tick. The edit-mode flag and selectedNotes are read in convert and
 * changed by the other methods, and each change calls notifyDataSetChanged so every row is
 * redrawn. changeEditStatus and openSelect both clear the selection before switching mode, so a
 * selection never carries over into a new mode.
 */
package com.prilania.newlvxing3.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.newlvxing3.entitys.NoteEntity;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.yuexing.R;

/**
 * Note list with an edit mode. While editMode is true, tapped notes collect in selectedNotes and
 * show a tick.
 */
public class NoteListAdapder extends BaseRecylerAdapter<NoteEntity> {

    private Context context;
    private OnButtonClickListener mButtonClickListener;

    /**
     * Membership is tested with contains and remove, so NoteEntity's equality decides whether a
     * note counts as selected.
     */
    private List<NoteEntity> selectedNotes = new ArrayList<>();
    private Boolean editMode = false;

    public NoteListAdapder(Context context, List<NoteEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        NoteEntity item = mDatas.get(position);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_day, item.getDay() + "");
        // The year goes on the first line, and the month with 月 and the weekday go on the second.
        holder.setText(R.id.tv_date, item.getYear() + "\n" + item.getMonth() + "月/"+item.getWeekday());
        // The update time in milliseconds is formatted as yyyy年MM月dd日, followed by two spaces and
        // the weekday.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getUpdateTime(), "yyyy年MM月dd日") + "  " + item.getWeekday());
        List<String> images = item.getImages();
        // Every slot is set visible or invisible on each bind because holders are reused.
        // INVISIBLE keeps the slot's space. With two images, iv_01 and iv_02 show and iv_03 is
        // hidden. Images after the third are never shown.
        if (images != null) {
            if (images.size() > 0) {
                Glide.with(context).load(images.get(0)).into(holder.getImageView(R.id.iv_01));
                holder.getView(R.id.iv_01).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_01).setVisibility(View.INVISIBLE);
            }
            if (images.size() > 1) {
                Glide.with(context).load(images.get(1)).into(holder.getImageView(R.id.iv_02));
                holder.getView(R.id.iv_02).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_02).setVisibility(View.INVISIBLE);
            }
            if (images.size() > 2) {
                Glide.with(context).load(images.get(2)).into(holder.getImageView(R.id.iv_03));
                holder.getView(R.id.iv_03).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_03).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.iv_01).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_02).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_03).setVisibility(View.INVISIBLE);
        }

        // The tick shows only in edit mode, and only for notes that are in selectedNotes.
        if (editMode) {
            if (selectedNotes.contains(mDatas.get(position))) {
                holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Works as a toggle: tapping a selected note removes it, and tapping an unselected one adds
     * it.
     */
    public void addSelected(NoteEntity item) {
        if (selectedNotes.contains(item)) {
            selectedNotes.remove(item);
        } else {
            selectedNotes.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Compares only the sizes. With 5 notes and 2 selected, the call selects all 5, and a second
     * call clears them to 0.
     */
    public void selectAll() {
        if (selectedNotes.size() == mDatas.size()) {
            selectedNotes.clear();
        } else {
            selectedNotes.clear();
            selectedNotes.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the mode directly, while openSelect flips it. Both empty the selection.
     */
    public void changeEditStatus(boolean edit) {
        selectedNotes.clear();
        editMode = edit;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller's changes affect the ticks at the next redraw.
     */
    public List<NoteEntity> getSelectedNotes() {
        return selectedNotes;
    }

  public void openSelect() {
    selectedNotes.clear();
    editMode = !editMode;
    notifyDataSetChanged();
  }

  public Boolean isEdit() {
    return editMode;
  }

  /**
   * Removes the note by equality and redraws. selectedNotes is left as it is.
   */
  public void remove(NoteEntity noteEntity) {
      mDatas.remove(noteEntity);
      notifyDataSetChanged();
    }

  public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
    mButtonClickListener = buttonClickListener;
  }

  /**
   * The same list the rows are drawn from.
   */
  public List<NoteEntity> getData() {
    return mDatas;
  }
}
