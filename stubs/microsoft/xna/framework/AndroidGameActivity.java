// Stand-in for MonoGame's game activity, the host of the game's screen: a plain android.app.Activity.
package microsoft.xna.framework;

public class AndroidGameActivity extends android.app.Activity
{
}
