/*
 * Places the four corner pockets inside the inner playing rectangle and bounces coins off its
 * sides; until reset runs, getPockets returns null, which onDraw checks.
 */
package com.game.carrom.domain;

import android.graphics.RectF;

import com.game.carrom.repo.BoardDimension;
import com.game.carrom.repo.ComponentType;
import com.game.carrom.repo.PhysicsEngineConstants;

public class PlayBoard implements PhysicsEngineConstants {

	public static final PlayBoard instance = new PlayBoard();

	private Pocket[] pockets;

	public void reset() {
		RectF inner = BoardDimension.instance.getDestRect(ComponentType.PLAY_BOARD_INNER);
		float r = BoardDimension.instance.getValue(ComponentType.RADIUS_POCKET);
		// Each centre sits one pocket radius in from two sides; the order is top-left, top-right,
		// bottom-left, bottom-right.
		pockets = new Pocket[] {
				new Pocket(inner.left + r, inner.top + r, r),
				new Pocket(inner.right - r, inner.top + r, r),
				new Pocket(inner.left + r, inner.bottom - r, r),
				new Pocket(inner.right - r, inner.bottom - r, r) };
	}

	public Pocket[] getPockets() {
		return pockets;
	}

	public void handleCollisionWithBoard(Coin coin) {
		RectF inner = BoardDimension.instance.getDestRect(ComponentType.PLAY_BOARD_INNER);
		// Each axis is checked on its own, so a corner hit flips both; e.g. xCen = left + rad - 5
		// with xVel -1000 becomes left + rad and 1000·COEFF_REST.
		if (coin.xCen - coin.rad < inner.left || coin.xCen + coin.rad > inner.right) {
			coin.xCen = Math.max(inner.left + coin.rad, Math.min(coin.xCen, inner.right - coin.rad));
			coin.xVel = -coin.xVel * COEFF_REST;
		}
		if (coin.yCen - coin.rad < inner.top || coin.yCen + coin.rad > inner.bottom) {
			coin.yCen = Math.max(inner.top + coin.rad, Math.min(coin.yCen, inner.bottom - coin.rad));
			coin.yVel = -coin.yVel * COEFF_REST;
		}
	}
}
