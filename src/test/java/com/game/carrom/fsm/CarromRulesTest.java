/*
 * Drives the state handlers directly on a 480×800 board with native rendering. setUp swaps in a
 * view whose paintPlayboard runs onFrame instead of sleeping, so a test can pause a shot after one
 * step. It also starts a game the human breaks.
 */
package com.game.carrom.fsm;

import static com.game.carrom.fsm.CarromStateList.*;
import static org.junit.Assert.*;

import android.graphics.*;

import com.game.carrom.domain.*;
import com.game.carrom.repo.*;
import com.game.carrom.util.SoundManager;
import com.game.carrom.view.CarromGraphics;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarromRulesTest implements PhysicsEngineConstants {

	/** Runs after each step of a shot, in place of the frame's wait. */
	private Runnable onFrame = () -> {};
	private final BoardDimension dimension = BoardDimension.instance;
	private List<Coin> coins;

	@Before
	public void setUp() throws Exception {
		dimension.setSize(480, 800);
		SoundManager.instance.init(RuntimeEnvironment.getApplication());
		// Kept only for its constructor, which makes it CarromGraphics.instance.
		new CarromGraphics(RuntimeEnvironment.getApplication()) {
			@Override
			public void paintPlayboard() {
				onFrame.run();
			}
		};
		AbstractCarromState.paused = false;
		VelocityHandler.instance.reset();
		// The break alternates between games: start from the human's.
		if (NEW_GAME.handle() != PLACE_STRIKER) {
			// NEW_GAME returns PLACE_STRIKER only when the human opens; a bot opening goes to
			// NEXT_MOVE.
			NEW_GAME.handle();
		}
		coins = CoinPool.instance.getAllCoins();
	}

	/** Leaves only this coin on the board, at (x, y) moving at (xVel, yVel). */
	private Coin only(int id, float x, float y, float xVel, float yVel) {
		// Pocketing all the others keeps them out of the shot.
		coins.forEach(coin -> coin.setPocketed(true));
		return place(id, x, y, xVel, yVel);
	}

	private Coin place(int id, float x, float y, float xVel, float yVel) {
		Coin coin = coins.get(id);
		coin.setAttribute(x, y, xVel, yVel);
		coin.setPocketed(false);
		return coin;
	}

	private void trap(Coin coin) {
		coin.setPocketed(true);
		CurrentMoveCoins.instance.addToTrappedIds(coin);
	}

	private void assertStrikerAimedFrom(Player player) {
		Coin striker = CoinPool.instance.getStriker();
		assertFalse(striker.isPocketed());
		assertEquals(player.getBaseline(), striker.yCen, 0);
		assertEquals(dimension.getValue(ComponentType.MAX_VEL), Math.hypot(striker.xVel, striker.yVel), 0.1);
	}

	@Test
	public void headOnCoinsExchangeVelocitiesAndAPausedShotSkipsAnalysis() throws Exception {
		PointF centre = dimension.getCentre();
		Coin a = only(1, centre.x - 12, centre.y, 500, 0);
		Coin b = place(2, centre.x + 12, centre.y, -500, 0);
		// Pausing at the first frame stops the shot after one step; MOVE_COIN then returns
		// NEXT_MOVE without analysis.
		onFrame = () -> AbstractCarromState.paused = true;
		assertSame(NEXT_MOVE, MOVE_COIN.handle());
		// The equal coins, placed 24 apart, meet head on and swap velocities, each scaled by
		// DEF_DECCL and COEFF_REST.
		float speed = 500 * DEF_DECCL * COEFF_REST;
		assertEquals(-speed, a.xVel, 0.01f);
		assertEquals(speed, b.xVel, 0.01f);
	}

	@Test
	public void aCoinSentIntoACornerDropsIntoThatPocket() throws Exception {
		Pocket pocket = PlayBoard.instance.getPockets()[3];
		// Starts sixty up and left of the bottom-right pocket, moving straight at it.
		Coin coin = only(5, pocket.xCen - 60, pocket.yCen - 60, 1000, 1000);
		assertSame(ANALYSE_MOVE, MOVE_COIN.handle());
		assertTrue(coin.isPocketed() && pocket.isPocketed(coin));
		assertEquals(List.of(5), CurrentMoveCoins.instance.getTrappedIds());
	}

	@Test
	public void aCoinBouncesOffAnEdge() throws Exception {
		RectF inner = dimension.getDestRect(ComponentType.PLAY_BOARD_INNER);
		// Starts seventeen in from the left edge at -1000; after one step it is clamped to touch
		// the edge and its slowed speed is reversed.
		Coin coin = only(3, inner.left + 17, dimension.getCentre().y, -1000, 0);
		onFrame = () -> AbstractCarromState.paused = true;
		MOVE_COIN.handle();
		assertEquals(inner.left + coin.rad, coin.xCen, 0.01f);
		assertEquals(1000 * DEF_DECCL * COEFF_REST, coin.xVel, 0.01f);
	}

	@Test
	public void analysisScoresKeepsOrPassesTheTurnAndEndsTheGame() throws Exception {
		Player you = PlayerPool.instance.currPlayer();
		trap(coins.get(1));
		// A white is worth 20 and keeps the turn.
		assertSame(NEXT_MOVE, ANALYSE_MOVE.handle());
		assertEquals(20, you.getScore());
		assertSame(PLACE_STRIKER, NEXT_MOVE.handle());

		// A pocketed striker passes the turn even with a coin; the bot's striker is then set.
		trap(coins.get(2));
		trap(CoinPool.instance.getStriker());
		// White 20, black 10 and striker 0 make 30, but the pocketed striker hands the turn to the
		// bot.
		ANALYSE_MOVE.handle();
		assertEquals(30, you.getScore());
		assertStrikerAimedFrom(PlayerPool.instance.currPlayer());
		assertSame(MOVE_COIN, NEXT_MOVE.handle());

		// Nothing pocketed passes it back.
		ANALYSE_MOVE.handle();
		assertSame(you, PlayerPool.instance.currPlayer());

		coins.forEach(coin -> coin.setPocketed(coin.getId() != 0));
		// Every coin but the queen is down, so trapping her ends the game.
		trap(coins.get(0));
		assertSame(NEW_GAME, ANALYSE_MOVE.handle());
	}

	@Test
	public void theBotBreaksTheNextGame() throws Exception {
		// setUp's game was the human's, so this one is the bot's, and its break is set at once.
		assertSame(NEXT_MOVE, NEW_GAME.handle());
		Player bot = PlayerPool.instance.currPlayer();
		assertTrue(bot.getBaseline() < dimension.getCentre().y);
		assertStrikerAimedFrom(bot);
		Coin striker = CoinPool.instance.getStriker();
		// The angle between the velocity and straight down the board, which the test expects
		// between about 1° and 5°.
		double offLine = Math.toDegrees(Math.atan2(Math.abs(striker.xVel), striker.yVel));
		assertTrue(offLine > 0.99 && offLine < 5.01);
		assertSame(MOVE_COIN, NEXT_MOVE.handle());
	}

	@Test
	public void frictionStaysWithinItsBounds() {
		VelocityHandler velocity = VelocityHandler.instance;
		// One call past STEPS_TO_MAX_MIN checks that roughening stops at MIN_DECCL.
		for (int i = 0; i <= STEPS_TO_MAX_MIN; i++) {
			velocity.makeBoardRough();
		}
		assertEquals(MIN_DECCL, velocity.getDECCL(), 1e-6f);
		// Eight powder calls then climb from there to MAX_DECCL and hold.
		for (int i = 0; i <= 7; i++) {
			velocity.addPowder();
		}
		assertEquals(MAX_DECCL, velocity.getDECCL(), 1e-6f);
	}

	@Test
	public void theBoardScalesWithTheWidthAndIsDrawn() throws Exception {
		dimension.setSize(960, 1600);
		// At 960 wide the coin radius is 25; the drawn game should show the queen's red at the
		// centre pixel and pocket grey at the first pocket.
		assertEquals(25, dimension.getValue(ComponentType.R_COIN), 1e-4f);
		NEW_GAME.handle();
		Bitmap bitmap = Bitmap.createBitmap(960, 1600, Bitmap.Config.ARGB_8888);
		CarromGraphics.instance.draw(new Canvas(bitmap));
		assertEquals(Color.RED, bitmap.getPixel(480, 800));
		Pocket pocket = PlayBoard.instance.getPockets()[0];
		assertEquals(Color.DKGRAY, bitmap.getPixel((int) pocket.xCen, (int) pocket.yCen));
	}
}
