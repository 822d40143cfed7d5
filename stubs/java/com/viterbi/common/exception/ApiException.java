package com.viterbi.common.exception;

/**
 * Stand-in for the maker's base library: a failed request.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
