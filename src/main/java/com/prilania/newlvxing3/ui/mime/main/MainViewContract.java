/*
 * Main-screen callback made once the article data is ready.
 */
package com.prilania.newlvxing3.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainViewContract extends BaseView {
    void onInitDataComplete();
}
