/*
 * Runs the real activity and game thread: waits for the human's turn, checks that pause and resume
 * return to that wait, then plays one touch shot and watches the striker leave and DECCL fall.
 */
package com.game.carrom.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.MotionEvent;

import com.game.carrom.domain.*;
import com.game.carrom.repo.*;
import com.game.carrom.view.CarromGraphics;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements PhysicsEngineConstants {

	/**
	 * Polls every millisecond and fails after 20000 tries, since the game moves on its own thread.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("timed out", i < 20000);
			Thread.sleep(1);
		}
	}

	private static boolean strikerWaits() {
		Coin striker = CoinPool.instance.getStriker();
		// The human's turn: PlaceStrikerHandler has placed the striker unpocketed and still before
		// waiting.
		return striker != null && !striker.isPocketed() && striker.xVel == 0 && striker.yVel == 0;
	}

	@Test
	public void startsAndPlaysTheHumansShot() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the posted start so the game thread begins.
		shadowOf(Looper.getMainLooper()).idle();
		CarromGraphics view = CarromGraphics.instance;
		BoardDimension dimension = BoardDimension.instance;
		assertEquals(view.getWidth(), dimension.getValue(ComponentType.W_SCREEN), 0);
		await(MainActivityTest::strikerWaits);
		// The queen, eighteen coins and the placed striker.
		assertEquals(20, CoinPool.instance.getAllCoins().stream().filter(coin -> !coin.isPocketed()).count());
		float baseline = PlayerPool.instance.currPlayer().getBaseline();
		assertTrue(baseline > dimension.getCentre().y);
		assertEquals(baseline, CoinPool.instance.getStriker().yCen, 0);

		// Paused and resumed, the game waits again for the human's shot.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		// Gives the new thread time to reach its wait again.
		Thread.sleep(200);
		assertTrue(strikerWaits());

		float deccl = VelocityHandler.instance.getDECCL();
		Coin striker = CoinPool.instance.getStriker();
		float x = striker.xCen;
		// Half a LINE_HITTER straight under the striker, so release fires it up the board at half
		// MAX_VEL.
		float y = baseline + dimension.getValue(ComponentType.LINE_HITTER) / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		await(() -> striker.yCen < baseline);
		// The shot is expected to lower DECCL by exactly one DELTA_DECCL.
		await(() -> VelocityHandler.instance.getDECCL() < deccl);
		assertEquals(deccl - DELTA_DECCL, VelocityHandler.instance.getDECCL(), 1e-6f);
		controller.pause();
	}
}
