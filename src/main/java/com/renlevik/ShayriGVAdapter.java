/*
 * Turns a list of shayri strings into grid cells, each a centered white text view on a rounded,
 * bordered background. Building the adapter first hands the list to availabilityCheck, which shows
 * a message and reopens Category when the list is empty.
 */
package com.renlevik;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ShayriGVAdapter extends BaseAdapter {

    private ArrayList<String> _shayri;
    private Context context;

    public ShayriGVAdapter(Context context, ArrayList<String> _shayri) {
        this.context = context;
        this._shayri = _shayri;
        // The check runs in the constructor, so an empty result launches Category with CLEAR_TOP
        // as soon as the adapter is created, before the grid asks for any cell.
        new availabilityCheck().check(context,_shayri);
    }

    @Override
    public int getCount() {
        return _shayri.size();
    }

    @Override
    public Object getItem(int i) {
        return _shayri.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh cell is built on every call; the recycled view argument is never reused.
        LinearLayout lin = new LinearLayout(this.context);
        lin.setOrientation(LinearLayout.VERTICAL);

        TextView txtView = new TextView(context);
        txtView.setText(_shayri.get(i));
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        //Layout Params for TextView
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        txtParams.setMargins(0,20,0,20);
        txtParams.setLayoutDirection(Gravity.CENTER);
        txtView.setLayoutParams(txtParams);


        txtView.setTextColor(Color.parseColor("#FFFFFF"));
        txtView.setPadding(25,25,25,25);


        // GradientDrawable takes the stroke width and corner radius in pixels, so 5 and 15 are raw
        // pixels and look different across screen densities.
        int strokeWidth = 5; // border thickness
        int roundRadius = 15; // corner radius
        int strokeColor = Color.parseColor("#2E3135");
        int fillColor = Color.parseColor("#A1887F");
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        txtView.setBackground(gd);

        lin.addView(txtView);

        return lin;

    }
}
