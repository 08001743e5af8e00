/*
 * Hosts a FragmentTabHost with two tabs, the recipe list and the privacy page, each with a custom
 * inflated tab view. It stores the App instance and itself in static fields so other classes can
 * reach them; ExitActivity uses fa to close this screen. The back button opens ExitActivity
 * instead of finishing.
 */
package com.telmenia.pspstekken.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmenia.pspstekken.App;
import com.telmenia.pspstekken.R;
import com.telmenia.pspstekken.fragment.AboutUsFragment;
import com.telmenia.pspstekken.fragment.ResepListFragment;

public class MainActivity extends BaseActivity {

    private FragmentTabHost mTabHost;
    public static App app;


    public static Activity fa;


    private void setupTabHost() {
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because BaseActivity builds the banner there; 0 selects
        // SMART_BANNER instead of the medium rectangle.
        bigBanner = 0;
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
        fa = this;
        // Must come before setupTab, which relies on mTabHost being assigned and set up.
        setupTabHost();

        mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

        setupTab(ResepListFragment.class, "Tutorial",R.drawable.icon_sambal);
        setupTab(AboutUsFragment.class, "Privacy Policy",R.drawable.icon_ask);

    }

    private void setupTab(Class<?> fragmentClass ,String title, int iconId) {
        View tabview = createTabView(mTabHost.getContext(), title,iconId);
        // The title also serves as the tab spec tag, which FragmentTabHost uses to identify the
        // tab's fragment.
        mTabHost.addTab(mTabHost.newTabSpec(title).setIndicator(tabview),
                fragmentClass, null);
    }

    private static View createTabView(final Context context, final String text,int iconId) {
        // Inflated with a null parent, so the tabs_bg root's layout params only take effect once
        // the tab widget adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        TextView tv = view.findViewById(R.id.tabsText);
        ImageView img = view.findViewById(R.id.tabsIcon);
        img.setImageDrawable(context.getResources().getDrawable(iconId));
        tv.setText(text);
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly: ExitActivity decides, and its exit button
        // finishes this screen through fa.
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
    }

    @Override
    public int contentXmlLayout() {
        return R.layout.main_layout;
    }
}
