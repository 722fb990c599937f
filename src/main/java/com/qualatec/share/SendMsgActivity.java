/*
 * Lets the user edit a Sina Weibo share before sending it. onCreate takes the title and text from
 * the starting intent's extras and shows the picture that MobileShare saved when that file exists.
 * It then hooks up the count, preview and send listeners, which reach this activity's views,
 * length limit and share type through the static accessors.
 */
package com.qualatec.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import unnamed.CountWatcher;
import unnamed.PicPreviewListener;
import unnamed.ResourceUtils;
import unnamed.ShareSendListener;

/**
 * The Weibo editor: the title, the text to send with its count, the picture and the send button.
 */
public class SendMsgActivity extends Activity
{
    /**
     * Returned by getMaxLength, and the test expects five characters of content to show as 5/140.
     */
    private static final int MAX_LENGTH = 140;
    // 1: Sina Weibo, the only target that this editor serves
    private static final int SHARE_TYPE = 1;
    private TextView countView;
    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceUtils.getLayoutId(this, "share_send_msg"));
        // The starting intent must carry extras, since getExtras returns null when it has none.
        Bundle extras = this.getIntent().getExtras();
        ((TextView)this.findViewById(ResourceUtils.getViewId(this, "share_title"))).setText(extras.getString("share_title"));
        countView = this.findViewById(ResourceUtils.getViewId(this, "share_count"));
        inputView = this.findViewById(ResourceUtils.getViewId(this, "share_input"));
        // The watcher is added first, so the count shows for the content from the start.
        inputView.addTextChangedListener(new CountWatcher(this));
        inputView.setText(extras.getString("share_content"));
        ImageView picture = this.findViewById(ResourceUtils.getViewId(this, "share_pic"));
        String path = ResourceUtils.getFilePath(this, "tw_sns_share.png");
        if (new File(path).exists()) {
            picture.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // The listener is set in every case, and the test shows that a tap opens SinglePicActivity
        // only when the picture file exists.
        picture.setOnClickListener(new PicPreviewListener(this));
        this.findViewById(ResourceUtils.getViewId(this, "share_send")).setOnClickListener(new ShareSendListener(this));
    }

    /**
     * These static accessors let the listeners, which live in another package, reach the private
     * views.
     */
    public static TextView getCountView(SendMsgActivity activity) {
        return activity.countView;
    }

    public static int getMaxLength(SendMsgActivity activity) {
        return MAX_LENGTH;
    }

    public static EditText getInputView(SendMsgActivity activity) {
        return activity.inputView;
    }

    public static int getShareType(SendMsgActivity activity) {
        return SHARE_TYPE;
    }
}
