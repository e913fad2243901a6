package com.belvelin.lovestickers;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the sticker categories and opens the tapped one in GridActivity.
 */
public class MainActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.categories)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(getApplicationContext(), GridActivity.class);
        // The list is in GridActivity's order, so entry k is category k + 1. The last entry, Teddy
        // bears, gets 9, which GridActivity's last branch takes.
        i.putExtra("", position + 1);
        startActivity(i);
    }
}
