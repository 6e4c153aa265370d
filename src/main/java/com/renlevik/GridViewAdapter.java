/*
 * Turns two parallel lists, category ids and category names, into grid cells. Each cell is a
 * button showing the name, with the id held in an invisible text view above it. Tapping a button
 * parses that id into the shared static category field of ShayriParams and then opens
 * ShayriContent, which reads that field to build its request.
 */
package com.renlevik;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {


    private ArrayList<String> _id;
    private ArrayList<String> _category;
    private Context context;

    public GridViewAdapter(Context context, ArrayList<String> _id,ArrayList<String> _category) {
        this.context = context;
        this._id = _id;
        this._category = _category;
    }

    @Override
    public int getCount() {
        // The count follows the name list, so the id list must be at least as long, and index i of
        // both lists must describe the same category.
        return _category.size();
    }

    @Override
    public Object getItem(int i) {
        return _category.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is built on every call and the recycled view argument is ignored, so
        // scrolling recreates the layout, text view and button each time.
        LinearLayout lin = new LinearLayout(this.context);
        lin.setOrientation(LinearLayout.VERTICAL);

        // Hidden view holding the category id for this button
        final TextView textView = new TextView(context);
        textView.setText(this._id.get(i));
        // Unlike GONE, INVISIBLE still reserves the text view's space in the cell; its text is
        // read back only in the click handler.
        textView.setVisibility(View.INVISIBLE);

        final Button btnCategory = new Button(context);
        btnCategory.setText(_category.get(i));
        btnCategory.setGravity(Gravity.CENTER);
        btnCategory.setPadding(0, 25, 0, 25);
        btnCategory.setBackgroundColor(Color.parseColor("#3F51B5"));
        btnCategory.setTextColor(Color.parseColor("#FFFFFF"));

        btnCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id must be a decimal integer string, otherwise parseInt throws. The static
                // field must be set before Redirect starts ShayriContent, which reads it in
                // onCreate.
                new ShayriParams().setCategory_id(Integer.parseInt(textView.getText().toString()));
                new Redirect().sendtosh(context);
            }
        });

        //Layout Params for button
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        txtParams.setMargins(20,10,20,10);
        txtParams.setLayoutDirection(Gravity.CENTER);
        btnCategory.setLayoutParams(txtParams);


        lin.addView(textView);
        lin.addView(btnCategory);

        return lin;
    }
}
