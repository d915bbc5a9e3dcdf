/*
 * Stand-in for the UC game SDK: thrown when a call is given a null listener.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException() {
		super("listener is null");
	}
}
