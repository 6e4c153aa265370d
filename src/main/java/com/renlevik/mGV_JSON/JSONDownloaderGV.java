/*
 * Fetches a JSON body on a background thread and, back on the main thread, either shows an error
 * toast or starts an mGV_JSON JSONParser that fills the given GridView. Connector.connect may
 * return a String or an HttpURLConnection. The static read turns either into one String, so a
 * leading "Error" is the only failure signal that onPostExecute checks. The SH and SP downloaders
 * reuse read.
 */
package com.renlevik.mGV_JSON;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Downloads the Category list in the background and hands it to JSONParser, or shows the error.
 */
public class JSONDownloaderGV extends AsyncTask<Void,Void,String> {

    Context c;
    String jsonURL;
    GridView gv;

    public JSONDownloaderGV(Context c, String jsonURL, GridView gv) {
        this.c = c;
        this.jsonURL = jsonURL;
        this.gv = gv;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return read(Connector.connect(jsonURL));
    }

    @Override
    protected void onPostExecute(String jsonData) {
        super.onPostExecute(jsonData);
        // Any result that begins with "Error" is shown as a toast and not parsed. That covers
        // read's catch, a String passed through from Connector, and a body that itself starts with
        // those letters.
        if (jsonData.startsWith("Error")){
            Toast.makeText(c,jsonData,Toast.LENGTH_SHORT).show();
        }else {
            new JSONParser(c,jsonData,gv).execute();
        }
    }

    /**
     * Reads the whole body from a Connector's result, line breaks kept, or returns a String
     * starting "Error " on failure.
     */
    public static String read(Object connection){
        // A String from Connector is returned unchanged, so its text reaches onPostExecute as the
        // result.
        if (connection instanceof String){
            return (String)connection;
        }
        try {
            HttpURLConnection con = (HttpURLConnection)connection;
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
            StringBuilder jsonData = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null){
                // readLine strips line terminators, so each one is put back as "\n". A body with
                // lines "a" and "b" becomes "a\nb\n".
                jsonData.append(line).append("\n");
            }
            br.close();
            con.disconnect();
            return jsonData.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error " + e.getMessage();
        }
    }
}
