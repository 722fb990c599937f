// Stand-in for the payment SDK's pay result callback.
package com.qualatec.securitypay;

public interface IPayCallback
{
	void onPayCallback (int code, String message, String order);
}
