/*
 * Receives share results through IShareCallback and hands each one to managed code.
 * onShareCallback forwards its status code and message unchanged to a native method, which the
 * static table binds to a managed handler.
 */
package dranero.droid;

import com.qualatec.share.IShareCallback;

import mono.android.IGCUserPeer;

public class ChinaSharingService implements IGCUserPeer,IShareCallback
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onShareCallback:(ILjava/lang/String;)V:GetOnShareCallback_ILjava_lang_String_Handler:Com.Qualatec.Share.IShareCallbackInvoker, Qualatec.Share\n" +
			"";
		mono.android.Runtime.register ("DraneRo.Droid.ChinaSharingService, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ChinaSharingService.class, __md_methods);
	}


	public ChinaSharingService () throws java.lang.Throwable
	{
		super ();
		// Only a direct instance activates here, and no constructor arguments are passed.
		if (getClass () == ChinaSharingService.class)
			mono.android.TypeManager.Activate ("DraneRo.Droid.ChinaSharingService, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onShareCallback (int p0, java.lang.String p1)
	{
		n_onShareCallback (p0, p1);
	}

	private native void n_onShareCallback (int p0, java.lang.String p1);

	/**
	 * References held for the managed side. The list is created on the first add and kept but
	 * emptied on clear.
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
