/*
 * Fetches the language list off the main thread with mGV_JSON's Connector and
 * JSONDownloaderGV.read. Back on the main thread, it shows a toast for a result starting with
 * "Error", or else starts mSP_JSON.JSONParser.
 */
package com.renlevik.mSP_JSON;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.renlevik.mGV_JSON.Connector;
import com.renlevik.mGV_JSON.JSONDownloaderGV;

/**
 * Downloads the Language list in the background and hands it to JSONParser, or shows the error.
 */
public class JSONDownloaderSP extends AsyncTask<Void,Void,String> {

    Context c;
    String jsonURL;
    Spinner sp;

    public JSONDownloaderSP(Context c, String jsonURL, Spinner sp) {
        this.c = c;
        this.jsonURL = jsonURL;
        this.sp = sp;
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
            // The Spinner is only passed along; the parser gives it an adapter and a listener.
            new JSONParser(c,jsonData,sp).execute();
        }
    }
}
