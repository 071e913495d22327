/*
 * Holds one player's name, kind, score and baseline y, and builds bot shots as throwaway striker
 * Coins from the middle of the baseline toward a target; callers copy their position and velocity
 * onto the real striker.
 */
package com.game.carrom.domain;

import com.game.carrom.repo.BoardDimension;
import com.game.carrom.repo.ComponentType;
import com.game.carrom.repo.PhysicsEngineConstants;

public class Player implements PhysicsEngineConstants {

	private final String name;
	private final PlayerType playerType;
	private final float baseline;
	private int score;

	public Player(String name, PlayerType playerType, float baseline) {
		this.name = name;
		this.playerType = playerType;
		this.baseline = baseline;
	}

	public String getName() {
		return name;
	}

	public PlayerType getPlayerType() {
		return playerType;
	}

	public float getBaseline() {
		return baseline;
	}

	public int getScore() {
		return score;
	}

	public void addScore(int points) {
		score += points;
	}

	public Coin getStrikerPositionForBreak() {
		// The break aims at the centre, where the queen starts.
		return aim(BoardDimension.instance.getCentre().x, BoardDimension.instance.getCentre().y);
	}

	public Coin getStrikerPositionForMove() {
		// Aims at the first unpocketed non-striker in pool order, so the queen while she is still
		// up; get() throws if none is left, which AnalyseMoveHandler avoids by ending the game
		// first.
		Coin target = CoinPool.instance.getAllCoins().stream()
				.filter(coin -> !coin.isPocketed() && coin.getType() != CoinType.STRIKER).findFirst().get();
		return aim(target.xCen, target.yCen);
	}

	/** A striker in the middle of the baseline moving at MAX_VEL, off the target by the bot's error. */
	private Coin aim(float xTarget, float yTarget) {
		float xCen = BoardDimension.instance.getCentre().x;
		double angle = Math.atan2(yTarget - baseline, xTarget - xCen) + (random.nextBoolean() ? 1 : -1) * getDeltaHittingAngle();
		float vel = BoardDimension.instance.getValue(ComponentType.MAX_VEL);
		Coin coin = new Coin(-1, CoinType.STRIKER, 0, 0);
		coin.setAttribute(xCen, baseline, (float) (vel * Math.cos(angle)), (float) (vel * Math.sin(angle)));
		return coin;
	}
}
