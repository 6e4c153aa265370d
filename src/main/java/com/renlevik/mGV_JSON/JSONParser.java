/*
 * Turns the downloaded category body into two lists and gives them to a GridViewAdapter on the
 * grid. onPreExecute runs on the main thread and cuts the JSON out of its XML wrapper into
 * preJson. doInBackground parses preJson into category_name and category_id. onPostExecute then
 * sets the adapter, or shows a toast if parsing failed.
 */
package com.renlevik.mGV_JSON;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.renlevik.GridViewAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the Category list in the background and binds it to the grid. category_id and
 * category_name stay index-aligned.
 */
public class JSONParser extends AsyncTask<Void,Void,Boolean>{

    Context c;
    GridView gv;

    String jsonData;
    String preJson;

    ArrayList<String> category_id = new ArrayList<>();
    ArrayList<String> category_name = new ArrayList<>();

    public JSONParser(Context c,String jsonData,GridView gv) {
        this.c = c;
        this.jsonData = jsonData;
        this.gv = gv;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Extract the Json text from the wrapping XML before parsing
        preJson = jsonData.split("[<>]")[4];
        Log.w("Category Json",preJson);
    }

    @Override
    protected void onPostExecute(Boolean isParsed) {
        super.onPostExecute(isParsed);
        if (isParsed){
            gv.setAdapter(new GridViewAdapter(c,category_id,category_name));
        }else {
            Toast.makeText(c,"Unable to parse, Check your log output.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            // Text that is not a JSON array, such as "[{]", throws here, and the task yields
            // false.
            JSONArray ja = new JSONArray(preJson);
            category_id.clear();
            category_name.clear();
            for (int i=0;i<ja.length();i++){
                JSONObject jo = ja.getJSONObject(i);
                // getString throws when a key is missing, which ends the loop with false. The
                // lists may then be partly filled, but onPostExecute does not use them.
                category_name.add(jo.getString("Category"));
                category_id.add(jo.getString("Category_Id"));
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
