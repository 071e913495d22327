/*
 * Singleton holding the sizes, masses and speeds the game uses, all defined for a 480-wide
 * reference screen and scaled to the real one. setSize must run before lookups: it scales the
 * fields, copies them into the values map read by getValue, and builds the destination rectangles
 * for the board, score board and centre square. Until then the values map is empty, and getValue
 * throws when unboxing a missing entry.
 */
package com.game.carrom.repo;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

public class BoardDimension implements BoardDimensionConstants {

	public static BoardDimension instance = new BoardDimension();

	private float wScreen = DEF_W_SCREEN;
	private float hScreen = DEF_H_SCREEN;
	private float sideOuter = DEF_SIDE_OUTER;
	private float rPocket = DEF_RADIUS_POCKET;
	private float widthD = DEF_WIDTH_D;
	private float heightD = DEF_HEIGHT_D;
	private float rDCircle = DEF_R_D_CIRCLE;
	private float playBoardBorder = DEF_PLAY_BOARD_BORDER;
	private float rStriker = DEF_R_STRIKER;
	private float rCoin = DEF_R_COIN;
	private float rCollision = DEF_R_COLLISION;
	private float lineHitter = DEF_LINE_HITTER;
	private float mCoin = DEF_M_COIN;
	private float mStriker = DEF_M_STRIKER;
	private float diaHitter = DEF_D_HITTER;
	private float width1Hitter = DEF_WIDTH1_HITTER;
	private float width2Hitter = DEF_WIDTH2_HITTER;
	private float centreText = DEF_CENTRE_TEXT;
	private float scoreText = DEF_SCORE_TEXT;
	private float statusText = DEF_STATUS_TEXT;
	private float centreStroke = DEF_CENTRE_STROKE;
	private float maxVel = MAX_VEL;
	private float minVel = MIN_VEL;
	private float defStep = DEF_STEP;
	private float defStepAng = DEF_STEP_ANG;
	private float wScoreBoard = DEF_W_SCORE_BOARD;
	private float hScoreBoard = DEF_H_SCORE_BOARD;


	private final PointF centre = new PointF();
	private final Map<ComponentType, RectF> dstRects = new HashMap<>();
	private final Map<ComponentType, Float> values = new HashMap<>();

	private BoardDimension() {
	}

	public void setSize(float wScreen, float hScreen) {
		this.wScreen = wScreen;
		this.hScreen = hScreen;
		// Only the width sets the scale: a 960x1600 screen gives factor 2 whatever its height, and
		// the outer board side becomes the full screen width.
		float factor = wScreen / DEF_W_SCREEN;

		scalePlayBoard(factor);
		addToMap();

		centre.set(this.wScreen / 2, this.hScreen / 2);
		// Square board centred on the screen; with factor 2 on 960x1600 it spans x 0 to 960 and y
		// 320 to 1120, and the 44-unit border leaves an inner play area 872 wide.
		RectF pbOuter = new RectF(centre.x - sideOuter / 2, centre.y - sideOuter / 2, centre.x + sideOuter / 2, centre.y + sideOuter / 2);
		dstRects.put(ComponentType.PLAY_BOARD_OUTER, pbOuter);
		RectF pbInner = new RectF(pbOuter.left + playBoardBorder, pbOuter.top + playBoardBorder, pbOuter.right - playBoardBorder, pbOuter.bottom - playBoardBorder);
		dstRects.put(ComponentType.PLAY_BOARD_INNER, pbInner);

		// The score board sits at the top-left; its height scales but its width stays at the 480
		// default.
		RectF sbDest = new RectF(0, 0, wScoreBoard, hScoreBoard);
		dstRects.put(ComponentType.SCORE_BOARD, sbDest);

		// Side of the square inscribed in a circle whose diameter is the inner width: 872 / sqrt 2
		// truncates to 616, and side / 2 is integer division, so an odd side loses half a unit.
		int side = (int) (pbInner.width() / Math.sqrt(2));
		RectF squareDest = new RectF(centre.x - side / 2, centre.y - side / 2, centre.x + side / 2, centre.y + side / 2);
		dstRects.put(ComponentType.SQUARE_INSIDE_CIRCLE, squareDest);
	}

