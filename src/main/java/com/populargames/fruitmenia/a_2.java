/*
 * Holds the reminder text that the hourly return notification shows to the player.
 */
package com.populargames.fruitmenia;

public class a_2 {
	public static final String e = "Your fruits miss you! Come back and play.";
}
