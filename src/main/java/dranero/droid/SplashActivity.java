/*
 * Splash activity peer whose creation and window-attach callbacks are handled in managed code.
 * Each override forwards only to its native method, and the static table binds those methods to
 * managed handlers.
 */
package dranero.droid;

import android.app.Activity;

import mono.android.IGCUserPeer;

public class SplashActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;
	static {
		// Two entries, matching the two overridden callbacks below.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onAttachedToWindow:()V:GetOnAttachedToWindowHandler\n" +
			"";
		mono.android.Runtime.register ("DraneRo.Droid.SplashActivity, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", SplashActivity.class, __md_methods);
	}

	public SplashActivity () throws java.lang.Throwable
	{
		super ();
		if (getClass () == SplashActivity.class)
			mono.android.TypeManager.Activate ("DraneRo.Droid.SplashActivity, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle p0)
	{
		n_onCreate (p0);
	}

	private native void n_onCreate (android.os.Bundle p0);


	/**
	 * Forwards with no Java-side work, so whatever happens when the window is attached is decided
	 * by the managed handler.
	 */
	@Override
	public void onAttachedToWindow ()
	{
		n_onAttachedToWindow ();
	}

	private native void n_onAttachedToWindow ();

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
