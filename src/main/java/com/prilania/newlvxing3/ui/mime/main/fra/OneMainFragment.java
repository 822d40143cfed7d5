/*
 * Builds the travel-guide tab, which holds two article lists and a set of fixed shortcuts.
 * initView creates both adapters, attaches ArticlePresenter2 as the presenter and asks it for list
 * types 0 and 1. The presenter answers through onListData, which puts type 0 into the horizontal
 * strip and every other type into the vertical list. bindEvent sets listeners on both adapters, so
 * it depends on initView having created them first. The shortcut buttons open either a category
 * list or a detail page whose article id is fixed in code.
 */
package com.prilania.newlvxing3.ui.mime.main.fra;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageTag;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.prilania.newlvxing3.databinding.FraMainOneBinding;
import com.prilania.newlvxing3.entitys.ArticleEntity;
import com.prilania.newlvxing3.ui.adapter.ArticleAdapter;
import com.prilania.newlvxing3.ui.article.ArticleDetailActivity;
import com.prilania.newlvxing3.ui.article.ArticleListActivity;
import com.prilania.newlvxing3.ui.article.ArticlePresenter;
import com.prilania.newlvxing3.ui.article.ArticlePresenter2;
import com.prilania.newlvxing3.ui.article.ArticleView;

import java.util.List;

import ning.zuo.yuexing.R;

/**
 * desc   : 攻略
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, ArticlePresenter> implements ArticleView {

    /**
     * adapter1 backs the horizontal strip fed by type 0; adapter2 backs the vertical list fed by
     * type 1.
     */
    ArticleAdapter adapter1;
    ArticleAdapter adapter2;
    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter1.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity item) {
                // A tapped article opens its detail page using its data id, with its title passed
                // along.
                ArticleDetailActivity.Companion.start(mContext, item.getDataId(), item.getTitle());
            }
        });
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity item) {
                ArticleDetailActivity.Companion.start(mContext, item.getDataId(), item.getTitle());
            }
        });

    }

    @Override
    public void hideLoading() {
        // Called through ArticleView when a presenter request finishes; it closes the loading
        // dialog.
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // Both adapters start with no data and are filled only when onListData arrives.
        adapter1 = new ArticleAdapter(mContext, null, R.layout.item_article);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every card in the strip a 12dp gap on its right, including the last one.
                outRect.right = SizeUtils.dp2px(12);
            }
        });
        binding.rv.setAdapter(adapter1);

        adapter2 = new ArticleAdapter(mContext, null, R.layout.item_article2);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvList.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));
        binding.rvList.setAdapter(adapter2);

        // The presenter must exist before the two loads below, which go through the presenter
        // field.
        createPresenter(new ArticlePresenter2(this));
        presenter.loadArticleList(0);
        presenter.loadArticleList(1);
        // Puts a native ad view into container5 of this layout.
        CoreManager.getInstance().showNativeView(getActivity(), binding.container5);
    }

    /**
     * Requests both lists again; the results replace what is shown, because onListData clears each
     * adapter.
     */
    public void getData() {
        presenter.loadArticleList(0);
        presenter.loadArticleList(1);
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_more_01){
            // "More" opens a list page with the same type index used in loadArticleList: 0 for the
            // strip and 1 for the vertical list.
            ArticleListActivity.Companion.start(mContext, 0, "东南亚");
        } else if (id == R.id.tv_more_02){
            ArticleListActivity.Companion.start(mContext, 1, "热门攻略");
        }else if (id == R.id.tv_001){
            // Each shortcut opens one fixed article by a data id written in code, with its title
            // shown on the detail page.
            ArticleDetailActivity.Companion.start(mContext, "TAEGNSXZ1005120010789859328", "泰国");
        }else if (id == R.id.tv_002){
            ArticleDetailActivity.Companion.start(mContext, "ZDXMUZHY1005120011855212544", "越南");
        }else if (id == R.id.tv_003){
            ArticleDetailActivity.Companion.start(mContext, "YIQQFZHM1005120008097116160", "菲律宾");
        }else if (id == R.id.tv_004){
            ArticleDetailActivity.Companion.start(mContext, "VJLSWEYS1005120011024740352", "马来西亚");
        }else if (id == R.id.tv_005){
            ArticleDetailActivity.Companion.start(mContext, "MNDUCVHH1005120010496258048", "缅甸");
        }else if (id == R.id.tv_006){
            ArticleDetailActivity.Companion.start(mContext, "SAIQQBBM1005120011561611264", "印度尼西亚");
        }else if (id == R.id.tv_007){
            ArticleDetailActivity.Companion.start(mContext, "UAGZYIIE1005120010173296640", "柬埔寨");
        }else if (id == R.id.tv_008){
            ArticleDetailActivity.Companion.start(mContext, "KKRHEWWJ1005120011305758720", "新加坡");
        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * Single-article results are not used on this tab.
     */
    @Override
    public void onData(ArticleEntity entity) {

    }

    @Override
    public void onListData(List<ArticleEntity> list, int type) {
        // Only type 0 goes to the strip; 1 or any other value fills the vertical list.
        if (type==0){
            // addAllAndClear swaps in the new list, so repeated loads do not pile up duplicates.
            adapter1.addAllAndClear(list);
        }else {
            adapter2.addAllAndClear(list);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to CoreManager as the first tab each time it becomes visible.
        CoreManager.getInstance().onPageResume(getActivity(), PageTag.TAB_ONE);
    }
}
