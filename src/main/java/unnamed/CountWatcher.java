/*
 * Keeps the character counter of SendMsgActivity in step with its input field by rewriting it on
 * every text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualatec.share.SendMsgActivity;

public final class CountWatcher
  implements TextWatcher
{
  private SendMsgActivity activity;
  
  public CountWatcher(SendMsgActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * TextWatcher requires this and beforeTextChanged, and both are left empty.
   */
  @Override
  public final void afterTextChanged(Editable editable) {}
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  /**
   * Uses the length of the whole text rather than the count argument, so 12 characters against a
   * maximum of 140 shows 12/140.
   */
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Shows "current/max" character count
    SendMsgActivity.getCountView(activity).setText(String.format("%d/%d",
        text.length(), SendMsgActivity.getMaxLength(activity)));
  }
}
