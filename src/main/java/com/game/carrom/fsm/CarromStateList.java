package com.game.carrom.fsm;

/**
 * The states. MoveCoinHandler reads MIN_VEL when it is made: touch this only after
 * BoardDimension.setSize.
 */
public interface CarromStateList {
	CarromState NEW_GAME = new NewGameHandler();
	PlaceStrikerHandler PLACE_STRIKER = new PlaceStrikerHandler();
	CarromState MOVE_COIN = new MoveCoinHandler();
	CarromState ANALYSE_MOVE = new AnalyseMoveHandler();
	CarromState NEXT_MOVE = new NextMoveHandler();
}
