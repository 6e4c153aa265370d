package com.renlevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

class availabilityCheck extends Activity {
    public void check(Context c, ArrayList<String> shayri){
        // When the list is empty, Category is opened again and the screens above it are closed.
        if  (shayri.size() <= 0) {
            Toast.makeText(c,"There is no Shayri under this category. Please, try with another category.",Toast.LENGTH_SHORT).show();
            Intent i = new Intent(c,Category.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            c.startActivity(i);
        }
    }
}
