/*
 * Wraps an IShareCallback with named methods for unsuccessful share outcomes. All four report
 * status -1 with the given message, so a receiver can tell them apart only by that text.
 */
package unnamed;

import com.qualatec.share.IShareCallback;

public class ShareCallbackNotifier
{
	IShareCallback callback;
	public ShareCallbackNotifier(IShareCallback callback)
	{
		this.callback=callback;
	}
	
	public void notifyShareFailed(String info)
	{
		callback.onShareCallback(-1, info);
	}
	
	public void notifyShareCancelled(String info)
	{
		callback.onShareCallback(-1, info);
	}
	
	public void notifyShareError(String info)
	{
		callback.onShareCallback(-1, info);
	}

	public void notifyShareAborted(String info)
	{
		callback.onShareCallback(-1, info);
	}

}
