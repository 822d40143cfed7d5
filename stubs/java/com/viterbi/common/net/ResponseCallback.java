package com.viterbi.common.net;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.ToastUtils;

/**
 * Stand-in for the maker's base library: the answer of one request. A failure shows its message.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(ApiException e) {
        ToastUtils.show(e.getMessage());
    }
}
