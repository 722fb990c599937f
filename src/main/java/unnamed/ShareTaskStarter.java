/*
 * Starts a WeChat share in the background by storing its content, title, picture and target in
 * static fields and then launching WeChatShareTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

public final class ShareTaskStarter
{  
    private static AsyncTask task;  //异步线程
    static String content;
    static Bitmap bitmap;
    static String title;
    static boolean timeline;
    /**
     * 启动分享
     * @param timeline 微信分享的具体类型，true表示发送朋友圈
     */
    public static void startShare(Context context, 
    		String content, String title, Bitmap bmp, boolean timeline)
    {
    	// While the previous task is not idle, the call returns at once: the request is dropped
    	// and the stored values stay as they were.
    	if(!ResourceUtils.isTaskIdle(task)) 
    		return;
    	
        ShareTaskStarter.content = content;
        ShareTaskStarter.title = title;
        ShareTaskStarter.bitmap = bmp;
        ShareTaskStarter.timeline = timeline;
        task = new WeChatShareTask(new ShareTaskStarter()).execute();//启动一个异步线程
    }
}
