/*
 * Lets the human aim: handle puts the striker on the current baseline and waits on this monitor;
 * onTouch slides it or fires it and wakes handle, and does nothing unless handle is waiting.
 */
package com.game.carrom.fsm;

import android.view.MotionEvent;

import com.game.carrom.domain.Coin;
import com.game.carrom.domain.CoinPool;
import com.game.carrom.domain.PlayerPool;
import com.game.carrom.repo.ComponentType;
import com.game.carrom.view.CarromGraphics;

public class PlaceStrikerHandler extends AbstractCarromState {

	private boolean waiting;

	@Override
	public synchronized CarromState handle() throws InterruptedException {
		Coin striker = CoinPool.instance.getStriker();
		striker.setAttribute(dimension.getCentre().x, PlayerPool.instance.currPlayer().getBaseline(), 0, 0);
		striker.setPocketed(false);
		CarromGraphics.instance.paintAll();
		waiting = true;
		try {
			// The loop guards against spurious wakeups; an interrupt on pause leaves by exception,
			// and finally clears waiting.
			while (striker.xVel == 0 && striker.yVel == 0) {
				wait();
			}
		} finally {
			waiting = false;
		}
		return CarromStateList.MOVE_COIN;
	}

	public synchronized void onTouch(MotionEvent event) {
		if (!waiting) {
			return;
		}
		Coin striker = CoinPool.instance.getStriker();
		float x = event.getX();
		float y = event.getY();
		if (Math.abs(y - striker.yCen) <= striker.rad) {
			float halfD = dimension.getValue(ComponentType.WIDTH_D) / 2;
			striker.xCen = Math.max(dimension.getCentre().x - halfD, Math.min(x, dimension.getCentre().x + halfD));
			CarromGraphics.instance.paintAll();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			// Like a sling: the striker flies away from the point it was pulled back to.
			float dx = striker.xCen - x;
			float dy = striker.yCen - y;
			float pull = (float) Math.hypot(dx, dy);
			// This branch only runs when the touch is more than a radius off the baseline, so pull
			// is never zero; dividing by pull gives a unit direction, and speed grows with pull up
			// to LINE_HITTER, then stays at MAX_VEL.
			float vel = dimension.getValue(ComponentType.MAX_VEL) * Math.min(pull / dimension.getValue(ComponentType.LINE_HITTER), 1) / pull;
			striker.xVel = dx * vel;
			striker.yVel = dy * vel;
			notifyAll();
		}
	}
}
