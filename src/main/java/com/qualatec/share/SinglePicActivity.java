/*
 * Decodes the file named by the pic_path extra into an ImageView that forms the whole content
 * view.
 */
package com.qualatec.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture at the extra "pic_path".
 */
public class SinglePicActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        // decodeFile gives null for a missing file, which leaves the view empty.
        picture.setImageBitmap(BitmapFactory.decodeFile(this.getIntent().getStringExtra("pic_path")));
        this.setContentView(picture);
    }
}
