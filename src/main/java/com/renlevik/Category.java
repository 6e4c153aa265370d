/*
 * Shows a language spinner and a category grid, and fills each one by starting a downloader task
 * with a fixed service address and the view that task should populate.
 */
package com.renlevik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.Spinner;

import com.renlevik.mGV_JSON.JSONDownloaderGV;
import com.renlevik.mSP_JSON.JSONDownloaderSP;

public class Category extends AppCompatActivity {

    String spJsonURL="http://service.example/shayripoint/shayripointservice.asmx/GetLanguageListJson";
    String gvJsonURL="http://www.service.example/ShayriPoint/ShayriPointService.asmx/GetCategoryListJson";
    Spinner sp;
    GridView gv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        sp = findViewById(R.id.spinner);
        gv = findViewById(R.id.gv);
        // Both tasks are created only after setContentView and findViewById, because each one is
        // handed the view it fills.
        new JSONDownloaderSP(Category.this,spJsonURL,sp).execute();
        new JSONDownloaderGV(Category.this,gvJsonURL,gv).execute();
    }

}
