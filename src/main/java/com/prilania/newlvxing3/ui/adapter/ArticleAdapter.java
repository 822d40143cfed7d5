/*
 * Binds each article into a row. It loads the cover with Glide, shows a heading that depends on
 * the type, and shows a summary taken from the first text block in the content list.
 */
package com.prilania.newlvxing3.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.newlvxing3.entitys.ArticleEntity;

import java.util.List;

import ning.zuo.yuexing.R;

public final class ArticleAdapter extends BaseRecylerAdapter<ArticleEntity> {

  /**
   * Kept for Glide.with when loading covers.
   */
  private Context context;

  public ArticleAdapter(Context context, List<ArticleEntity> mDatas,
      int mLayoutId) {
    super(context, mDatas, mLayoutId);
    this.context = context;
  }


  @Override
  public void convert(MyRecylerViewHolder holder, int position) {
    Glide.with(context).asBitmap().load(mDatas.get(position).getCoverUrl())
        .into(holder.getImageView(R.id.iv));
    // Type-0 articles show their district as the heading and all other types show the title.
    holder.getTextView(
        R.id.tv_title).setText(mDatas.get(position).getType() == 0 ? mDatas.get(position).getDistrict()
        : mDatas.get(position).getTitle());
    // show the first text block as the summary
    holder.getTextView(R.id.tv_content).setText("");
    // The summary is cleared first because holders are reused, so a row with no text block would
    // otherwise keep an earlier row's text. Only the first block of type "0" is shown and the loop
    // stops there.
    for (ArticleEntity.ContentBean contentBean : mDatas.get(position).getContent()) {
      if (TextUtils.equals("0", contentBean.getType())) {
        holder.getTextView(R.id.tv_content).setText(contentBean.getContent());
        break;
      }
    }
  }

  public final Context getContext() {
    return this.context;
  }


  public final void setContext(Context context) {
    this.context = context;
  }

}
