/*
 * Stand-in for the UC game SDK: the order that a paid pay call answers with. The game reads none of
 * its fields, so the stand-in has none.
 */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
