/*
 * Shows a mixed list of topic titles (Strings) and native ads (UnifiedNativeAd) in a RecyclerView.
 * getItemViewType checks each element's runtime type, onCreateViewHolder inflates either the ad
 * layout or a topic row for that type, and onBindViewHolder casts the same element back to fill
 * the view. The list is kept by reference, so a caller that inserts into it afterwards must notify
 * the adapter itself. Every non-ad element must be a String, and the root of row_resep must be a
 * TextView, or binding throws ClassCastException.
 */
package com.telmenia.pspstekken;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class ResepListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TOPIC = 0;
    private static final int TYPE_AD = 1;

    private List<Object> items;
    private View.OnClickListener topicClickListener;

    public ResepListAdapter(List<Object> items, View.OnClickListener topicClickListener) {
        this.items = items;
        this.topicClickListener = topicClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an ad is treated as a topic row.
        return items.get(position) instanceof UnifiedNativeAd ? TYPE_AD : TYPE_TOPIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        View view = inflater.inflate(R.layout.row_resep, parent, false);
        // One shared listener serves every topic row and receives only the row view, so it has to
        // find the position itself, as ResepListFragment does with getChildAdapterPosition; ad
        // rows never get it.
        view.setOnClickListener(topicClickListener);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; the two agree because ad
        // holders are created only for ad positions.
        if (holder instanceof UnifiedNativeAdViewHolder) {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(position);
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.setNativeAd(nativeAd);
        } else {
            ((TextView) holder.itemView).setText((String) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
