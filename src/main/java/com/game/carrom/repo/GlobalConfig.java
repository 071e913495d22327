/*
 * Holds a single circular flag, false by default and read through isCircular.
 */
package com.game.carrom.repo;

public class GlobalConfig {

	public static final GlobalConfig instance = new GlobalConfig();

	private boolean circular;

	public boolean isCircular() {
		return circular;
	}
}