	private void scalePlayBoard(float factor) {
		rPocket = DEF_RADIUS_POCKET * factor;
		boolean isCircular = GlobalConfig.instance.isCircular();
		// Circular boards use a narrower D and slightly smaller coins.
		widthD = isCircular ? DEF_WIDTH_D_CIRCULAR * factor : DEF_WIDTH_D * factor;
		rCoin = isCircular ? DEF_R_COIN_CIRCULAR * factor : DEF_R_COIN * factor;
		heightD = DEF_HEIGHT_D * factor;
		rDCircle = DEF_R_D_CIRCLE * factor;
		sideOuter = DEF_SIDE_OUTER * factor;
		hScoreBoard = DEF_H_SCORE_BOARD * factor;

		playBoardBorder = DEF_PLAY_BOARD_BORDER * factor;
		rStriker = DEF_R_STRIKER * factor;
		rCollision = DEF_R_COLLISION * factor;
		lineHitter = DEF_LINE_HITTER * factor;
		// Coin mass takes the scaled D-circle radius and hitter diameter the scaled D height, not
		// their own defaults.
		mCoin = rDCircle;
		mStriker = DEF_M_STRIKER * factor;
		diaHitter = heightD;
		width1Hitter = DEF_WIDTH1_HITTER * factor;
		width2Hitter = DEF_WIDTH2_HITTER * factor;
		centreText = DEF_CENTRE_TEXT * factor;
		scoreText = DEF_SCORE_TEXT * factor;
		statusText = DEF_STATUS_TEXT * factor;
		centreStroke = DEF_CENTRE_STROKE * factor;
		maxVel = MAX_VEL * factor;
		minVel = MIN_VEL * factor;
	}
	


	/**
	 * Runs after scaling so the map holds scaled values; step sizes go in unscaled, and the score
	 * board sizes and outer side are not put in the map.
	 */
	private void addToMap() {
		values.put(ComponentType.PLAY_BOARD_BORDER, playBoardBorder);
		values.put(ComponentType.LINE_HITTER, 				lineHitter);
		values.put(ComponentType.RADIUS_POCKET, 			rPocket);
		values.put(ComponentType.WIDTH_D, 					widthD);
		values.put(ComponentType.HEIGHT_D, 					heightD);
		values.put(ComponentType.R_STRIKER, 				rStriker);
		values.put(ComponentType.R_COIN, 					rCoin);
		values.put(ComponentType.R_COLLISION, 				rCollision);
		values.put(ComponentType.DIA_HITTER, 				diaHitter);
		values.put(ComponentType.WIDTH1_HITTER, 			width1Hitter);
		values.put(ComponentType.WIDTH2_HITTER,				width2Hitter);
		values.put(ComponentType.M_COIN, 					mCoin);
		values.put(ComponentType.M_STRIKER, 				mStriker);
		values.put(ComponentType.R_D_CIRCLE, 				rDCircle);
		values.put(ComponentType.W_SCREEN, 					wScreen);
		values.put(ComponentType.H_SCREEN, 					hScreen);
		values.put(ComponentType.CENTRE_TEXT, 				centreText);
		values.put(ComponentType.SCORE_TEXT, 				scoreText);
		values.put(ComponentType.STATUS_TEXT, 				statusText);
		values.put(ComponentType.CENTRE_STROKE, 			centreStroke);
		values.put(ComponentType.MAX_VEL, 					maxVel);
		values.put(ComponentType.MIN_VEL, 					minVel);
		values.put(ComponentType.STEP, 						defStep);
		values.put(ComponentType.STEP_ANG, 					defStepAng);
	}

	public RectF getDestRect(ComponentType componentType) {
		return dstRects.get(componentType);
	}

	public float getValue(ComponentType componentType) {
		return values.get(componentType);
	}

	/**
	 * Returns the shared PointF itself, so a caller that changes it moves the centre for every
	 * other reader.
	 */
	public PointF getCentre() {
		return centre;
	}
}
