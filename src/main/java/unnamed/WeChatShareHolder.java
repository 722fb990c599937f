/*
 * Holds the context and the result notifier for a WeChat share, along with an API handle that
 * starts out null.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

public final class WeChatShareHolder
{
	IWXAPI api=null;
	Context context;
	ShareCallbackNotifier callback;
	public WeChatShareHolder(Context ctx, ShareCallbackNotifier callback)
	{
		this.context=ctx;
		this.callback=callback;
	}
}
