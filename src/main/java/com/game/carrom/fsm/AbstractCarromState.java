/*
 * Gives every state the shared volatile pause flag and the board dimensions.
 */
package com.game.carrom.fsm;

import com.game.carrom.repo.BoardDimension;

public abstract class AbstractCarromState implements CarromState {

	public static volatile boolean paused;

	protected final BoardDimension dimension = BoardDimension.instance;
}
