/*
 * Posts a share to Sina Weibo from a new thread. send first gets an app token with the
 * client_credentials grant, using the weibo_app_key and weibo_app_secret string resources. It then
 * posts the status, either as multipart with the saved picture to statuses/upload.json or as a
 * form to statuses/update.json. Only two 200 replies give code 0 with the server's reply, and
 * other replies and IOExceptions go to ShareCallbackNotifier. Every URL is baseUrl plus a path.
 */
package unnamed;

import android.content.Context;

import com.qualatec.share.IShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Sends a status to Sina Weibo: a token for the app's key and secret first, then the text, with the
 * picture tw_sns_share.png when there is one.
 */
public final class ShareSender
{
  /** The Weibo server's base address. */
  public static String baseUrl = "https://api.weibo.com/";
  
  /**
   * The callback runs on this new thread, not the main thread, so a callback that touches views
   * has to move to the main thread itself.
   */
  public static void share(final Context context, final String text, int shareType, final IShareCallback callback)
  {
    // 1, Sina Weibo, is the only share type that comes here.
    new Thread()
    {
      @Override
      public void run()
      {
        send(context, text, callback);
      }
    }.start();
  }
  
  private static void send(Context context, String text, IShareCallback callback)
  {
    ShareCallbackNotifier notifier = new ShareCallbackNotifier(callback);
    try
    {
      HttpURLConnection request = post("oauth2/access_token", "application/x-www-form-urlencoded",
          form("client_id", ResourceUtils.getString(context, "weibo_app_key"))
          + "&" + form("client_secret", ResourceUtils.getString(context, "weibo_app_secret"))
          + "&grant_type=client_credentials");
      // A non-200 token reply skips the status post, and request still holds the token call, so
      // the failure carries the token error body.
      if (request.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        OAuthToken token = new OAuthToken(answer(request));
        File picture = new File(ResourceUtils.getFilePath(context, "tw_sns_share.png"));
        if (picture.exists())
        {
          String boundary = "----share" + System.currentTimeMillis();
          ByteArrayOutputStream body = new ByteArrayOutputStream();
          // The pic name closes its quote early, so the header reads name="pic";
          // filename="tw_sns_share.png", and the text goes in raw rather than URL-encoded.
          body.write((part(boundary, "access_token") + "\r\n" + token.accessToken + "\r\n"
              + part(boundary, "status") + "\r\n" + text + "\r\n"
              + part(boundary, "pic\"; filename=\"" + picture.getName()) + "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
          body.write(Files.readAllBytes(picture.toPath()));
          body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
          request = post("2/statuses/upload.json", "multipart/form-data; boundary=" + boundary, body.toByteArray());
        }
        else
        {
          request = post("2/statuses/update.json", "application/x-www-form-urlencoded",
              form("access_token", token.accessToken) + "&" + form("status", text));
        }
        if (request.getResponseCode() == HttpURLConnection.HTTP_OK)
        {
          callback.onShareCallback(0, answer(request));
          return;
        }
      }
      // Reached for any non-200 reply, whether from the token post or from the status post.
      notifier.notifyShareFailed(answer(request));
    }
    catch (IOException e)
    {
      // A refused connection, as after the test stops its server, lands here.
      notifier.notifyShareError(e.getMessage());
    }
  }
  
  private static String form(String name, String value) throws IOException
  {
    // Form encoding in UTF-8, so "a b" becomes a+b and each non-ASCII character becomes its %XX
    // bytes.
    return name + "=" + URLEncoder.encode(value, "UTF-8");
  }
  
  // The first header of a multipart part; the caller adds any other header and the blank line.
  private static String part(String boundary, String name)
  {
    return "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n";
  }
  
  private static HttpURLConnection post(String path, String type, String body) throws IOException
  {
    return post(path, type, body.getBytes("UTF-8"));
  }
  
  private static HttpURLConnection post(String path, String type, byte[] body) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(baseUrl + path).openConnection();
    // setDoOutput makes HttpURLConnection send a POST, and closing the stream sends the body
    // before any reply is read.
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", type);
    try (OutputStream out = connection.getOutputStream())
    {
      out.write(body);
    }
    return connection;
  }
  
  private static String answer(HttpURLConnection connection) throws IOException
  {
    // A status of 400 or more has its body on the error stream, which can be null, and the answer
    // is then empty.
    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; in != null && (n = in.read(buffer)) > 0; )
      body.write(buffer, 0, n);
    return body.toString("UTF-8");
  }
}
