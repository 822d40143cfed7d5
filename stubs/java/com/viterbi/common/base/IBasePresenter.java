package com.viterbi.common.base;

/**
 * Stand-in for the maker's base library: the marker type of every presenter.
 */
public interface IBasePresenter {
}
