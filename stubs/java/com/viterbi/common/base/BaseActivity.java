/*
 * binding stays null until setDataBindingLayout runs, and that call also runs initView and
 * bindEvent at once.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the maker's base library: a screen that sets its layout, creates its binding,
 * then runs initView and bindEvent.
 */
public abstract class BaseActivity<VB, P extends IBasePresenter> extends FragmentActivity {

    protected VB binding;
    protected P presenter;
    protected Activity mContext = this;
    private ProgressDialog loadingDialog;

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = Bindings.bind(getClass(), root);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void networkstateChange(boolean isConnected) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
