/*
 * Looks up the host app's resources by name and type through getIdentifier in the app's own
 * package. It also builds paths in the app's private files folder and tells whether an AsyncTask
 * is idle.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/**
 * Finds the library's resources by name in the app's package.
 */
public final class ResourceUtils
{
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
    // getIdentifier returns 0 when no such resource exists, and getString then throws
    // Resources.NotFoundException.
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
  
  public static String getFilePath(Context context, String name)
  {
    return new File(context.getFilesDir(), name).getPath();
  }
  
  public static boolean isTaskIdle(AsyncTask task)
  {
    // True when no task exists yet or it has finished, while a pending or running task gives
    // false.
    return (task == null) || (task.getStatus() == AsyncTask.Status.FINISHED);
  }
}
