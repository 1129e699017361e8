/*
 * Holds one row view and reports clicks on it. bind only fills in and wires clicks for
 * MainAdapterItemView rows, so ad and status rows get no data or click listener from here. onClick
 * passes getAdapterPosition, the row's adapter position rather than a wifi index, so the listener
 * must map it back.
 */
package com.talvovan.speedtest.presentation.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemView;

public class WifiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener listener;

    public WifiViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }


    public void bind(Wifi wifi) {
        if (itemView instanceof MainAdapterItemView) {
            MainAdapterItemView wifiItemView = (MainAdapterItemView) itemView;
            wifiItemView.setItem(wifi);
            wifiItemView.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int position = getAdapterPosition();
            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
