/*
 * Simulates one shot until the board comes to rest: each step moves every unpocketed coin, slows
 * it by the rubbing factor, drops coins into pockets, bounces them off the board and off each
 * other, then repaints. The loop ends once every coin still on the board has zero velocity or the
 * game is paused. handle then roughens the board and picks the next state from the pause flag.
 */
package com.game.carrom.fsm;

import com.game.carrom.domain.Coin;
import com.game.carrom.domain.CoinPool;
import com.game.carrom.domain.CurrentMoveCoins;
import com.game.carrom.domain.PlayBoard;
import com.game.carrom.domain.Pocket;
import com.game.carrom.repo.ComponentType;
import com.game.carrom.repo.PhysicsEngineConstants;
import com.game.carrom.repo.VelocityHandler;
import com.game.carrom.util.SoundManager;
import com.game.carrom.util.Util;
import com.game.carrom.view.CarromGraphics;

import java.util.List;

public class MoveCoinHandler extends AbstractCarromState implements PhysicsEngineConstants {

	/**
	 * Per-step velocity multiplier, fetched from VelocityHandler at the start of each move so
	 * powder or roughening between moves takes effect.
	 */
	private float DECCL;
	private float minVel = dimension.getValue(ComponentType.MIN_VEL);
	private Pocket[] pockets;

	/** Update x,y values with velocity. Also, decrement velocities to simulate board rubbing.  */
	private void moveCoins(List<Coin> coinList) {
		for (int i = 0; i < coinList.size(); i++) {
			Coin coin = coinList.get(i);
			if (!coin.isPocketed()) {
				// With xVel 1000, TIME_INTERVAL 0.01 and DECCL 0.99 the centre moves 10 and xVel
				// becomes 990; each axis under minVel is zeroed on its own, so a coin can stop in
				// x while still sliding in y.
				coin.xCen += coin.xVel * TIME_INTERVAL;
				coin.yCen += coin.yVel * TIME_INTERVAL;
				coin.xVel = (Math.abs(coin.xVel) < minVel) ? 0 : coin.xVel * DECCL;
				coin.yVel = (Math.abs(coin.yVel) < minVel) ? 0 : coin.yVel * DECCL;
			}
		}
	}

	public void handleMove() throws InterruptedException {
		DECCL = VelocityHandler.instance.getDECCL();
		pockets = PlayBoard.instance.getPockets();
		List<Coin> coinList = CoinPool.instance.getAllCoins();
		// The first step always runs; stopping is checked after each step
		boolean stopped = false;
		while (!stopped && !paused) {

			moveCoins(coinList);
			// Pocketing right after moving keeps a coin that just dropped out of this step's wall
			// and coin collisions.
			checkPocketed(coinList);
			
			for (int i = 0; i < coinList.size(); i++) {
				Coin coin = coinList.get(i);
				if (!coin.isPocketed()) {
					PlayBoard.instance.handleCollisionWithBoard(coin);
				}
			}
			float maxVel = 0.0f;
			boolean collision = false;
			for (int i = 0; i < coinList.size(); i++) {
				Coin c1 = coinList.get(i);
				if (!c1.isPocketed()) {
					for (int j = i + 1; j < coinList.size(); j++) {
						Coin c2 = coinList.get(j);
						if (!c2.isPocketed() && Util.intersects(c1, c2, c1.rad + c2.rad)) {
							// Relative speed of the pair before the impulse; the largest one in
							// the step, divided by 500, is passed to the collision sound.
							maxVel = Math.max(maxVel, (float) Math.sqrt(Math.pow(c1.xVel - c2.xVel, 2) + Math.pow(c1.yVel - c2.yVel, 2)));
							handleCollision(c1, c2);
							collision = true;
						}
					}
				}
			}
			if (collision) {
				SoundManager.instance.playCollisionSound(maxVel / 500.0f);
			}

			CarromGraphics.instance.paintPlayboard();
			stopped = allStopped(coinList);
		}
	}



	private void checkPocketed(List<Coin> coinList) {
		for (int i = 0; i < coinList.size(); i++) {
			Coin coin = coinList.get(i);
			if (!coin.isPocketed()) {
				for (Pocket pocket : pockets) {
					if (pocket.isPocketed(coin)) {
						coin.setPocketed(true);
						pocket.addCoin(coin);
						CurrentMoveCoins.instance.addToTrappedIds(coin);
						break;
					}
				}
			}
		}
	}



	/**
	 * Applies an impulse along the line of centres with restitution COEFF_REST, but only while the
	 * coins approach (collDot negative), so an overlapping pair that is already separating is not
	 * pushed again. Equal masses, c1 at x 0 moving 100, c2 at x 20 at rest: collDot is -2000, c1
	 * ends at 5 and c2 at 95, keeping momentum and reversing 90 percent of the relative speed.
	 */
	private void handleCollision(Coin c1, Coin c2) {
		float xCollDis = c1.xCen - c2.xCen;
		float yCollDis = c1.yCen - c2.yCen;

		float collDot = (c1.xVel - c2.xVel) * xCollDis + (c1.yVel - c2.yVel) * yCollDis;

		if (collDot < 0) {
			float m1Inv = 1/c1.mass;
			float m2Inv = 1/c2.mass;

			float coeff = collDot * (1 + COEFF_REST) / ((xCollDis * xCollDis + yCollDis * yCollDis) * (m1Inv + m2Inv));
			c1.xVel -= coeff * xCollDis / c1.mass;
			c1.yVel -= coeff * yCollDis / c1.mass;
			c2.xVel += coeff * xCollDis / c2.mass;
			c2.yVel += coeff * yCollDis / c2.mass;
		}
		
	}

	private boolean allStopped(List<Coin> coinList) {
		boolean allStopped = true;
		for (int i = 0; i < coinList.size(); i++) {
			Coin coin = coinList.get(i);
			// Exact zeros are reliable because moveCoins snaps slow axes to zero; an empty list
			// counts as stopped.
			if (!coin.isPocketed() && !(coin.xVel == 0 && coin.yVel == 0)) {
				allStopped = false;
				break;
			}
		}
		return allStopped;
	}


	@Override
	public CarromState handle() throws InterruptedException {
		
		CurrentMoveCoins.instance.startMoveTimer();
		handleMove();
		CurrentMoveCoins.instance.endMoveTimer();
		// Each finished shot lowers the rubbing multiplier, so coins lose speed faster on later
		// shots until it is raised or reset.
		VelocityHandler.instance.makeBoardRough();
		if (!paused) {
			return CarromStateList.ANALYSE_MOVE;
		} else {
			return CarromStateList.NEXT_MOVE;
		}

	}

}
