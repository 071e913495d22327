/*
 * Holds the per-step velocity multiplier for moving coins: addPowder raises it by POWDER_BOOST up
 * to 0.99, makeBoardRough lowers it by DELTA_DECCL down to 0.97, and reset restores 0.99.
 */
package com.game.carrom.repo;

public class VelocityHandler implements PhysicsEngineConstants {

	public static final VelocityHandler instance = new VelocityHandler();
	private float DECCL = DEF_DECCL;	//Deccleration on board for rubbing

	public void reset() {
		this.DECCL = DEF_DECCL;
	}

	public void addPowder() {
		DECCL = Math.min(DECCL + POWDER_BOOST, MAX_DECCL);	
	}

	public void makeBoardRough() {
		DECCL = Math.max(DECCL - DELTA_DECCL, MIN_DECCL);
	}

	public float getDECCL() {
		return DECCL;
	}

	public float getACCEL() {
		return 1 / DECCL;
	}

}
