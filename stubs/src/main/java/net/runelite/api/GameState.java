// Stand-in of the game client's GameState.
package net.runelite.api;

/**
 * This stub has only two of RuneLite's many game states.
 */
public enum GameState
{
	LOADING,
	LOGGED_IN
}
