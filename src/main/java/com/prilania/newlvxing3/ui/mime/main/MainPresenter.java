/*
 * Fills the local article database on first run by downloading a fixed list of articles one at a
 * time. initData reads the initData preference. If it is unset, the view shows loading,
 * articleQueue is filled, and saveArticle takes each entry in turn. For each entry it resolves a
 * download address with fetchOssUrl, fetches and stores the article, then moves to the next. When
 * the queue is empty, the flag is set and the view gets onInitDataComplete. On later runs that
 * callback comes after a 100 ms timer.
 */
package com.prilania.newlvxing3.ui.mime.main;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.ResponseCallback;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.entitys.ArticleEntity;
import com.prilania.newlvxing3.entitys.VtbBaseResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class MainPresenter extends BasePresenter<MainViewContract> implements MainPresenterContract {

    public MainPresenter(MainViewContract mainView) {
        super(mainView);
    }

    /**
     * Pending entries, taken from the head by saveArticle; each supplies only the id, title and
     * type that are copied onto the downloaded article.
     */
    Queue<ArticleEntity> articleQueue = new LinkedBlockingQueue<>();

    private void initLocalData(Context context){
        articleQueue.add(new ArticleEntity("TAEGNSXZ1005120010789859328", "泰国"));
        articleQueue.add(new ArticleEntity("ZDXMUZHY1005120011855212544", "越南"));
        articleQueue.add(new ArticleEntity("YIQQFZHM1005120008097116160", "菲律宾"));
        articleQueue.add(new ArticleEntity("VJLSWEYS1005120011024740352", "马来西亚"));
        articleQueue.add(new ArticleEntity("MNDUCVHH1005120010496258048", "缅甸"));
        articleQueue.add(new ArticleEntity("SAIQQBBM1005120011561611264", "印度尼西亚"));
        articleQueue.add(new ArticleEntity("UAGZYIIE1005120010173296640", "柬埔寨"));
        articleQueue.add(new ArticleEntity("KKRHEWWJ1005120011305758720", "新加坡"));
        // The last three entries use the three-argument constructor with 1, which saveArticle
        // copies into the stored entity's type.
        articleQueue.add(new ArticleEntity("SXWWRTQJ1005439866995224576", "攻略", 1));
        articleQueue.add(new ArticleEntity("NIRNPFYX1005439867393683456", "攻略", 1));
        articleQueue.add(new ArticleEntity("XGFKJBUI1005439867632758784", "攻略", 1));

        saveArticle(articleQueue.poll());
    }

    private void saveArticle(ArticleEntity articleEntity){
        fetchOssUrl(articleEntity.getDataId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The response is serialised back to JSON text, and only element 0 of the
                    // array is parsed as the article.
                    String jsonstr = gson.toJson(data);

                    JSONArray jsonArray = new JSONArray(jsonstr);

                    String s = jsonArray.optString(0);
                    ArticleEntity entity = gson.fromJson(s, ArticleEntity.class);
                    // The stored entity takes its district from the queue entry's title, so the
                    // first stored article gets the first title listed in initLocalData.
                    entity.setDataId(articleEntity.getDataId());
                    entity.setDistrict(articleEntity.getTitle());
                    entity.setType(articleEntity.getType());
                    // The cover is the content of the first item whose type is "1"; if no item
                    // matches, no cover is set.
                    for (ArticleEntity.ContentBean content : entity.getContent()){
                        if(TextUtils.equals("1", content.getType())){
                            entity.setCoverUrl(content.getContent());
                            break;
                        }
                    }
                    DatabaseManager.getInstance(VTBApplication.getInstance()).getArticleEntityDao().insert(entity);
                } catch (Exception e) {
                    // A parse or insert failure only skips this article, and the chain below still
                    // moves to the next entry.
                    e.printStackTrace();
                }
                // articles are loaded one after another until the queue is empty
                if(articleQueue.size() > 0){
                    saveArticle(articleQueue.poll());
                }else{
                    // The flag is written only after the last entry is handled, so a first run
                    // that stops partway starts the whole list again next time.
                    SPUtils.getInstance().put("initData", true);
                    view.onInitDataComplete();
                }
            }
        });

    }


    @Override
    public void initData(Context context) {
        boolean isInitData = SPUtils.getInstance().getBoolean("initData");
        if(!isInitData){
            view.showLoadingDialog();
            ToastUtils.showShort("正在初始化数据，请稍后");

            initLocalData(context);
        }
        else{
            // Already filled: completion is still reported asynchronously, after 100 ms, through
            // the same view callback as on the first run.
            Observable.timer(100L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {
                    view.onInitDataComplete();
                }
            });
        }
    }

    public void downloadArticle(String dataId, ResponseCallback callback){
        request(apiService.getData(dataId), callback);
    }

    public void fetchOssUrl(String dataId, ResponseCallback callback){
        String queryUrl = "http://resource.data-service.example/data/getOssUrlByDataId?dataId="+dataId;
        request(apiService.getData(queryUrl), new ResponseCallback() {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        String jsonstr = gson.toJson(data);
                        VtbBaseResult vtbBaseResult = gson.fromJson(jsonstr, VtbBaseResult.class);

                        // Only on code 10000 is the data field treated as the address; it goes to
                        // downloadArticle with the caller's callback, so that callback receives
                        // the article data.
                        if(vtbBaseResult.getCode() == 10000){
                            downloadArticle(vtbBaseResult.getData().toString(), callback);
                        }else{
                            // On any other code a toast shows the server message, or a default
                            // text when the message is empty; the caller's callback is not
                            // invoked, so saveArticle does not move on to the next entry.
                            ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ?
                                    "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                        }
                    }
                });
    }
}
