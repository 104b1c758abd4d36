/*
 * Shows the photo selection layout and sets its toolbar as the action bar, with no other
 * behaviour.
 */
package cn.ixbetec.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import cn.ixbetec.R;

/**
 * 选图界面
 */

public class PhotoSelectionV2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection_v2);
        // The toolbar lookup only works after setContentView has run.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


    }
}
