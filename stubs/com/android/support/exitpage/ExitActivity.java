// Stand-in for the exit-page library: asks whether to leave; Exit answers 29999, Rate 39999,
// Cancel or back leave RESULT_CANCELED.
package com.android.support.exitpage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ExitActivity extends Activity implements DialogInterface.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setMessage("Leave the game?")
				.setPositiveButton("Exit", this)
				.setNeutralButton("Rate", this)
				.setNegativeButton("Cancel", this)
				.setOnDismissListener(dialog -> finish())
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			setResult(29999);
		else if (which == DialogInterface.BUTTON_NEUTRAL)
			setResult(39999);
	}
}
