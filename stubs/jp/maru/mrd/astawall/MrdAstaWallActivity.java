// Stand-in for the Asta wall's activity: an empty screen.
package jp.maru.mrd.astawall;

import android.app.Activity;

public class MrdAstaWallActivity extends Activity {
}
