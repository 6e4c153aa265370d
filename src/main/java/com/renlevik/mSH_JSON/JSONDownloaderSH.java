/*
 * Follows the same flow as JSONDownloaderGV, but with this package's own Connector and JSONParser.
 * doInBackground reads the response through JSONDownloaderGV.read. onPostExecute shows a toast for
 * a result that starts with "Error", or else hands the body and grid to mSH_JSON.JSONParser.
 */
package com.renlevik.mSH_JSON;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.Toast;

import com.renlevik.mGV_JSON.JSONDownloaderGV;

/**
 * Downloads the Shayri list in the background and hands it to JSONParser, or shows the error.
 */
public class JSONDownloaderSH extends AsyncTask<Void,Void,String> {

    Context c;
    String jsonURL;
    GridView gv;

    public JSONDownloaderSH(Context c, String jsonURL, GridView gv) {
        this.c = c;
        this.jsonURL = jsonURL;
        this.gv = gv;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return JSONDownloaderGV.read(Connector.connect(jsonURL));
    }

    @Override
    protected void onPostExecute(String jsonData) {
        super.onPostExecute(jsonData);
        if (jsonData.startsWith("Error")){
            Toast.makeText(c,jsonData,Toast.LENGTH_SHORT).show();
        }else {
            new JSONParser(c,jsonData,gv).execute();
        }
    }
}
