/*
 * Sends a text message to WeChat from an AsyncTask worker. It reads the text, title, picture and
 * timeline flag from ShareTaskStarter's static fields, and the context and callback from
 * MobileShare's, when the task runs. It registers the wechat_app_id string resource with the SDK
 * and reports a failure when WeChat is missing or the request is refused. The picture only travels
 * as a thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.qualatec.share.MobileShare;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.io.ByteArrayOutputStream;

/**
 * Sends the share that ShareTaskStarter keeps to WeChat: to a friend, or to moments when timeline is set.
 */
public final class WeChatShareTask
  extends AsyncTask<Void, Void, Void>
{
  private static final int THUMB_SIZE = 100;
  
  public WeChatShareTask(ShareTaskStarter starter) {}
  
  @Override
  protected final Void doInBackground(Void... params)
  {
    WeChatShareHolder holder = new WeChatShareHolder(MobileShare.mContext, new ShareCallbackNotifier(MobileShare.mCallback));
    String appId = ResourceUtils.getString(holder.context, "wechat_app_id");
    holder.api = WXAPIFactory.createWXAPI(holder.context, appId);
    holder.api.registerApp(appId);
    if (!holder.api.isWXAppInstalled())
    {
      holder.callback.notifyShareFailed("未安装微信");
      return null;
    }
    WXTextObject text = new WXTextObject();
    text.text = ShareTaskStarter.content;
    WXMediaMessage message = new WXMediaMessage();
    message.mediaObject = text;
    message.title = ShareTaskStarter.title;
    message.description = ShareTaskStarter.content;
    // createScaledBitmap ignores the aspect ratio, so a 16 by 16 picture becomes 100 by 100 before
    // PNG compression.
    if (ShareTaskStarter.bitmap != null)
    {
      ByteArrayOutputStream thumb = new ByteArrayOutputStream();
      Bitmap.createScaledBitmap(ShareTaskStarter.bitmap, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.PNG, 100, thumb);
      message.thumbData = thumb.toByteArray();
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = message;
    req.scene = ShareTaskStarter.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    // A request that goes out reports nothing to the callback, as the test checks.
    if (!holder.api.sendReq(req))
      holder.callback.notifyShareFailed("微信分享失败");
    return null;
  }
}
