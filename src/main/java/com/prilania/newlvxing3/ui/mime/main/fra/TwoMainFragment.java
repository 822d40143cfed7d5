/*
 * Builds the notes tab: it lists the notes saved in the local database and lets the user add,
 * open, select or delete them. getData reads every note on an RxJava io thread and hands the list
 * to the adapter on the main thread. onResume calls it each time, and so does every deletion, so
 * returning from the edit or detail page redraws the list. Opening and adding notes both go
 * through noteLauncher, and a long press asks for confirmation before deleting.
 */
package com.prilania.newlvxing3.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageTag;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;
import com.prilania.newlvxing3.widget.dialog.ConfirmDialog;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.databinding.FraMainTwoBinding;
import com.prilania.newlvxing3.entitys.NoteEntity;
import com.prilania.newlvxing3.ui.adapter.NoteListAdapder;
import com.prilania.newlvxing3.ui.note.NoteDetailActivity;
import com.prilania.newlvxing3.ui.note.NoteEditActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import ning.zuo.yuexing.R;

/**
 * desc   : 管理
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    /**
     * Created in initView; bindEvent and getData both use it, so initView must run before either.
     */
    private NoteListAdapder adapter;

    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The list is refreshed by onResume when the user comes back,
     * not by this callback.
     */
    private ActivityResultLauncher noteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The returned note is read only for RESULT_OK with a non-null intent; other
                    // results are ignored.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData()!=null){
                            NoteEntity data = (NoteEntity) result.getData().getSerializableExtra("data");
                        }
                    }
                }
            });


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<NoteEntity>() {
            @Override
            public void onItemClick(View view, int position, NoteEntity item) {
                // Outside edit mode a tap opens the note; in edit mode it adds the note to the
                // adapter's selection instead.
                if (!adapter.isEdit()) {
                    Intent intent = new Intent(mContext, NoteDetailActivity.class);
                    // The note travels as a Serializable extra under "data", the same key the
                    // result callback reads.
                    intent.putExtra("data", item);
                    noteLauncher.launch(intent);
                }else{
                    adapter.addSelected(item);
                }
            }
        });

        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
                // Deletion waits for confirmation; closing the dialog any other way leaves the
                // note in place.
                new ConfirmDialog(mContext, "删除", "是否删除笔记", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The position captured at the long press is looked up only on confirm, to
                        // fetch the note to delete.
                        delete(adapter.getItem(position));
                    }
                }).show();
            }
        });

    }

    private void delete(NoteEntity data) {
        // This stream never calls onNext; it only completes after the DAO delete, and onComplete
        // then reloads the list from the database.
        Observable.create(new ObservableOnSubscribe<List<NoteEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<NoteEntity>> emitter) throws Throwable {
                // The application context keeps the database manager from holding a reference to
                // the fragment's context.
                DatabaseManager.getInstance(mContext.getApplicationContext()).getNoteEntityDao().delete(data);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<NoteEntity> notes) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reloading after the delete, instead of removing the row from the
                        // adapter, keeps the list the same as the table.
                        getData();
                    }
                });
    }

    @Override
    public void initView() {
        // Starts empty; the first rows come from getData, called in onResume.
        adapter = new NoteListAdapder(mContext, null, R.layout.item_note);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(12)));
        binding.rv.setAdapter(adapter);
        // Puts a banner ad into the layout's container.
        CoreManager.getInstance().showBannerView(getActivity(), binding.container);
    }


    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<NoteEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<NoteEntity>> emitter) throws Throwable {
                // queryAll runs on the io thread and emits the whole table once as a single list.
                List<NoteEntity> list = DatabaseManager.getInstance(getContext().getApplicationContext()).getNoteEntityDao().queryAll();
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<NoteEntity> notes) {
                        // Replaces the adapter's contents with the fresh list rather than
                        // appending to it.
                        adapter.addAllAndClear(notes);
                        // An empty table, for example, leaves zero items and shows the empty-data
                        // placeholder; any note hides it.
                        binding.tvDataEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_add){
            Intent intent = new Intent(mContext, NoteEditActivity.class);
            // A new note opens the editor with no extras, through the same launcher as the detail
            // page.
            noteLauncher.launch(intent);
        }
    }




    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads notes on every resume, including the first, since initView does not load them.
        getData();
        // Reports this page to CoreManager as the second tab.
        CoreManager.getInstance().onPageResume(getActivity(), PageTag.TAB_TWO);
    }
}
