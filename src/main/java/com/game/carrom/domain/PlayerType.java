/*
 * Separates the touch-driven player from the one whose shots are computed.
 */
package com.game.carrom.domain;

public enum PlayerType {
	HUMAN, AI_BOT
}
