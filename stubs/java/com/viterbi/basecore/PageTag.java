/*
 * Only three tags exist.
 */
package com.viterbi.basecore;

/**
 * Stand-in for the maker's ad service: the tabs that report a page view.
 */
public enum PageTag {
    TAB_ONE, TAB_TWO, TAB_THREE
}
