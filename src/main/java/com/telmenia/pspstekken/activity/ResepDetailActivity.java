/*
 * Shows one tutorial: the title comes from the App's listContent and the body from the
 * tutorial_content string array, both picked by the position extra, so the two arrays must stay
 * aligned index for index. Back opens ExitActivity2 instead of closing, and fa keeps a static
 * reference to the latest instance.
 */
package com.telmenia.pspstekken.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telmenia.pspstekken.App;
import com.telmenia.pspstekken.R;

public class ResepDetailActivity extends BaseActivity {

    public static Activity fa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fa = this;
        // A missing extra falls back to 0, the first topic; a position beyond either array throws.
        int position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(((App) getApplication()).listContent[position]);
        ((TextView) findViewById(R.id.tv_content)).setText(getResources().getStringArray(R.array.tutorial_content)[position]);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ExitActivity2.class));
    }

    @Override
    public int contentXmlLayout() {
        return R.layout.activity_resep_detail;
    }
}
