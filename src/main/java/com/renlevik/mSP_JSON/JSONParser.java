/*
 * Turns the downloaded language body into a spinner of names whose selection records the matching
 * id. onPreExecute runs on the main thread and cuts the JSON out of its XML wrapper into preJson.
 * doInBackground parses it into language_name and language_id. onPostExecute then sets an adapter
 * of the names and a listener that maps a chosen position back to its id, or shows a toast if
 * parsing failed.
 */
package com.renlevik.mSP_JSON;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.renlevik.ShayriParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the Language list in the background and binds it to the spinner. Choosing a language
 * stores its id for the Shayri request. language_id and language_name stay index-aligned.
 */
public class JSONParser extends AsyncTask<Void,Void,Boolean>{

    Context c;
    Spinner sp;

    String jsonData;
    String preJson;

    ArrayList<String> language_id = new ArrayList<>();
    ArrayList<String> language_name = new ArrayList<>();

    public JSONParser(Context c,String jsonData,Spinner sp) {
        this.c = c;
        this.jsonData = jsonData;
        this.sp = sp;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Extract the Json text from the wrapping XML before parsing
        preJson = jsonData.split("[<>]")[4];
        Log.w("Language Json",preJson);
    }

    @Override
    protected void onPostExecute(Boolean isParsed) {
        super.onPostExecute(isParsed);
        if (isParsed){
            // Only the names are shown; language_id stays in this task for the listener below to
            // read.
            sp.setAdapter(new ArrayAdapter<>(c,android.R.layout.simple_spinner_dropdown_item,language_name));
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes language_id because both lists were filled in the same
                    // loop. The id must be an integer string, or parseInt throws
                    // NumberFormatException inside this callback.
                    new ShayriParams().setLanguage_id(Integer.parseInt(language_id.get(i)));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }else {
            Toast.makeText(c,"Unable to parse, Check your log output.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            JSONArray ja = new JSONArray(preJson);
            language_id.clear();
            language_name.clear();
            for (int i=0;i<ja.length();i++){
                JSONObject jo = ja.getJSONObject(i);
                language_name.add(jo.getString("Language"));
                language_id.add(jo.getString("Language_Id"));
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
