/*
 * Routes the turn: the bot's striker is already set and moving, so the bot goes straight to the
 * shot, while the human first places the striker.
 */
package com.game.carrom.fsm;

import com.game.carrom.domain.PlayerPool;
import com.game.carrom.domain.PlayerType;

public class NextMoveHandler extends AbstractCarromState {

	@Override
	public CarromState handle() {
		if (PlayerPool.instance.currPlayer().getPlayerType() == PlayerType.AI_BOT) {
			return CarromStateList.MOVE_COIN;
		}
		return CarromStateList.PLACE_STRIKER;
	}
}
