/*
 * Wraps the inflated native ad row view and binds nothing of its own.
 */
package com.live.cricket.match.AdManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public UnifiedNativeAdViewHolder(View view) {
        super(view);
    }
}
