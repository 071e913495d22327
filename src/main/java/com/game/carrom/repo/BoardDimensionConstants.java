/*
 * Reference sizes, masses and text sizes for a 480x480 screen; BoardDimension multiplies most of
 * them by screen width over 480. The _CIRCULAR values replace the D width and coin radius on
 * circular boards.
 */
package com.game.carrom.repo;

public interface BoardDimensionConstants extends PhysicsEngineConstants {
	float DEF_WIDTH_D_CIRCULAR = 230;
	float DEF_WIDTH_D = 272;
	float DEF_HEIGHT_D = 20;
	float DEF_R_D_CIRCLE = 10;
	float DEF_W_SCREEN = 480;
	float DEF_H_SCREEN = 480;
	float DEF_SIDE_OUTER = 480;
	float DEF_RADIUS_POCKET = 17;
	float DEF_R_COIN_CIRCULAR = 12;
	float DEF_R_COIN = 12.5f;
	float DEF_PLAY_BOARD_BORDER = 22;
	float DEF_R_STRIKER = 18;
	float DEF_R_COLLISION = 25;
	float DEF_LINE_HITTER = 90;
	float DEF_M_COIN = 10;
	float DEF_M_STRIKER = 15;
	float DEF_D_HITTER = 20;
	float DEF_WIDTH1_HITTER = 7;
	float DEF_WIDTH2_HITTER = 14;
	float DEF_CENTRE_TEXT = 50;
	float DEF_SCORE_TEXT = 25;
	float DEF_STATUS_TEXT = 25;
	float DEF_CENTRE_STROKE = 4;

	float DEF_W_SCORE_BOARD = 480;
	float DEF_H_SCORE_BOARD = 80;

	float DEF_STEP = 20;
	float DEF_STEP_ANG = 0.01f;
}
