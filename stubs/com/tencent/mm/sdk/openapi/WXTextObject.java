// Stand-in for the WeChat SDK: a text message's body.
package com.tencent.mm.sdk.openapi;

public final class WXTextObject
{
	public String text;
}
