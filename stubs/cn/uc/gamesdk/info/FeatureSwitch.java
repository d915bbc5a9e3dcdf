/*
 * Stand-in for the UC game SDK: which of the SDK's features are on. The stand-in has none of them.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}
