// Stand-in for the payment SDK's exit dialog callback.
package com.qualatec.securitypay;

public interface IExitCallback
{
	void onCancelExit ();
	void onConfirmExit ();
}
