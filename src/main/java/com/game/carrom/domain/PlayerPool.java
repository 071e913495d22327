/*
 * Holds the two players and whose turn it is: reset seats the human half a HEIGHT_D below the
 * centre square and the bot half a HEIGHT_D above it.
 */
package com.game.carrom.domain;

import android.graphics.RectF;

import com.game.carrom.repo.BoardDimension;
import com.game.carrom.repo.ComponentType;

import java.util.Arrays;
import java.util.List;

public class PlayerPool {

	public static final PlayerPool instance = new PlayerPool();

	private List<Player> players;
	private int games;
	private int current;

	public void reset() {
		RectF square = BoardDimension.instance.getDestRect(ComponentType.SQUARE_INSIDE_CIRCLE);
		float halfD = BoardDimension.instance.getValue(ComponentType.HEIGHT_D) / 2;
		players = Arrays.asList(new Player("You", PlayerType.HUMAN, square.bottom + halfD),
				new Player("Bot", PlayerType.AI_BOT, square.top - halfD));
		// games counts resets, so the opener alternates: the human opens the first game, the bot
		// the second.
		current = games++ % 2;
	}

	public Player currPlayer() {
		return players.get(current);
	}

	public void nextPlayer() {
		current = 1 - current;
	}

	public List<Player> getPlayers() {
		return players;
	}
}
