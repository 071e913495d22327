/*
 * Owns the one set of discs: reset builds a fresh list of queen, eighteen coins and striker, which
 * the getters share with physics, rules and drawing.
 */
package com.game.carrom.domain;

import android.graphics.PointF;

import com.game.carrom.repo.BoardDimension;
import com.game.carrom.repo.ComponentType;

import java.util.ArrayList;
import java.util.List;

public class CoinPool {

	public static final CoinPool instance = new CoinPool();

	private List<Coin> coins = new ArrayList<>();
	private Coin striker;

	public void reset() {
		BoardDimension dimension = BoardDimension.instance;
		float rCoin = dimension.getValue(ComponentType.R_COIN);
		float mCoin = dimension.getValue(ComponentType.M_COIN);
		PointF centre = dimension.getCentre();
		List<Coin> list = new ArrayList<>();
		Coin queen = new Coin(0, CoinType.QUEEN, rCoin, mCoin);
		queen.setAttribute(centre.x, centre.y, 0, 0);
		list.add(queen);
		// With r = rCoin, i 0-5 sit 2r out at 0°, 60°, ..., 300°, touching the queen; later even i
		// sit 4r out at 180°, 240°, ...; odd i sit 2√3·r out at 210°, 270°, ..., between those.
		for (int i = 0; i < 18; i++) {
			double dist = rCoin * (i < 6 ? 2 : i % 2 == 0 ? 4 : 2 * Math.sqrt(3));
			double angle = Math.toRadians(i < 6 ? 60 * i : 30 * i);
			// Ids follow list positions: queen 0, ring coins 1-18, striker 19.
			Coin coin = new Coin(list.size(), i % 2 == 0 ? CoinType.WHITE : CoinType.BLACK, rCoin, mCoin);
			coin.setAttribute((float) (centre.x + dist * Math.cos(angle)), (float) (centre.y + dist * Math.sin(angle)), 0, 0);
			list.add(coin);
		}
		striker = new Coin(list.size(), CoinType.STRIKER, dimension.getValue(ComponentType.R_STRIKER), dimension.getValue(ComponentType.M_STRIKER));
		striker.setPocketed(true);
		list.add(striker);
		// A new list, so that a draw on the UI thread never sees this one change.
		coins = list;
	}

	public List<Coin> getAllCoins() {
		return coins;
	}

	public Coin getStriker() {
		return striker;
	}
}
