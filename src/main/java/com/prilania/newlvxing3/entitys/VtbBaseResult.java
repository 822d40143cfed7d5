/*
 * Read-only holder of one reply from the data service. data is an untyped Object that callers must
 * convert to the shape they expect.
 */
package com.prilania.newlvxing3.entitys;

/**
 * The data service's answer: code 10000 means data holds the result, any other code comes with
 * msg.
 */
public class VtbBaseResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
