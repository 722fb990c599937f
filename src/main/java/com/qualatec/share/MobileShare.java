/*
 * Starts a share by keeping the caller's context, callback, targets, text, title and picture in
 * static fields, saving the picture as a PNG in the app's files folder, and then opening
 * ShareMenuActivity. The menu and the senders read that state later, through the getters or, as
 * WeChatShareTask does, through mContext and mCallback directly. Each call therefore replaces the
 * previous share's state.
 */
package com.qualatec.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ResourceUtils;

/**
 * The share library's entry. Media codes: 1 Sina Weibo, 2 WeChat friend, 4 WeChat moments.
 */
public class MobileShare
{
    public static Context mContext;
    public static IShareCallback mCallback;
    private static int[] medias;
    private static String content;
    private static String title;
    private static Bitmap bmp;

    public static int[] getMedias() {
        return medias;
    }

    public static String getContent() {
        return content;
    }

    public static String getTitle() {
        return title;
    }

    public static Bitmap getBmp() {
        return bmp;
    }

    /**
     * Keeps the share for the menu and its targets, writes the picture to tw_sns_share.png (or removes an
     * earlier share's picture) and opens the menu.
     */
    public static void share(Context context, int[] medias, String content, String title, Bitmap bmp, IShareCallback callback) {
        mContext = context;
        mCallback = callback;
        MobileShare.medias = medias;
        MobileShare.content = content;
        MobileShare.title = title;
        MobileShare.bmp = bmp;
        // SendMsgActivity and ShareSender only check whether this file exists, so it must be
        // removed when a share has no picture.
        File picture = new File(ResourceUtils.getFilePath(context, "tw_sns_share.png"));
        if (bmp == null) {
            picture.delete();
        } else {
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A partly written file is deleted so that it is not taken for the picture, and
                // the menu still opens without one.
                picture.delete();
            }
        }
        context.startActivity(new Intent(context, ShareMenuActivity.class));
    }
}
