/*
 * Shows a list of photo paths in which the entry "0" draws the add-image icon instead of being
 * loaded with Glide.
 */
package com.prilania.newlvxing3.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import ning.zuo.yuexing.R;

public class NotePhotosAdapder extends BaseRecylerAdapter<String> {

    /**
     * Used by Glide.with when loading photos.
     */
    private Context context;
    private OnButtonClickListener mButtonClickListener;

    public NotePhotosAdapder(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // "0" marks the add-image placeholder entry
        if (TextUtils.equals("0", mDatas.get(position))) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_add_img);
        } else {
            Glide.with(context).load(mDatas.get(position)).into(holder.getImageView(R.id.iv));
        }
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    public List<String> getData() {
        // drop the add-image placeholder before handing out the photos
        if (mDatas != null) {
            // List.remove(Object) drops only the first "0" and edits the adapter's own list, so
            // the placeholder stays out of mDatas after this call.
            mDatas.remove("0");
        }
        return mDatas;
    }

}
