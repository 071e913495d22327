/*
 * True when two coins' centres are strictly closer than dist.
 */
package com.game.carrom.util;

import com.game.carrom.domain.Coin;

public class Util {

	public static boolean intersects(Coin c1, Coin c2, float dist) {
		return Math.hypot(c1.xCen - c2.xCen, c1.yCen - c2.yCen) < dist;
	}
}
