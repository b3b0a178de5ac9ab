/*
 * Fills each grid cell from one row of an exercise cursor: an image looked up by resource name,
 * the row's _id as text, and the exercise name. newView inflates the cell once and stores its
 * child views in a ViewHolder tag. bindView reuses that tag for each row, which means every cell
 * view it receives must have come from newView. The constructor also opens a DatabaseAdapter,
 * which the owning fragments close in onDestroyView.
 */
package com.lorrerix.workoutguider;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class HomeExercisesAdapter extends CursorAdapter{

    /**
     * Package-visible so the fragments can close it in onDestroyView; it is opened in the
     * constructor.
     */
    DatabaseAdapter dbHelper;

    public HomeExercisesAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        dbHelper = new DatabaseAdapter(context);
        dbHelper.open();

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ViewHolder holder = (ViewHolder)view.getTag();

        // The _id is written as text so that a click handler can read it back from the cell, for
        // example 7 becomes "7".
        String id = Integer.toString(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        String exercise = cursor.getString(cursor.getColumnIndexOrThrow("exercise"));
        String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        // The drawable is found by name from the "image" column; getIdentifier returns 0 when no
        // resource of that name exists.
        int imageId = context.getResources().getIdentifier("com.example.workoutguider:drawable/" + image, null, null);

        holder.exerciseimage.setImageResource(imageId);
        holder.exerciseid.setText(id);
        holder.exercisename.setText(exercise);


    }

    /**
     * Lookups are cached in the ViewHolder tag here, so bindView, which runs for every row shown,
     * avoids findViewById.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look

        LayoutInflater inflater = LayoutInflater.from(context);
        View retView = inflater.inflate(R.layout.home_exercises_list, parent, false);

        final ViewHolder holder = new ViewHolder();
        holder.exerciseimage = retView.findViewById(R.id.exerciseimage);
        holder.exerciseid = retView.findViewById(R.id.exerciseid);
        holder.exercisename = retView.findViewById(R.id.exercisename);
        retView.setTag(holder);
        return retView;

    }

    /**
     * One per cell view, kept as its tag; the fields are set in newView and read in bindView.
     */
    class ViewHolder{
        ImageView exerciseimage;
        TextView exerciseid;
        TextView exercisename;
    }
}
