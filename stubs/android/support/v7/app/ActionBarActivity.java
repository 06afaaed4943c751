// Stand-in for the old support library's ActionBarActivity, which Maven Central does not serve.
// MainActivity and game use only what android.app.Activity already does, so it adds nothing.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
