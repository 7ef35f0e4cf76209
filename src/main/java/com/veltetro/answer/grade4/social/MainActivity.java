/*
 * Shows the chapter names from the chapters string array in a plain list; a tap starts the
 * activity at the same index in CHAPTERS, so the array's order and the class order must match.
 */
package com.veltetro.answer.grade4.social;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade4.social.chapter.*;

/**
 * Launcher: lists the twenty chapters in order and opens the one that is tapped.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Indexed by list position: row 0 opens Chapter0 and row 19 opens Chapter19. If the string
     * array had more than twenty entries, a tap past row 19 would index out of bounds.
     */
    private static final Class<?>[] CHAPTERS = {
            Chapter0.class, Chapter1.class, Chapter2.class, Chapter3.class, Chapter4.class,
            Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class,
            Chapter10.class, Chapter11.class, Chapter12.class, Chapter13.class, Chapter14.class,
            Chapter15.class, Chapter16.class, Chapter17.class, Chapter18.class, Chapter19.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView list = findViewById(R.id.chapter_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.chapters)));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CHAPTERS[position])));
    }
}
