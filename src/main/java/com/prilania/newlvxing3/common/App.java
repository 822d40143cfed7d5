/*
 * Extends the shared base application with two public static strings that any code can read or
 * reassign.
 */
package com.prilania.newlvxing3.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. channelType and appPrivacy go to the ad service and the privacy page.
 */
public class App extends VTBApplication {

    public static String channelType = "default";
    public static String appPrivacy = "本应用下载的文章与您写的笔记只保存在本机。";
}
