/*
 * Opens ShayriContent through whatever context the caller passes in, not through the Redirect
 * object itself.
 */
package com.renlevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

class Redirect extends Activity {
    public void sendtosh(Context c){
        Intent i = new Intent(c,ShayriContent.class);
        c.startActivity(i);
    }
}
