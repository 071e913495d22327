/*
 * The one game view: its constructor stores it in instance, its size goes to BoardDimension, and
 * onDraw paints the board, pockets, unpocketed coins and scores from the shared singletons. The
 * game thread only posts invalidations; paintPlayboard also sleeps one FRAME_PERIOD to pace a
 * shot. Touches go to PLACE_STRIKER.
 */
package com.game.carrom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.game.carrom.domain.Coin;
import com.game.carrom.domain.CoinPool;
import com.game.carrom.domain.PlayBoard;
import com.game.carrom.domain.Player;
import com.game.carrom.domain.PlayerPool;
import com.game.carrom.domain.Pocket;
import com.game.carrom.fsm.CarromStateList;
import com.game.carrom.repo.BoardDimension;
import com.game.carrom.repo.ComponentType;
import com.game.carrom.repo.PhysicsEngineConstants;

import java.util.List;

public class CarromGraphics extends View implements PhysicsEngineConstants {

	/**
	 * The latest view built wins, which lets the rules test swap in its own paintPlayboard.
	 */
	public static CarromGraphics instance;

	private final BoardDimension dimension = BoardDimension.instance;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CarromGraphics(Context context) {
		super(context);
		instance = this;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		dimension.setSize(w, h);
	}

	public void paintAll() {
		postInvalidate();
	}

	public void paintPlayboard() throws InterruptedException {
		RectF outer = dimension.getDestRect(ComponentType.PLAY_BOARD_OUTER);
		// Only the board is redrawn each frame; ceil keeps fractional right and bottom edges
		// inside the region.
		postInvalidate((int) outer.left, (int) outer.top, (int) Math.ceil(outer.right), (int) Math.ceil(outer.bottom));
		Thread.sleep(FRAME_PERIOD);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Pocket[] pockets = PlayBoard.instance.getPockets();
		// Null before the first PlayBoard.reset, so an early draw paints nothing.
		if (pockets == null) {
			return;
		}
		paint.setColor(0xFF6B3E1E);
		canvas.drawRect(dimension.getDestRect(ComponentType.PLAY_BOARD_OUTER), paint);
		paint.setColor(0xFFD9B477);
		canvas.drawRect(dimension.getDestRect(ComponentType.PLAY_BOARD_INNER), paint);
		paint.setColor(Color.DKGRAY);
		for (Pocket pocket : pockets) {
			canvas.drawCircle(pocket.xCen, pocket.yCen, pocket.rad, paint);
		}
		for (Coin coin : CoinPool.instance.getAllCoins()) {
			if (!coin.isPocketed()) {
				paint.setColor(coin.getType().getColor());
				canvas.drawCircle(coin.xCen, coin.yCen, coin.rad, paint);
			}
		}
		RectF scoreBoard = dimension.getDestRect(ComponentType.SCORE_BOARD);
		float textSize = dimension.getValue(ComponentType.SCORE_TEXT);
		paint.setTextSize(textSize);
		List<Player> players = PlayerPool.instance.getPlayers();
		for (int i = 0; i < players.size(); i++) {
			Player player = players.get(i);
			paint.setColor(player == PlayerPool.instance.currPlayer() ? 0xFF1E5AC8 : Color.BLACK);
			// The current player is drawn in the striker's blue; rows sit 1.5 and 2.5 text sizes
			// below the score board's top.
			canvas.drawText(player.getName() + ": " + player.getScore(), scoreBoard.left + textSize, scoreBoard.top + textSize * (i + 1.5f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Claiming every event keeps the drag's move and up events coming; PlaceStrikerHandler
		// ignores them unless it is waiting.
		CarromStateList.PLACE_STRIKER.onTouch(event);
		return true;
	}
}
