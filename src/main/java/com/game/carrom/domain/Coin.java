/*
 * Holds one disc: centre and velocity are public fields that physics, board and touch code change
 * in place, radius and mass are fixed, and a pocketed flag keeps the disc out of drawing and play.
 */
package com.game.carrom.domain;

public class Coin {

	public float xCen, yCen, xVel, yVel;
	public final float rad, mass;
	/**
	 * For coins built by CoinPool.reset this equals the coin's index in the pool's list.
	 */
	private final int id;
	private final CoinType type;
	private boolean pocketed;

	public Coin(int id, CoinType type, float rad, float mass) {
		this.id = id;
		this.type = type;
		this.rad = rad;
		this.mass = mass;
	}

	public float getxCen() {
		return xCen;
	}

	public float getyCen() {
		return yCen;
	}

	public float getxVel() {
		return xVel;
	}

	public float getyVel() {
		return yVel;
	}

	public void setAttribute(float xCen, float yCen, float xVel, float yVel) {
		this.xCen = xCen;
		this.yCen = yCen;
		this.xVel = xVel;
		this.yVel = yVel;
	}

	public boolean isPocketed() {
		return pocketed;
	}

	public void setPocketed(boolean pocketed) {
		this.pocketed = pocketed;
	}

	public int getId() {
		return id;
	}

	public CoinType getType() {
		return type;
	}
}
