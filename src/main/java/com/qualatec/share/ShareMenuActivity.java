/*
 * Shows the share menu: inflates the share_list layout, gives its ListView one row per media code
 * from MobileShare.getMedias(), and passes row taps to ShareMenuItemListener.
 */
package com.qualatec.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ResourceUtils;
import unnamed.ShareMenuAdapter;
import unnamed.ShareMenuItemListener;

public class ShareMenuActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceUtils.getLayoutId(this, "share_list"));
        ListView listView = this.findViewById(ResourceUtils.getViewId(this, "share_list"));
        // The adapter and the click listener both read MobileShare.getMedias(), so a row's
        // position picks the same media code in each.
        ShareMenuAdapter adapter = new ShareMenuAdapter(this, MobileShare.getMedias());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShareMenuItemListener(this));
    }
}
