/*
 * When the send button is tapped, sends the typed text through ShareSender with the screen's share
 * type, then closes the compose screen.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.qualatec.share.MobileShare;
import com.qualatec.share.SendMsgActivity;

public final class ShareSendListener
  implements View.OnClickListener
{
  private SendMsgActivity activity;
  
  public ShareSendListener(SendMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    String text = SendMsgActivity.getInputView(activity).getText().toString();
    if (text != null)
    {
      // Whitespace-only input counts as empty: nothing is sent, the screen stays open, and a short
      // toast says input must not be empty.
      if (!"".equals(text.trim()))
      {
        ShareSender.share(MobileShare.mContext, text, SendMsgActivity.getShareType(activity), MobileShare.mCallback);
        activity.finish();
        return;
      }
    }
    Toast.makeText(activity, "输入数据不能为空", Toast.LENGTH_SHORT).show();
  }
}
