/*
 * A list item that inflates the not-connected layout and passes a tap on its select-wifi button to
 * the SelectWifiListener given at construction.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvovan.speedtest.R;

public class MainAdapterItemNotConnectedView extends FrameLayout {

    private final SelectWifiListener listener;

    public MainAdapterItemNotConnectedView(Context context, SelectWifiListener listener) {
        super(context);
        initView();
        // The listener is assigned after initView binds the click, but a click can only arrive
        // after the constructor returns, so the field is set before it is read.
        this.listener = listener;
    }

    private void initView() {
        inflate(getContext(), R.layout.main_list_no_connected_item, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.select_wifi)
    protected void onClickSelectWifi(View view) {
        listener.onSelectWifi();
    }

    public interface SelectWifiListener {
        void onSelectWifi();
    }
}
