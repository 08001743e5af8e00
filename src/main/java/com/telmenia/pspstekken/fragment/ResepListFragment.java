/*
 * Builds the topic list screen: a RecyclerView of the App's listContent titles, backed by a
 * mutable copy into which a native ad is inserted at App.showAt once one loads. Tapping a row maps
 * it back to its topic index and hands the opening of ResepDetailActivity to
 * BaseActivity.actionItemClicked, which decides when to run it. The root of the inflated layout
 * must be the RecyclerView itself, since it is cast and returned as the fragment's view.
 */
package com.telmenia.pspstekken.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telmenia.pspstekken.App;
import com.telmenia.pspstekken.R;
import com.telmenia.pspstekken.ResepListAdapter;
import com.telmenia.pspstekken.activity.BaseActivity;
import com.telmenia.pspstekken.activity.ResepDetailActivity;
import com.telmenia.pspstekken.listener.ActionClickItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResepListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arrays.asList gives a fixed-size view of listContent; it is kept only to turn a tapped
        // title back into its index in the original array.
        final List<String> topics = Arrays.asList(((App) getActivity().getApplication()).listContent);
        // A separate ArrayList is needed because the ad is inserted into it later, which the
        // fixed-size list would reject.
        final List<Object> items = new ArrayList<Object>(topics);
        final RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_resep_list, container, false);
        final ResepListAdapter adapter = new ResepListAdapter(items, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position counts an inserted ad, so it is translated through indexOf
                // on the title. Example: with an ad at position 2, tapping adapter position 4
                // yields the title at topics index 3. indexOf returns the first match, so
                // duplicate titles all open the first one.
                final int position = topics.indexOf(items.get(recyclerView.getChildAdapterPosition(view)));
                ((BaseActivity) getActivity()).actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        startActivity(new Intent(getActivity(), ResepDetailActivity.class).putExtra("position", position));
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // A loader is built and fired on every onCreateView, so each recreated view requests its
        // own ad.
        new AdLoader.Builder(getActivity(), "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // App.showAt must lie between 0 and items.size() or add throws;
                        // notifyItemInserted moves the later rows down by one.
                        items.add(App.showAt, unifiedNativeAd);
                        adapter.notifyItemInserted(App.showAt);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        return recyclerView;
    }
}
