/*
 * Reads each peer class's static __md_methods string by reflection. Every non-empty line, split at
 * colons into a name and a JNI signature, must match a native method that the class declares.
 * signature builds that descriptor from a Method's parameter and return types.
 */
package dranero.droid;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

// A plain JVM test: Robolectric's instrumentation would strip the native modifier that it checks.
public class MethodTableTest
{
	@Test
	public void everyEntryNamesADeclaredNativeMethod() throws Exception
	{
		for (Class<?> peer : new Class<?>[] { Application.class, SplashActivity.class, MainActivity.class,
				AndroidPurchaseService.class, AndroidSpinner.class, ChinaSharingService.class })
		{
			Field table = peer.getDeclaredField("__md_methods");
			table.setAccessible(true);
			for (String entry : ((String) table.get(null)).split("\n"))
			{
				if (entry.isEmpty())
					continue;
				String[] parts = entry.split(":");
				boolean declared = false;
				for (Method method : peer.getDeclaredMethods())
					declared |= Modifier.isNative(method.getModifiers()) && method.getName().equals(parts[0])
						&& signature(method).equals(parts[1]);
				assertTrue(peer.getSimpleName() + ": " + entry, declared);
			}
		}
	}

	private static String signature(Method method)
	{
		String signature = "(";
		for (Class<?> type : method.getParameterTypes())
			signature += jni(type);
		return signature + ")" + jni(method.getReturnType());
	}

	private static String jni(Class<?> type)
	{
		return type == void.class ? "V" : Array.newInstance(type, 0).getClass().getName().substring(1).replace('.', '/');
	}
}
