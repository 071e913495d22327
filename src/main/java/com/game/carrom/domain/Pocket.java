/*
 * A round hole that takes a coin once the coin's centre is strictly inside its radius, so a coin
 * may overlap the rim and stay on the board.
 */
package com.game.carrom.domain;

import java.util.ArrayList;
import java.util.List;

public class Pocket {

	public final float xCen, yCen, rad;
	private final List<Coin> coins = new ArrayList<>();

	public Pocket(float xCen, float yCen, float rad) {
		this.xCen = xCen;
		this.yCen = yCen;
		this.rad = rad;
	}

	public boolean isPocketed(Coin coin) {
		return Math.hypot(coin.xCen - xCen, coin.yCen - yCen) < rad;
	}

	public void addCoin(Coin coin) {
		coins.add(coin);
	}
}
