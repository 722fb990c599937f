// Stand-in for the WeChat SDK: WeChat counts as installed when the package com.tencent.mm is, and a
// request goes to that app as an Intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory
{
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId)
	{
		return new IWXAPI()
		{
			@Override
			public boolean registerApp(String appId)
			{
				// Only checks that com.tencent.mm is installed, whereas the WeChat SDK registers
				// appId with WeChat here.
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled()
			{
				try
				{
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				}
				catch (PackageManager.NameNotFoundException e)
				{
					return false;
				}
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req)
			{
				if (!isWXAppInstalled())
					return false;
				WXMediaMessage message = req.message;
				context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra("title", message.title).putExtra("description", message.description)
					.putExtra("text", message.mediaObject.text).putExtra("scene", req.scene)
					.putExtra("thumbnail", message.thumbData));
				return true;
			}
		};
	}
}
