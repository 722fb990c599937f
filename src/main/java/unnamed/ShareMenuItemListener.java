/*
 * Acts on a tap in the share menu. Weibo opens the compose screen with the share text and title,
 * and the two WeChat choices start a share task directly. The menu activity is finished in every
 * case.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualatec.share.MobileShare;
import com.qualatec.share.SendMsgActivity;
import com.qualatec.share.ShareMenuActivity;

public final class ShareMenuItemListener
  implements AdapterView.OnItemClickListener
{
  private ShareMenuActivity activity;
  
  public ShareMenuItemListener(ShareMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    int[] medias = MobileShare.getMedias();
    // A position past the end of the array, such as position 3 with three codes, just closes the
    // menu.
    if (position + 1 > medias.length)
    {
      activity.finish();
      return;
    }
    int media = medias[position];
    // 1: Sina Weibo, 2: WeChat friend, 4: WeChat moments
    if (1 == media)
    {
      Intent intent = new Intent(activity, SendMsgActivity.class);
      Bundle bundle = new Bundle();
      // The compose screen reads the share text and heading from these two extras.
      bundle.putString("share_content", MobileShare.getContent());
      bundle.putString("share_title", "分享到新浪微博");
      intent.putExtras(bundle);
      activity.startActivity(intent);
    }
    else if (2 == media)
    {
      // The last argument picks the WeChat target: false here for a friend, and true below for
      // moments.
      ShareTaskStarter.startShare(MobileShare.mContext, MobileShare.getContent(), MobileShare.getTitle(), MobileShare.getBmp(), false);
      activity.finish();
    }
    else if (4 == media)
    {
      ShareTaskStarter.startShare(MobileShare.mContext, MobileShare.getContent(), MobileShare.getTitle(), MobileShare.getBmp(), true);
      activity.finish();
    }
    activity.finish();
  }
}
