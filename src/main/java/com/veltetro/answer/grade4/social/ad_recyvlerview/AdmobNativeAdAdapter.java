/*
 * Interleaves native-ad rows into another RecyclerView adapter's rows by remapping positions. isAd
 * picks the ad slots, wrappedPosition turns every other slot back into the wrapped adapter's
 * index, and getItemCount adds one slot per full interval. View types, holder creation and binding
 * for non-ad rows go straight to the wrapped adapter. Ad rows get their own holder, inflated from
 * a layout looked up by name, and are filled in when an ad load answers. The builder fixes all
 * four settings at build time.
 */
package com.veltetro.answer.grade4.social.ad_recyvlerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.veltetro.answer.grade4.social.R;

/**
 * Wraps a RecyclerView adapter and puts one native-ad row after every {@code interval} of its rows,
 * which keep their order. Each ad row shows the named template and requests a native ad for the ad
 * unit id.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Marks ad rows so onCreateViewHolder can tell them apart. It must differ from every view type
    // the wrapped adapter returns, such as RecyclerView's default 0.
    private static final int TYPE_AD = Integer.MIN_VALUE;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String layout;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        layout = builder.layout;
        interval = builder.interval;
    }

    private boolean isAd(int position) {
        // Every (interval + 1)-th slot is an ad: with interval 2, positions 2, 5, 8 and so on.
        return (position + 1) % (interval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        // Subtracts the ad slots that come before this one: with interval 2, position 4 maps to 4
        // - 5 / 3 = 3, and position 3 maps to 3 - 4 / 3 = 2.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full interval and none for a partial one: 5 rows at interval 2 give 5 +
        // 2 = 7 slots, ending in a page; 4 rows give 6, ending in an ad.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(wrappedPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        Context context = parent.getContext();
        // Resolves the ad layout by name at run time, so layout "medium" inflates the resource
        // named medium_template.
        int template = context.getResources().getIdentifier(layout + "_template", "layout", context.getPackageName());
        return new AdViewHolder(LayoutInflater.from(context).inflate(template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class rather than view type, so a holder made by the wrapped adapter
        // always gets its remapped index.
        if (!(holder instanceof AdViewHolder)) {
            adapter.onBindViewHolder(holder, wrappedPosition(position));
            return;
        }
        AdViewHolder adHolder = (AdViewHolder) holder;
        // Starts a new ad request on every bind. The headline and body are set later, from the
        // listener, whenever the loader answers.
        new AdLoader.Builder(holder.itemView.getContext(), adUnitId)
                .forNativeAd(nativeAd -> {
                    adHolder.headline.setText(nativeAd.getHeadline());
                    adHolder.body.setText(nativeAd.getBody());
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final TextView headline;
        final TextView body;

        AdViewHolder(View itemView) {
            super(itemView);
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layout;
        // Without adItemInterval, the interval that every chapter sets; 0 would divide by zero.
        private int interval = 2;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
