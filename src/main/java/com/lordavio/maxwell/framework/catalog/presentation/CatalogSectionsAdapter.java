/*
 * Lays out the catalog as a fixed three-row list: a header, the first featured app as a single
 * card, and a nested three-column grid of all apps backed by the injected CatalogAppsAdapter.
 * CatalogActivity calls setActivity once and setData when results arrive. Taps on the featured
 * card or a grid card reach the activity's onAppClick through FeaturedClickListener or
 * AppSelectListener, and both ask this adapter for the activity at click time.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.image.CatalogImageLoader;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;

import java.util.Collection;
import java.util.List;

public class CatalogSectionsAdapter extends RecyclerView.Adapter<CatalogSectionsAdapter.SectionViewHolder> {

    private Collection<CatalogApp> featuredApps;
    private Collection<CatalogApp> apps;

    private final Context context;

    /**
     * Set by CatalogActivity.onCreate and read by the click listeners when a tap happens.
     */
    private CatalogActivity activity;

    /**
     * Package-private so CatalogSectionsAdapter_MembersInjector can assign it directly.
     */
    CatalogAppsAdapter appsAdapter;

    public void setActivity(final CatalogActivity activity) {
        this.activity = activity;
    }

    public CatalogActivity getActivity() {
        return activity;
    }

    public CatalogSectionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always three rows, even before setData, so data must be set before the adapter is
        // attached to a RecyclerView.
        return 3;
    }

    // Each position has its own view type: 0 header, 1 featured app, 2 all apps
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Stays null for any view type outside 0 to 2; getItemViewType yields no such type while
        // getItemCount is 3.
        SectionViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_header, parent,
                        false);
                holder = new HeaderViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_featured_apps, parent,
                        false);
                holder = new FeaturedViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_catalog_apps, parent,
                        false);
                holder = new AllAppsViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, final int position) {
        switch (position) {
            case 0:
                // The header image is a fixed remote URL loaded by CatalogImageLoader, not taken
                // from catalog data.
                String photoUrl = "https://lh3" +
                        ".googleusercontent.com/523_b-WeN6patd6fYREkVXny4GOqfto9RR-rb2Axje4PpTMsiq-upOvspRNV_8a54-s=h310";
                CatalogImageLoader.load(context, photoUrl, ((HeaderViewHolder) holder).topImage);
                ((HeaderViewHolder) holder).circleView.setColor(R.color.maxwell_icon_background);
                VectorDrawableCompat mDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_catalog_maxwell, null);
                ((HeaderViewHolder) holder).iconCircle.setImageDrawable(mDrawable);
                break;
            case 1:
                FeaturedViewHolder featuredHolder = (FeaturedViewHolder) holder;
                // featuredApps must be a non-empty List: only its first element, index 0, is
                // shown, and any other featured apps are ignored.
                final CatalogApp app = ((List<CatalogApp>) featuredApps).get(0);
                // A new listener on each bind captures the current featured app.
                featuredHolder.container.setOnClickListener(new FeaturedClickListener(this, app));
                CatalogImageLoader.load(context, app.getIconUrl(), featuredHolder.icon);
                featuredHolder.title.setText(app.getTitle());
                featuredHolder.rating.setText(context.getString(R.string.catalog_rating, String.valueOf(app.getRating())));
                break;
            case 2:
                AllAppsViewHolder allAppsHolder = (AllAppsViewHolder) holder;
                // The listener and apps are re-applied on every bind of row 2, so setData followed
                // by notifyDataSetChanged refreshes the grid too.
                appsAdapter.setOnAppClickListener(new AppSelectListener(this));
                appsAdapter.setApps(apps);
                // Three columns: for example, seven apps fill rows of 3, 3 and 1.
                allAppsHolder.appsRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                allAppsHolder.appsRecyclerView.setAdapter(appsAdapter);
                break;
        }
    }

    public void setData(final Collection<CatalogApp> featured, final Collection<CatalogApp> apps) {
        // Stored as given; featured is later cast to List, and apps is handed to
        // CatalogAppsAdapter, which also casts it to List.
        this.featuredApps = featured;
        this.apps = apps;
        notifyDataSetChanged();
    }

    /**
     * Common base so one adapter type parameter covers the header, featured and grid holders;
     * onBindViewHolder casts back by position.
     */
    public abstract static class SectionViewHolder extends RecyclerView.ViewHolder {

        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderViewHolder extends SectionViewHolder {
        ImageView topImage;
        CircleView circleView;
        ImageView iconCircle;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            topImage = (ImageView) itemView.findViewById(R.id.topImage);
            circleView = (CircleView) itemView.findViewById(R.id.circleView);
            iconCircle = (ImageView) itemView.findViewById(R.id.ivIconCircle);
        }
    }

    static class FeaturedViewHolder extends SectionViewHolder {
        ImageView icon, media;
        TextView title, rating;
        LinearLayout container;

        public FeaturedViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.llFeaturedApp);
            media = (ImageView) itemView.findViewById(R.id.app_media);
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            title = (TextView) itemView.findViewById(R.id.app_title);
            rating = (TextView) itemView.findViewById(R.id.app_rating);
        }
    }

    static class AllAppsViewHolder extends SectionViewHolder {

        RecyclerView appsRecyclerView;

        public AllAppsViewHolder(View itemView) {
            super(itemView);

            appsRecyclerView = (RecyclerView) itemView.findViewById(R.id.rvAllApps);
        }
    }
}
