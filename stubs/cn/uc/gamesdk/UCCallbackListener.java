/*
 * Stand-in for the UC game SDK (sign-in and billing service), which cannot be had here.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
