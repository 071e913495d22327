/*
 * Settles a finished shot: credits the shooter with the trapped coins' points, clears them, picks
 * whose turn is next, ends the game when only the striker remains, and for a bot sets the real
 * striker moving before NEXT_MOVE.
 */
package com.game.carrom.fsm;

import com.game.carrom.domain.Coin;
import com.game.carrom.domain.CoinPool;
import com.game.carrom.domain.CoinType;
import com.game.carrom.domain.CurrentMoveCoins;
import com.game.carrom.domain.Player;
import com.game.carrom.domain.PlayerPool;
import com.game.carrom.domain.PlayerType;
import com.game.carrom.view.CarromGraphics;

import java.util.List;

public class AnalyseMoveHandler extends AbstractCarromState {

	@Override
	public CarromState handle() {
		List<Coin> coinList = CoinPool.instance.getAllCoins();
		int points = 0;
		boolean strikerPocketed = false;
		for (int id : CurrentMoveCoins.instance.getTrappedIds()) {
			// Ids index the list directly; e.g. a white and a black give 30 points and keep the
			// turn.
			CoinType type = coinList.get(id).getType();
			points += type.getPoints();
			strikerPocketed |= type == CoinType.STRIKER;
		}
		PlayerPool.instance.currPlayer().addScore(points);
		CurrentMoveCoins.instance.reset();
		// Pocketing a coin keeps the turn, unless the striker went down too.
		if (points == 0 || strikerPocketed) {
			PlayerPool.instance.nextPlayer();
		}
		if (coinList.stream().allMatch(coin -> coin.isPocketed() || coin.getType() == CoinType.STRIKER)) {
			return CarromStateList.NEW_GAME;
		}
		Player next = PlayerPool.instance.currPlayer();
		if (next.getPlayerType() == PlayerType.AI_BOT) {
			Coin coin = next.getStrikerPositionForMove();
			// The Coin from Player only carries the aim, so its values are copied onto the pooled
			// striker.
			CoinPool.instance.getStriker().setAttribute(coin.getxCen(), coin.getyCen(), coin.getxVel(), coin.getyVel());
			CoinPool.instance.getStriker().setPocketed(false);
		}
		CarromGraphics.instance.paintAll();
		return CarromStateList.NEXT_MOVE;
	}
}
