/*
 * Dialog peer on the Mono runtime that overrides no callbacks, so its method table is empty.
 * Registration and activation tie each instance to its managed counterpart.
 */
package dranero.droid;

import android.app.Dialog;

import mono.android.IGCUserPeer;

public class AndroidSpinner extends Dialog implements IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("DraneRo.Droid.AndroidSpinner, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AndroidSpinner.class, __md_methods);
	}


	public AndroidSpinner (android.content.Context p0, int p1) throws java.lang.Throwable
	{
		super (p0, p1);
		// Activation passes the context and the theme id, together with their managed type names,
		// so the managed constructor that takes both is chosen.
		if (getClass () == AndroidSpinner.class)
			mono.android.TypeManager.Activate ("DraneRo.Droid.AndroidSpinner, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065:System.Int32, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new java.lang.Object[] { p0, p1 });
	}

	/**
	 * Created on the first add and emptied rather than discarded on clear.
	 */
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
