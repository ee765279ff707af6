/*
 * Lists the game phases in the order the countdown moves through them.
 */
package de.valremex.teambattle.api.game;

public enum TeamBattleGameStatus {

	WAITING, LOADING, CIRCLE, INGAME, END, STOP;
	
}
