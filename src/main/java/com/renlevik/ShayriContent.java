/*
 * Shows the shayri list for the chosen language and category. It builds a query address from the
 * static ids in ShayriParams and hands it, along with the grid, to a download task.
 */
package com.renlevik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.GridView;

import com.renlevik.mSH_JSON.JSONDownloaderSH;

public class ShayriContent extends AppCompatActivity {

    GridView gv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shayri_content);
        ShayriParams sh = new ShayriParams();
        // Both ids come from static fields, so each reads 0 unless something set it before this
        // activity starts.
        String shJsonURL = "http://service.example/shayripoint/shayripointservice.asmx/GetShayriListJson?Language_Id="+sh.getLanguage_id()+"&Category_Id="+sh.getCategory_id();
        Log.w("URL for Shayri",shJsonURL);
        gv = findViewById(R.id.shayricontent);
        new JSONDownloaderSH(this,shJsonURL,gv).execute();
    }
}
