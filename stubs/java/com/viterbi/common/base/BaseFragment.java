/*
 * binding is set in onCreateView before onViewCreated runs initView and bindEvent; the loading
 * calls need a BaseActivity host.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's base library: a tab that inflates onSetLayoutId, creates its binding,
 * then runs initView and bindEvent.
 */
public abstract class BaseFragment<VB, P extends IBasePresenter> extends Fragment {

    protected VB binding;
    protected P presenter;
    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = Bindings.bind(getClass(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<? extends Activity> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public void showLoadingDialog() {
        ((BaseActivity<?, ?>) mContext).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        ((BaseActivity<?, ?>) mContext).hideLoadingDialog();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
