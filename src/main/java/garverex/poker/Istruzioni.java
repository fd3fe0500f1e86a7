/*
 * Displays the istruzioni layout as a standalone screen, with no state or input handling.
 */
package garverex.poker;

import android.app.Activity;
import android.os.Bundle;

public class Istruzioni extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.istruzioni);
	}
	

}
