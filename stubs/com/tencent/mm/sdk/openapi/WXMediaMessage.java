// Stand-in for the WeChat SDK: the message that a request carries.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage
{
	public WXTextObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;
}
