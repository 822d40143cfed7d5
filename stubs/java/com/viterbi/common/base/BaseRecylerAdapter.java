/*
 * Listeners are set on every bind and read the position at tap time; a long press is consumed only
 * when a listener is set, and addAllAndClear edits the given list in place.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's base library: a one-layout list adapter whose rows report taps and
 * long presses with their position.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickListener<T> onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, at, mDatas.get(at));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onLongItemClickListener == null) {
                return false;
            }
            onLongItemClickListener.onLongItemClick(v, holder.getAdapterPosition());
            return true;
        });
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addAllAndClear(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnLongItemClickLitener(OnLongItemClickListener listener) {
        onLongItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, int position);
    }
}
