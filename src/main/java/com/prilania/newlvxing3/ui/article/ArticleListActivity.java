/*
 * Lists the articles of one type. It reads the type and title extras, chooses a grid or list
 * layout by type, creates an adapter with no data, and asks the presenter for that type's list.
 * onListData hands the loaded list to the adapter. Tapping a row opens ArticleDetailActivity with
 * the article's dataId and title.
 */
package com.prilania.newlvxing3.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.prilania.newlvxing3.databinding.ActivityArticleListBinding;
import com.prilania.newlvxing3.entitys.ArticleEntity;
import com.prilania.newlvxing3.ui.adapter.ArticleAdapter;

import java.util.List;

import ning.zuo.yuexing.R;

public final class ArticleListActivity extends
    BaseActivity<ActivityArticleListBinding, ArticlePresenter> implements ArticleView {

  /**
   * Shared launcher instance that sets the type and title extras read in initView.
   */
  public static final ArticleListActivity.ArticleListLauncher Companion = new ArticleListLauncher();
  private int type;
  private String title;
  private ArticleAdapter adapter;

  public final int getType() {
    return this.type;
  }

  public final void setType(int type) {
    this.type = type;
  }

  public final String getTitleText() {
    return this.title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final ArticleAdapter getAdapter() {
    return this.adapter;
  }

  public final void setAdapter(ArticleAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setDataBindingLayout( R.layout.activity_article_list);
  }

  @Override
  public void hideLoading() {
    this.hideLoadingDialog();
  }

  @Override
  public void initView() {
    // A missing extra defaults to 0, which gives the grid layout.
    this.type = this.getIntent().getIntExtra("type", 0);
    this.title = this.getIntent().getStringExtra("title");
    this.binding.include.setTitleStr(this.title);
    // type 0 shows a two-column grid, other types a plain list
    if (this.type == 0) {
      this.adapter = new ArticleAdapter(this.mContext, null, R.layout.item_article3);
      this.binding.rv.setLayoutManager(new GridLayoutManager(this.mContext, 2));
      // Two columns with 14dp spacing between items.
      this.binding.rv.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(14.0F), false));
    } else {
      // The adapter starts with a null list, and rows only arrive through onListData.
      this.adapter = new ArticleAdapter(this.mContext, null, R.layout.item_article2);
      this.binding.rv.setLayoutManager(new LinearLayoutManager(this.mContext));
      this.binding.rv.addItemDecoration(new SimplePaddingDecoration(this.mContext, SizeUtils.dp2px(16.0F)));
    }

    this.binding.rv.setAdapter(this.adapter);
    // The adapter exists before the load is requested, so a result that reaches onListData finds
    // it.
    this.createPresenter(new ArticlePresenter2(this));
    this.presenter.loadArticleList(this.type);
    CoreManager.getInstance().showForActivity(this);
  }

  @Override
  public void onClickCallback(View view) {
    if (view != null && view.getId() == R.id.iv_title_back) {
      this.finish();
    }
  }

  @Override
  public void onData(ArticleEntity entity) {
  }

  /**
   * The type argument is not read here.
   */
  @Override
  public void onListData(List<ArticleEntity> list, int type) {
    if (this.adapter != null) {
      this.adapter.addAllAndClear(list);
    }

  }

  @Override
  public void bindEvent() {
    this.binding.setOnClickListener(this::onClickCallback);
    // The click listener is attached only if initView has already created the adapter.
    if (this.adapter != null) {
      // Passes dataId because the detail screen loads the article by that value.
      this.adapter.setOnItemClickLitener((view, position, entity) ->
          ArticleDetailActivity.Companion.start(ArticleListActivity.this.mContext, entity.getDataId(), entity.getTitle()));
    }

  }

  public static final class ArticleListLauncher {
    private ArticleListLauncher() {

    }


    public final void start(Context context,
        int type, String title) {
      Intent intent = new Intent(context, ArticleListActivity.class);
      intent.putExtra("type", type);
      intent.putExtra("title", title);
      context.startActivity(intent);
    }


  }
}
