/*
 * Checks the first-run download of guide data and the screens built from it: the country and guide
 * lists in the main tab, the grid and the list opened by the two more links, and the detail page
 * of a guide. Tests that store initData before starting mark the download as already done, and
 * MainActivity must then fetch nothing. firstStart waits until the flag is saved and both lists
 * hold their rows, so later steps can read the database and click rows without racing the
 * download.
 */
package com.prilania.newlvxing3.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prilania.newlvxing3.AppTest;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.entitys.ArticleEntity;
import com.prilania.newlvxing3.ui.mime.main.MainActivity;
import com.prilania.newlvxing3.ui.mime.main.MainPresenter;
import com.viterbi.common.net.ResponseCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ning.zuo.yuexing.R;

public class GuidesTest extends AppTest {

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static int count(Activity activity, int id) {
        // Counts adapter items rather than laid-out children, so it reflects loaded data even for
        // rows not yet drawn; a list with no adapter yet would throw here.
        return list(activity, id).getAdapter().getItemCount();
    }

    /** A first start of MainActivity, up to the filled guides tab. */
    private static MainActivity firstStart() {
        MainActivity main = start(MainActivity.class, new Intent());
        // All three must hold at once: the flag alone does not prove the lists were filled, and
        // full lists alone do not prove the flag was saved.
        idleUntil(() -> SPUtils.getInstance().getBoolean("initData") && count(main, R.id.rv) == 8
                && count(main, R.id.rv_list) == 3);
        return main;
    }

    @Test
    public void firstRunDownloadFillsDatabaseAndGuidesTab() {
        firstStart();
        List<ArticleEntity> countries = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getArticleEntityDao().queryListByType(0);
        assertEquals(8, countries.size());
        // Relies on the query's order: the country checked below must come back first.
        ArticleEntity thailand = countries.get(0);
        assertEquals("TAEGNSXZ1005120010789859328", thailand.getDataId());
        assertEquals("泰国", thailand.getDistrict());
        assertEquals("泰国旅行指南", thailand.getTitle());
        // Only the ending is checked, so the rest of the cover address may change without failing
        // the test.
        assertTrue(thailand.getCoverUrl().endsWith("/cover.png"));
        List<ArticleEntity> guides = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getArticleEntityDao().queryListByType(1);
        assertEquals(3, guides.size());
        assertEquals("攻略", guides.get(0).getDistrict());
    }

    @Test
    public void laterStartDownloadsNothing() throws Exception {
        SPUtils.getInstance().put("initData", true);
        MainActivity main = start(MainActivity.class, new Intent());
        // A null latest dialog means no dialog of any kind, loading or otherwise, was shown while
        // main started.
        assertNull(ShadowDialog.getLatestDialog());
        // The real sleep lets any work on a background thread finish, and the idle with an
        // always-true condition then delivers its result, so an unwanted download would have
        // filled the lists before the count below.
        Thread.sleep(300);
        idleUntil(() -> true);
        assertEquals(0, count(main, R.id.rv) + count(main, R.id.rv_list));
    }

    @Test
    public void otherCodeShowsItsMessageAndStops() {
        SPUtils.getInstance().put("initData", true);
        MainActivity main = start(MainActivity.class, new Intent());
        boolean[] answered = {false};
        // A code the data does not know should make the presenter show its not-found message and
        // never call onSuccess; the one-element array lets the anonymous callback record a call.
        new MainPresenter(main).fetchOssUrl("UNKNOWN", new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answered[0] = true;
            }
        });
        // utilcodex's toast shows its text in a view of its own
        idleUntil(() -> ShadowToast.getLatestToast() != null && "没有找到该数据".equals(((TextView) ShadowToast
                .getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        // Checked only after the toast has appeared, that is after the presenter has handled the
        // answer.
        assertFalse(answered[0]);
    }

    @Test
    public void moreOpensGridOfCountriesAndListOfGuides() {
        MainActivity main = firstStart();
        click(main, R.id.tv_more_01);
        Activity grid = next(main);
        idleUntil(() -> count(grid, R.id.rv) == 8);
        // Countries show two per row, while the guides screen checked below must not use a grid.
        assertEquals(2, ((GridLayoutManager) list(grid, R.id.rv).getLayoutManager()).getSpanCount());
        TextView label = list(grid, R.id.rv).getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("泰国", label.getText().toString());
        // main is clicked again without closing the grid first; each next(main) is expected to
        // give the screen opened by the latest click.
        click(main, R.id.tv_more_02);
        Activity guides = next(main);
        idleUntil(() -> count(guides, R.id.rv) == 3);
        assertFalse(list(guides, R.id.rv).getLayoutManager() instanceof GridLayoutManager);
        TextView summary = list(guides, R.id.rv).getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("多数东南亚国家对中国游客提供落地签或电子签。", summary.getText().toString());
        // The back icon must finish the screen by itself; isFinishing is read right after the
        // click, with no idling.
        click(guides, R.id.iv_title_back);
        assertTrue(guides.isFinishing());
    }

    @Test
    public void tappedRowOpensDetailWithBlocksInOrder() {
        MainActivity main = firstStart();
        list(main, R.id.rv_list).getChildAt(0).performClick();
        Activity detail = next(main);
        LinearLayout content = detail.findViewById(R.id.ll_content);
        // The detail body is built as plain child views of ll_content: title, summary, an image
        // and more text, expected as exactly four children in that order.
        idleUntil(() -> content.getChildCount() == 4);
        assertEquals("东南亚签证攻略", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("多数东南亚国家对中国游客提供落地签或电子签。", ((TextView) content.getChildAt(1)).getText().toString());
        assertTrue(content.getChildAt(2) instanceof ImageView);
        assertTrue(content.getChildAt(3) instanceof TextView);
        click(detail, R.id.iv_title_back);
        assertTrue(detail.isFinishing());
    }
}
