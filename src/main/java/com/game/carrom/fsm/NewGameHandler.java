/*
 * Starts a fresh game: resets the move record, coins, players and board, then repaints everything.
 * If the first player is an AI bot, its break position and velocity are copied onto the striker,
 * which is put back on the board, and play goes straight to NEXT_MOVE; otherwise the striker must
 * be placed first.
 */
package com.game.carrom.fsm;

import com.game.carrom.domain.Coin;
import com.game.carrom.domain.CoinPool;
import com.game.carrom.domain.CurrentMoveCoins;
import com.game.carrom.domain.PlayBoard;
import com.game.carrom.domain.PlayerPool;
import com.game.carrom.domain.PlayerType;
import com.game.carrom.view.CarromGraphics;

public class NewGameHandler extends AbstractCarromState{

	@Override
	public CarromState handle() throws InterruptedException{
		CurrentMoveCoins.instance.reset();
		CoinPool.instance.reset();
		PlayerPool.instance.reset();
		PlayBoard.instance.reset();
		CarromGraphics.instance.paintAll();
		if (PlayerPool.instance.currPlayer().getPlayerType() == PlayerType.AI_BOT) {
			Coin coin =  PlayerPool.instance.currPlayer().getStrikerPositionForBreak();
			CoinPool.instance.getStriker().setAttribute(coin.getxCen(), coin.getyCen(), coin.getxVel(), coin.getyVel());
			CoinPool.instance.getStriker().setPocketed(false);
			CarromGraphics.instance.paintPlayboard();
			return CarromStateList.NEXT_MOVE;
		} else {
			return CarromStateList.PLACE_STRIKER;
		}
	}
}
