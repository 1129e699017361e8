/*
 * Binds a list of CatalogApp items to small app cards in a RecyclerView, loading each icon, title
 * and rating, and reports card taps through an OnAppClickListener. CatalogSectionsAdapter hands it
 * the apps list and listener when binding its all-apps section. Each bound card gets its own
 * AppClickListener holding that app.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.image.CatalogImageLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CatalogAppsAdapter extends RecyclerView.Adapter<CatalogAppsAdapter.AppViewHolder> {

    private List<CatalogApp> apps;

    private final Context context;

    /**
     * Package-private so AppClickListener can read it at click time; set by setOnAppClickListener.
     */
    OnAppClickListener listener;

    public interface OnAppClickListener {
        void onAppClick(CatalogApp app);
    }

    public CatalogAppsAdapter(Context context) {
        this.context = context;
        // Starts empty so the adapter shows zero cards before setApps.
        apps = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        // A null list, for example from setApps(null), counts as zero items.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public AppViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_catalog_small_card, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        final CatalogApp app = apps.get(position);
        CatalogImageLoader.load(context, app.getIconUrl(), holder.icon);
        holder.title.setText(app.getTitle());
        // The rating is turned into a String and formatted through the catalog_rating string
        // resource.
        holder.rating.setText(context.getString(R.string.catalog_rating, String.valueOf(app.getRating())));
        holder.itemView.setOnClickListener(new AppClickListener(this, app));
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    public void setApps(final Collection<CatalogApp> apps) {
        // The Collection must really be a List, since binding needs get(position); anything else
        // fails this cast.
        this.apps = (List<CatalogApp>) apps;
        // Rebinds every card, so each gets a fresh click listener for its app.
        notifyDataSetChanged();
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView rating;

        public AppViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            title = (TextView) itemView.findViewById(R.id.app_title);
            rating = (TextView) itemView.findViewById(R.id.app_rating);
        }
    }
}
