/*
 * Loads the collision sound into a SoundPool in init, which must come first; playCollisionSound
 * plays it once, at normal rate, with the given volume on both sides.
 */
package com.game.carrom.util;

import android.content.Context;
import android.media.SoundPool;

import com.game.carrom.main.R;

public class SoundManager {

	public static final SoundManager instance = new SoundManager();

	private SoundPool soundPool;
	private int collisionSound;

	public void init(Context context) {
		soundPool = new SoundPool.Builder().build();
		collisionSound = soundPool.load(context, R.raw.collision, 1);
	}

	public void playCollisionSound(float volume) {
		soundPool.play(collisionSound, volume, volume, 1, 0, 1);
	}
}
