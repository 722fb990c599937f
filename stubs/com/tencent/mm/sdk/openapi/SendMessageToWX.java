// Stand-in for the WeChat SDK: the request that sends a message to a friend (session) or to moments (timeline).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX
{
	public static final class Req
	{
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
