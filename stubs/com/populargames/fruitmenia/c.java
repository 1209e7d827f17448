// Stand-in for the game's base activity (the engine's activity with game-services sign-in).
package com.populargames.fruitmenia;

import android.app.Activity;

public abstract class c extends Activity {
	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
