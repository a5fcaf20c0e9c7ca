// Stand-in for the support library's activity base class, under the name the app imports.
// No served package holds that name, so it is a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class c extends Activity {
}
