/*
 * Shows one article. It reads the id and title extras, creates ArticlePresenter2, and asks it to
 * load the article by id. The result arrives in onData, which adds a title view and then one view
 * per content block to llContent in list order. Text blocks become TextViews and every other block
 * becomes a rounded image loaded with Glide. Companion starts the screen with the extras that
 * initView reads.
 */
package com.prilania.newlvxing3.ui.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.view.MediumBoldTextView;
import com.prilania.newlvxing3.databinding.ActivityArticleDetailBinding;
import com.prilania.newlvxing3.entitys.ArticleEntity;

import java.util.List;

import ning.zuo.yuexing.R;

public final class ArticleDetailActivity extends
    BaseActivity<ActivityArticleDetailBinding, ArticlePresenter> implements ArticleView {

  /**
   * Companion is the only launcher instance, because its constructor is private.
   */
  public static final ArticleDetailActivity.ArticleDetailLauncher Companion = new ArticleDetailLauncher();
  private String id;
  private String title;

  public final String getId() {
    return this.id;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final String getTitleText() {
    return this.title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  /**
   * Each call returns fresh params, because a params object belongs to one view: full width and
   * wrapped height, with 16dp above and below.
   */
  public final LinearLayout.LayoutParams getLayoutParams() {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F));
    return layoutParams;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setDataBindingLayout(R.layout.activity_article_detail);
  }

  @Override
  public void hideLoading() {
    this.hideLoadingDialog();
  }

  @Override
  public void initView() {
    // The keys match ArticleDetailLauncher.start, and a missing extra leaves the field null.
    this.id = this.getIntent().getStringExtra("id");
    this.title = this.getIntent().getStringExtra("title");
    // The title from the intent is shown until onData replaces it with the loaded article's title.
    this.binding.include.setTitleStr(this.title);
    this.binding.include.tvTitle.setSelected(true);
    // The presenter has to be created before the next line uses this.presenter.
    this.createPresenter(new ArticlePresenter2(this));
    this.presenter.loadArticle(this.id);
    CoreManager.getInstance().showInContainer(this, this.binding.container);
    CoreManager.getInstance().showForActivity(this);
  }

  @Override
  public void bindEvent() {
    this.binding.setOnClickListener(this::onClickCallback);
  }

  @Override
  public void onListData(List<ArticleEntity> list, int type) {
  }

  /**
   * The view takes full width, adjustViewBounds sets its height from the bitmap's aspect ratio,
   * and the corners are rounded by 16dp.
   */
  public final ImageView createImageView(ArticleEntity.ContentBean content) {
    RoundedImageView imageView = new RoundedImageView(this.mContext);
    Glide.with(this.mContext).asBitmap().load(content.getContent())
        .into(imageView);
    imageView.setLayoutParams(this.getLayoutParams());
    imageView.setAdjustViewBounds(true);
    imageView.setCornerRadius(SizeUtils.dp2px(16.0F));
    return imageView;
  }

  public final TextView createTextView(String text) {
    TextView textView = new TextView(this.mContext);
    textView.setText(text);
    textView.setTextColor(Color.parseColor("#333333"));
    textView.setLayoutParams(this.getLayoutParams());
    return textView;
  }


  @Override
  public void onData(ArticleEntity entity) {
    // If entity is null, the header and title view get null text and no blocks are added. Each
    // call appends views, and nothing here clears llContent.
    this.binding.include.setTitleStr(entity != null ? entity.getTitle() : null);
    TextView titleView = new MediumBoldTextView(this.mContext);
    titleView.setText(entity != null ? entity.getTitle() : null);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
    titleView.setTextColor(Color.parseColor("#000000"));
    this.binding.llContent.addView(titleView, this.getLayoutParams());

    List<ArticleEntity.ContentBean> contents = entity != null ? entity.getContent() : null;
    if (contents != null) {
      for (ArticleEntity.ContentBean bean : contents) {
        // Type "0" is text. Any other value, including null, is treated as an image address.
        if (TextUtils.equals("0", bean.getType())) {
          this.binding.llContent.addView(this.createTextView(bean.getContent()));
        } else {
          this.binding.llContent.addView(this.createImageView(bean));
        }
      }
    }

  }



  @Override
  public void onClickCallback(View view) {
    // Only the back icon is handled, and it closes the screen.
    if (view != null && view.getId() == R.id.iv_title_back) {
      this.finish();
    }
  }

  public static final class ArticleDetailLauncher {

    private ArticleDetailLauncher() {
    }

    /**
     * The extra keys must match what initView reads.
     */
    public final void start(Context context,
        String id, String title) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

   }
}
