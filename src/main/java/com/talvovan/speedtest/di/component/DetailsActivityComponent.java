/*
 * Contract for injecting members into a DetailsActivity; DaggerDetailsComponent implements it.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.presentation.details.DetailsActivity;

public interface DetailsActivityComponent {
    void inject(DetailsActivity detailsActivity);
}
