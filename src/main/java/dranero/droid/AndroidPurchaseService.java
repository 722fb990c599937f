/*
 * Java-side peer of a managed payment service on the Mono for Android runtime. The static block
 * registers the class and its callback table with mono.android.Runtime, and the constructor then
 * activates the matching managed object. Each payment and exit callback passes its arguments
 * unchanged to a private native method, which the table binds to a managed handler.
 */
package dranero.droid;

import com.qualatec.securitypay.IExitCallback;
import com.qualatec.securitypay.IPayCallback;

import dranero.core.PurchaseService;

import mono.android.IGCUserPeer;

/**
 * 支付服务
 */
public class AndroidPurchaseService extends PurchaseService implements IGCUserPeer,IPayCallback,IExitCallback
{
	static final String __md_methods;
	static {
		// Each entry ends in a newline and holds the native method name, its JNI signature, the
		// handler getter and the invoker type that supplies it.
		__md_methods = 
			"n_onPayCallback:(ILjava/lang/String;Ljava/lang/String;)V:GetOnPayCallback_ILjava_lang_String_Ljava_lang_String_Handler:Com.Qualatec.Securitypay.IPayCallbackInvoker, QualaTec.OtherChannels\n" +
			"n_onCancelExit:()V:GetOnCancelExitHandler:Com.Qualatec.Securitypay.IExitCallbackInvoker, QualaTec.OtherChannels\n" +
			"n_onConfirmExit:()V:GetOnConfirmExitHandler:Com.Qualatec.Securitypay.IExitCallbackInvoker, QualaTec.OtherChannels\n" +
			"";
		mono.android.Runtime.register ("DraneRo.Droid.AndroidPurchaseService, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AndroidPurchaseService.class, __md_methods);
	}


	public AndroidPurchaseService () throws java.lang.Throwable
	{
		super ();
		// Only an exact instance activates here, so a subclass can activate its own managed type.
		if (getClass () == AndroidPurchaseService.class)
			mono.android.TypeManager.Activate ("DraneRo.Droid.AndroidPurchaseService, DraneRo.YingYongHui, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onPayCallback (int p0, java.lang.String p1, java.lang.String p2)
	{
		n_onPayCallback (p0, p1, p2);
	}

	private native void n_onPayCallback (int p0, java.lang.String p1, java.lang.String p2);


	@Override
	public void onCancelExit ()
	{
		n_onCancelExit ();
	}

	private native void n_onCancelExit ();


	@Override
	public void onConfirmExit ()
	{
		n_onConfirmExit ();
	}

	private native void n_onConfirmExit ();

	/**
	 * Holds strong references that the managed side asks this peer to keep. The list is created on
	 * the first add, and clear empties it without dropping it.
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
