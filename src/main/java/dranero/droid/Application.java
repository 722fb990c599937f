/*
 * Application peer whose onCreate registers the class with the Mono runtime and then runs the
 * managed onCreate through a native method.
 */
package dranero.droid;

import mono.android.IGCUserPeer;

public class Application extends mono.android.app.Application implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:()V:GetOnCreateHandler\n" +
			"";
	}


	@Override
	public void onCreate ()
	{
		// Registration must come before n_onCreate so that the native method is bound when it is
		// invoked.
		mono.android.Runtime.register ("DraneRo.Droid.Application, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", Application.class, __md_methods);
		n_onCreate ();
	}

	private native void n_onCreate ();

	java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
