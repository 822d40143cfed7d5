/*
 * Presenter side of the main screen: initData prepares the article data for the view.
 */
package com.prilania.newlvxing3.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface MainPresenterContract extends IBasePresenter {
    void initData(Context context);
}
