/*
 * Main screen holding three fragment pages in a ViewPager2. Swiping is turned off, so only the
 * three radio buttons switch pages. The radio-button listener and the page-change callback drive
 * each other. After the first layout, the presenter's initData runs once, and when it reports
 * completion through onInitDataComplete, the first page is asked for its data.
 */
package com.prilania.newlvxing3.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.newlvxing3.databinding.ActivityMainBinding;
import com.prilania.newlvxing3.ui.mime.main.fra.MyMainFragment;
import com.prilania.newlvxing3.ui.mime.main.fra.OneMainFragment;
import com.prilania.newlvxing3.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.yuexing.R;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenterContract> implements MainViewContract {

    /**
     * radiobuttons and mFragmentList share their order: index i in each is page i, and
     * onPageSelected relies on this when it indexes radiobuttons by position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();

    List<Fragment> mFragmentList = new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter pagerAdapter = new MainPager2Adapter(this, mFragmentList);
        // With three pages, a limit of 3 keeps every page alive rather than recreating it when the
        // user switches tabs.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(pagerAdapter);
        //是否可滚动
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is detached while the button is checked, so this check made in code
                // does not call setCurrentItem again; it is reattached right after.
                RadioButton rb = radiobuttons.get(position);
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter must exist before the layout listener below calls presenter.initData.
        createPresenter(new MainPresenter(this));


        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes initData run only on the first layout pass,
                // not on every later one.
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.initData(mContext);
            }
        });

        CoreManager.getInstance().register(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The button that was unchecked also fires with false and is ignored. For example,
            // tapping rb_two shows page 1.
            if (isChecked){
                switch (buttonView.getId()){
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void networkstateChange(boolean isConnected) {
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void onInitDataComplete() {
        // Only the first page is told to load here; the other two pages are not called.
        oneFra.getData();
    }

    @Override
    public void bindEvent() {

    }
}
