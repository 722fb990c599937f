// Stand-in for the Mono for Android runtime's Application base: a plain android.app.Application.
package mono.android.app;

public class Application extends android.app.Application
{
}
