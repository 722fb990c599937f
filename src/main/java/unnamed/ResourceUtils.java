package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Finds the library's resources by name in the app's package. An instance holds the views of one
 * share menu row.
 */
public final class ResourceUtils
{
  TextView label;
  ImageView icon;
  
  public ResourceUtils(ShareMenuAdapter adapter, View row)
  {
    this.label = (TextView)row.findViewById(getViewId(adapter.context, "share_item_label"));
    this.icon = (ImageView)row.findViewById(getViewId(adapter.context, "share_item_icon"));
  }
  
  public static int getLayoutId(Context context, String name)
  {
    return getId(context, name, "layout");
  }
  
  public static int getViewId(Context context, String name)
  {
    return getId(context, name, "id");
  }
  
  public static int getDrawableId(Context context, String name)
  {
    return getId(context, name, "drawable");
  }
  
  public static String getString(Context context, String name)
  {
    return context.getString(getId(context, name, "string"));
  }
  
  private static int getId(Context context, String name, String type)
  {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
  
  public static String getFilePath(Context context, String name)
  {
    return new File(context.getFilesDir(), name).getPath();
  }
  
  public static boolean isTaskIdle(AsyncTask task)
  {
    return (task == null) || (task.getStatus() == AsyncTask.Status.FINISHED);
  }
}
