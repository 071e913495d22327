/*
 * Gathers the ids of coins trapped during the current shot; AnalyseMoveHandler scores them and
 * calls reset to empty the list for the next shot. The timer pair stores a start time and the
 * elapsed wall-clock milliseconds.
 */
package com.game.carrom.domain;

import java.util.ArrayList;
import java.util.List;

public class CurrentMoveCoins {

	public static final CurrentMoveCoins instance = new CurrentMoveCoins();

	private final List<Integer> trappedIds = new ArrayList<>();
	private long moveStart;
	private long moveTime;

	public void addToTrappedIds(Coin coin) {
		trappedIds.add(coin.getId());
	}

	public List<Integer> getTrappedIds() {
		return trappedIds;
	}

	public void reset() {
		trappedIds.clear();
	}

	public void startMoveTimer() {
		moveStart = System.currentTimeMillis();
	}

	public void endMoveTimer() {
		moveTime = System.currentTimeMillis() - moveStart;
	}
}
