/*
 * Stand-in for the UC game SDK: thrown when the float button cannot be made.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
