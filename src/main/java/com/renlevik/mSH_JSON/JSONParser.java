/*
 * Parses a shayri list reply in an AsyncTask. onPreExecute cuts the JSON array text out of the
 * XML-wrapped reply on the UI thread. parse then reads the Shayri and Shayri_Id fields from each
 * object on a background thread, and onPostExecute binds the names to the grid. Tapping a cell
 * copies its text to the clipboard.
 */
package com.renlevik.mSH_JSON;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renlevik.ShayriGVAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser extends AsyncTask<Void,Void,Boolean>{

    //Fields
    Context c;
    GridView gv;
    ProgressBar pb;

    String jsonData;
    String preJson;

    ArrayList<String> shayri_id = new ArrayList<>();
    ArrayList<String> shayri_name = new ArrayList<>();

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
        Log.w("Shayri Json",preJson);
    }

    @Override
    protected void onPostExecute(Boolean isParsed) {
        super.onPostExecute(isParsed);
        //Bind Data to GridView
        if (isParsed){
            //ShayriGVAdapter is Adapter to Convert Data in GridView
            // Building the adapter runs the empty-list check, so an empty result sends the user
            // back to Category.
            gv.setAdapter(new ShayriGVAdapter(c,shayri_name));
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ClipboardManager myClipboard = (ClipboardManager)c.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Position i indexes shayri_name directly, which matches the list the adapter
                    // shows.
                    ClipData myClip = ClipData.newPlainText("text", shayri_name.get(i));
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(c, "Shayri copied.", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(c,"Unable to parse, Check your log output.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return parse();
    }

    private Boolean parse(){
        try{
            JSONArray ja = new JSONArray(preJson);
            // Both lists are cleared before filling, so if a later object lacks a key, the method
            // returns false with only the earlier entries kept.
            shayri_id.clear();
            shayri_name.clear();
            for (int i=0;i<ja.length();i++){
                JSONObject jo = ja.getJSONObject(i);
                String _shayri = jo.getString("Shayri");
                String _id = jo.getString("Shayri_Id");
                shayri_name.add(_shayri);
                shayri_id.add(_id);
            }
            // An empty array returns true, so an empty reply is handled by the adapter rather than
            // by the parse-failure toast.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
