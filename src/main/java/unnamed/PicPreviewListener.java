/*
 * On a tap, opens a full view of the share picture by handing its file path to SinglePicActivity
 * under the pic_path key.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualatec.share.SendMsgActivity;
import com.qualatec.share.SinglePicActivity;

import java.io.File;

public final class PicPreviewListener
  implements View.OnClickListener
{
  private SendMsgActivity activity;
  
  public PicPreviewListener(SendMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    String path = ResourceUtils.getFilePath(activity, "tw_sns_share.png");
    // If the picture file does not exist, the tap does nothing.
    if (new File(path).exists())
    {
      Bundle bundle = new Bundle();
      bundle.putString("pic_path", path);
      Intent intent = new Intent(activity, SinglePicActivity.class);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    }
  }
}
