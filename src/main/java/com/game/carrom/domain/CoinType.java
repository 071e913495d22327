/*
 * Gives each disc kind its drawing colour and the points AnalyseMoveHandler credits when one is
 * pocketed; the striker earns none.
 */
package com.game.carrom.domain;

import android.graphics.Color;

public enum CoinType {
	WHITE(Color.WHITE, 20), BLACK(Color.BLACK, 10), QUEEN(Color.RED, 50), STRIKER(0xFF1E5AC8, 0);

	private final int color;
	private final int points;

	CoinType(int color, int points) {
		this.color = color;
		this.points = points;
	}

	public int getColor() {
		return color;
	}

	public int getPoints() {
		return points;
	}
}
