/*
 * Prepares a GET connection with 15-second connect and read timeouts and returns it as an Object.
 * On a malformed address or an I/O error it returns a String starting with "Error " instead, so
 * callers must check the type.
 */
package com.renlevik.mSH_JSON;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Connector {
    public static Object connect(String jsonURL){
        HttpURLConnection con = null;
        try {
            //Create Url and Connection
            URL url = new URL(jsonURL);
            // openConnection does not contact the server; the request goes out when the caller
            // first connects or reads.
            con = (HttpURLConnection)url.openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(15000);
            con.setReadTimeout(15000);
            //Enable input
            con.setDoInput(true);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "Error " + e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error " + e.getMessage();
        }
        return con;
    }
}
