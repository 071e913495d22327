package com.game.carrom.main;

import android.app.Activity;
import android.os.Bundle;

import com.game.carrom.fsm.AbstractCarromState;
import com.game.carrom.fsm.CarromState;
import com.game.carrom.fsm.CarromStateList;
import com.game.carrom.util.SoundManager;
import com.game.carrom.view.CarromGraphics;

public class MainActivity extends Activity {

	private Thread gameThread;
	/** Null until the first start: CarromStateList may be touched only once the board is sized. */
	private CarromState state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundManager.instance.init(this);
		setContentView(new CarromGraphics(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		AbstractCarromState.paused = false;
		// Posted, so that it runs after layout has sized the board.
		CarromGraphics.instance.post(() -> {
			gameThread = new Thread(this::play);
			gameThread.start();
		});
	}

	private void play() {
		try {
			if (state == null) {
				state = CarromStateList.NEW_GAME;
			}
			while (!AbstractCarromState.paused) {
				state = state.handle();
			}
		} catch (InterruptedException e) {
			// Paused: the interrupted state runs again on resume.
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AbstractCarromState.paused = true;
		if (gameThread != null) {
			gameThread.interrupt();
		}
	}
}
