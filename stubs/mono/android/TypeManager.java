// Stand-in for the Mono for Android runtime: no managed code runs here, so activation binds nothing.
package mono.android;

public class TypeManager
{
	/**
	 * In Mono for Android this creates the managed peer instance.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] parameters)
	{
	}
}
