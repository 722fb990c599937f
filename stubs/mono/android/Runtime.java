// Stand-in for the Mono for Android runtime: no managed code runs here, so registration binds nothing.
package mono.android;

public class Runtime
{
	/**
	 * In Mono for Android this registers the type's native methods.
	 */
	public static void register (String managedType, Class type, String methods)
	{
	}
}
