/*
 * Carries a share's outcome back to the caller through one method.
 */
package com.qualatec.share;

/**
 * The share library's answer to the game: code 0 when shared, -1 when it failed.
 */
public interface IShareCallback
{
	void onShareCallback(int code, String info);
}
