/*
 * One game step: handle does its work and returns the state to run next.
 */
package com.game.carrom.fsm;

public interface CarromState {

	CarromState handle() throws InterruptedException;
}
