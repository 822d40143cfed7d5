/*
 * Success and failure both call view.hideLoading before the callback, and failures arrive wrapped
 * in ApiException.
 */
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.ResponseCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the maker's base library: a presenter with its view, a Gson and the network
 * client. request() runs a call on an io thread and answers on the main thread.
 */
public class BasePresenter<V extends BaseView> implements IBasePresenter {

    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = ApiService.INSTANCE;

    public BasePresenter(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    protected void request(Observable<?> observable, ResponseCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    view.hideLoading();
                    callback.onSuccess(data);
                }, e -> {
                    view.hideLoading();
                    callback.onFailure(new ApiException(e));
                });
    }
}
