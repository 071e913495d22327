/*
 * Shared physics tuning: frame timing, the rubbing multiplier range, time step, restitution and
 * speed limits, plus a default method that draws a random hitting-angle offset.
 */
package com.game.carrom.repo;

import java.util.Random;

public interface PhysicsEngineConstants {
	long FRAME_PERIOD = 16;	//60 frames per second
	int FPS = 60;
	float DEF_DECCL = 0.99f;
	float MIN_DECCL = 0.97f;	//For deccl
	float MAX_DECCL = 0.99f;	//For accl
	/**
	 * 0.02 over 25 steps is 0.0008, so 25 roughenings take the multiplier from 0.99 down to 0.97.
	 */
	float DELTA_DECCL = (MAX_DECCL - MIN_DECCL) / PhysicsEngineConstants.STEPS_TO_MAX_MIN;
	int STEPS_TO_MAX_MIN = 25;
	float TIME_INTERVAL = 0.01f;
	float COEFF_REST = 0.9f;
	float POWDER_BOOST = 0.00285714f;
	float MAX_VEL = 1400;
	float MIN_VEL = 25;	


	double dD = 0d;

	double aHitter = Math.toRadians(10.0d);

	double LEVEL_1 = Math.toRadians(1.0d);
	double LEVEL_2 = Math.toRadians(2.0d);
	double LEVEL_3 = Math.toRadians(3.0d);
	double LEVEL_4 = Math.toRadians(4.0d);
	double LEVEL_5 = Math.toRadians(5.0d);

	Random random = new Random();

	/**
	 * Draws 1 to 5 degrees in radians with chances of 30, 20, 20, 20 and 10 percent.
	 */
	default double getDeltaHittingAngle() {
		double prob = random.nextDouble();
		if (prob < 0.3) {
			return LEVEL_1;
		} else if (prob < 0.5) {
			return LEVEL_2;
		} else if (prob < 0.7) {
			return LEVEL_3;
		} else if (prob < 0.9) {
			return LEVEL_4;
		} else {
			return LEVEL_5;
		}
	}

}
